/*
 * Searches shops by keyword and keeps a comma-separated search history in preferences under
 * "search_history". onCreate reads the category ID and page type from the intent, shows saved
 * history as selectable chips in the ShoppingSelectView2, and sets up a FoodListAdapter list. A
 * search can start from the keyboard action, the search button or a tap on a history chip. All
 * three go through getsearch, which records the term and requests page 1 with the current category
 * and location, then feeds the results to the adapter and the EmptyLayout.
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
import com.fenrator.hhh.pension.adapter.FoodListAdapter;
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

public class SearchActivity extends BaseActivity implements OnSelectedListener {

    @BindView(R.id.xrecyclerView)
    RecyclerView xrecyclerView;
    @BindView(R.id.empty_layout1)
    EmptyLayout empty_layout1;

    @BindView(R.id.search_edit)
    ClearEditText searchEdit;
    @BindView(R.id.history)
    ShoppingSelectView2 history;

    private FoodListAdapter mAdapter;
    private String historystr;
    /**
     * Category ID from the "ID" intent extra, 0 when absent; it is sent as shopTypeId with every
     * search.
     */
    int parentid;

    @BindView(R.id.clear)
    ImageView clear;
    /**
     * From the "pageType" intent extra, 0 when absent; it is passed to the adapter as a string.
     */
    int pageType;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Coordinates are read from App only when a search runs, so the values sent are whatever
        // App holds at that moment.
        App.getInstance().startLocationXY();//开始获取经纬度
        parentid = getIntent().getIntExtra("ID", 0);
        pageType = getIntent().getIntExtra("pageType", 0);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Both the search and done keyboard actions trigger a search. Returning false
                // leaves the event unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE) {
                    App.logShow(searchEdit.getText().toString());
                    getsearch(searchEdit.getText().toString(), "" + parentid, "" + App.getInstance().Longitude, "" + App.getInstance().Latitude, "1");
                }
                return false;
            }
        });
        history.setOnSelectedListener(this);


        String[] his = null;
        historystr = PrefUtils.getString(App.getInstance(), "search_history", "");
        // Chips are built only here, so terms added by later searches appear the next time the
        // screen opens. Example: a stored "tea,rice," splits into "tea" and "rice", because split
        // drops the trailing empty piece. With no history the clear icon is hidden.
        if(!TextUtils.isEmpty(historystr)){
            his = historystr.split(",");
            List<BigClassification> list1 =  new ArrayList<>() ;
            // All terms go into a single group with an empty title.
            BigClassification ff = new BigClassification();
            ff.title = "";
             List<BigClassification.ListBean> list = new ArrayList<>();
            for (int i = 0; i < his.length ; i++) {
                BigClassification.ListBean fff = new BigClassification.ListBean();
                fff.name = his[i];
                list.add(fff);
            }
            ff.list = list;
            list1.add(ff);
            history.setData(list1);

        }else{
            clear.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        xrecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new FoodListAdapter(this,""+pageType,"1" );
        xrecyclerView.setAdapter(mAdapter);
        App.logShowObj(his);
    }

    private void getsearch(String content,String type,String lang,String lat,String page){
        // Prefixing a comma lets every stored term match as ",term,". Example: history "tea,"
        // becomes ",tea,", which contains ",tea,", so "tea" is not added again, while "rice" is
        // prepended to give "rice,tea,". The newest term comes first and each entry keeps a
        // trailing comma.
        if(!(","+historystr).contains(","+content+",")){
            historystr = content+","+historystr;
            PrefUtils.putString(App.getInstance(), "search_history", historystr);
        }

        Map<String, String> map = new HashMap<>();
        map.put("userId", App.getInstance().getuserLogin().userId);
        map.put("searchName", content);
        // Callers build type, lang and lat with "" + value, which is never empty, so in practice
        // these keys are always sent.
        if(!TextUtils.isEmpty(type))  map.put("shopTypeId", type);
        if(!TextUtils.isEmpty(lang))  map.put("lng", lang);
        if(!TextUtils.isEmpty(lat))  map.put("lat", lat);
        // Every caller passes "1", so only the first page is requested.
        map.put("page", page);
        App.api.shopfindListBySearch(map)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetShopSearchListRsp>(this,empty_layout1) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetShopSearchListRsp> rsp) {
                        App.logShowObj(rsp);
                        mAdapter.adddate(rsp.data.data);
                        if (rsp.data.data == null || rsp.data.data.size() == 0) {
                            // no results
                            empty_layout1.setEmptyStatus(3);
                        }
                    }
                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetShopSearchListRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }

    @OnClick({R.id.back, R.id.clear, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.clear:
                // Clears both the saved preference and the in-memory copy, so the next duplicate
                // check starts from an empty history. The chips are reset with an empty group
                // list.
                PrefUtils.putString(App.getInstance(), "search_history", "");
                historystr = "";
                ArrayList<BigClassification> list1 =  new ArrayList<>() ;
                history.setData(list1);
                TostUtil.show("已清空记录！");
                break;
            case R.id.search:
                getsearch(searchEdit.getText().toString(), "" + parentid, "" + App.getInstance().Longitude, "" + App.getInstance().Latitude, "1");
                break;
            default:
                break;
        }

    }

    @Override
    public void onSelected(String value, String name) {
        getsearch(name, "" + parentid, "" + App.getInstance().Longitude, "" + App.getInstance().Latitude, "1");
    }
}
