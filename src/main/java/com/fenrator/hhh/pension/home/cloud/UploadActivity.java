/*
 * Lets a user submit an entry to an activity as either one video or up to nine images, together
 * with a title, a cover image and a description. Picks come back through onActivityResult. A
 * chosen video file is checked by its extension, compressed into the public Downloads folder and
 * uploaded, and its returned URL then replaces mDatas. Picked images are appended to mDatas and
 * shown in the grid, whose last cell is the add button, while the cover is uploaded at once and
 * its URL kept in fadeimgurl. On submit the form is validated, images are uploaded first to get
 * their URLs, and postdate then sends everything and closes the screen on success, with the type
 * field deciding which of these paths runs.
 */
package com.fenrator.hhh.pension.home.cloud;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.UploadChoiceAdapter;
import com.fenrator.hhh.pension.dialog.ChoiceUploadDialog;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.network.RetrofitUtils2;
import com.fenrator.hhh.pension.requestbean.UploadFiles;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.todo.PhotoDetailActivity;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.fenrator.hhh.pension.tools.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.hhhapp.photochoice.BGAPhotoHelper;
import com.hhhapp.photochoice.BGAPhotoPickerActivity;
import com.hhhapp.photochoice.BGAPhotoPickerUtil;
import com.vincent.videocompressor.VideoCompress;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MultipartBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 用户自己上传作品
 */
public class UploadActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    /**
     * These fields are filled in by UploadActivity_ViewBinding, and onCreate reads title and
     * recyclerView right after super.onCreate, so the binding must have run by then.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.up1)
    TextView up1;
    @BindView(R.id.face)
    ImageView face;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.xrecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.name)
    EditText name;

    private UploadChoiceAdapter adapter;
    /**
     * Holds the work items: a single server video URL when type is 0, or local image paths when
     * type is 1. It is also handed to PhotoDetailActivity as pictureList.
     */
    private ArrayList<String> mDatas = new ArrayList<>();
    /**
     * Used as the request code for the image picker in choicePhotoWrapper2. The video picker uses
     * the literal 1 instead.
     */
    private static final int RC_CHOOSE_PHOTO = 2;//调用相册说明
    private static final int RC_CHOOSE_PHOTONOE = 3;//调用封面相册说明
    private static final int REQUEST_CODE_JUSTTAKE_PHOTO = 4;// 拍照
    private String id;
    private BGAPhotoHelper mPhotoHelper;
    /**
     * Server URL of the uploaded cover. It stays null until dataupface succeeds, and submit is
     * refused while it is empty.
     */
    private String fadeimgurl;
    /**
     * Permission request codes come back through onRequestPermissionsResult, not onActivityResult,
     * so sharing the value 1 with the video pick request causes no clash.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int PRC_PHOTO_PICKER_GALLERY = 5;
    /**
     * Created in the compressor's onStart and cancelled when the video upload ends or compression
     * fails. onDestroy dismisses it if it is still showing.
     */
    private ProgressDialog dialog;
    /**
     * Kept so that onDestroy can dispose the video upload and its callback no longer touches views
     * or the dialog after the activity is gone.
     */
    private Disposable videoDisposable;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent as activityId by postdate. It is null if the launching intent carried no "ID"
        // extra.
        id=getIntent().getStringExtra("ID");
        title.setText("上传作品");
        //作品列表的适配
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 4);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new UploadChoiceAdapter(this);
        recyclerView.setAdapter(adapter);
        //点击条目
        adapter.setOnItemClickListener(new UploadChoiceAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The adapter's last position is always the add cell, so its index equals the
                // number of real items.
                if(position==adapter.getItemCount()-1){//添加按钮
                    // type is 0 once a video is uploaded. With more than the add button shown, a
                    // video is already present, so another pick is refused.
                    if(type==0&&adapter.getItemCount()>1){
                        TostUtil.show("最多上传一个视频！");
                        return;
                    }
                    new ChoiceUploadDialog(UploadActivity.this, new ChoiceUploadDialog.GetPicListener() {
                        @Override
                        public void GetPic(int t) {
                            // Any file type is allowed here; onActivityResult rejects common image
                            // and document extensions afterwards.
                            if(t==0){//视频
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");//设置类型，任意类型，任意后缀
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(intent, 1);
                            } else if(t==1){
                                // Switches to image mode before the picker opens, so the mode
                                // changes even if the user then cancels the picker.
                                type=1;
                                // Position equals the number of images already present; for
                                // example, 3 images give position 3, which passes, and the picker
                                // then allows 9 - 3 = 6 more.
                                if(position<9){
                                    choicePhotoWrapper2(adapter.getItemCount()-1);
                                }else {
                                    TostUtil.show("最多上传9张图！");
                                }
                            }
                        }
                    }).show();
                }else {
                    // Only images can be previewed; tapping a video cell does nothing.
                    if(type==1){//查看图片
                        Intent intent = new Intent(UploadActivity.this, PhotoDetailActivity.class);
                        intent.putExtra("position",position);
                        intent.putStringArrayListExtra("pictureList",mDatas);
                        startActivity(intent);
                    }
                }
            }
        });
    }
    @Override
    protected int getLayoutResID() {
        return R.layout.activty_upload;
    }

    @Override
    protected void onDestroy() {
        if (videoDisposable != null) {
            videoDisposable.dispose();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }



    //数据上传
    private void postdate(String vedioUrl,List<String> imgurls){
        // For a video, imgurls is null and videoPath holds the server URL; for images, videoPath
        // is "" and imgurls holds the uploaded URLs.
        Map<String, String> map = new HashMap<>();
        map.put("activityId",id);
        // A missing login sends an empty userId rather than skipping the field.
        map.put("userId",  (App.getInstance().getuserLogin()==null?"":App.getInstance().getuserLogin().userId));//用户id
        map.put("title",name.getText().toString());//标题
        map.put("headImg",fadeimgurl);//封面图
        map.put("remark",edit.getText().toString());//作品简介
        map.put("videoPath",vedioUrl);//视频路径
        App.api.activityuserRegister(map, imgurls).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetObjectRsp>(UploadActivity.this){
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> bean) {
                        App.logShowObj(bean);
                        TostUtil.show(bean.message);
                        UploadActivity.this.finish();
                    }
                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> bean) {
                        TostUtil.show(bean.message);
                    }
                });
    }
    @OnClick({R.id.titleback, R.id.enter1, R.id.face})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.enter1://完成
                // An empty list or an empty first entry means nothing usable was picked; the inner
                // branch shows the message and then falls through to break.
                if(mDatas.size()==0){
                    TostUtil.show("请上传作品！");
                    return;
                }else {
                    if(TextUtils.isEmpty(mDatas.get(0))){
                        TostUtil.show("请上传作品！");
                    }else {
                        // Checks run in order: title, then cover, then description, and the first
                        // one missing stops the submit with its own message.
                        if(TextUtils.isEmpty(name.getText().toString())){
                            TostUtil.show("请填写作品名称！");
                            return;
                        }
                        if(TextUtils.isEmpty(fadeimgurl)){
                            TostUtil.show("您还未上传封面！");
                            return;
                        }
                        if(TextUtils.isEmpty(edit.getText().toString())){
                            TostUtil.show("请输入作品简介！");
                            return;
                        }
                        // A video is already on the server, so its URL goes straight to postdate;
                        // images are still local paths and are uploaded first by dataup(List).
                        if(type==0){
                            postdate(mDatas.get(0),null);
                        }else {
                            dataup(mDatas);
                        }
                    }
                }
                break;
            case R.id.face:
                choicePhotoWrapper();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        // Cancelled pickers are ignored, so returnedIntent is only read when the result is OK.
        if (resultCode == RESULT_OK) {//所有请求
            if (requestCode == 1) {//调用视频
                Uri uri = returnedIntent.getData();
                try {
                    // Util.getFilePath may throw URISyntaxException, which is caught below and
                    // shown as a wrong-file message.
                    String path = Util.getFilePath(this, uri);//获取视频路径
                    App.logShow("===="+path);
                    File f2=new File(path);
                    // Takes the text after the last dot in lowercase; for example "clip.MP4" gives
                    // "mp4". With no dot, lastIndexOf returns -1 and the whole name is used.
                    String end=f2.getName().substring(f2.getName().lastIndexOf(".") + 1,
                            f2.getName().length()).toLowerCase();
                    App.logShow("===="+end);

                    // Only these listed extensions are refused; any other file, video or not, is
                    // passed to compress.
                    if (end.equals("jpg")||end.equals("gif")||end.equals("png")||end.equals("jpeg")
                            ||end.equals("bmp")||end.equals("pdf")||end.equals("doc")||end.equals("txt")){
                        TostUtil.show("请选择正确的视频文件！");
                    } else {
                        compress(path);
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    TostUtil.show("请选择正确的视频文件！");
                }
            }
            if (requestCode == RC_CHOOSE_PHOTONOE) {//封面的选择
                ArrayList<String> arrayList=new ArrayList<>();
                // With maxChooseCount(1) set in choicePhotoWrapper, this list normally holds a
                // single path, so one cover upload runs.
                for (String a : BGAPhotoPickerActivity.getSelectedPhotos(returnedIntent)) {//返回相片
                    arrayList.add(a);
                    dataupface(arrayList);
                }
            }
            if (requestCode == RC_CHOOSE_PHOTO) {//作品图片的选择
                // Starting from the adapter's current list makes new picks add to the images
                // already shown instead of replacing them.
                if(adapter.getList()!=null){
                    mDatas=adapter.getList();
                }
                for (String a : BGAPhotoPickerActivity.getSelectedPhotos(returnedIntent)) {//返回相片
                    mDatas.add(a);
                }
                adapter.notifyData(mDatas);
            }
        }
    }
    /**
     * The compressed copy is written into the public Downloads directory, so storage write
     * permission is needed.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    String destPath="";
    private void compress(String src) {
        // The file name carries a timestamp formatted with the system locale, giving for example
        // out_VID_<yyyyMMdd_HHmmss>.mp4, so picks made in different seconds do not overwrite each
        // other.
        destPath = outputDir + File.separator + "out_VID_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";
        // Callback order drives the UI: onStart opens the dialog, onSuccess uploads the compressed
        // file at destPath, and onFail closes the dialog. Progress updates are ignored.
        VideoCompress.compressVideoMedium(src, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                dialog=new ProgressDialog(UploadActivity.this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setTitle("视频上传中...");
                dialog.show();
            }
            @Override
            public void onSuccess() {//上传视频
                dataup(destPath);
            }
            @Override
            public void onFail() {
                dialog.cancel();
                TostUtil.show("上传视频失败！");
            }
            @Override
            public void onProgress(float percent) {

            }
        });
    }
    //封面图选择上传
    @SuppressLint("CheckResult")
    private void dataupface(List<String> pathlist){
        // Uploads the cover, then stores the first returned URL, shows it cropped in the face view
        // and hides the up1 hint. On error only a toast appears and fadeimgurl keeps its old
        // value.
        MultipartBody filesBody = UploadFiles.filesToMultipartBody(pathlist);
        App.api.uploadfiles(filesBody)
                .compose(RetrofitUtils.toMain())
                .subscribe(new Consumer<List<String>>() {
                               @Override
                               public void accept(@NonNull List<String> items) throws Exception {
                                   App.logShowObj(items);
                                   fadeimgurl=items.get(0);
                                   Glide.with(UploadActivity.this).load(items.get(0))
                                           .apply(new RequestOptions().centerCrop().priority(Priority.HIGH))
                                           .into(face);
                                   up1.setVisibility(View.GONE);
                               }
                           }
                        , new Consumer<Throwable>() {
                              @Override
                              public void accept(@NonNull Throwable throwable) throws Exception {
                                  TostUtil.show(R.string.reqFailure);
                              }
                          });
    }
    //上传图片
    @SuppressLint("CheckResult")
    private void dataup(List<String> pathlist){
        // Turns local image paths into server URLs and hands them to postdate with an empty video
        // path. On error the submit simply stops with a toast.
        MultipartBody filesBody = UploadFiles.filesToMultipartBody(pathlist);
        App.api.uploadfiles(filesBody)
                .compose(RetrofitUtils.toMain())
                .subscribe(new Consumer<List<String>>() {
                               @Override
                               public void accept(@NonNull List<String> items) throws Exception {
                                   App.logShowObj(items);
                                   postdate("",items);
                               }
                           }
                        , new Consumer<Throwable>() {
                              @Override
                              public void accept(@NonNull Throwable throwable) throws Exception {
                                  TostUtil.show(R.string.reqFailure);
                              }
                          });
    }

    //上传视频
    @SuppressLint("CheckResult")
    private void dataup(String path){
        // Uses the RetrofitUtils2 API rather than App.api. On success the returned URL becomes the
        // only item, type is set to 0 and the grid refreshes; on error the previous items are
        // kept.
        MultipartBody.Part body = UploadFiles.filevedioToMultipartBody(path);
        videoDisposable = RetrofitUtils2.createApi().uploadVideo(body)
                .compose(RetrofitUtils.toMain())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(@NonNull String videourl) throws Exception {
                                   dialog.cancel();
                                   App.logShow(videourl);
                                   if(mDatas!=null){
                                       mDatas.clear();
                                   }
                                   mDatas.add(videourl);
                                   type=0;
                                   adapter.notifyData(mDatas);
                               }
                           }
                        , new Consumer<Throwable>() {
                              @Override
                              public void accept(@NonNull Throwable throwable) throws Exception {
                                  dialog.cancel();
                                  TostUtil.show(R.string.reqFailure);
                              }
                          });
    }
    /**
     * Set to 1 when the user chooses image in the dialog, and to 0 once a video upload returns.
     * It starts at 0, so it counts as video before any choice.
     */
    int type=0;//0代表视频，1代表图片
    /**
     * 获取系统语言包
     */
    private Locale getLocale() {
        // From API 24 the first entry of the locale list is used; older versions read the single
        // config.locale field.
        Configuration config = getResources().getConfiguration();
        Locale sysLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }

    /**
     * 获取系统语言
     */
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }


    private void addLoacalVideo() {
        Intent intent = new Intent();
        // 设置intent的类型为视频
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
        } else {
            //4.4以上
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            // Filter to only show results that can be "opened", such as a file (as opposed to a list of contacts or timezones)
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("video/*");
        }
        // 启动一个带有返回值的Activity
        startActivityForResult(intent, 1);
    }
    // 封面图片
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // Needs both storage and camera permission. If either is missing, a request is sent with
        // PRC_PHOTO_PICKER, and the AfterPermissionGranted annotation has EasyPermissions call
        // this method again once both are granted.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(null) // 拍照后照片的存放目录
                    .maxChooseCount(1)
                    // 图片选择张数的最大值
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .mTitleColor(getResources().getColor(R.color.theme))
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTONOE);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    PRC_PHOTO_PICKER, perms);
        }
    }
    /**
     * Gives the gallery permission request a parameterless method for EasyPermissions to rerun,
     * which recomputes the current item count from the adapter.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER_GALLERY)
    private void choiceGalleryAfterPermission() {
        choicePhotoWrapper2(adapter.getItemCount()-1);
    }
    //进行图片的选择
    private void choicePhotoWrapper2(int num) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(null) // 拍照后照片的存放目录
                    .maxChooseCount(9-num)
                    // 图片选择张数的最大值
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .mTitleColor(getResources().getColor(R.color.theme))
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    PRC_PHOTO_PICKER_GALLERY, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding is needed so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied and rerun the annotated picker methods.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //把申请权限的回调交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because the picker is reopened through the AfterPermissionGranted methods
     * instead.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the photo picker request codes produce this message.
        if (requestCode == PRC_PHOTO_PICKER || requestCode == PRC_PHOTO_PICKER_GALLERY) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    private void takePhoto() {
        // 激活相机
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
        try {
            Intent intent = mPhotoHelper.getTakePhotoIntent();

            startActivityForResult(intent, REQUEST_CODE_JUSTTAKE_PHOTO);
        } catch (Exception e) {
            BGAPhotoPickerUtil.show("当前设备不支持拍照");
        }
    }
}
