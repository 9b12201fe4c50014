package com.fenrator.hhh.pension.todo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.fenrator.hhh.pension.tools.Util;

import java.net.URISyntaxException;

/**
 * Plain stand-in for the video recorder (the camera is a device): it hands the recording to the
 * device's camera app (MediaStore.ACTION_VIDEO_CAPTURE) and returns the file made as RESULT_OK
 * with extra "path". A cancelled recording returns RESULT_CANCELED.
 */
public class RecordVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            try {
                setResult(RESULT_OK, new Intent().putExtra("path", Util.getFilePath(this, data.getData())));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
