/*
 * Shows a list of shops with a banner pager on top and a four-tab drop-down filter bar for area,
 * category, sort and tags. onCreate reads the intent extras and builds the four popup views. It
 * then starts parallel requests for the banners, the three option lists, the tag groups and page 1
 * of shops. Every filter choice goes through getData, which stores the request parameters in
 * filter. load then fetches one page with that filter, and the refresh and load-more listener
 * reuse the same filter with pageIndex.
 */
package com.fenrator.hhh.pension.home.market;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.adapter.Constellation2Adapter;
import com.fenrator.hhh.pension.adapter.FoodchildAdapter;
import com.fenrator.hhh.pension.adapter.GirdDropDownAdapter;
import com.fenrator.hhh.pension.adapter.MarketListAdapter;
import com.fenrator.hhh.pension.adapter.RollPager2Adapter;
import com.fenrator.hhh.pension.home.SearchMarketActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetBannerListRsp;
import com.fenrator.hhh.pension.responsebean.GetNearListRsp;
import com.fenrator.hhh.pension.responsebean.GetShopSearchListRsp;
import com.fenrator.hhh.pension.responsebean.GetshaixuanRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketActivity extends BaseActivity {

    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.roll_view_pager)
    RollPagerView rollViewPager;

    private RollPager2Adapter mSquareAdapter;
    private MarketListAdapter mAdapter;
    /**
     * Tab titles, matched position by position with popupViews; a tab's text is replaced by the
     * picked option's name when a selection is made.
     */
    private String headers[] = {"广州市", "品类", "距离优先", "筛选"};
    private List<View> popupViews = new ArrayList<>();
    private GirdDropDownAdapter cityAdapter;
    private GirdDropDownAdapter cityAdapter2;
    private GirdDropDownAdapter cityAdapter3;
    private FoodchildAdapter childmAdapter;
    private Constellation2Adapter constellationAdapter1;
    private Constellation2Adapter constellationAdapter2;
    /**
     * Options for the area, category and sort tabs. Each response replaces its list, and the
     * matching click handler reads it by position, so it must stay the same list that was handed
     * to cityAdapter, cityAdapter2 or cityAdapter3.
     */
    private List<GetNearListRsp> list1 = new ArrayList<>();
    private List<GetNearListRsp> list2 = new ArrayList<>();
    private List<GetNearListRsp> list3 = new ArrayList<>();
    private String[] citys = {"不限", "武汉", "北京", "上海", "成都", "广州", "深圳", "重庆", "天津", "西安", "南京", "杭州"};
    private String[] constellations = {"广州", "上海", "北京", "青岛", "阳江", "海南", "厦门", "桂林", "广州", "上海", "北京", "青岛", "阳江", "海南", "厦门", "桂林"};
    private int constellationPosition = 0;
    private Constellation2Adapter constellationAdapter;
    private XRecyclerView rv_content;
    int BeanrH;
    private EmptyLayout empty_layout1;
    /**
     * Last page requested: getData and onRefresh set it back to 1, and onLoadMore raises it.
     */
    private int pageIndex = 1;
    /**
     * Not sent with the request; onLoadMore only uses it to treat an item count that is a multiple
     * of it as a full last page.
     */
    private int pageSize = 10;
    /**
     * Both come from the intent and are passed on to SearchMarketActivity; parentid also keys the
     * category, sort and tag requests.
     */
    int parentid;
    int pageType;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_market;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Location is started before any request; each getData call reads App's Longitude and
        // Latitude as they stand at that moment.
        App.getInstance().startLocationXY();
        // Defaults when an extra is missing: BeanrH 1, ID 0, pageType 0. BeanrH reaches
        // MarketListAdapter as a string.
        BeanrH = getIntent().getIntExtra("BeanrH", 1);
        parentid = getIntent().getIntExtra("ID", 0);
        pageType = getIntent().getIntExtra("pageType", 0);
        mSquareAdapter = new RollPager2Adapter(this);
        rollViewPager.setHintView(new ColorPointHintView(this, Color.WHITE, getResources().getColor(R.color.white2)));
        rollViewPager.setAdapter(mSquareAdapter);
        final ListView cityView = new ListView(this);
        cityAdapter = new GirdDropDownAdapter(this);
        cityView.setDividerHeight(0);
        cityView.setAdapter(cityAdapter);


        final ListView typeView = new ListView(this);
        cityAdapter2 = new GirdDropDownAdapter(this);
        typeView.setDividerHeight(0);
        typeView.setAdapter(cityAdapter2);

        final ListView sortView = new ListView(this);
        cityAdapter3 = new GirdDropDownAdapter(this);
        sortView.setDividerHeight(0);
        sortView.setAdapter(cityAdapter3);


        View view3 = getLayoutInflater().inflate(R.layout.custom_layout3, null);
        RecyclerView childrv = (RecyclerView) view3.findViewById(R.id.recyclerViewchild);
        // Vertical scrolling is turned off in the tag list's layout manager, so that list never
        // scrolls vertically by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        childrv.setLayoutManager(linearLayoutManager);
        childmAdapter = new FoodchildAdapter(this);
        childrv.setAdapter(childmAdapter);
        TextView tv_ok = view3.findViewById(R.id.ok);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collect the checked tag ids as a comma-separated list
                List<GetshaixuanRsp> list = childmAdapter.getList();
                String shopTagIds = "";
                for (GetshaixuanRsp getshaixuanRsp : list) {
                    List<GetshaixuanRsp.TagBean> list1 = getshaixuanRsp.list;
                    for (GetshaixuanRsp.TagBean tagBean : list1) {
                        if (tagBean.ischeck) {
                            shopTagIds = shopTagIds + tagBean.id + ",";

                        }
                    }

                }
                // Example: checked ids 3 and 7 build "3,7,", which is trimmed to "3,7". With
                // nothing checked the string stays empty and getData leaves shopTagIds out.
                if (!TextUtils.isEmpty(shopTagIds))
                    shopTagIds = shopTagIds.substring(0, shopTagIds.length() - 1);

                mDropDownMenu.closeMenu();
                // Keeps parentid as the category and the current location, but getData builds a
                // new filter from these arguments alone, so an area or sort picked earlier is not
                // sent.
                getData("", "" + parentid, "", "", "", "" + App.getInstance().Longitude, "" + App.getInstance().Latitude, null, "", shopTagIds, "1");
            }
        });
        TextView tv_rest = view3.findViewById(R.id.rest);
        tv_rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset fetches the tag groups from the server again and hands them to
                // childmAdapter.
                getchoicedate2();
            }
        });

        // The order must match headers: area, category, sort, tags.
        popupViews.add(cityView);
        popupViews.add(typeView);
        popupViews.add(sortView);
        popupViews.add(view3);


        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list1, the same list that getchoicedate handed to cityAdapter.
                cityAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(list1.get(position).name + "");
                mDropDownMenu.closeMenu();
                getData("", "" + parentid, list1.get(position).id + "", "", "", "" + App.getInstance().Longitude, "" + App.getInstance().Latitude, null, "", null, "1");
            }
        });
        typeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityAdapter2.setCheckItem(position);
                mDropDownMenu.setTabText(list2.get(position).name + "");
                mDropDownMenu.closeMenu();
                // The category goes out as shopTypeId, as in FoodActivity.
                getData("", "" + list2.get(position).id, "", "", "", "" + App.getInstance().Longitude, "" + App.getInstance().Latitude, null, "", null, "1");
            }
        });
        sortView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityAdapter3.setCheckItem(position);
                mDropDownMenu.setTabText(list3.get(position).name + "");
                mDropDownMenu.closeMenu();
                // The sort option's id goes in as the sort argument; area and tags picked earlier
                // are not carried over.
                getData("", "" + parentid, "", "", "", "" + App.getInstance().Longitude, "" + App.getInstance().Latitude, null, "" + list3.get(position).id + "", null, "1");
            }
        });


        // Inflated against the content view with attachToRoot false so its layout params resolve.
        // It then becomes the DropDownMenu's content below the tabs.
        final View view = LayoutInflater.from(this).inflate(R.layout.common_recyclerview_notsemptylayout, (ViewGroup) findViewById(android.R.id.content), false);
        rv_content = (XRecyclerView) view.findViewById(R.id.rv_content);
        empty_layout1 = (EmptyLayout) view.findViewById(R.id.empty_layout1);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(manager);
        mAdapter = new MarketListAdapter(this, "" + BeanrH);
        rv_content.setLoadingListener(new XRecyclerViewLoadingListener());
        rv_content.setAdapter(mAdapter);

        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, view);
        initdate(pageType);
        getchoicedate("广州市");
        getchoicedate2();
        // First page with only the category and the location; getData skips both the null and the
        // empty arguments.
        getData("", "" + parentid, "", null, null, "" + App.getInstance().Longitude, "" + App.getInstance().Latitude, null, null, null, "1");
    }

    /**
     * Builds a new filter from its arguments. userId and searchName are always put, and every
     * other key only when its argument is non-empty. The result replaces filter, pageIndex is set
     * from page, and that page is fetched.
     */
    private void getData(String searchName, String shopTypeId, String areaId, String minPrice, String maxPrice, String Longitude, String Latitude, String travelTypeId, String sort, String shopTagIds, String page) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", App.getInstance().getuserLogin().userId);
        map.put("searchName", searchName);
        if (!TextUtils.isEmpty(shopTypeId))
            map.put("shopTypeId", shopTypeId);
        if (!TextUtils.isEmpty(areaId))
            map.put("areaId", areaId);
        if (!TextUtils.isEmpty(minPrice))
            map.put("minPrice", minPrice);
        if (!TextUtils.isEmpty(maxPrice))
            map.put("maxPrice", maxPrice);
        if (!TextUtils.isEmpty(Longitude))
            map.put("lng", Longitude);
        if (!TextUtils.isEmpty(Latitude))
            map.put("lat", Latitude);
        if (!TextUtils.isEmpty(travelTypeId))
            map.put("travelTypeId", travelTypeId);
        if (!TextUtils.isEmpty(sort))
            map.put("sort", sort);
        if (!TextUtils.isEmpty(shopTagIds))
            map.put("shopTagIds", shopTagIds);
        filter = map;
        pageIndex = Integer.parseInt(page); // load-more goes on from the new filter's first page
        load(page);
    }

    /** The active filter: refresh and load-more ask for its pages. */
    private Map<String, String> filter;

    /**
     * Needs getData to have run once, because it copies filter. The copy keeps "page" out of the
     * stored filter, so refresh and load-more can reuse that filter.
     */
    private void load(final String page) {
        Map<String, String> map = new HashMap<>(filter);
        map.put("page", page);
        App.api.shopfindListBySearch(map).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<GetShopSearchListRsp>(this, empty_layout1) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetShopSearchListRsp> t) {
                // Stops both the refresh and the load-more indicator, whichever one started this
                // request.
                if (rv_content != null) {
                    rv_content.loadMoreComplete();
                    rv_content.refreshComplete();
                }
                App.logShowObj(t);
                mAdapter.adddate(t.data.data, Integer.parseInt(page));
                // When the first page comes back empty, empty_layout1 is switched to status 3.
                if (t.data.data == null || t.data.data.size() == 0) {
                    if (Integer.parseInt(page) > 1) {
                        // A later page came back empty: the list is complete, keep the loaded items
                        rv_content.setNoMore(true);
                    } else {
                        empty_layout1.setEmptyStatus(3);
                    }
                }

            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetShopSearchListRsp> t) {
                if (rv_content != null) {
                    rv_content.loadMoreComplete();
                    rv_content.refreshComplete();
                }
                TostUtil.show(t.message);
            }
        });
    }

    /**
     * Three separate requests whose responses can arrive in any order; each one fills only its own
     * list and adapter. city_name is used only by the area request, and the category and sort
     * lists are keyed by parentid.
     */
    private void getchoicedate(String city_name) {
        App.api.findNearAreaByName(city_name).compose(RetrofitUtils.toMain()).subscribe(new Base2Observer<GetNearListRsp>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanList2Rsp<GetNearListRsp> t) {
                App.logShowObj(t);
                list1 = t.data;
                cityAdapter.adddate(t.data);
            }

            @Override
            protected void onHandleEmpty(BaseBeanList2Rsp<GetNearListRsp> t) {
                TostUtil.show(t.message);
            }
        });
        App.api.findByParentId(parentid + "").compose(RetrofitUtils.toMain()).subscribe(new Base2Observer<GetNearListRsp>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanList2Rsp<GetNearListRsp> t) {
                App.logShowObj(t);
                list2 = t.data;
                cityAdapter2.adddate(t.data);
            }

            @Override
            protected void onHandleEmpty(BaseBeanList2Rsp<GetNearListRsp> t) {
                TostUtil.show(t.message);
            }
        });
        App.api.findSortTypeListByShopTypeId(parentid + "").compose(RetrofitUtils.toMain()).subscribe(new Base2Observer<GetNearListRsp>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanList2Rsp<GetNearListRsp> t) {
                App.logShowObj(t);
                list3 = t.data;
                cityAdapter3.adddate(t.data);
            }

            @Override
            protected void onHandleEmpty(BaseBeanList2Rsp<GetNearListRsp> t) {
                TostUtil.show(t.message);
            }
        });

    }

    /**
     * Loads the tag groups into childmAdapter; it runs at startup and again from the reset button.
     */
    private void getchoicedate2() {
        App.api.findShopTagList(parentid + "").compose(RetrofitUtils.toMain()).subscribe(new Base2Observer<GetshaixuanRsp>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanList2Rsp<GetshaixuanRsp> t) {
                App.logShowObj(t);
                childmAdapter.adddate(t.data);
            }

            @Override
            protected void onHandleEmpty(BaseBeanList2Rsp<GetshaixuanRsp> t) {
                TostUtil.show(t.message);
            }
        });

    }


    /**
     * Banners for the intent's pageType go to the roll pager's adapter.
     */
    private void initdate(int type) {
        App.api.findLevelTwoBanner(type).compose(RetrofitUtils.toMain()).subscribe(new Base2Observer<GetBannerListRsp>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanList2Rsp<GetBannerListRsp> t) {
                App.logShowObj(t);
                mSquareAdapter.adddate(t.data);
            }

            @Override
            protected void onHandleEmpty(BaseBeanList2Rsp<GetBannerListRsp> t) {
                TostUtil.show(t.message);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drop-down and leaves the screen only when none is showing.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }


    @OnClick({R.id.back, R.id.search_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_layout:
                Intent intent = new Intent(MarketActivity.this, SearchMarketActivity.class);
                // The search screen gets the same category id and page type.
                intent.putExtra("ID", parentid);
                intent.putExtra("pageType", pageType);
                startActivity(intent);
                break;
        }
    }

    class XRecyclerViewLoadingListener implements XRecyclerView.LoadingListener {
        @Override
        public void onRefresh() {
            // Refresh starts again at page 1 with the current filter, not the one used at startup.
            pageIndex = 1;
            load("" + pageIndex);


        }

        @Override
        public void onLoadMore() {
            // A full last page means more items may follow
            if (mAdapter.getItemCount() % pageSize == 0) {
                // pageIndex ends up one higher before the request.
                pageIndex = ++pageIndex;
                load("" + pageIndex);
            } else {
                rv_content.setNoMore(true);
            }
        }
    }
}
