/*
 * Lists images for the ID in its arguments in a two-column grid. onViewCreated reads ID and TYPE,
 * attaches an ImageAdapter, and then picks the request: TYPE 1 uses findShopFile, and any other
 * value uses findGoodsFile. Both requests send "1" with the ID. They hand the returned data to the
 * adapter, or show the server message in a toast when the response is empty.
 */
package com.fenrator.hhh.pension.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.ImageAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseFragment;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.GetupphotoRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

public class Photochild_Fragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private String id;

    int type = 1;
    private ImageAdapter mAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_photochild;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        id = getArguments().getString("ID");
        // getInt gives 0 when TYPE is missing, which sends the fragment down the findGoodsFile
        // path.
        type = getArguments().getInt("TYPE");
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        mAdapter = new ImageAdapter(activity);
        recyclerview.setAdapter(mAdapter);
        if(type==1) {
            getdate();
        }else{
            getdate2();
        }
    }

    private void getdate() {
        // Runs once per view creation with no paging, so each successful response is passed to
        // adddate as a whole.
        App.api.findShopFile("1", id).compose(RetrofitUtils.<GetupphotoRsp>toMain()).subscribe(new Base2Observer<GetupphotoRsp>(activity) {
            @Override
            protected void onHandleSuccess(BaseBeanList2Rsp<GetupphotoRsp> rsp) {
                App.logShowObj(rsp);
                mAdapter.adddate(rsp.data);
            }

            @Override
            protected void onHandleEmpty(BaseBeanList2Rsp<GetupphotoRsp> rsp) {
                TostUtil.show(rsp.message);
            }
        });

    }
    private void getdate2() {
        // Same handling as getdate; only the endpoint differs.
        App.api.findGoodsFile("1", id).compose(RetrofitUtils.<GetupphotoRsp>toMain()).subscribe(new Base2Observer<GetupphotoRsp>(activity) {
            @Override
            protected void onHandleSuccess(BaseBeanList2Rsp<GetupphotoRsp> rsp) {
                App.logShowObj(rsp);
                mAdapter.adddate(rsp.data);
            }

            @Override
            protected void onHandleEmpty(BaseBeanList2Rsp<GetupphotoRsp> rsp) {
                TostUtil.show(rsp.message);
            }
        });

    }
}
