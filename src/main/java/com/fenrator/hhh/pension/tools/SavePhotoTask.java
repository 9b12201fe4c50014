/*
 * Saves a Bitmap as a PNG file. setBitmapAndPerform stores the bitmap and starts the task,
 * doInBackground writes the file and records success in mSaved, and onPostExecute reads mSaved to
 * pick the toast before calling the base onPostExecute.
 */
package com.fenrator.hhh.pension.tools;

import android.content.Context;
import android.graphics.Bitmap;

import com.fenrator.hhh.pension.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Writes a loaded picture as PNG to the destination file off the main thread, then toasts where
 * it went (or that it failed). Start it with setBitmapAndPerform.
 */
public class SavePhotoTask extends SImageAsyncTask<Void, Void> {
    private Context mContext;
    private File mDestFile;
    private Bitmap mBitmap;
    private boolean mSaved;

    public SavePhotoTask(Context context, Callback<Void> callback, File destFile) {
        super(callback);
        // Only the application context is kept, so the task holds no reference to an Activity.
        mContext = context.getApplicationContext();
        mDestFile = destFile;
    }

    public void setBitmapAndPerform(Bitmap bitmap) {
        // The bitmap has to be set before execute(), because doInBackground reads mBitmap.
        mBitmap = bitmap;
        execute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try (OutputStream out = new FileOutputStream(mDestFile)) {
            // PNG is lossless, so Bitmap.compress ignores the quality value of 100.
            mSaved = mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            mSaved = false;
        }
        // A failed or interrupted write deletes the destination, so no partial PNG is left behind.
        if (!mSaved) {
            mDestFile.delete();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (mSaved) {
            // The message names the destination's parent folder, not the file itself.
            TostUtil.show(mContext.getString(R.string.save_img_success_folder, mDestFile.getParentFile().getAbsolutePath()));
        } else {
            TostUtil.show("保存图片失败，再试试?");
        }
        super.onPostExecute(result);
    }
}
