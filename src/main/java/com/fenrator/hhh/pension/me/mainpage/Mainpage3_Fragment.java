/*
 * Shows one user's videos in a two-column grid, reusing the fragment2_mainpage layout.
 * onViewCreated reads the ID argument, attaches a Videodapter and calls getdate. getdate requests
 * videos for that ID, or for the logged-in user when ID is empty, and passes the data to the
 * adapter through adddate. The empty branch shows the response message as a toast.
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
import com.fenrator.hhh.pension.adapter.Videodapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseFragment;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.GetPhotoAlbumRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

public class Mainpage3_Fragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Videodapter mAdapter;
    private String id;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments to be set; a missing ID key gives null, which TextUtils.isEmpty
        // treats as empty.
        id =  getArguments().getString("ID");

        GridLayoutManager manager = new GridLayoutManager(activity,2);
        recyclerview.setLayoutManager(manager);
        mAdapter = new Videodapter(activity);
        recyclerview.setAdapter(mAdapter);
        getdate();
    }

    private void getdate() {
        App.api.findUserVideo(TextUtils.isEmpty(id)?App.getInstance().getuserLogin().userId: id)
                .compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetPhotoAlbumRsp>(activity) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetPhotoAlbumRsp> rsp) {
                        App.logShowObj(rsp);
                        // The video reply is parsed as GetPhotoAlbumRsp, the same row type the
                        // album tab uses, and handed over whole since no page number is sent.
                        mAdapter.adddate(rsp.data);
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
