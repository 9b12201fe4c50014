/*
 * Shows one photo album as a two-column grid and lets the user add, delete or move its photos.
 * onCreate reads the album id and name from the intent, sets up the adapter and calls getdate to
 * load the photos. getdate runs again after each successful save, and after the last deletion in a
 * batch ends. An upload takes two requests: dataup sends the picked files, then update saves the
 * returned paths into this album. The header button toggles edit mode, which turns on checkboxes
 * in the adapter; delete and move act on items whose ischecked flag is set.
 */
package com.fenrator.hhh.pension.me.mainpage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.ImageAdapter;
import com.fenrator.hhh.pension.dialog.CenterDelDialog;
import com.fenrator.hhh.pension.dialog.MovePotoDialog;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.requestbean.UploadFiles;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.responsebean.GetPhotoAlbumRsp;
import com.fenrator.hhh.pension.responsebean.GetupphotoRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.hhhapp.photochoice.BGAPhotoPickerActivity;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements PermissionCallbacks so EasyPermissions can report the outcome of the storage and
 * camera request back to this activity.
 */
public class PicDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.up_layout)
    LinearLayout up_layout;
    @BindView(R.id.del_layout)
    LinearLayout del_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * True when opened with the justsee extra; the edit button and upload row are then hidden, so
     * the editing paths cannot be reached from the screen.
     */
    private boolean justsee;
    /**
     * Local paths from the latest picker result, refilled on each pick and handed to dataup.
     */
    private ArrayList<String> mDatas = new ArrayList<>();
    /**
     * Request code that tags the picker's result in onActivityResult.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private ImageAdapter mAdapter;
    private static final int PRC_PHOTO_PICKER = 0;
    /**
     * Album id from the ID extra, used both to query photos and as the target album for uploads.
     */
    private String id;
    /**
     * Number of delete requests that have not yet ended. The grid reloads when it drops to zero.
     */
    private int pendingDeletes;
    /**
     * Snapshot of the adapter's items taken when a delete or move is confirmed; it keeps its
     * previous contents if the adapter returns null.
     */
    ArrayList<GetupphotoRsp> list = new ArrayList<>();
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pic_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("NAME");
        id = getIntent().getStringExtra("ID");
        title.setText(name+"相册");
        other.setText("编辑");
        other.setVisibility(View.VISIBLE);
        justsee = getIntent().getBooleanExtra("justsee", false);
        other.setVisibility(justsee ? View.GONE :View.VISIBLE);
        up_layout.setVisibility(justsee ? View.GONE :View.VISIBLE);
        // Two cells per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(PicDetailActivity.this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ImageAdapter(PicDetailActivity.this);
        recyclerView.setAdapter(mAdapter);
        getdate();
    }
    /**
     * Requests the album owner's photos in this album (extra USERID, else the current user) and
     * hands them to the adapter. An empty result only shows the server message.
     */
    private void getdate(){
        App.api.findUserPhoto(getIntent().hasExtra("USERID") ? getIntent().getStringExtra("USERID") : App.getInstance().getuserLogin().userId,id)
                .compose(RetrofitUtils.<GetupphotoRsp>toMain())
                .subscribe(new Base2Observer<GetupphotoRsp>(PicDetailActivity.this){
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetupphotoRsp> result) {
                        App.logShowObj(result);
                        mAdapter.adddate(result.data);
                    }
                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetupphotoRsp> result) {
                        TostUtil.show(result.message);
                    }
                });
    }
    /**
     * One handler serves all five clickable views; the generated binding class routes each click
     * here.
     */
    @OnClick({R.id.titleback, R.id.up_layout,R.id.del,R.id.other,R.id.zhuanyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                PicDetailActivity.this.finish();
                break;
            case R.id.up_layout:
                choicePhotoWrapper();
                break;
            case R.id.del:
                // The dialog reports the user's choice through exit, and nothing is deleted when
                // it passes false.
                CenterDelDialog delDialog = new CenterDelDialog(PicDetailActivity.this, new CenterDelDialog.exitListener() {
                    @Override
                    public void exit(boolean del) {
                        if (del) {
                            if (mAdapter.getList() != null) {
                                list = mAdapter.getList();
                            }
                            // Checked items are counted first so the loop below can tell the last
                            // one apart; with three checked photos choicenum is 3 and only the
                            // third call gets isRefresh true.
                            int choicenum = 0;
                            for (GetupphotoRsp rsp : list) {
                                if (rsp.ischecked) {
                                    choicenum++;
                                }
                            }
                            // The whole batch is added before the first request is sent, so the
                            // counter goes 3, 2, 1, 0 for three photos and only the final
                            // doFinally reloads the grid.
                            pendingDeletes += choicenum;
                            // the grid reloads once every pending deletion has ended
                            int i = 0;
                            for (GetupphotoRsp rsp : list) {
                                if (rsp.ischecked) {
                                    i++;
                                    if (i == choicenum) {
                                        delet("" + rsp.id, true);
                                    } else {
                                        delet("" + rsp.id, false);
                                    }
                                }
                            }

                        }
                    }
                }, "确认删除照片？");
                delDialog.show();
                break;
            case R.id.other:
                // Toggles the label between 编辑 and 完成. The next lines read the new label, so 完成
                // means edit mode: upload row hidden, delete bar shown, checkboxes on.
                other.setText("编辑".equals(other.getText().toString()) ? "完成" : "编辑");
                up_layout.setVisibility("编辑".equals(other.getText().toString()) ? View.VISIBLE : View.GONE);
                del_layout.setVisibility("编辑".equals(other.getText().toString()) ? View.GONE : View.VISIBLE);
                mAdapter.showcheck("完成".equals(other.getText().toString()));
                break;
            case R.id.zhuanyi:
                move();
                break;
        }
    }

    /**
     * Fetches the current user's albums to fill the move dialog, then saves each checked photo
     * under the album the dialog returns.
     */
    private void move() {
        App.api.findUserPhotoAlbum(App.getInstance().getuserLogin().userId)
                .compose(RetrofitUtils.<GetPhotoAlbumRsp>toMain())
                .subscribe(new Base2Observer<GetPhotoAlbumRsp>(PicDetailActivity.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetPhotoAlbumRsp> result) {
                        App.logShowObj(result);
                        MovePotoDialog movePotoDialog = new MovePotoDialog(PicDetailActivity.this, new MovePotoDialog.exitListener() {
                                    @Override
                                    public void exit(String id) {
                                        if (!TextUtils.isEmpty(id)) {
                                            if (mAdapter.getList() != null) {
                                                list = mAdapter.getList();
                                            }
                                            for (GetupphotoRsp rsp : list) {
                                                if (rsp.ischecked) {
                                                    // An upload passes a null photo id, but a move
                                                    // passes each photo's own id with its single path,
                                                    // one request per checked photo.
                                                    List<String> li = new ArrayList<String>();
                                                    li.add(rsp.path);
                                                    update("" + rsp.id, li, id);

                                                }
                                            }
                                        }
                                    }
                                }, result.data);
                        movePotoDialog.show();
                    }
                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetPhotoAlbumRsp> result) {
                        TostUtil.show(result.message);
                    }
                });
    }

    /**
     * EasyPermissions calls this method again once PRC_PHOTO_PICKER is granted, so the picker
     * opens without a second tap.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Allows up to 100 photos per pick with nothing preselected; the chosen paths come
            // back in onActivityResult under RC_CHOOSE_PHOTO.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this).cameraFileDir(null).maxChooseCount(100).selectedPhotos(null).pauseOnScroll(false)
                    .mTitleColor(getResources().getColor(R.color.theme)).build(), RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so EasyPermissions can call the granted or denied callback
        // and rerun the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {}

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the picker's request code shows a message; any other code is ignored.
        switch (requestCode) {
            case PRC_PHOTO_PICKER:
                Toast.makeText(PicDetailActivity.this, "您拒绝了「拍照」所需要的相关权限!", Toast.LENGTH_SHORT).show();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // only this pick is uploaded; earlier picks are already in the album
            mDatas.clear();
            for (String select : BGAPhotoPickerActivity.getSelectedPhotos(data)) {
                mDatas.add(select);
            }
            // An empty pick sends no request.
            if (mDatas != null && mDatas.size() > 0) {
                dataup(mDatas);
            }
        }
    }
    /**
     * subscribe's return value is discarded here, and the annotation silences the lint check for
     * that.
     */
    @SuppressLint("CheckResult")
    private void dataup(List<String> mDatas) {
        // All selected files go into one multipart request body.
        MultipartBody body = UploadFiles.filesToMultipartBody(mDatas);
        App.api.uploadfiles(body)
                .compose(RetrofitUtils.<List<String>>toMain())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(@NonNull List<String> result) throws Exception {
                        App.logShowObj(result);
                        // The paths returned by the server are saved into this album with a null
                        // photo id. A failed upload only shows a toast and saves nothing.
                        update(null,result,id);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        TostUtil.show(R.string.reqFailure);
                    }
                });
    }

    /**
     * Saves paths under albumId for the current user. Each success reloads the grid, so moving
     * three photos reloads it three times; an empty response only shows the message.
     */
    private void update(String id, List<String> li, String albumId) {
        App.api.saveOrUpdatePhoto(id,App.getInstance().getuserLogin().userId, albumId,li)
                .compose(RetrofitUtils.<GetupphotoRsp>toMain())
                .subscribe(new BaseObserver<GetupphotoRsp>(PicDetailActivity.this){
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetupphotoRsp> result) {
                        App.logShowObj(result);
                        TostUtil.show(result.message);
                        getdate();
                    }
                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetupphotoRsp> result) {
                        TostUtil.show(result.message);
                    }
                });
    }

    /**
     * isRefresh is true only for the last photo in a batch. The grid reloads once, after every
     * pending deletion has ended, instead of once per photo.
     */
    private void delet(String id,Boolean isRefresh) {
        App.api.deletePhotoById(id)
                .compose(RetrofitUtils.<GetObjectRsp>toMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (--pendingDeletes == 0) {
                            getdate();
                        }
                    }
                })
                .subscribe(new BaseObserver<GetObjectRsp>(PicDetailActivity.this){
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> result) {
                        App.logShowObj(result);
                        TostUtil.show(result.message);
                    }
                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> result) {
                        TostUtil.show(result.message);
                    }
                });
    }
}
