/*
 * Fragment that shows a two-column grid of album items for one id taken from its arguments. The
 * int argument "TYPE" selects the request. A value of 1 loads through findShopFile2; any other
 * value, including 0 when the key is absent, loads through findGoodsFile2. Both requests pass "2"
 * and the id and fill the same Videodapter. Data is loaded once, when the view is created, and an
 * empty response only shows the server's message.
 */
package com.fenrator.hhh.pension.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.Videodapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseFragment;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.GetPhotoAlbumRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

public class Videochild_Fragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.up_layout)
    LinearLayout upLayout;
    private Videodapter mAdapter;
    /**
     * Set from the "ID" argument in onViewCreated and sent with each request.
     */
    private String id;
    /**
     * The initial 1 is always overwritten in onViewCreated by the argument value.
     */
    int type=1;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with an arguments bundle; getArguments returning null would
        // make this line throw.
        id = getArguments().getString("ID");
        type = getArguments().getInt("TYPE");
        // The upper layout is always hidden in this fragment.
        upLayout.setVisibility(View.GONE);
        //设置为2列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        mAdapter = new Videodapter(activity);
        recyclerview.setAdapter(mAdapter);
        if (type==1) {
            getdate();
        }else {
            getdate2();
        }
    }

    private void getdate() {
        App.api.findShopFile2("2",id).compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetPhotoAlbumRsp>(activity) {

                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetPhotoAlbumRsp> baseBean) {
                        App.logShowObj(baseBean);
                        // Here baseBean.data is the row list itself, unlike the nested data.data
                        // of the search screens, and it is appended to the adapter.
                        mAdapter.adddate(baseBean.data);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetPhotoAlbumRsp> baseBeanBase2) {
                        TostUtil.show(baseBeanBase2.message);
                    }
                });

    }
    private void getdate2() {
        App.api.findGoodsFile2("2",id).compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetPhotoAlbumRsp>(activity) {

                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetPhotoAlbumRsp> baseBean) {
                        App.logShowObj(baseBean);
                        mAdapter.adddate(baseBean.data);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetPhotoAlbumRsp> baseBeanBase2) {
                        // Only a toast is shown; the grid keeps whatever it already holds.
                        TostUtil.show(baseBeanBase2.message);
                    }
                });

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_videochild;
    }
}
