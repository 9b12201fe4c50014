/*
 * Lets the user pick an address from results of the AMap search services and return it to the
 * calling activity. onCreate sets up the list and starts a nearby point-of-interest search around
 * the coordinates App currently holds. A text watcher sends a new input-tip query after every
 * edit. The point-of-interest, input-tip and geocode callbacks each clear the shared data list,
 * refill it with AddressBean entries and hand it to the adapter. Tapping a list item only records
 * the string the adapter reports in result. Pressing other returns that string to the caller under
 * "ADDRESS" with RESULT_OK.
 */
package com.fenrator.hhh.pension.todo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.SearchListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.responsebean.AddressBean;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.fenrator.hhh.sidebarview.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class NaAreaActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.search_edit)
    ClearEditText searchEdit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SearchListAdapter mAdapter;
    /**
     * Created once in onCreate; getLatlon and getAddress use it directly, so they must not be
     * called before onCreate has run.
     */
    private GeocodeSearch geocoderSearch;

    /**
     * Shared by every search callback. Each callback clears it before refilling it, so the list
     * shows only the most recent response, whichever search produced it.
     */
    private List<AddressBean> data = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_na_area;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SearchListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // A tap only stores the string; nothing is returned until other is pressed, and a later
        // tap overwrites an earlier one.
        mAdapter.setOnItemClickListener(new SearchListAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(String result1) {
                result = result1;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including clearing the field, so the query text may be
                // empty; the trimmed text is sent with an empty city argument.
                InputtipsQuery inputquery = new InputtipsQuery(searchEdit.getText().toString().trim(), "");
                inputquery.setCityLimit(true);
                Inputtips inputTips = new Inputtips(NaAreaActivity.this, inputquery);
                inputTips.setInputtipsListener(NaAreaActivity.this);
                // The request is asynchronous; its tips arrive in onGetInputtips on this activity.
                inputTips.requestInputtipsAsyn();
            }
        });
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // The coordinates are read right after startLocationXY is called, with no wait for a
        // callback here, so the nearby search uses whatever Latitude, Longitude and cityCode App
        // holds at that moment.
        App.getInstance().startLocationXY();
        searchLocation("",App.getInstance().Latitude,App.getInstance().Longitude,App.getInstance().cityCode);
    }

    /**
     * 地址编码，将地址转成经纬度
     * @param address
     * @param city  city:城市中文名称或城市编码
     */
    public void getLatlon(String address, String city) {
        GeocodeQuery query = new GeocodeQuery(address, city);//address为地址名称，city为城市名称或城市编码
        Log.i("zzr", query + "");
        // Asynchronous; the matches arrive in onGeocodeSearched, which replaces the list contents.
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 响应逆地理编码
     * 地址
     */
    private void getAddress(final LatLonPoint latLonPoint) {
        // Asks for the address near the point within radius 1000, in AMap coordinates; the answer
        // arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * 查周边
     *
     * @param s
     * @param Latitude
     * @param longitude
     * @param cityCode
     */
    private void searchLocation(String s, double Latitude, double longitude, String cityCode) {
        // The empty type argument and cityCode form the query; pages hold at most 20 items, and
        // only the first page is requested here.
        PoiSearch.Query query = new PoiSearch.Query(s, "", cityCode);
        query.setPageSize(20);

        PoiSearch poiSearch = new PoiSearch(this, query);
        // Limits results to a circle of radius 1000 around the given point; results arrive in
        // onPoiSearched.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(Latitude, longitude), 1000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Stays null until the user taps an item; if other is pressed first, the "ADDRESS" extra is
     * null.
     */
    String result;

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // 1000 is the code these callbacks treat as success; with any other code, or a null
        // result, the list is left as it was.
        if (i == 1000) {
            List<PoiItem> points = null;
            if (poiResult != null) {
                points = poiResult.getPois();
                App.logShowObj(points);
                data.clear();
                for (PoiItem poiItem : points) {
                    AddressBean addressBean = new AddressBean();
                    String title = poiItem.getTitle();//标题
                    LatLonPoint latLonPoint = poiItem.getLatLonPoint();//获取经纬度对象
                    String adName = poiItem.getAdName();//街区
                    String cityName = poiItem.getCityName();//城区
                    String provinceName = poiItem.getProvinceName();//获得省份名字
                    String direction = poiItem.getDirection();
                    addressBean.latitude = latLonPoint.getLatitude();
                    addressBean.longitude = latLonPoint.getLongitude();
                    addressBean.name = title;
                    // For example, province "A", city "B" and area "C" give "A B C"; a null part
                    // appears as the text "null" in the joined string.
                    addressBean.address = provinceName + " " + cityName + " " + adName;
                    addressBean.province = provinceName;
                    addressBean.city = cityName;
                    addressBean.direction = direction;
                    addressBean.area = adName;

                    data.add(addressBean);
                }
                App.logShowObj(data);
                mAdapter.adddate(data);
            }
        }
    }

    /**
     * @param list 模糊搜索
     * @param i
     */
    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        if (i == 1000) {
            App.logShowObj(list);
            data.clear();
            for (Tip tip : list) {
                AddressBean addressBean = new AddressBean();
                String name = tip.getName();
                String address = tip.getAddress();
                String district = tip.getDistrict();
                String typecode = tip.getAdcode();
                LatLonPoint point = tip.getPoint();
                // Tips may come without a point; such entries are kept with coordinates 0, 0
                // rather than being skipped.
                double Latitude = point == null ? 0 : point.getLatitude();
                double longitude = point == null ? 0 : point.getLongitude();
                addressBean.name = name;
                addressBean.address = address;
                addressBean.latitude = Latitude;
                addressBean.longitude = longitude;
                addressBean.area = district;
                data.add(addressBean);
            }
            mAdapter.adddate(data);
        } else
            Log.e("CD", "onGetInputtips》》》" + i);
    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    /**
     * titleback closes without calling setResult, so the caller gets RESULT_CANCELED and no data.
     */
    @OnClick({R.id.titleback, R.id.other,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.other:
                Intent intent = new Intent();
                intent.putExtra("ADDRESS", result);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (i == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                String province = regeocodeResult.getRegeocodeAddress().getProvince();
                String city = regeocodeResult.getRegeocodeAddress().getCity();
                String district = regeocodeResult.getRegeocodeAddress().getDistrict();
                String building = regeocodeResult.getRegeocodeAddress().getBuilding();
            }
        } else {
            // Shown only for a non-success code; a successful result with missing address parts
            // shows nothing.
            TostUtil.show("未搜索到位置");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        if (i == 1000) {//搜索成功
            // A missing or empty list shows the not-found toast; a non-success code shows nothing,
            // unlike onRegeocodeSearched.
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                App.logShowObj(geocodeResult.getGeocodeAddressList());
                data.clear();
                Log.e("CD", "总是》》》" + geocodeResult.getGeocodeAddressList().size());
                for (GeocodeAddress geocodeAddress : geocodeResult.getGeocodeAddressList()) {
                    AddressBean addressBean = new AddressBean();
                    String province = geocodeAddress.getProvince();//省
                    String city = geocodeAddress.getCity();//城市
                    String district = geocodeAddress.getDistrict();//区
                    String building = geocodeAddress.getBuilding();//街道

                    String formatAddress = geocodeAddress.getFormatAddress();//格式化地址
                    double altitude = geocodeAddress.getLatLonPoint().getLatitude();//纬度
                    double longtitude = geocodeAddress.getLatLonPoint().getLongitude();//经度
                    addressBean.latitude = altitude;
                    addressBean.longitude = longtitude;
                    // Here the formatted address becomes the name, and address joins province,
                    // city and district with spaces; the area, province and city fields are left
                    // unset.
                    addressBean.name = formatAddress;
                    addressBean.address = province + " " + city + " " + district;

                    data.add(addressBean);
                }
                mAdapter.adddate(data);
                Log.e("CD", "poi检索周边位置");
            } else {
                TostUtil.show("未搜索到位置");
            }
        }
    }
}
