/*
 * Runs a travel listing screen: a banner carousel, a search box, and a three-tab drop-down menu
 * whose content is a paged XRecyclerView of search results. The tab grids are filled from three
 * server category requests. Every new search goes through getData, whether from typing, picking a
 * tab item or the initial call in onCreate. getData builds a parameter map, stores it in filter,
 * resets pageIndex and calls load. Pull-to-refresh and load-more then reuse that stored filter
 * with another page number. Because load copies filter, getData must run before any load; the last
 * call in onCreate ensures this.
 */
package com.fenrator.hhh.pension.home.travel;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.adapter.ConstellationAdapter;
import com.fenrator.hhh.pension.adapter.RollPager2Adapter;
import com.fenrator.hhh.pension.adapter.TravelListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetBannerListRsp;
import com.fenrator.hhh.pension.responsebean.GetShopSearchListRsp;
import com.fenrator.hhh.pension.responsebean.GetTravelChoiceRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.fenrator.hhh.sidebarview.ClearEditText;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelActivity extends BaseActivity {


    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.search_edit)
    ClearEditText searchEdit;
    @BindView(R.id.roll_view_pager)
    RollPagerView rollViewPager;

    /**
     * 接收的跳转参数
     */
    int BeanrH,parentid,pageType;
    /**
     * popupView集合
     */
    private List<View> popupViews = new ArrayList<>();
    /**
     * headers
     */
    private String headers[] = {"国内游", "国际游", "旅行社"};
    /**
     * 轮播图Adapter
     */
    private RollPager2Adapter mSquareAdapter;



    /**
     * There is one adapter per drop-down tab. Each is filled by the matching request in
     * getchoicedate and marks the clicked cell through setCheckItem.
     */
    private ConstellationAdapter constellationAdapter;
    private ConstellationAdapter constellationAdapter2;
    private ConstellationAdapter constellationAdapter3;

    private int constellationPosition = 0;
    private int constellationPosition2 = 0;
    private int constellationPosition3 = 0;

    /**
     * These lists back the three tabs. Each starts empty and is replaced, not appended to, by its
     * request's success callback. The click handlers read name and id from it by grid position.
     */
    private List<GetTravelChoiceRsp> list1 = new ArrayList<>();
    private List<GetTravelChoiceRsp> list2 = new ArrayList<>();
    private List<GetTravelChoiceRsp> list3 = new ArrayList<>();



    private TravelListAdapter mAdapter;
    private XRecyclerView rv_content;
    private EmptyLayout empty_layout1;
    /**
     * This is the page last requested for the current filter. getData sets it from its page
     * argument, refresh resets it to 1, and load-more increments it.
     */
    private int pageIndex = 1;//当前第一页
    /**
     * onLoadMore compares the adapter's item count with this value to decide whether another page
     * may exist.
     */
    private int pageSize = 10;// 每一页条数

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_travel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Location is started before any search because every getData call in this class passes
        // App's Longitude and Latitude as lng and lat.
        App.getInstance().startLocationXY();

        // The intent extras default to BeanrH 1, ID 0 (stored as parentid) and pageType 0.
        // parentid becomes the shopTypeId of every search and the argument of the third category
        // request. BeanrH and pageType are passed to the list adapter, and pageType also selects
        // the banners.
        BeanrH = getIntent().getIntExtra("BeanrH", 1);
        parentid = getIntent().getIntExtra("ID", 0);
        pageType = getIntent().getIntExtra("pageType", 0);

        //轮播图
        mSquareAdapter = new RollPager2Adapter(this);
        rollViewPager.setHintView(new ColorPointHintView(TravelActivity.this, Color.WHITE, getResources().getColor(R.color.white2)));
        rollViewPager.setAdapter(mSquareAdapter);


        // The watcher reacts after every edit, so each keystroke starts a new first-page search.
        // It passes no areaId or travelTypeId, so typing drops any tab choice from the active
        // filter. An emptied box still searches, with an empty searchName.
        searchEdit.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable editable) {
                // 根据搜索框内容过滤出列表
                getData(searchEdit.getText().toString().trim(), parentid + "", "", null, null, App.getInstance().Longitude + "", App.getInstance().Latitude + "", null, null, "1");
            }
        });


        //=====================================================================================添加popupView
        //初始化第一项弹出项
        View constellation = getLayoutInflater().inflate(R.layout.custom_layout, null);
        // Each tab is built the same way: inflate a layout, find its GridView, attach a
        // ConstellationAdapter and a click handler. The first two tabs use custom_layout and the
        // third uses custom_layout2.
        GridView constellationGridView = (GridView) constellation.findViewById(R.id.constellation);
        constellationAdapter = new ConstellationAdapter(this);
        constellationGridView.setAdapter(constellationAdapter);
        // Picking an item highlights it, shows its name as the tab title, closes the menu and runs
        // a first-page search by that item's id as areaId. The search text is sent empty, not read
        // from the search box.
        constellationGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                constellationAdapter.setCheckItem(position);
                constellationPosition = position;
                mDropDownMenu.setTabText(list1.get(position).name + "");
                mDropDownMenu.closeMenu();

                getData("", parentid + "", list1.get(position).id + "", "", "", App.getInstance().Longitude + "", App.getInstance().Latitude + "", null, "", "1");
            }
        });
        TextView ok1 = (TextView) constellation.findViewById(R.id.ok);


        View constellation2 = getLayoutInflater().inflate(R.layout.custom_layout, null);
        GridView constellationGridView2 = (GridView) constellation2.findViewById(R.id.constellation);
        constellationAdapter2 = new ConstellationAdapter(this);
        constellationGridView2.setAdapter(constellationAdapter2);
        // This handler works like the first tab's but reads list2, so both of the first two tabs
        // filter by areaId.
        constellationGridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                constellationAdapter2.setCheckItem(position);
                constellationPosition2 = position;
                mDropDownMenu.setTabText(list2.get(position).name + "");
                mDropDownMenu.closeMenu();

                getData("", parentid + "", list2.get(position).id + "", "", "", App.getInstance().Longitude + "", App.getInstance().Latitude + "", null, "", "1");
            }
        });
        TextView ok2 = (TextView) constellation2.findViewById(R.id.ok);

        View constellation3 = getLayoutInflater().inflate(R.layout.custom_layout2, null);
        GridView constellationGridView3 = (GridView) constellation3.findViewById(R.id.constellation);
        constellationAdapter3 = new ConstellationAdapter(this);
        constellationGridView3.setAdapter(constellationAdapter3);
        // The third tab sends its item's id as travelTypeId instead of areaId. Since each call
        // passes only one of the two, choosing here clears any area choice from the other tabs,
        // and the reverse.
        constellationGridView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                constellationAdapter3.setCheckItem(position);
                constellationPosition3 = position;
                mDropDownMenu.setTabText(list3.get(position).name + "");
                mDropDownMenu.closeMenu();

                getData("", parentid + "", "", "", "", App.getInstance().Longitude + "", App.getInstance().Latitude + "", list3.get(position).id + "", "", "1");
            }
        });


        //init popupViews
        popupViews.add(constellation);
        // The order of popupViews must match headers, because DropDownMenu pairs the i-th header
        // with the i-th popup view.
        popupViews.add(constellation2);
        popupViews.add(constellation3);

        //init recyclerview

        View recylerView2 = LayoutInflater.from(TravelActivity.this)
                .inflate(R.layout.common_recyclerview_notsemptylayout, (ViewGroup) findViewById(android.R.id.content), false);

        // recylerView2 was inflated with the content frame as parent but not attached, so the
        // frame only supplies layout params. DropDownMenu later takes the view as its content
        // below the tabs.
        rv_content = (XRecyclerView) recylerView2.findViewById(R.id.rv_content);

        empty_layout1 = (EmptyLayout) recylerView2.findViewById(R.id.empty_layout1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TravelActivity.this);
        rv_content.setLayoutManager(linearLayoutManager);

        mAdapter = new TravelListAdapter(TravelActivity.this,pageType+"",BeanrH+"");
        // Refresh and load-more go through XRecyclerViewLoadingListener, which pages through the
        // filter last stored by getData.
        rv_content.setLoadingListener(new XRecyclerViewLoadingListener());
        rv_content.setAdapter(mAdapter);


        //init dropdownview
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, recylerView2);

        // The banner request, the three category requests and the first search are separate
        // asynchronous calls, so their callbacks may arrive in any order.
        initdate(pageType);
        getchoicedate();

        // For the initial search, shopTypeId is parentid and location is sent. The null price,
        // type and sort values are left out of the request.
        getData("", parentid + "", "", null, null, App.getInstance().Longitude + "", App.getInstance().Latitude + "", null, null, "1");

    }



    /**
     * Sends one request per tab. On success, each callback replaces its list field with rsp.data
     * and gives the same data to that tab's adapter. On an empty reply it only shows the server
     * message, so the list keeps its previous contents.
     */
    private void getchoicedate() {

        // 获取公共分类接口 -------国内游
        App.api.findTravelAreaInland().compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetTravelChoiceRsp>(TravelActivity.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetTravelChoiceRsp> rsp) {
                        App.logShowObj(rsp);
                        list1 = rsp.data;
                        constellationAdapter.adddate(rsp.data);

                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetTravelChoiceRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });

        // 获取公共分类接口 -------国际游
        App.api.findTravelAreaForeign().compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetTravelChoiceRsp>(TravelActivity.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetTravelChoiceRsp> rsp) {
                        App.logShowObj(rsp);
                        list2 = rsp.data;
                        constellationAdapter2.adddate(rsp.data);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetTravelChoiceRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });

        // 获取旅行类型接口 -------旅行社
        App.api.travelfindByParentId(parentid + "").compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetTravelChoiceRsp>(TravelActivity.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetTravelChoiceRsp> rsp) {
                        App.logShowObj(rsp);
                        list3 = rsp.data;
                        constellationAdapter3.adddate(rsp.data);

                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetTravelChoiceRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });


    }


    /**
     * Builds the filter for a new search. userId and searchName are always put, and every other
     * parameter is added only when it is neither null nor empty, so callers pass null or "" to
     * omit it. For example, getData("", "5", "", null, null, lng, lat, null, null, "1") gives
     * userId, searchName "", shopTypeId 5, lng and lat. The lng and lat strings built by callers
     * are never empty. page must be a decimal integer string, or Integer.parseInt throws.
     */
    private void getData(String searchName, String shopTypeId, String areaId, String minPrice, String maxPrice, String
            lng, String lat, String travelTypeId, String sort, String page) {

        Map<String, String> map = new HashMap<>();
        map.put("userId", App.getInstance().getuserLogin().userId);
        map.put("searchName", searchName);

        if (!TextUtils.isEmpty(shopTypeId)) {
            map.put("shopTypeId", shopTypeId);
        }
        if (!TextUtils.isEmpty(areaId)) {
            map.put("areaId", areaId);
        }
        if (!TextUtils.isEmpty(minPrice)) {
            map.put("minPrice", minPrice);
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            map.put("maxPrice", maxPrice);
        }
        if (!TextUtils.isEmpty(lng)) {
            map.put("lng", lng);
        }
        if (!TextUtils.isEmpty(lat)) {
            map.put("lat", lat);
        }
        if (!TextUtils.isEmpty(travelTypeId)) {
            map.put("travelTypeId", travelTypeId);
        }

        if (!TextUtils.isEmpty(sort)) {
            map.put("sort", sort);
        }
        // filter is stored before load because load copies it. Refresh and load-more keep reusing
        // it until the next getData.
        filter = map;
        pageIndex = Integer.parseInt(page); // load-more goes on from the new filter's first page
        load(page);
    }

    /** The active filter and search text: refresh and load-more ask for its pages. */
    private Map<String, String> filter;

    /**
     * Copies filter so that adding page leaves the stored map unchanged, then requests that page.
     * No earlier request is cancelled, and each reply is handled with the page number it was sent
     * with.
     */
    private void load(final String page) {
        Map<String, String> map = new HashMap<>(filter);
        map.put("page", page);

        App.api.shopfindListBySearch(map).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetShopSearchListRsp>(TravelActivity.this, empty_layout1) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetShopSearchListRsp> rsp) {

                        // Both spinners are stopped on every successful reply because this one
                        // callback serves the first search, refresh and load-more.
                        if (rv_content != null) {
                            rv_content.loadMoreComplete();
                            rv_content.refreshComplete();
                        }
                        App.logShowObj(rsp);
                        mAdapter.adddate(rsp.data.data, Integer.parseInt(page));

                        // A null or empty first page switches the empty layout to status 3 after the
                        // adapter has already received it; a null or empty later page ends paging.
                        if (rsp.data.data == null || rsp.data.data.size() == 0) {
                            if (Integer.parseInt(page) > 1) {
                                rv_content.setNoMore(true);
                            } else {
                                empty_layout1.setEmptyStatus(3);
                            }
                        }
                    }

                    // An empty reply stops the spinners and shows the server's message without
                    // passing anything to the list adapter.
                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetShopSearchListRsp> rsp) {
                        if (rv_content != null) {
                            rv_content.loadMoreComplete();
                            rv_content.refreshComplete();
                        }

                        TostUtil.show(rsp.message);

                    }
                });
    }

    class XRecyclerViewLoadingListener implements XRecyclerView.LoadingListener {

        @Override
        public void onRefresh() {
            // Refresh restarts at page 1 of the stored filter without calling getData, so the
            // search text and tab choice stay in effect.
            pageIndex = 1;
            load(pageIndex + "");
        }

        @Override
        public void onLoadMore() {
            // Another page is requested only when the item count is a whole multiple of pageSize.
            // With 20 items, page 3 is requested; with 23, the last page was short and paging
            // stops. With 0 items, 0 % 10 is 0, so a load is still attempted.
            if (mAdapter.getItemCount() % pageSize == 0) {
                pageIndex++;
                load(pageIndex + "");
            } else {
                rv_content.setNoMore(true);
            }
        }
    }


    /**
     * 获取banner
     */
    private void initdate(int type) {

        // The banners for the given type are added to the carousel adapter on success. An empty
        // reply only shows the server message.
        App.api.findLevelTwoBanner(type).compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetBannerListRsp>(TravelActivity.this) {

                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetBannerListRsp> rsp) {
                        App.logShowObj(rsp);
                        mSquareAdapter.adddate(rsp.data);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetBannerListRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });

    }

    @Override
    public void onBackPressed() {
        //退出activity前关闭菜单
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * R.id.back is bound to this method by TravelActivity_ViewBinding. The switch has only that
     * case, so any other id does nothing.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
