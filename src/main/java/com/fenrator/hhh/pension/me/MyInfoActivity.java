/*
 * Shows the logged-in user's account screen: it loads the profile by sending only the user id to
 * the update endpoint, fills the avatar and the nickname and intro rows, and lets the user change
 * the avatar, open the edit screens, change the password or log out. An avatar change runs as a
 * chain: a dialog choice leads to a permission check, then the camera or the single-photo picker,
 * then onActivityResult hands the image to UCrop, dataup uploads the cropped file and
 * updateUserInfo saves the returned address. mCameraFilePath and headurl carry state along this
 * chain, and the camera path survives recreation through the saved instance state. The profile is
 * fetched again on every resume.
 */
package com.fenrator.hhh.pension.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.fenrator.hhh.pension.LoginActivity;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.CircleImageView;
import com.fenrator.hhh.pension.dialog.CenterDialog;
import com.fenrator.hhh.pension.dialog.ChoicePic2Dialog;
import com.fenrator.hhh.pension.login.ForgetPwActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.requestbean.UploadFiles;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetLoginListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.todo.PhotoDetailActivity;
import com.fenrator.hhh.pension.tools.CDUtil;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.fenrator.hhh.pension.tools.getPathUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.hhhapp.photochoice.BGAPhotoHelper;
import com.hhhapp.photochoice.BGAPhotoPickerActivity;
import com.hhhapp.photochoice.BGAPhotoPickerUtil;
import com.yalantis.ucrop.UCrop;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MyInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.headimg)
    CircleImageView headimg;
    /**
     * 拍照和相册选择
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 4;
    /**
     * Request codes for startActivityForResult: onActivityResult tells the picker and camera
     * results apart by these, while the crop result comes back under UCrop's own code.
     */
    private static final int REQUEST_CODE_JUSTTAKE_CAMARA = 3;
    private BGAPhotoHelper mPhotoHelper;
    /**
     * Absolute path the camera is told to write to; it is set before capture starts and read back
     * when the result arrives, because the result intent is not used to locate the file.
     */
    private String mCameraFilePath;
    private static final int RC_CHOOSE_PHOTO = 2;
    private static final int PRC_CAMERA_PICKER = 1;
    private ProgressDialog dialog;
    /**
     * The three rows in order item1, item2, item3, matched index for index with strs, itemNames
     * and versions.
     */
    @BindViews({R.id.item1, R.id.item2, R.id.item3})
    LinearLayout[] linearLayouts;
    /**
     * Row labels for nickname, intro and change password; the array's length of three sets the
     * size of itemNames and versions.
     */
    String[] strs = {"我的昵称", "我的简介", "修改密码"};
    TextView[] itemNames;
    /**
     * Value views on the right of each row; index 0 shows the user name and index 1 the remark,
     * while index 2 is never filled.
     */
    TextView[] versions;
    /**
     * Last avatar address from the server; when it is null or empty, the view-photo choice shows a
     * toast instead of opening the viewer.
     */
    String headurl;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera path if the activity was recreated while the camera was open, so the
        // capture result can still be found.
        if (savedInstanceState != null) {
            mCameraFilePath = savedInstanceState.getString("cameraFilePath");
        }
        // Registers this activity with App through addActis; logout later calls removeActis on the
        // same App instance.
        App.getInstance().addActis(this);
        title.setText("账号信息");
        itemNames = new TextView[strs.length];
        versions = new TextView[strs.length];
        // Each row layout holds its own itemName and version views, so they are looked up inside
        // the row, not in the activity; linearLayouts needs at least strs.length entries.
        for (int i = 0; i < strs.length; i++) {
            itemNames[i] = linearLayouts[i].findViewById(R.id.itemName);
            versions[i] = linearLayouts[i].findViewById(R.id.version);
            itemNames[i].setText(strs[i]);
        }
        getuserdate();
    }

    /**
     * 获取用户信息
     */
    private void getuserdate() {
        // Sends only the user id to updateUserInfo; the reply's data fills the avatar, the name
        // row and the remark row.
        Map<String, String> map = new HashMap<>();
        map.put("id", App.getInstance().getuserLogin().userId);
        App.api.updateUserInfo(map).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetLoginListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetLoginListRsp> rsp) {
                        App.logShowObj(rsp);
                        // Kept so the view-photo choice can open the current avatar.
                        headurl = rsp.data.headImg;
                        Glide.with(MyInfoActivity.this).load(rsp.data.headImg).apply(options).into(headimg);
                        versions[0].setText(rsp.data.userName);
                        versions[1].setText(rsp.data.remark);
                        versions[1].setTextSize(14);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetLoginListRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }

    /**
     * Shared Glide settings for both avatar loads: centre crop, the small drawable until the image
     * arrives, and high priority. As an instance field it is set before onCreate runs, even though
     * it is declared below getuserdate.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.small)
            .priority(Priority.HIGH);


    /**
     * One handler for the back arrow, the avatar, the three rows and the log-out button, bound to
     * these ids by MyInfoActivity_ViewBinding.
     */
    @OnClick({R.id.titleback, R.id.headimg, R.id.item1, R.id.item2, R.id.item3, R.id.enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enter:
                // The logout request is sent only when the confirmation dialog passes true for
                // isexit.
                new CenterDialog(this, new CenterDialog.exitListener() {
                    @Override
                    public void exit(boolean isexit) {
                        if (isexit)
                            logout(App.getInstance().getuserLogin().userId);
                    }
                }).show();
                break;
            case R.id.titleback:
                finish();
                break;
            case R.id.headimg:
                // Dialog choice 0 takes a photo, 1 picks from the gallery, and 2 opens the current
                // avatar in PhotoDetailActivity as a one-item list starting at position 0.
                new ChoicePic2Dialog(this, new ChoicePic2Dialog.GetPicListener() {
                    @Override
                    public void GetPic(int isdel) {
                        switch (isdel) {
                            case 0:
                                takePhoto();
                                break;
                            case 1:
                                choicePhotoWrapper();
                                break;
                            case 2:
                                if (!TextUtils.isEmpty(headurl)) {
                                    ArrayList<String> pictureList = new ArrayList<>();
                                    pictureList.add(headurl);
                                    Intent intent = new Intent(MyInfoActivity.this, PhotoDetailActivity.class);
                                    intent.putExtra("position", 0);
                                    intent.putStringArrayListExtra("pictureList", pictureList);
                                    startActivity(intent);
                                } else
                                    TostUtil.show("您还未上传头像!");
                                break;
                        }
                    }
                }).show();
                break;
            case R.id.item1:
                startActivity(new Intent(this, ChangeNameActivity.class));
                break;
            case R.id.item2:
                startActivity(new Intent(this, ChangetextActivity.class));
                break;
            case R.id.item3:
                Intent intent1 = new Intent(this, ForgetPwActivity.class);
                // The TYPE extra carries the same change-password label as strs[2].
                intent1.putExtra("TYPE", "修改密码");
                startActivity(intent1);
                break;
        }
    }

    /**
     * 拍照
     */
    @AfterPermissionGranted(PRC_CAMERA_PICKER)
    private void takePhoto() {
        // Needs both storage write and camera; without them the request below asks for them, and
        // once they are granted EasyPermissions calls takePhoto again through
        // @AfterPermissionGranted.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Photos go into an LLPensionPhoto folder at the root of external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "LLPensionPhoto");
            // onActivityResult reads the capture path saved from this helper, so it must stay the
            // same between launch and result.
            mPhotoHelper = new BGAPhotoHelper(takePhotoDir);

            // Any exception while building or starting the camera intent is reported with a toast
            // saying the device cannot take photos.
            try {
                Intent takePhotoIntent = mPhotoHelper.getTakePhotoIntent();
                mCameraFilePath = mPhotoHelper.getCameraFilePath();
                startActivityForResult(takePhotoIntent, REQUEST_CODE_JUSTTAKE_CAMARA);
            } catch (Exception e) {
                BGAPhotoPickerUtil.show("当前设备不支持拍照");
            }
        } else {
            EasyPermissions.requestPermissions(this, "拍照需要以下权限:\n\n1.访问设备上的照片\n\n" + "2.拍照", PRC_CAMERA_PICKER, perms);
        }
    }


    /**
     * 选择相册
     */

    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        // Asks for the same two permissions as takePhoto, so one refusal message in
        // onPermissionsDenied covers both flows.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        if (EasyPermissions.hasPermissions(this, permissions)) {
            // A null cameraFileDir leaves the picker without its own camera, and maxChooseCount(1)
            // limits the result to one path, which onActivityResult reads at index 0.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this).cameraFileDir(null)// 拍照后照片的存放目录，不传则没有拍照功能
                    .maxChooseCount(1)// 图片选择张数的最大值
                    .selectedPhotos(null)// 当前已选中的图片路径集合，可以传null
                    .pauseOnScroll(false)// 滚动列表时是否暂停加载图片
                    .mTitleColor(getResources().getColor(R.color.black))
                    .build();
            startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n" + "2.拍照", RC_CHOOSE_PHOTO, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can rerun the annotated method on a grant or call
        // onPermissionsDenied on a refusal.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == RC_CHOOSE_PHOTO || requestCode == PRC_CAMERA_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择和拍照」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and camera results both lead to startUCrop; the crop result later comes back to
        // this same method under UCrop.REQUEST_CROP.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                // The picker was limited to one photo, so only the first selected path is used.
                App.logShow("相册" + BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                Uri uri = Uri.fromFile(new File(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0)));
                if (uri != null) {
                    startUCrop(uri);
                }
            }
            if (requestCode == REQUEST_CODE_JUSTTAKE_CAMARA) {
                App.logShow("拍照" + mCameraFilePath);
                // The path comes from mCameraFilePath, saved when capture began or restored in
                // onCreate, not from the result intent.
                Uri uri = Uri.fromFile(new File(mCameraFilePath));
                if (uri != null) {
                    startUCrop(uri);
                }
            }
        }
        // A successful crop is turned from its output Uri into a file path and uploaded; the error
        // branch checks resultCode against UCrop.RESULT_ERROR on its own.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            String ResPath = getPathUtil.getRealPathFromURI(this, UCrop.getOutput(data));
            App.logShow("====" + ResPath);
            dataup(ResPath);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            TostUtil.show("裁剪失败");
        }
    }

    /**
     * 裁剪图片
     *
     * @param uri 图片路径
     */
    private void startUCrop(Uri uri) {
        Log.d("CD", "dsd==========dsd==================");
        // Writes every crop to the same myCroppedImage.jpg in the cache directory; the result
        // returns to onActivityResult.
        UCrop.of(uri,//原图Uri
                Uri.fromFile(new File(getCacheDir(), "myCroppedImage.jpg")))//裁剪后
                //参数一：裁剪的图片地址 ;出入的路径 二：出去的地址  ；其它参数是对剪裁图片的优化
                .withOptions(UCropOptions())
                .start(this);
    }

    private UCrop.Options UCropOptions() {

        // Free-style crop lets the user change the frame's aspect ratio, and the toolbar and
        // status bar use the theme colour.
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.theme));
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.theme));
        options.setFreeStyleCropEnabled(true);
        return options;
    }

    @SuppressLint("CheckResult")
    private void dataup(String path) {
        // Wraps the cropped file as a multipart part and uploads it; the first address in the
        // returned list becomes the new avatar through updateUserInfo, and any error shows the
        // request-failed message.
        MultipartBody.Part part = UploadFiles.fileToMultipartBody(path);

        App.api.uploadImg(part)
                .compose(RetrofitUtils.toMain())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(@NonNull List<String> list) throws Exception {
                        App.logShow(list.get(0));
                        updateUserInfo(list.get(0));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        TostUtil.show(R.string.reqFailure);
                    }
                });
    }

    /**
     * 提交修改数据
     */
    private void updateUserInfo(String headImg) {

        // Sends the id plus the new headImg; on success the returned user is cached under
        // UserDate, and the avatar view and headurl are refreshed from the reply rather than from
        // the uploaded address.
        Map<String, String> map = new HashMap<>();
        map.put("id", App.getInstance().getuserLogin().userId);
        map.put("headImg", headImg);
        App.api.updateUserInfo(map).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetLoginListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetLoginListRsp> rsp) {
                        App.logShowObj(rsp);
                        TostUtil.show(rsp.message);
                        CDUtil.saveObject(rsp.data, "UserDate");
                        Glide.with(MyInfoActivity.this).load(rsp.data.headImg).apply(options).into(headimg);
                        headurl = rsp.data.headImg;
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetLoginListRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }

    private void logout(String id) {
        // Success and empty replies do the same thing: clear the LoginDate cache, open
        // LoginActivity and call removeActis, so either way the user ends up at login.
        App.api.logout(id).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetObjectRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> rsp) {
                        App.logShowObj(rsp);
                        TostUtil.show(rsp.message);
                        CDUtil.deleteDataCache("LoginDate");
                        startActivity(new Intent(MyInfoActivity.this, LoginActivity.class));
                        App.getInstance().removeActis();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> rsp) {
                        TostUtil.show(rsp.message);
                        CDUtil.deleteDataCache("LoginDate");
                        startActivity(new Intent(MyInfoActivity.this, LoginActivity.class));
                        App.getInstance().removeActis();
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera path so a capture that outlives this activity instance can still be
        // found after recreation.
        outState.putString("cameraFilePath", mCameraFilePath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the profile each time the screen comes back to the front, so changes saved in
        // the row screens show up on return.
        getuserdate();
    }
}
