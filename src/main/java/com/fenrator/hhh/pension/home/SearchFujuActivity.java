/*
 * Runs a keyword search through findListBySearchfuju and keeps its own comma-separated history in
 * preferences under "fuju_history", apart from the shop search history. onCreate shows saved terms
 * as chips and sets up a HomeListAdapter list. The keyboard action, the search button and a chip
 * tap all call getData, which records the term and requests page 1. Results go to the adapter, and
 * an empty list switches the EmptyLayout.
 */
package com.fenrator.hhh.pension.home;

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
import com.fenrator.hhh.pension.adapter.HomeListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetSearchListRsp;
import com.fenrator.hhh.pension.tools.PrefUtils;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.fenrator.hhh.pension.tools.shopselect.BigClassification;
import com.fenrator.hhh.pension.tools.shopselect.OnSelectedListener;
import com.fenrator.hhh.pension.tools.shopselect.ShoppingSelectView2;
import com.fenrator.hhh.sidebarview.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class SearchFujuActivity extends BaseActivity implements OnSelectedListener {

    @BindView(R.id.xrecyclerView)
    RecyclerView xrecyclerView;
    @BindView(R.id.empty_layout1)
    EmptyLayout empty_layout1;

    @BindView(R.id.search_edit)
    ClearEditText searchEdit;
    @BindView(R.id.history)
    ShoppingSelectView2 history;

    private HomeListAdapter mAdapter;
    private String historystr;

    @BindView(R.id.clear)
    ImageView clear;

    @Override
    protected int getLayoutResID() {
        // Shares the activity_search layout, so the view IDs bound here match those of the shop
        // search screen.
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The search and done keys both run getData. Returning false lets the editor's own
                // action handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE) {
                    App.logShow(searchEdit.getText().toString());
                    getData(searchEdit.getText().toString());

                }
                return false;
            }
        });
        history.setOnSelectedListener(this);


        String[] his = null;
        historystr = PrefUtils.getString(App.getInstance(), "fuju_history", "");
        // Stored history such as "tv,radio," splits into two chips; with none, the clear icon is
        // hidden. Chips are built only here, so new terms appear when the screen next opens.
        if(!TextUtils.isEmpty(historystr)){
            his = historystr.split(",");
            List<BigClassification> list1 =  new ArrayList<>() ;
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
        mAdapter = new HomeListAdapter(this);
        xrecyclerView.setAdapter(mAdapter);

        App.logShowObj(his);
    }


    private void getData(String content) {
        // The comma on each side makes the test match whole entries. Example: with history "tv,",
        // searching "t" checks ",tv," for ",t,", finds no match, and prepends "t" to give "t,tv,".
        // A repeated term leaves the history unchanged.
        if(!(","+historystr).contains(","+content+",")){
            PrefUtils.putString(App.getInstance(), "fuju_history", historystr = content+","+historystr); // kept for the next search
        }

        // Only page 1 is requested. Unlike the shop search, no category, location or user ID is
        // sent.
        App.api.findListBySearchfuju(content,1)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetSearchListRsp>(this,empty_layout1) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetSearchListRsp> rsp) {
                        App.logShowObj(rsp);
                        mAdapter.adddate(rsp.data.data,1);
                        if (rsp.data.data == null || rsp.data.data.size() == 0) {
                            // no results
                            empty_layout1.setEmptyStatus(3);
                        }
                    }
                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetSearchListRsp> rsp) {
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
                // Resetting historystr as well as the preference matters: getData prepends to
                // historystr, so a stale in-memory copy would write the old terms back on the next
                // search.
                PrefUtils.putString(App.getInstance(), "fuju_history", "");
                historystr = "";
                ArrayList<BigClassification> list1 =  new ArrayList<>() ;
                history.setData(list1);
                TostUtil.show("已清空记录！");
                break;
            case R.id.search:
                getData(searchEdit.getText().toString());
                break;
            default:
                break;
        }

    }

    @Override
    public void onSelected(String value, String name) {
        getData(name);
    }
}
