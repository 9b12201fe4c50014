/*
 * Not built on BaseActivity, so onCreate forces landscape and full screen itself and then calls
 * setContentView. It wires the same back button, controls and prepared-size handling as
 * VideoDetailActivity, but hands the extra to setVideoPath as a plain string instead of parsing it
 * into a Uri.
 */
package com.fenrator.hhh.pension.me.myphoto;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;

import com.fenrator.hhh.pension.R;

/**
 * Plays the video at the "url" extra full screen, in landscape, with the system's play/pause bar.
 */
public class VideoHorizontalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // FLAG_FULLSCREEN is passed as both the value and the mask, so only that one window flag
        // changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_horizontal);
        findViewById(R.id.titleback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Declared final so the anonymous prepared listener can reach the same view.
        final VideoPlayView video = findViewById(R.id.video);
        video.setMediaController(new MediaController(this));
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // VideoPlayView fits itself to the video's own size
                video.setSizeW(mp.getVideoWidth());
                video.setSizeH(mp.getVideoHeight());
                video.requestLayout();
            }
        });
        video.setVideoPath(getIntent().getStringExtra("url"));
        // Called straight after the path is set, without waiting for the prepared callback.
        video.start();
    }
}
