/*
 * Loads the top-level goods types from findLevelOneGoodType and shows them in a grid through
 * MenuMoreAdapter. A separate button leads into JingPinActivity. Each type is copied into a
 * GetNearListRsp, the item type the adapter takes, carrying id, name, headImg and pageType. An
 * empty reply only shows the server's message and leaves the grid empty.
 */
package com.fenrator.hhh.pension;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenrator.hhh.pension.adapter.MenuMoreAdapter;
import com.fenrator.hhh.pension.home.jingpin.JingPinActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.GetLevelOneListRsp;
import com.fenrator.hhh.pension.responsebean.GetNearListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every service category (the home menu's "more" entry), routed by MenuMoreAdapter, and the way
 * into the quality shops.
 */
public class MoreActivity extends BaseActivity {
    /**
     * Set before the request starts, so the reply always finds an adapter to fill.
     */
    private MenuMoreAdapter adapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("全部分类");
        findViewById(R.id.titleback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.jingpin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MoreActivity.this, JingPinActivity.class));
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Five categories per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        adapter = new MenuMoreAdapter(this);
        recyclerView.setAdapter(adapter);
        // The reply is moved to the main thread by RetrofitUtils.toMain, so the adapter is filled
        // on the UI thread.
        App.api.findLevelOneGoodType().compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetLevelOneListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetLevelOneListRsp> rsp) {
                        // MenuMoreAdapter shows GetNearListRsp entries
                        List<GetNearListRsp> list = new ArrayList<>();
                        for (GetLevelOneListRsp type : rsp.data) {
                            GetNearListRsp item = new GetNearListRsp();
                            item.id = type.id;
                            item.name = type.name;
                            item.headImg = type.headImg;
                            // pageType is turned into its string form, as GetNearListRsp holds it
                            // as text; a value of 3 becomes "3".
                            item.pageType = "" + type.pageType;
                            list.add(item);
                        }
                        // The entries are handed over in one call, in the order the server sent
                        // them.
                        adapter.adddate(list);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetLevelOneListRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }
}
