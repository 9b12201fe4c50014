package com.fenrator.hhh.pension.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenrator.hhh.pension.network.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks pictures before upload.
 */
public class ImageFactory {
    private static final int MAX_SIDE = 1280;

    /**
     * Writes a JPEG (quality 80) copy of the image at path into the app's cache dir and returns it.
     * Images larger than 1280 px on a side are first decoded at a power-of-two smaller size.
     */
    public static File saveFile(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) > MAX_SIDE * sample) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + path);
        }
        File out = File.createTempFile("upload", ".jpg", App.getInstance().getCacheDir());
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
