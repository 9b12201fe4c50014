/*
 * On open, the help screen requests findFAQInfo and fills the contact lines plus one text view per
 * FAQ entry. The photo grid is backed by photos, which grows from the picker's result and feeds
 * the upload. Submitting needs non-empty text: with no photos the suggestion is saved directly,
 * otherwise the photos are uploaded first and the suggestion is saved with the returned URLs.
 * Photo picking goes through EasyPermissions, which reruns choicePhotoWrapper once storage and
 * camera access are granted.
 */
package com.fenrator.hhh.pension.me.helpcenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.PhotoChoiceAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.requestbean.UploadFiles;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetFAQinfoRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.hhhapp.photochoice.BGAPhotoPickerActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 帮助中心: service phone, WeChat and hours with the FAQ (findFAQInfo); a suggestion with up to 4
 * pictures and a contact (uploadfiles, then saveSuggestion); links to the privacy agreement
 * (XieyiActivity) and the account-cancel page (ZhuxiaoActivity).
 */
public class HelpCenterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The permission request and the picker result share this request code, so both callbacks can
     * recognize it.
     */
    private static final int RC_CHOOSE_PHOTO = 2;
    /**
     * Cap on attached photos, enforced both by the tap check on the add tile and by the picker's
     * maxChooseCount.
     */
    private static final int MAX_PHOTOS = 4;
    private EditText edit, contact;
    private PhotoChoiceAdapter adapter;
    /**
     * Local paths of the picked photos; the list is handed to the adapter again after each change.
     */
    private ArrayList<String> photos = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        edit = findViewById(R.id.edit);
        contact = findViewById(R.id.contact);
        for (int id : new int[]{R.id.titleback, R.id.enter, R.id.xieyi, R.id.zhuxiao}) {
            findViewById(id).setOnClickListener(this);
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new PhotoChoiceAdapter(this);
        adapter.notifyData(photos);
        recyclerView.setAdapter(adapter);
        // With k photos, the add tile sits at position k. For example, with 2 photos, taps on 0
        // and 1 do nothing and a tap on 2 opens the picker. Once k reaches 4, the position <
        // MAX_PHOTOS test fails and no picker opens.
        adapter.setOnItemClickListener(new PhotoChoiceAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // only the add tile (the last one) opens the picker
                if (position == photos.size() && position < MAX_PHOTOS) choicePhotoWrapper();
            }
        });
        getFaq();
    }

    private void getFaq() {
        App.api.findFAQInfo().compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<GetFAQinfoRsp>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetFAQinfoRsp> rsp) {
                ((TextView) findViewById(R.id.phone)).setText("客服电话：" + rsp.data.phone);
                ((TextView) findViewById(R.id.wx)).setText("客服微信：" + rsp.data.wx);
                ((TextView) findViewById(R.id.worktime)).setText("服务时间：" + rsp.data.workTime);
                LinearLayout faqs = findViewById(R.id.faq_layout);
                // A null faqList throws NullPointerException in this loop. Entries are appended to
                // the layout, not replaced.
                for (GetFAQinfoRsp.FaqListBean faq : rsp.data.faqList) {
                    TextView t = new TextView(HelpCenterActivity.this);
                    // These overloads take padding in pixels and text size in sp.
                    t.setPadding(20, 16, 20, 16);
                    t.setTextSize(15);
                    t.setText("问：" + faq.question + "\n答：" + faq.answer);
                    faqs.addView(t);
                }
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetFAQinfoRsp> rsp) {
                TostUtil.show(rsp.message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.xieyi:
                startActivity(new Intent(this, XieyiActivity.class));
                break;
            case R.id.zhuxiao:
                startActivity(new Intent(this, ZhuxiaoActivity.class));
                break;
            case R.id.enter:
                // Order of checks: empty text stops here; text alone saves with null urls; text
                // with photos uploads first so the saved suggestion carries the URLs.
                if (TextUtils.isEmpty(edit.getText().toString().trim())) {
                    TostUtil.show("请输入您的建议！");
                } else if (photos.isEmpty()) {
                    save(null);
                } else {
                    upload();
                }
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void upload() {
        // The plain Consumer pair skips BaseObserver. An upload error only shows reqFailure and
        // nothing is saved, while the URL list from a success goes to save unchanged.
        App.api.uploadfiles(UploadFiles.filesToMultipartBody(photos)).compose(RetrofitUtils.toMain())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> urls) {
                        save(urls);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        TostUtil.show(R.string.reqFailure);
                    }
                });
    }

    private void save(List<String> urls) {
        // Sends the trimmed text and contact with the fixed argument "1"; urls is null when no
        // photos were picked. A success closes the screen.
        App.api.saveSuggestion(edit.getText().toString().trim(), "1", urls, contact.getText().toString().trim())
                .compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<GetObjectRsp>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> rsp) {
                TostUtil.show(rsp.message);
                finish();
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> rsp) {
                TostUtil.show(rsp.message);
            }
        });
    }

    /**
     * EasyPermissions calls this method again once every permission for RC_CHOOSE_PHOTO is
     * granted, so the picker opens without a second tap.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // maxChooseCount leaves room only for the rest; for example, 1 photo already picked
            // allows 3 more, which keeps the total at 4.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this).cameraFileDir(null)
                    .maxChooseCount(MAX_PHOTOS - photos.size()).selectedPhotos(null).pauseOnScroll(false)
                    .mTitleColor(getResources().getColor(R.color.theme)).build(), RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results lets EasyPermissions trigger the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // New picks are added after earlier ones, and the picker's limit keeps the sum within
            // MAX_PHOTOS.
            photos.addAll(BGAPhotoPickerActivity.getSelectedPhotos(data));
            adapter.notifyData(photos);
        }
    }
}
