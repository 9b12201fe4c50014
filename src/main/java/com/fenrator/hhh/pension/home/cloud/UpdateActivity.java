/*
 * Lets the user edit an existing work. On creation it loads the work whose id comes from the "ID"
 * extra and fills in the name, cover, description and a grid of media paths. The user can then
 * replace the cover, add images or swap in one compressed video, and submit the whole form. Media
 * paths live in mDatas and are shown through the adapter, and the type field (0 video, 1 images)
 * decides what the add tile allows, whether a tap opens a preview, and whether submit sends
 * videoPath or the image list. Picker results return through onActivityResult, which routes them
 * by request code to the cover upload, the gallery upload or the compress-then-upload video path;
 * each upload stores the returned server URLs, and submit sends those values.
 */
package com.fenrator.hhh.pension.home.cloud;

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
import com.fenrator.hhh.pension.responsebean.GetSquarDetailRsp;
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

/*
 * 修改作品
 * */
public class UpdateActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.zuoid)
    TextView zuoid;
    @BindView(R.id.up1)
    TextView up1;
    @BindView(R.id.face)
    ImageView face;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.xrecyclerView)
    RecyclerView recyclerView;
    /**
     * The click handler treats the adapter's last position as the add tile and every other
     * position as a media item to preview.
     */
    private UploadChoiceAdapter adapter;
    @BindView(R.id.name)
    EditText name;

    private static final int REQUEST_CODE_JUSTTAKE_PHOTO = 4;  //自定义的拍照请求码
    private BGAPhotoHelper mPhotoHelper;                                  //自定义拍照的帮助类
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int PRC_PHOTO_PICKER_GALLERY = 5;
    private static final int RC_CHOOSE_PHOTO = 2;   // 上传图集
    private static final int RC_CHOOSE_PHOTONOE = 3;  // 上传封面图
    private ArrayList<String> mDatas = new ArrayList<>();    //这里是上传视频后重新刷新视频数据用的所有用的全局变量
    /**
     * Created in compress's onStart and cancelled when the video upload finishes or compression
     * fails; onDestroy dismisses it if still showing.
     */
    private ProgressDialog dialog;
    /**
     * Kept so onDestroy can dispose an in-flight video upload.
     */
    private Disposable videoDisposable;
    /**
     * Cover URL, taken from the loaded work or from the latest cover upload; submit refuses to
     * proceed while it is empty.
     */
    private String fadeimgurl;
    /**
     * Work id from the launching intent, used both to load the work and as the "id" field of the
     * update.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("ID");
        // the edit screen's own title (it said "上传作品", the upload screen's)
        title.setText("修改作品");
        // Four columns, so media tiles and the add tile wrap in rows of four.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new UploadChoiceAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new UploadChoiceAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == adapter.getItemCount() - 1) {//添加
                    // In video mode only one video may be shown, so once the adapter holds more
                    // than one item the add tap stops here with a toast.
                    if (type == 0 && adapter.getItemCount() > 1) {
                        TostUtil.show("最多上传一个视频！");
                        return;
                    }
                    new ChoiceUploadDialog(UpdateActivity.this, new ChoiceUploadDialog.GetPicListener() {

                        @Override
                        public void GetPic(int position1) {
                            // Option 0 opens a generic content picker with request code 1; it
                            // accepts any type, and onActivityResult rejects known non-video
                            // extensions afterwards. type is not changed here; it becomes 0 only
                            // when the video upload succeeds.
                            if (position1 == 0) {//本地视频
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(intent, 1);
                            } else if (position1 == 1) {//图片
                                // Choosing images switches to image mode before any picture is
                                // returned, which also enables preview taps.
                                type = 1;
                                // position is the add tile's index, which equals the number of
                                // items before it. Example: with 3 items ahead of it, position is
                                // 3, and the picker is opened with maxChooseCount 9 - 3 = 6.
                                if (position < 9)
                                    choicePhotoWrapper2(adapter.getItemCount() - 1);
                                else
                                    TostUtil.show("最多上传9张图！");
                            }
                        }
                    }).show();

                } else {//预览
                    // Previews only in image mode, passing the full mDatas list and the tapped
                    // index so the viewer can page through all images.
                    if (type == 1) {
                        Intent intent = new Intent(UpdateActivity.this, PhotoDetailActivity.class);
                        intent.putExtra("position", position);
                        intent.putStringArrayListExtra("pictureList", mDatas);
                        startActivity(intent);
                    }

                }
            }
        });
        // Loads the work after the adapter and listener exist, because the response fills the
        // adapter.
        getdate();
    }

    /**
     * Fetches the work by id and fills every form field from the response. The response also
     * decides the starting mode: images when imgList is non-empty, otherwise the video list.
     */
    private void getdate() {

        App.api.activityWork(id).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetSquarDetailRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetSquarDetailRsp> beans) {
                        App.logShowObj(beans);
                        // The id line is set only when the server returns a non-empty code, so the
                        // layout's default text stays otherwise.
                        if (!TextUtils.isEmpty(beans.data.code))
                            zuoid.setText("作品信息    ID:" + beans.data.code);
                        name.setText(beans.data.title + "");
                        Glide.with(UpdateActivity.this).load(beans.data.headImg)
                                .apply(new RequestOptions().centerCrop()
                                        .priority(Priority.HIGH)).into(face);
                        // Keeping the existing cover URL lets the user submit without picking a
                        // new cover.
                        fadeimgurl = beans.data.headImg;
                        // up1 is hidden once a cover image is shown; dataupface does the same
                        // after a new cover upload.
                        up1.setVisibility(View.GONE);
                        edit.setText(beans.data.remark + "");
                        // An image list wins over a video list; its paths are appended to mDatas
                        // and the mode becomes 1.
                        if (beans.data.imgList != null && beans.data.imgList.size() > 0) {
                            for (GetSquarDetailRsp.ImgListBean imgListBean : beans.data.imgList) {
                                mDatas.add(imgListBean.path);
                            }
                            adapter.notifyData(mDatas);

                            type = 1;
                        } else {
                            // Without images the video list is loaded and the mode becomes 0, so
                            // the add tile then limits the work to one video.
                            for (GetSquarDetailRsp.ImgListBean imgListBean : beans.data.videoList) {
                                mDatas.add(imgListBean.path);
                            }
                            adapter.notifyData(mDatas);
                            type = 0;
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetSquarDetailRsp> beans) {

                        // Empty responses only show the server's message; the form stays as it is.
                        TostUtil.show(beans.message);
                    }
                });
    }

    /**
     * Sends the edited work as a form map plus an optional image list. Callers pass either a video
     * path with a null list, or "" with the adapter's image list, so one of the two is always
     * empty.
     */
    private void postdate(String videoPath, List<String> imgPaths) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // userId falls back to "" when no user is logged in, so the map never holds a null id.
        map.put("userId", App.getInstance().getuserLogin() == null ? "" : App.getInstance().getuserLogin().userId);
        map.put("title", name.getText().toString());
        map.put("headImg", fadeimgurl);
        map.put("remark", edit.getText().toString());
        map.put("videoPath", videoPath);
        App.api.updateWorks(map, imgPaths).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetObjectRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> objBean) {
                        App.logShowObj(objBean);
                        TostUtil.show(objBean.message);
                        // Closes the screen only after the server accepts the update; on empty
                        // responses it stays open for another try.
                        finish();
                    }


                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> beans) {
                        TostUtil.show(beans.message);
                    }
                });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activty_upload;
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the video upload callback from running after the activity is gone, where
        // it would touch the dialog and adapter.
        if (videoDisposable != null) {
            videoDisposable.dispose();
        }
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }


    /*
     *
     * 返回、提交作品、选择封面
     *
     * */
    @OnClick({R.id.titleback, R.id.enter1, R.id.face})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.enter1:
                // Validation runs in order: media, name, cover, description. The first failure
                // shows its toast and returns, so nothing is posted.
                if (mDatas.size() == 0 || adapter.getList() == null) {
                    TostUtil.show("请上传作品！");
                    return;
                }
                // Also catches a first entry that is an empty string, which would give an empty
                // videoPath in video mode.
                if (TextUtils.isEmpty(mDatas.get(0))) {
                    TostUtil.show("请上传作品！");
                    return;
                }

                if (TextUtils.isEmpty(name.getText().toString())) {
                    TostUtil.show("请填写作品名称！");
                    return;
                }

                if (TextUtils.isEmpty(fadeimgurl)) {
                    TostUtil.show("您还未上传封面！");
                    return;
                }
                if (TextUtils.isEmpty(edit.getText().toString())) {
                    TostUtil.show("请输入作品简介！");
                    return;
                }
                // Video mode sends the single stored video URL as videoPath; image mode sends the
                // adapter's current list as the images.
                if (type == 0) {
                    postdate(mDatas.get(0), null);
                } else {
                    postdate("", adapter.getList());
                }
                break;
            case R.id.face:
                // The cover tap opens a one-photo picker that returns under RC_CHOOSE_PHOTONOE.
                choicePhotoWrapper();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return a different result code and are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {//本地视频
                Uri uri = data.getData();
                try {
                    // Util.getFilePath turns the content Uri into a file path; a
                    // URISyntaxException ends in the same toast as a wrong file type.
                    String path = Util.getFilePath(this, uri);
                    App.logShow("====" + path);
                    File file = new File(path);
                    // Takes the text after the last dot, lowercased. Example: "clip.MP4" gives
                    // "mp4". A name with no dot gives lastIndexOf -1, so the whole name is used.
                    String end = file.getName().substring(file.getName().
                            lastIndexOf(".") + 1, file.getName().length()).toLowerCase();
                    App.logShow("====" + end);
                    // 筛选文件类型
                    if (end.equals("jpg") || end.equals("gif") ||
                            end.equals("png") || end.equals("jpeg")
                            || end.equals("bmp") || end.equals("pdf")
                            || end.equals("doc") || end.equals("txt")) {
                        TostUtil.show("请选择正确的视频文件！");
                    } else {
                        // 压缩视频
                        compress(path);
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    TostUtil.show("请选择正确的视频文件！");
                }
            }
            // The cover picker is built with maxChooseCount(1), so a single selected photo leads
            // to a single cover upload.
            if (requestCode == RC_CHOOSE_PHOTONOE) {//上传封面图
                ArrayList<String> photos = new ArrayList<>();
                for (String item : BGAPhotoPickerActivity.getSelectedPhotos(data)) {
                    photos.add(item);

                    dataupface(photos);
                }

            }
            // All selected gallery photos are sent in one upload, and the returned URLs are
            // appended to the grid.
            if (requestCode == RC_CHOOSE_PHOTO) {//上传图集
                ArrayList<String> photos = new ArrayList<>();
                for (String item : BGAPhotoPickerActivity.getSelectedPhotos(data)) {
                    photos.add(item);
                }
                dataup(photos);

            }
        }
    }

    /**
     * 0 means video and 1 means images. It is set by getdate, by the image picker choice and by a
     * finished video upload, and it decides both preview and submit.
     */
    int type = 0;//为了判断是上传的图片还是视频
    /**
     * Set by compress and read in onSuccess, so it must hold the output file name of the
     * compression that just finished.
     */
    String destPath = "";
    /**
     * Public Downloads directory, resolved once when the activity instance is created.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    /*
     *
     * 压缩本地视频，成功后再上传服务器（压缩期间显示进度框）
     * */
    private void compress(String path) {
        // The timestamp uses the device locale from getLocale, giving file names like
        // out_VID_yyyyMMdd_HHmmss.mp4.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale());
        Date curDate = new Date(System.currentTimeMillis());
        String str = sdf.format(curDate);
        // 格式化输出路径
        destPath = outputDir + File.separator + "out_" + "VID_" + str
                + ".mp4";
        // onStart shows the progress dialog. onSuccess uploads destPath and leaves the dialog open
        // until dataup(String) cancels it. onFail cancels it right away.
        VideoCompress.compressVideoMedium(path, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                dialog = new ProgressDialog(UpdateActivity.this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setTitle("视频上传中...");
                dialog.show();
            }

            @Override
            public void onSuccess() {
                dataup(destPath);//压缩成功之后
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
        /*
    *
    * 作品封面
    *
    * */

    @SuppressLint("CheckResult")
    private void dataupface(List<String> photos) {
        // Uploads the chosen files as one multipart body; the first returned URL becomes the cover
        // and is loaded into face.
        MultipartBody body = UploadFiles.filesToMultipartBody(photos);
        App.api.uploadfiles(body)
                .compose(RetrofitUtils.toMain())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(@NonNull List<String> urlPaths) throws Exception {
                        App.logShowObj(urlPaths);
                        fadeimgurl = urlPaths.get(0);
                        Glide.with(UpdateActivity.this).load(urlPaths.get(0))
                                .apply(new RequestOptions().centerCrop()
                                        .priority(Priority.HIGH)).into(face);
                        up1.setVisibility(View.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // On failure fadeimgurl keeps its previous value, so an earlier cover is
                        // still submitted.
                        TostUtil.show(R.string.reqFailure);
                    }
                });
    }

    /*
    *
    * 图集
    *
    * */
    @SuppressLint("CheckResult")
    private void dataup(List<String> photos) {
        // Uploads the chosen images and appends the returned URLs to whatever the grid already
        // shows.
        MultipartBody body = UploadFiles.filesToMultipartBody(photos);
        App.api.uploadfiles(body).compose(RetrofitUtils.toMain()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(@NonNull List<String> stringList) throws Exception {
                // mDatas is reassigned to the adapter's list so items already shown are kept; if
                // the adapter returns null, the existing mDatas is used.
                if (adapter.getList() != null) {
                    mDatas = adapter.getList();
                }
                for (String url : stringList) {
                    mDatas.add(url);
                }
                App.logShowObj(stringList);
                adapter.notifyData(mDatas);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                TostUtil.show(R.string.reqFailure);
            }
        });
    }

    /*
    *
    *压缩视频后再上传
    *
    * */
    @SuppressLint("CheckResult")
    private void dataup(String path) {
        // Uploads the compressed video through the RetrofitUtils2 client and keeps the Disposable
        // so onDestroy can cancel it.
        MultipartBody.Part part = UploadFiles.filevedioToMultipartBody(path);
        videoDisposable = RetrofitUtils2.createApi().uploadVideo(part)
                .compose(RetrofitUtils.toMain()).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) throws Exception {
                // Closes the dialog opened in compress's onStart, whether the upload succeeds or
                // fails.
                dialog.cancel();
                App.logShow(s);
                if (mDatas != null)
                    mDatas.clear();
                // The returned URL replaces every earlier item, and the mode is set to 0 so submit
                // sends it as videoPath.
                mDatas.add(s);
                type = 0;
                adapter.notifyData(mDatas);//因为一次找有一个视频，所以多余的就清理掉
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                dialog.cancel();
                TostUtil.show(R.string.reqFailure);
            }
        });
    }

    /**
     * Picks the first configured locale on Android N and later, and the older single config.locale
     * field below that.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }

    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    /*
     *
     *  选择本地视频视频
     *
     * */
    private void addLoacalVideo() {
        // Builds a video-only picker: ACTION_GET_CONTENT below API 19, ACTION_OPEN_DOCUMENT from
        // 19 on. It uses request code 1, so its result goes through the same extension check as
        // the generic picker.
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT < 19) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("video/*");
        }


        startActivityForResult(intent, 1);
    }

    /*
    *
    * 添加封面
    *
    * */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // Storage and camera are both required. When missing, EasyPermissions asks for them, and
        // @AfterPermissionGranted runs this method again once they are granted.
        String[] perms = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(null)// 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
                    .maxChooseCount(1)     // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .mTitleColor(getResources().getColor(R.color.theme))     // 设置状态栏颜色
                    .build(), RC_CHOOSE_PHOTONOE);

        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    /*
    *
    * 添加图集
    *
    * */
    @AfterPermissionGranted(PRC_PHOTO_PICKER_GALLERY)
    private void choiceGalleryAfterPermission() {
        // @AfterPermissionGranted methods are called without arguments, so this wrapper recomputes
        // the item count when permission is granted.
        choicePhotoWrapper2(adapter.getItemCount() - 1);
    }

    /**
     * size is the number of items already shown, so at most 9 - size more photos can be chosen.
     */
    private void choicePhotoWrapper2(final int size) {
        String[] perms = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(null)// 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
                    .maxChooseCount(9 - size)     // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .mTitleColor(getResources().getColor(R.color.theme))     // 设置状态栏颜色
                    .build(), RC_CHOOSE_PHOTO);

        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER_GALLERY, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions lets it call onPermissionsGranted or onPermissionsDenied
        // and run the annotated picker methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the two photo permission codes lead to this toast; denials for other codes are
        // silent.
        if (requestCode == PRC_PHOTO_PICKER || requestCode == PRC_PHOTO_PICKER_GALLERY) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 调用拍照
     */
    private void takePhoto() {
        // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录即可
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
        // The helper owns the photo directory and builds the camera intent, whose result returns
        // under REQUEST_CODE_JUSTTAKE_PHOTO.
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
        try {
            // Any exception while starting the camera intent is shown to the user as "camera not
            // supported".
            startActivityForResult(mPhotoHelper.getTakePhotoIntent(), REQUEST_CODE_JUSTTAKE_PHOTO);
        } catch (Exception e) {
            BGAPhotoPickerUtil.show("当前设备不支持拍照");
        }
    }


}
