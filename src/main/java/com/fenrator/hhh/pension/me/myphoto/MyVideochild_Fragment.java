/*
 * Lists the user's videos in a two-column grid loaded by findUserVideo. An upload goes from the
 * picker to onActivityResult, then upload, then save, and each successful save or delete reloads
 * the list. Edit mode is switched by the "EDITE" broadcast, which is received only between onStart
 * and onStop. In edit mode the delete bar shows, and after confirmation each checked video gets
 * its own delete request.
 */
package com.fenrator.hhh.pension.me.myphoto;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.Videodapter;
import com.fenrator.hhh.pension.dialog.CenterDelDialog;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseFragment;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.network.RetrofitUtils2;
import com.fenrator.hhh.pension.requestbean.UploadFiles;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.responsebean.GetPhotoAlbumRsp;
import com.fenrator.hhh.pension.responsebean.GetupphotoRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.fenrator.hhh.pension.tools.Util;

import java.net.URISyntaxException;

import io.reactivex.functions.Consumer;

/**
 * My videos, two to a row (Videodapter; a tap plays one). 上传视频 picks a video, uploads it
 * (uploadVideo) and saves it (saveOrUpdateUserVideo). In edit mode ("EDITE" broadcast, as for
 * albums) the checked videos are deleted after a confirm.
 */
public class MyVideochild_Fragment extends BaseFragment {
    /**
     * Request code that ties onActivityResult to the video picker launched here.
     */
    private static final int RC_VIDEO = 1;
    private Videodapter mAdapter;
    /**
     * Delete bar, shown only while edit mode is on.
     */
    private View delLayout;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_myvideochild;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new GridLayoutManager(activity, 2));
        mAdapter = new Videodapter(activity);
        recyclerview.setAdapter(mAdapter);
        delLayout = view.findViewById(R.id.del_layout);
        delLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each checked video is deleted by a separate request, and each success reloads
                // the list, so three checked videos mean three deletes and three reloads.
                new CenterDelDialog(activity, new CenterDelDialog.exitListener() {
                    @Override
                    public void exit(boolean exit) {
                        for (GetPhotoAlbumRsp video : mAdapter.getList()) {
                            if (video.ischecked) delete(video.id);
                        }
                    }
                }, "确认删除视频？").show();
            }
        });
        view.findViewById(R.id.up_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
                // Calling the fragment's own startActivityForResult routes the result to this
                // fragment's onActivityResult.
                startActivityForResult(intent, RC_VIDEO);
            }
        });
        getdate();
    }

    private void getdate() {
        App.api.findUserVideo(App.getInstance().getuserLogin().userId).compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetPhotoAlbumRsp>(activity) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetPhotoAlbumRsp> rsp) {
                        mAdapter.adddate(rsp.data);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetPhotoAlbumRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_VIDEO && resultCode == android.app.Activity.RESULT_OK) {
            try {
                // Util.getFilePath turns the content URI into a file path for the multipart body.
                // If it throws URISyntaxException, the upload stops with a toast.
                upload(Util.getFilePath(activity, data.getData()));
            } catch (URISyntaxException e) {
                TostUtil.show("上传视频失败！");
            }
        }
    }

    @SuppressLint("CheckResult")
    private void upload(String path) {
        // Goes through RetrofitUtils2's API instead of App.api. On error, only the reqFailure
        // toast appears and nothing is saved.
        RetrofitUtils2.createApi().uploadVideo(UploadFiles.filevedioToMultipartBody(path)).compose(RetrofitUtils.toMain())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String url) {
                        save(url);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        TostUtil.show(R.string.reqFailure);
                    }
                });
    }

    private void save(String url) {
        // Saves the returned URL for the logged-in user; a success reloads the grid so the new
        // video appears.
        App.api.saveOrUpdateUserVideo(null, App.getInstance().getuserLogin().userId, null, url).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetupphotoRsp>(activity) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetupphotoRsp> rsp) {
                        TostUtil.show(rsp.message);
                        getdate();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetupphotoRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }

    private void delete(String id) {
        App.api.deleteUserVideoById(id).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetObjectRsp>(activity) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> rsp) {
                        TostUtil.show(rsp.message);
                        getdate();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }

    /** "完成" (edit mode on) shows the check boxes and the delete bar; "编辑" hides them. */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Comparing from the literal side means a missing extra turns edit mode off instead of
            // throwing.
            boolean edit = "完成".equals(intent.getStringExtra("other"));
            delLayout.setVisibility(edit ? View.VISIBLE : View.GONE);
            // The check boxes follow the same flag as the delete bar.
            mAdapter.showcheck(edit);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so broadcasts sent while the fragment is
        // stopped are missed. The two calls must stay paired, because unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        activity.registerReceiver(receiver, new IntentFilter("EDITE"));
    }

    @Override
    public void onStop() {
        activity.unregisterReceiver(receiver);
        super.onStop();
    }
}
