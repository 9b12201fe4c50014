/*
 * Lets the user pick up to nine photos, add text and an optional place, and publish them as a post
 * in two network steps. Chosen paths build up in mDatas and appear in a four-column grid from
 * PhotoChoiceAdapter. The last grid cell opens the photo picker, and every other cell opens
 * PhotoDetailActivity. Opening the picker first goes through a storage and camera permission
 * check, and a granted request comes back through choicePhotoAfterGrant. Publishing calls dataup,
 * which uploads the local files and, only on success, calls postdate with the strings the server
 * returned.
 */
package com.fenrator.hhh.pension.todo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.PhotoChoiceAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.requestbean.UploadFiles;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.tools.RxToast;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.hhhapp.photochoice.BGAPhotoPickerActivity;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SendImageActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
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
    private PhotoChoiceAdapter adapter;
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Request code for the picker launch, matched in onActivityResult.
     */
    private static final int RC_CHOOSE_PHOTO = 2;
    /**
     * Local paths of the chosen photos. It starts empty and grows in onActivityResult, and it is
     * what the publish button uploads and what the detail screen receives.
     */
    private ArrayList<String> mDatas=new ArrayList<>();
    @Override
    protected int getLayoutResID() {
        return R.layout.layout_todo_sendimage;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().startLocationXY();
        title.setText("发布图文");
        // The title bar's right-hand text view is reused as the publish button, and onViewClicked
        // handles its taps.
        other.setText("发布");
        other.setTextColor(getResources().getColor(R.color.theme));
        other.setTextSize(18);
        other.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager=new GridLayoutManager(this,4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter=new PhotoChoiceAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PhotoChoiceAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the last cell opens the picker. choiceSize is itemCount - 1, and the picker
                // allows 9 minus that. With four cells, tapping position 3 passes 3 and allows up
                // to 6 more picks. When the last position is 9 or more, the tap does nothing.
                if(position == adapter.getItemCount() - 1){
                    if (position < 9) {
                        Toast.makeText(SendImageActivity.this, "单击了:" + position, Toast.LENGTH_SHORT).show();
                        choicePhotoWrapper(adapter.getItemCount()-1);
                    }
                }else{
                    // Any other cell opens the detail screen with the tapped index and the full
                    // path list.
                    Intent intent=new Intent(SendImageActivity.this,PhotoDetailActivity.class);
                    intent.putExtra("position",position);
                    intent.putStringArrayListExtra("pictureList",mDatas);
                    startActivity(intent);
                }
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
                // Request code 14 sends the chosen place back to the address branch of
                // onActivityResult.
                startActivityForResult(new Intent(this,NaAreaActivity.class),14);
                break;
            case R.id.other:
                App.logShowObj(mDatas);
                // Publishing needs at least one photo. An empty list only shows a toast and sends
                // nothing.
                if(mDatas!=null&&mDatas.size()>0){
                    dataup(mDatas);
                }else{
                    TostUtil.show("至少上传一张图片吧！");
                }
                break;
        }
    }
    /**
     * Creates the post once the files are uploaded, so list holds the strings the upload returned,
     * not local paths. The type argument is "1" (the video screen sends "2"), and the
     * single-string argument is empty. If itemName still shows '当前位置', null is sent as the
     * location. Success closes the screen, while an empty response shows the server's message and
     * leaves the form unchanged.
     */
    private void postdate(List<String> list) {
        App.api.saveCommunityDynamic(App.getInstance().getuserLogin().userId,edit.getText().toString().trim(),"1","当前位置".equals(itemName.getText().toString())?null:itemName.getText().toString(),"",list).
                compose(RetrofitUtils.toMain()).
                subscribe(new BaseObserver<GetObjectRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> bean) {
                        App.logShowObj(bean);
                        RxToast.normal(SendImageActivity.this,"发布成功").show();
                        finish();
                    }
                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> bean) {
                        //错误流程处理
                        TostUtil.show(bean.message);
                    }
                });

    }
    /**
     * The request code ties this method to the permission request made in choicePhotoWrapper.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoAfterGrant() {
        // Reads the cell count at the moment of the grant, giving the same limit the tap would
        // have computed.
        choicePhotoWrapper(adapter.getItemCount()-1);
    }

    /**
     * Opens the picker only when both permissions are already held. Otherwise it asks for them
     * with PRC_PHOTO_PICKER, and EasyPermissions calls choicePhotoAfterGrant once all are granted.
     * choiceSize is the number already chosen, and the picker's cap is 9 minus it.
     */
    private void choicePhotoWrapper(int choiceSize) {
        // Method 要求拥有 WRITE_EXTERNAL_STORAGE 和 CAMERA 权限
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        if (EasyPermissions.hasPermissions(this, perms)) {
            // 拍照后照片的存放目录
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "LLPensionPhoto");

            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)    // 拍照后照片的存放目录
                    .maxChooseCount(9-choiceSize)     // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false)   // 滚动列表时是否暂停加载图片
                    .mTitleColor(getResources().getColor(R.color.theme))
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);

        }else{
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    /**
     * Left empty because choicePhotoAfterGrant, through its annotation, handles the granted case.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {}
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only denials of the picker request are reported, and the user has to tap the add cell
        // again to retry.
        if (requestCode == PRC_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「拍照」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if(resultCode==RESULT_OK){
            if (requestCode == RC_CHOOSE_PHOTO) {
                // mDatas is replaced with the adapter's current list when the adapter has one. The
                // newly picked paths are then appended, and the grid is refreshed with the result:
                // two shown plus three picked refreshes with five.
                if(adapter.getList()!=null){
                    mDatas=adapter.getList();
                }
                for (String value:BGAPhotoPickerActivity.getSelectedPhotos(data)){
                    mDatas.add(value);
                }
                adapter.notifyData(mDatas);
            }
            //地址选择，返回
                if(requestCode==14){
                    // NaAreaActivity returns the place in the ADDRESS extra. An empty value leaves
                    // the placeholder, so postdate still sends a null location, while a chosen
                    // place is shown in red.
                    String address=data.getStringExtra("ADDRESS");
                    if(!TextUtils.isEmpty(address)){
                        itemName.setText(address);
                        itemName.setTextColor(Color.RED);
                    }
                }
        }
    }

    /**
     * First step of publishing: packs the local files into one multipart body and uploads them.
     * Success passes the returned list of strings to postdate. Any error shows a generic failure
     * toast, and no post is created. The subscription is not kept, which is why the lint check is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    private void dataup(List<String> list) {
        MultipartBody multipartBody= UploadFiles.filesToMultipartBody(list);
        App.api.uploadfiles(multipartBody).
                compose(RetrofitUtils.toMain()).
                subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(@NonNull List<String> bean) throws Exception {
                        App.logShowObj(bean);
                        postdate(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        //错误流程处理
                        TostUtil.show(R.string.reqFailure);
                    }
                });

    }
}
