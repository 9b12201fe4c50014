/*
 * Screen for searching shops by name. A search starts in one of three ways: the keyboard action,
 * the search button or a saved history chip. Each one calls getsearch, which adds the term to a
 * comma-joined history stored in preferences under "search_market". It then posts the query with
 * the user id, the category id from the intent and App's current coordinates. historystr is the
 * in-memory copy of that preference and is updated together with it on every add and clear.
 * Results are appended to a MarketListAdapter in a plain list, and every caller here requests page
 * 1 only.
 */
package com.fenrator.hhh.pension.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.EmptyLayout;
import com.fenrator.hhh.pension.adapter.MarketListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetShopSearchListRsp;
import com.fenrator.hhh.pension.tools.PrefUtils;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.fenrator.hhh.pension.tools.shopselect.BigClassification;
import com.fenrator.hhh.pension.tools.shopselect.OnSelectedListener;
import com.fenrator.hhh.pension.tools.shopselect.ShoppingSelectView2;
import com.fenrator.hhh.sidebarview.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchMarketActivity extends BaseActivity implements OnSelectedListener {

    @BindView(R.id.xrecyclerView)
    RecyclerView xrecyclerView;
    @BindView(R.id.empty_layout1)
    EmptyLayout empty_layout1;
    @BindView(R.id.search_edit)
    ClearEditText searchEdit;
    @BindView(R.id.history)
    ShoppingSelectView2 history;
    private MarketListAdapter mAdapter;
    @BindView(R.id.clear)
    ImageView clear;
    /**
     * parentid comes from the intent extra "ID", defaulting to 0 when absent, and is sent as
     * shopTypeId with every search.
     */
    int parentid,pageType;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search;
    }

    /**
     * Saved terms joined by commas, newest first, each followed by a comma, for example
     * "rice,tea,"; it is the empty string when nothing is stored.
     */
    private String historystr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Location updates are requested here; getsearch later reads whatever App's Longitude and
        // Latitude hold at the moment it is called.
        App.getInstance().startLocationXY();
        Intent intent = getIntent();
        parentid = intent.getIntExtra("ID", 0);
        pageType = getIntent().getIntExtra("pageType", 0);
        //editText监听事件
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search or done action starts a query; every other editor
                // action falls through untouched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    //进行搜索操作的方法，在该方法中可以执行后台数据请求操作。
                    App.logShow(searchEdit.getText().toString());
                    getsearch(searchEdit.getText().toString(), parentid + "", App.getInstance().Longitude
                            + "", App.getInstance().Latitude
                            + "", 1 + "");
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs after the search is started.
                return false;
            }

        });
        history.setOnSelectedListener(this);
        historystr = PrefUtils.getString(App.getInstance(), "search_market", "");
        String[] historystrs = null;
        if (!TextUtils.isEmpty(historystr)) {
            // String.split drops the trailing empty piece, so "rice,tea," gives exactly two chips,
            // rice and tea.
            historystrs = historystr.split(",");
            List<BigClassification> bigClassifications = new ArrayList<>();
            // All chips sit under a single group with an empty title; each saved term becomes one
            // ListBean whose name is the term.
            BigClassification bigClassification = new BigClassification();
            bigClassification.title = "";
            List<BigClassification.ListBean> listBeans = new ArrayList<>();
            for (int i = 0; i < historystrs.length; i++) {
                BigClassification.ListBean listBean = new BigClassification.ListBean();
                listBean.name = historystrs[i];
                listBeans.add(listBean);
            }
            bigClassification.list = listBeans;
            bigClassifications.add(bigClassification);
            history.setData(bigClassifications);
        } else {
            // With no saved history the clear icon is hidden.
            clear.setVisibility(View.GONE);
        }

        LinearLayoutManager leaseLayoutManager = new LinearLayoutManager(this);
        xrecyclerView.setLayoutManager(leaseLayoutManager);
        // The adapter is created once per screen and each successful response is appended to it
        // through adddate.
        mAdapter = new MarketListAdapter(this,"1");
        xrecyclerView.setAdapter(mAdapter);
        App.logShowObj(historystrs);
    }

    /**
     * 搜索
     *
     * @param searchName  搜索的商家名称
     * @param shopTypeId  所属商家类别的父类下商家的父类编号
     * @param lng         经度
     * @param lat         纬度
     * @param page        第几页,默认是第一页
     */
    private void getsearch(String searchName, String shopTypeId, String lng, String lat, String page) {
        //进行按钮操作的方法，在该方法中可以执行后台数据请求操作。
        if (!("," + historystr).contains("," + searchName + ",")) {
            // A term is added only if it is not already a whole entry in the string, and new terms
            // go in front. For example, history "tea," plus a search for "rice" gives "rice,tea,". The
            // preference is rewritten at once so the history survives a restart.
            historystr = searchName + "," + historystr;
            PrefUtils.putString(App.getInstance(), "search_market", historystr);
        }

        // The user id and the raw search text are always sent, even when the text is empty;
        // shopTypeId, lng and lat are sent only when non-empty.
        Map<String, String> map = new HashMap<>();
        map.put("userId", App.getInstance().getuserLogin().userId);
        map.put("searchName", searchName);//搜索的商家名称
        // Every caller passes parentid as text, so this is "0" rather than empty when the intent
        // had no ID, and the key is still sent.
        if (!TextUtils.isEmpty(shopTypeId)) {
            map.put("shopTypeId", shopTypeId);//所属商家类别的父类下商家的父类编号
        }
        if (!TextUtils.isEmpty(lng)) {
            map.put("lng", lng);//经度
        }
        if (!TextUtils.isEmpty(lat)) {
            map.put("lat", lat);//纬度
        }
        map.put("page", page);//第几页,默认是第一页
        App.api.shopfindListBySearch(map)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetShopSearchListRsp>(SearchMarketActivity.this, empty_layout1) {

                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetShopSearchListRsp> baseBean) {

                        App.logShowObj(baseBean);
                        // Rows go to the adapter before the empty check, so a null or empty list
                        // reaches adddate too.
                        mAdapter.adddate(baseBean.data.data);
                        // A null or zero-size list switches the empty layout to status 3; a
                        // non-empty list leaves the layout as it is.
                        if (baseBean.data.data == null || baseBean.data.data.size() == 0) {
                            empty_layout1.setEmptyStatus(3);
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetShopSearchListRsp> baseBeanBase2) {
                        // This path only shows the server's message as a toast; the list keeps
                        // whatever it already held.
                        TostUtil.show(baseBeanBase2.message);
                    }
                });
    }

    /**
     * SearchMarketActivity_ViewBinding attaches this to the back, clear and search views and
     * routes each click here by view id.
     */
    @OnClick({R.id.back, R.id.clear, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.clear:
                // The preference and historystr are cleared together so the next search starts a
                // fresh history; the chips are then reset with an empty group list.
                PrefUtils.putString(App.getInstance(), "search_market", "");
                historystr = "";
                List<BigClassification> bigClassifications = new ArrayList<>();
                history.setData(bigClassifications);
                TostUtil.show("已清空记录！");
                break;
            case R.id.search:
                // The search button runs the same query as the keyboard action, always for page 1.
                getsearch(searchEdit.getText().toString(), parentid + "", App.getInstance().Longitude + ""
                        , App.getInstance().Latitude + ""
                        , 1 + "");
                break;
        }
    }

    //历史
    @Override
    public void onSelected(String title, String day) {
        // A picked chip searches for the value passed as day without copying it into the edit box.
        getsearch(day, parentid + "", App.getInstance().Longitude + ""
                , App.getInstance().Latitude + ""
                , 1 + "");
    }
}
