/*
 * Shows a swipeable set of image paths or URLs taken from the intent, starting at a given index,
 * with a "current/total" counter, and can save the current image into a download folder. Saving
 * loads the image as a bitmap with Glide and hands it to a SavePhotoTask. mSavePhotoTask also
 * serves as an in-progress flag that blocks a second save. The flag is cleared when the task
 * finishes, is cancelled, fails to load, or when the activity is destroyed.
 */
package com.fenrator.hhh.pension.todo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.PictureDetailAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.tools.EncryptUtil;
import com.fenrator.hhh.pension.tools.SImageAsyncTask;
import com.fenrator.hhh.pension.tools.SavePhotoTask;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.photoview.HackyViewPager;
import com.githang.statusbar.StatusBarCompat;

import java.io.File;
import java.util.ArrayList;

public class PhotoDetailActivity extends BaseActivity implements SImageAsyncTask.Callback<Void> {

    @BindView(R.id.pager)
    HackyViewPager pager;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.down)
    TextView down;
    private File mSavePhotoDir;
    /**
     * Non-null while a save is in progress; down and savePic both return early while it is set.
     */
    private SavePhotoTask mSavePhotoTask;
    private int position;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_photo_detail;
    }

    private ArrayList<String> pictureList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(PhotoDetailActivity.this, 0xFF000000, false);
        Bundle bundle1 = getIntent().getExtras();
        // position is zero-based and defaults to 0; the counter shows it one-based.
        position = bundle1.getInt("position", 0);
        pictureList = bundle1.getStringArrayList("pictureList");

        // A true "down" extra hides the save button; if the extra is absent it reads false and the
        // button stays visible.
        boolean isNeedHideDown = bundle1.getBoolean("down");
        if (isNeedHideDown) {
            down.setVisibility(View.GONE);
        }

        PictureDetailAdapter adapter = new PictureDetailAdapter(pictureList, this);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new pagerChangerListener());
        pager.setCurrentItem(position);
        // For example, position 2 with 5 pictures shows "3/5".
        num.setText((position+1) + "/" + pictureList.size());
    }

    class pagerChangerListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            num.setText(position + 1 + "/" + pictureList.size());
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    @OnClick({R.id.titleback})
    void back() {
        finish();
    }

    @OnClick({R.id.down})
    void down() {
        mSavePhotoDir = App.getInstance().ImageDownload();
        if (mSavePhotoTask == null) {
            String imgUrl = pictureList.get(pager.getCurrentItem());
            savePic(imgUrl);
        }
    }

    private void savePic(String url) {
        if (mSavePhotoTask != null) {
            return;
        }
        // A local file URL whose file already exists is treated as already saved: the toast names
        // its folder and nothing is copied.
        if (url.startsWith("file")) {

            File destFile = new File(url.replace("file://", ""));
            if (destFile.exists()) {
                TostUtil.showSafe(getString(R.string.save_img_success_folder, destFile.getParentFile().getAbsolutePath()));
                return;
            }
        }

        // The file name is the MD5 of the full URL plus ".png", so saving the same URL again finds
        // the existing file and only shows the toast.
        File destFile = new File(mSavePhotoDir, EncryptUtil.MD5encrypt(url) + ".png");
        if (destFile.exists()) {
            TostUtil.showSafe(getString(R.string.save_img_success_folder, mSavePhotoDir.getAbsolutePath()));
            return;
        }

        mSavePhotoTask = new SavePhotoTask(this, this, destFile);
        try {
            String mUrl = getPath(url);
            Glide.with(BGABaseAdapterUtil.getApp()).asBitmap().load(mUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                    // The null check matters because onDestroy may already have cleared the task
                    // before Glide delivers the bitmap.
                    if (mSavePhotoTask != null) {
                        mSavePhotoTask.setBitmapAndPerform(resource);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // Clearing the task here lets the user try the save again.
                    mSavePhotoTask = null;
                    TostUtil.show("保存图片失败，再试试?");
                }

            });
        } catch (Exception e) {
            Log.d("CD", "下载图片失败：" + e.getMessage());
        }
    }

    protected String getPath(String url) {
        if (url == null) {
            url = "";
        }
        return (url.startsWith("http") || url.startsWith("file")) ? url : ("file://" + url);
    }

    @Override
    public void onPostExecute(Void result) {
        mSavePhotoTask = null;
    }

    @Override
    public void onTaskCancelled() {
        mSavePhotoTask = null;
    }

    @Override
    protected void onDestroy() {
        // Cancels a save still in progress and clears the flag before the activity is torn down.
        if (mSavePhotoTask != null) {
            mSavePhotoTask.cancelTask();
            mSavePhotoTask = null;
        }
        super.onDestroy();
    }
}
