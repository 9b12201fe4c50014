/*
 * Shows one user's photo album in a two-column grid. onViewCreated reads the ID argument, attaches
 * a Mainpage2ListAdapter and calls getdate. getdate requests the album for that ID, or for the
 * logged-in user when ID is empty, and passes the returned data to the adapter through notifyData.
 * The empty branch only shows the response message as a toast.
 */
package com.fenrator.hhh.pension.me.mainpage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.Mainpage2ListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseFragment;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.GetPhotoAlbumRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

public class Mainpage2_Fragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private Mainpage2ListAdapter mAdapter;
    String id;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
         // getArguments must not be null here, or this throws NullPointerException.
         id = getArguments().getString("ID");

         GridLayoutManager manager = new GridLayoutManager(activity,2);
        recyclerview.setLayoutManager(manager);
        mAdapter = new Mainpage2ListAdapter(activity);
        recyclerview.setAdapter(mAdapter);
        // The adapter is attached before getdate runs, so the reply has a target to fill.
        getdate();
    }
    private void getdate() {
        App.api.findUserPhotoAlbum(TextUtils.isEmpty(id)?App.getInstance().getuserLogin().userId: id)
                .compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetPhotoAlbumRsp>(activity) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetPhotoAlbumRsp> rsp) {
                        App.logShowObj(rsp);
                        // The request carries no page number, so this one reply fills the whole
                        // grid.
                        mAdapter.notifyData(rsp.data);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetPhotoAlbumRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }



    @Override
    protected int getLayoutResID() {
        return R.layout.fragment2_mainpage;
    }
}
