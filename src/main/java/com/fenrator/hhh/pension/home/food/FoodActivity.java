/*
 * Builds the food listing screen: a banner carousel, a four-tab drop-down menu (area, category,
 * sort, tag filter) and a paged shop list below it. onCreate builds each panel's view and the
 * list, hands them to mDropDownMenu, then starts the banner, option, tag and first-page requests.
 * Each tab choice calls getData, which rebuilds the shared filter map and asks load for a page.
 * The pull-to-refresh and load-more listener then asks load for further pages of that stored
 * filter, with pageIndex tracking the page.
 */
package com.fenrator.hhh.pension.home.food;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.fenrator.hhh.pension.adapter.FoodListAdapter;
import com.fenrator.hhh.pension.adapter.FoodchildAdapter;
import com.fenrator.hhh.pension.adapter.GirdDropDownAdapter;
import com.fenrator.hhh.pension.adapter.RollPager2Adapter;
import com.fenrator.hhh.pension.home.SearchActivity;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 主页-美食-点进去
 */
public class FoodActivity extends BaseActivity {

    /**
     * Set by FoodActivity_ViewBinding; its tabs take titles from headers and panels from
     * popupViews, matched by index.
     */
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.roll_view_pager)
    RollPagerView rollViewPager;
    //顶部栏
    private String headers[] = {"广州市", "品类", "距离优先", "筛选"};
    //弹出的对话框
    private List<View> popupViews = new ArrayList<>();

    //广州市数据
    private List<GetNearListRsp> list1 = new ArrayList<>();
    //品类数据
    private List<GetNearListRsp> list2 = new ArrayList<>();
    //距离优先数据
    private List<GetNearListRsp> list3 = new ArrayList<>();

    /**
     * Backs the area panel; a click at position n reads list1.get(n), and both are set from the
     * same response, so positions line up.
     */
    private GirdDropDownAdapter cityAdapter;
    private GirdDropDownAdapter cityAdapter2;
    private GirdDropDownAdapter cityAdapter3;
    //筛选
    private FoodchildAdapter childmAdapter;

    private RollPager2Adapter mSquareAdapter;//轮播图数据

    private String[] constellations = {"广州", "上海", "北京", "青岛", "阳江", "海南", "厦门", "桂林", "广州", "上海",
            "北京", "青岛", "阳江", "海南", "厦门", "桂林"};
    private XRecyclerView rv_content;
    private EmptyLayout empty_layout1;
    private FoodListAdapter mAdapter;
    /**
     * Read from the "ID" extra, 0 when absent; sent as the shop type for the list, banner,
     * category, sort and tag lookups, and passed on to SearchActivity.
     */
    int parentid;//二级页面id
    /**
     * BeanrH (extra default 1) and pageType (default 0) are only handed to FoodListAdapter as
     * strings; pageType also goes to SearchActivity.
     */
    int BeanrH;
    int pageType;
    private int constellationPosition = 0;

    /**
     * Page last asked for: getData sets it from its p argument, onRefresh resets it to 1,
     * onLoadMore raises it by one.
     */
    private int pageIndex = 1;//加载更多
    /**
     * onLoadMore reads an item count that is a multiple of this as a sign that another page may
     * exist.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().startLocationXY();
        parentid = getIntent().getIntExtra("ID", 0);
        BeanrH = getIntent().getIntExtra("BeanrH", 1);
        pageType = getIntent().getIntExtra("pageType", 0);
        App.getInstance().startLocationXY();

        //轮播图
        mSquareAdapter = new RollPager2Adapter(this);
        rollViewPager.setHintView(new ColorPointHintView(this, Color.WHITE, getResources()
                .getColor(R.color.white2)));
        rollViewPager.setAdapter(mSquareAdapter);

        //区域
        ListView cityListView = new ListView(this);
        cityAdapter = new GirdDropDownAdapter(this);
        cityListView.setDividerHeight(0);
        cityListView.setAdapter(cityAdapter);

        //分类
        ListView cityListView2 = new ListView(this);
        cityAdapter2 = new GirdDropDownAdapter(this);
        cityListView2.setDividerHeight(0);
        cityListView2.setAdapter(cityAdapter2);

        //距离
        ListView cityListView3 = new ListView(this);
        cityAdapter3 = new GirdDropDownAdapter(this);
        cityListView3.setDividerHeight(0);
        cityListView3.setAdapter(cityAdapter3);

        //筛选
        View inflateedit = getLayoutInflater().inflate(R.layout.custom_layout3, null);
        RecyclerView recyclerViewchild = inflateedit.findViewById(R.id.recyclerViewchild);
        //加主页-美食-筛选数据
        recyclerViewchild.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is turned off for the tag list, so it does not scroll on its
                // own inside the filter panel.
                return false;
            }
        });
        childmAdapter = new FoodchildAdapter(this);
        recyclerViewchild.setAdapter(childmAdapter);
        TextView ok= inflateedit.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Collects the id of every checked tag across all groups as "id," pieces; with
                // tags 3 and 7 checked it becomes "3,7,".
                String itemnumber = "";
                for (Iterator i = childmAdapter.getList().iterator(); i.hasNext(); ) {
                    GetshaixuanRsp g  = (GetshaixuanRsp) i.next();
                    List<GetshaixuanRsp.TagBean> list = g.list;
                    for (Iterator i2 = list.iterator(); i2.hasNext(); ) {
                        GetshaixuanRsp.TagBean g2  = (GetshaixuanRsp.TagBean) i2.next();
                        if (g2.ischeck) {
                            itemnumber += g2.id + ",";
                        }
                    }
                }
                String ss=itemnumber;
                if (!TextUtils.isEmpty(ss)) {
                    // Drops the trailing comma, so "3,7," becomes "3,7"; with nothing checked ss
                    // stays "" and getData leaves shopTagIds out.
                    ss = ss.substring(0, ss.length() - 1);
                }
                mDropDownMenu.closeMenu();
                // getData builds a fresh filter each call, so this request holds only the shop
                // type, location and tag ids, from page 1.
                getData("","" + parentid,"","","","" + App.getInstance().Longitude,"" + App.getInstance().Latitude,null,"",ss,"1");
            }
        });
        TextView rest= inflateedit.findViewById(R.id.rest);
        rest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fetches the tag list again and hands it to childmAdapter.
                getchoicedate2();
            }
        });

        //给菜单添加item
        popupViews.add(cityListView);
        popupViews.add(cityListView2);
        popupViews.add(cityListView3);
        popupViews.add(inflateedit);

        //广州市数据item点击
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the row, shows its name on the tab and closes the menu before fetching
                // page 1 filtered by that area's id.
                cityAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(list1.get(position).name + "");
                mDropDownMenu.closeMenu();
                getData("","" + parentid,list1.get(position).id + "","","","" + App.getInstance().Longitude,"" + App.getInstance().Latitude,null,"",null,"1");
            }
        });

        //分类item点击
        cityListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityAdapter2.setCheckItem(position);
                mDropDownMenu.setTabText(list2.get(position).name + "");
                mDropDownMenu.closeMenu();
                // Here the chosen category's id takes the place of parentid as shopTypeId.
                getData("","" + list2.get(position).id ,"","","","" + App.getInstance().Longitude,"" + App.getInstance().Latitude,null,"",null,"1");
            }
        });

        //距离item点击
        cityListView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityAdapter3.setCheckItem(position);
                mDropDownMenu.setTabText(list3.get(position).name + "");
                mDropDownMenu.closeMenu();
                // The chosen sort option's id goes out as the sort key.
                getData("","" + parentid,"","","","" + App.getInstance().Longitude,"" + App.getInstance().Latitude,null,list3.get(position).id + "",null,"1");
            }
        });

        //初始化显示内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.common_recyclerview_notsemptylayout,
                (ViewGroup) findViewById(android.R.id.content), false);
        rv_content = contentView.findViewById(R.id.rv_content);
        empty_layout1 = contentView.findViewById(R.id.empty_layout1);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this);
        rv_content.setLayoutManager(linearLayoutManager);
        mAdapter = new FoodListAdapter(this,pageType+"",BeanrH+"");

        // Pull-to-refresh and load-more both go through load with the filter last set by getData.
        rv_content.setLoadingListener(new XRecyclerViewLoadingListener());
        rv_content.setAdapter(mAdapter);
        // The three lists and the filter view were added to popupViews in the same order as
        // headers, so tab i opens popupViews.get(i); contentView is the area under the tabs.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);

        // Requires getData to run last: load copies the filter field, which is set only by
        // getData, so paging waits on this first call.
        initdate(parentid);
        getchoicedate("广州市");
        getchoicedate2();
        // null and "" are treated alike by getData, so this first page carries only the shop type
        // and location.
        getData("","" + parentid, "", null,null,"" + App.getInstance().Longitude,"" + App.getInstance().Latitude,null, null,null,"1");
    }

    //获取列表数据 搜索json
    private void getData(String str,String shopTypeId, String areaId, String minPrice,String maxPrice,String lng, String lat, String shopUseType, String sort, String shopTagIds,String p) {
        // Each optional argument is added only when TextUtils.isEmpty is false, so null and ""
        // both leave its key out; for example shopTagIds "3,7" adds shopTagIds=3,7. searchName is
        // always put, even when empty, and shopUseType is sent under the key travelTypeId.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("userId", App.getInstance().getuserLogin().userId);
        stringMap.put("searchName", str);
        if (!TextUtils.isEmpty(shopTypeId)) {
            stringMap.put("shopTypeId", shopTypeId);
        }
        if (!TextUtils.isEmpty(areaId)) {
            stringMap.put("areaId", areaId);
        }
        if (!TextUtils.isEmpty(minPrice)) {
            stringMap.put("minPrice", minPrice);
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            stringMap.put("maxPrice", maxPrice);
        }
        if (!TextUtils.isEmpty(lng)) {
            stringMap.put("lng", lng);
        }
        if (!TextUtils.isEmpty(lat)) {
            stringMap.put("lat", lat);
        }
        if (!TextUtils.isEmpty(shopUseType)) {
            stringMap.put("travelTypeId", shopUseType);
        }
        if (!TextUtils.isEmpty(sort)) {
            stringMap.put("sort", sort);
        }
        if (!TextUtils.isEmpty(shopTagIds)) {
            stringMap.put("shopTagIds", shopTagIds);
        }
        filter = stringMap;
        pageIndex = Integer.parseInt(p); // load-more goes on from the new filter's first page
        load(p);
    }

    /** The active filter: refresh and load-more ask for its pages. */
    private Map<String, String> filter;

    private void load(final String p) {
        // Copies the filter so adding the page key never changes the stored map that later pages
        // reuse.
        Map<String, String> stringMap = new HashMap<>(filter);
        stringMap.put("page", p);
        App.api.shopfindListBySearch(stringMap)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetShopSearchListRsp>(this, empty_layout1) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetShopSearchListRsp> bean) {
                        // Stops both the refresh and the load-more spinners, whichever one started
                        // this request.
                        if (rv_content != null) {
                            rv_content.loadMoreComplete();
                            rv_content.refreshComplete();
                        }
                        App.logShowObj(bean);
                        mAdapter.adddate(bean.data.data, Integer.parseInt(p));
                        // A null or empty first page switches empty_layout1 to status 3, after the data
                        // has been passed to the adapter; a null or empty later page ends paging.
                        if(bean.data.data==null || bean.data.data.size()==0){
                            if (Integer.parseInt(p) > 1) {
                                rv_content.setNoMore(true);
                            } else {
                                empty_layout1.setEmptyStatus(3);
                            }
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetShopSearchListRsp> bean) {
                        // A reply with no data still stops the spinners, shows the server message
                        // and passes null to the adapter's one-argument adddate.
                        if (rv_content != null) {
                            rv_content.loadMoreComplete();
                            rv_content.refreshComplete();
                        }
                        TostUtil.show(bean.message);
                        mAdapter.adddate(null);
                    }
                });
    }

    //后台获取筛选项目数据
    private void getchoicedate(String s) {
//        广州市列表
        App.api.findNearAreaByName(s)
                .compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetNearListRsp>(this) {
                    // The three option lookups are subscribed one after another without waiting,
                    // so replies may land in any order; each touches only its own list and
                    // adapter.
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetNearListRsp> bean) {
                        App.logShowObj(bean);
                        list1 = bean.data;
                        cityAdapter.adddate(bean.data);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetNearListRsp> bean) {
                        TostUtil.show(bean.message);
                    }
                });

//        品类列表
        App.api.findByParentId(parentid + "")
                .compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetNearListRsp>(this) {
                    // Category options are the children of parentid.
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetNearListRsp> bean) {
                        App.logShowObj(bean);
                        list2 = bean.data;
                        cityAdapter2.adddate(bean.data);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetNearListRsp> bean) {
                        TostUtil.show(bean.message);
                    }
                });

//        距离列表
        App.api.findSortTypeListByShopTypeId(parentid + "")
                .compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetNearListRsp>(this) {
                    // Sort options for this shop type; their ids are sent as sort.
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetNearListRsp> bean) {
                        App.logShowObj(bean);
                        list3 = bean.data;
                        cityAdapter3.adddate(bean.data);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetNearListRsp> bean) {
                        TostUtil.show(bean.message);
                    }
                });
    }

    //主页-美食-筛选数据
    private void getchoicedate2() {
        // Tag groups for the filter panel; each group's list holds the TagBeans whose ischeck
        // flags the OK button reads.
        App.api.findShopTagList(parentid + "")
                .compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetshaixuanRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetshaixuanRsp> bean) {
                        App.logShowObj(bean);
                        childmAdapter.adddate(bean.data);

                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetshaixuanRsp> bean) {
                        TostUtil.show(bean.message);
                    }
                });
    }

    //轮播图
    private void initdate(int id) {
        // Second-level banners for this shop type feed the carousel adapter.
        App.api.findLevelTwoBanner(id)
                .compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetBannerListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetBannerListRsp> bean) {
                        App.logShowObj(bean);
                        mSquareAdapter.adddate(bean.data);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetBannerListRsp> bean) {
                        TostUtil.show(bean.message);
                    }
                });
    }


    /**
     * Back first closes an open drop-down; only with the menu closed does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        //判断是否有下拉菜单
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
            // Opens search with the same shop type and page type this screen was started with.
            case R.id.search_layout:
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("ID", parentid);
                intent.putExtra("pageType",pageType);
                startActivity(intent);
                break;
        }
    }

    /**
     * Lets XRecyclerView ask for a fresh first page or the next page of the current filter.
     */
    class XRecyclerViewLoadingListener implements XRecyclerView.LoadingListener{

        @Override
        public void onRefresh() {
            // Starts again from page 1 of the stored filter.
            pageIndex =1;
            load(pageIndex+"");
        }

        @Override
        public void onLoadMore() {
            // With 20 rows after two full pages, 20 % 10 == 0, so page 3 is asked for; with 15
            // rows paging stops. A count of 0 also passes this test.
            if(mAdapter.getItemCount() % pageSize == 0){
                pageIndex=++pageIndex;
                //刷新业务数据
                load(pageIndex+"");
            }else {
                //没有数据了
                rv_content.setNoMore(true);
            }
        }
    }

    @Override
    protected int getLayoutResID() {
        // Layout inflated for this screen; it must hold the dropDownMenu, roll_view_pager, back
        // and search_layout ids.
        return R.layout.activity_food;
    }
}
