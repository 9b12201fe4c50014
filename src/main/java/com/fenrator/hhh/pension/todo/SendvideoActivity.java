/*
 * Lets the user attach one video, add text and an optional place, and publish them as a post. The
 * video comes either from RecordVideoActivity or from a content picker. A picked file is first
 * compressed into the public Downloads folder, while a recorded one is uploaded as it is. dataup
 * uploads the file through RetrofitUtils2 and stores the returned string as the only entry of
 * mDatas, and the publish button passes that string to postdate. A ProgressDialog held in a field
 * is shown before each upload and cancelled on every outcome of dataup and on compression failure.
 */
package com.fenrator.hhh.pension.todo;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.VideoChoiceAdapter;
import com.fenrator.hhh.pension.dialog.ChoiceVidoDialog;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.network.RetrofitUtils2;
import com.fenrator.hhh.pension.requestbean.UploadFiles;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.fenrator.hhh.pension.tools.Util;
import com.vincent.videocompressor.VideoCompress;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.MultipartBody;

public class SendvideoActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.itemName)
    TextView itemName;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.xrecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.other)
    TextView other;
    private VideoChoiceAdapter adapter;
    /**
     * Holds at most one entry, the string the upload returned, because dataup clears the list
     * before adding.
     */
    private ArrayList<String> mDatas=new ArrayList<>();


    @Override
    protected int getLayoutResID() {
        // Uses the photo screen's layout, so the bound view IDs are the same.
        return R.layout.layout_todo_sendimage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().startLocationXY();
        title.setText("发布视频");
        other.setText("发布");
        other.setTextColor(getResources().getColor(R.color.theme));
        other.setTextSize(18);
        other.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager=new GridLayoutManager(this,4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter=new VideoChoiceAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new VideoChoiceAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the last cell reacts. position < 1 holds only for a single-cell grid, so
                // that tap opens the source dialog. With more cells, tapping the last one shows
                // the one-video limit toast, and other cells do nothing.
                if(position == adapter.getItemCount() - 1){
                    if (position < 1) {
                        // Choice 0 records a new video with request code 2. Choice 1 opens a
                        // content picker that accepts any MIME type, with request code 1.
                        new ChoiceVidoDialog(SendvideoActivity.this, new ChoiceVidoDialog.GetPicListener() {
                            @Override
                            public void GetPic(int position) {
                                switch (position){
                                    //录制视频
                                    case 0:
                                        startActivityForResult(new Intent(SendvideoActivity.this,
                                                RecordVideoActivity.class),2);
                                        break;
                                    case 1:
                                        //相册视频
                                        Intent intent=new Intent(Intent.ACTION_GET_CONTENT);
                                        intent.setType("*/*");
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        startActivityForResult(intent,1);
                                        break;
                                }
                            }
                        }).show();
                    } else {
                       TostUtil.show("最多上传一个视频！");
                    }
                }
            }
        });
    }
    /**
     * Creates the post with type "2", the uploaded video's string as picUrl and no image list. If
     * itemName still shows '当前位置', null is sent as the location. Success closes the screen, and an
     * empty response shows the server's message.
     */
    private void postdate(String picUrl) {
        App.api.
                saveCommunityDynamic(App.getInstance().getuserLogin().userId,
                edit.getText().toString().trim(),
                "2","当前位置".equals(itemName.getText().toString())?null:itemName.getText().toString(),picUrl,null).
                compose(RetrofitUtils.toMain()).
                subscribe(new BaseObserver<GetObjectRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> bean) {
                        App.logShowObj(bean);
                        TostUtil.show("发布成功");
                        finish();
                    }
                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> bean) {
                        //错误流程处理
                        TostUtil.show(bean.message);
                    }
                });

    }
    @OnClick({R.id.titleback,R.id.other,R.id.itemName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.itemName:
                startActivityForResult(new Intent(this,NaAreaActivity.class),14);
                break;
            case R.id.other:
                // Both checks are needed: an empty list would make get(0) throw, and an empty
                // string means nothing usable was stored.
                if(mDatas.size()==0){
                    TostUtil.show("请上传视频！");
                    return;
                }
                if(TextUtils.isEmpty(mDatas.get(0))){
                    TostUtil.show("请上传视频！");
                }else{
                    postdate(mDatas.get(0));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            if(requestCode==1){
                // For picked content, the URI is resolved to a file path and compressed before
                // upload. If the path cannot be resolved, a toast is shown and nothing is
                // uploaded.
                Uri uri=data.getData();
                try {
                    String path = Util.getFilePath(this, uri);
                    App.logShow("===="+path);
                    compress(path);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    TostUtil.show("上传视频失败！");
                }
            }
            //录制视频
            if(resultCode== RESULT_OK &&requestCode==2){
                // For a recorded video, the path arrives in the extras under "path" and goes
                // straight to dataup without compression. The dialog is created here because
                // dataup cancels it.
                String path =data.getExtras().getString("path");// 获得视频地址
                Log.d("CD","videopath="+path);
                if(!TextUtils.isEmpty(path)){
                    dialog=new ProgressDialog(this);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setTitle("视频上传中...");
                    dialog.show();
                    dataup(path);
                }
            }
            //地址选择，返回
            if(requestCode==14){
                // An empty ADDRESS keeps the placeholder text, so postdate then sends a null
                // location.
                String address=data.getStringExtra("ADDRESS");
                if(!TextUtils.isEmpty(address)){
                    itemName.setText(address);
                    itemName.setTextColor(Color.RED);
                }
            }
        }
    }
    /**
     * Kept in a field because onSuccess runs later and needs the path chosen in compress.
     */
    String destPath ="";
    private void compress(String path) {
        // Names the output out_VID_ followed by a yyyyMMdd_HHmmss timestamp and .mp4, placed in
        // outputDir and formatted with the system locale from getLocale.
        destPath= outputDir + File.separator + "out_VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";

        // Uses medium-quality compression. onStart opens the progress dialog, onSuccess uploads
        // destPath, and onFail closes the dialog and reports the failure. onProgress does nothing.
        VideoCompress.compressVideoMedium(path, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                //Start Compress
               dialog=new ProgressDialog(SendvideoActivity.this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setTitle("视频上传中...");
                dialog.show();
            }
            @Override
            public void onSuccess() {
                //Finish successfully
                dataup(destPath);
            }
            @Override
            public void onFail() {
                //Failed
                dialog.cancel();
                TostUtil.show("上传视频失败！");
            }
            @Override
            public void onProgress(float percent) {
                //Progress
            }
        });
    }
    /**
     * Shared by compress, onActivityResult and dataup, and each upload creates a new dialog.
     * dataup relies on the dialog already existing because it cancels it on every path.
     */
    private ProgressDialog dialog;
   @SuppressLint("CheckResult")
   private void dataup(String path) {
       File file=new File(path);
        // Files over 5,000,000 bytes are refused before any request is made. A 6,000,000-byte file
        // stops here, while a 4,800,000-byte file is sent.
        if(file.length()>5000000){
            TostUtil.show("视频文件太大无法上传！");
            dialog.cancel();
            return;
        }
        MultipartBody.Part body= UploadFiles.filevedioToMultipartBody(path);
        // Sent as a single multipart part through RetrofitUtils2's API instead of App.api. On
        // success, the returned string replaces whatever mDatas held and the grid is refreshed. On
        // error, only a generic toast appears.
        RetrofitUtils2.createApi().uploadVideo(body).
                compose(RetrofitUtils.toMain()).
                subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        dialog.cancel();
                        App.logShow(s);
                        if(mDatas!=null){
                            mDatas.clear();
                        }
                        mDatas.add(s);
                        adapter.notifyData(mDatas);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        //错误流程处理
                        dialog.cancel();
                        TostUtil.show(R.string.reqFailure);
                    }
                });
    }

    private void addLoacalVideo() {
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

    /**
     * Chooses the system locale by API level: the first entry of getLocales() on Android N and
     * later, and the single locale field before that.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();

        Locale sysLocale = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }

        return sysLocale;
    }

    /**
     * Absolute path of the shared Downloads directory, where compressed copies are written.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    /**
     * Source of the locale before Android N. The field is deprecated on later versions.
     */
    public static Locale getSystemLocaleLegacy(Configuration config){
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config){
        return config.getLocales().get(0);
    }
}
