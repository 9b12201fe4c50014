/*
 * Lets the user pick an image from the gallery, decodes a QR or other barcode from it with ZXing,
 * and hands the text back to the caller as a result. The album button starts the picker with
 * request code PICK, and onActivityResult does the decoding; success sets RESULT_OK and finishes,
 * while any failure shows a toast and leaves the screen open.
 */
package com.fenrator.hhh.pension.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;

/**
 * Reads a QR code and returns its text as the "result" extra (RESULT_OK). The camera is a device
 * that is not here: the code is read from a picture picked in the gallery.
 */
public class ScanCodeActivity extends BaseActivity {
    private static final int PICK = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.titleback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled picker and a missing intent, so nothing is decoded
        // unless an image was chosen.
        if (requestCode != PICK || resultCode != RESULT_OK || data == null) {
            return;
        }
        // try-with-resources closes the stream even when decoding throws.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // decodeStream returns null for data it cannot decode; the getWidth call then throws
            // and the catch shows the toast.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // One int per pixel: a 1000×800 image needs 800,000 ints, about 3.2 MB, on top of the
            // bitmap itself.
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            // RGBLuminanceSource turns the ARGB pixels into grey levels and HybridBinarizer into
            // black and white; decode throws when no code is found, which also ends in the toast.
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(w, h, pixels)))).getText();
            setResult(RESULT_OK, new Intent().putExtra("result", text));
            finish();
        } catch (Exception e) {
            TostUtil.show("未识别到二维码");
        }
    }
}
