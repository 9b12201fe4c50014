/*
 * BaseActivity sets the layout from getLayoutResID() before this onCreate looks up its views, so
 * the back button and VideoPlayView already exist here. The video's size reaches the view only
 * from the prepared callback, and requestLayout then makes it measure again.
 */
package com.fenrator.hhh.pension.me.myphoto;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.network.BaseActivity;

/**
 * Plays the video at the "video" extra (a URL or path) with the system controls; the view takes
 * the video's own proportions once it is prepared.
 */
public class VideoDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_video_detail;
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
        // Declared final so the prepared listener below can resize this same view.
        final VideoPlayView video = findViewById(R.id.video);
        video.setMediaController(new MediaController(this));
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The prepared player reports the video's pixel width and height, and the view
                // uses them when it measures. requestLayout is needed because setting them alone
                // does not trigger a new measure.
                video.setSizeW(mp.getVideoWidth());
                video.setSizeH(mp.getVideoHeight());
                video.requestLayout();
            }
        });
        video.setVideoURI(Uri.parse(getIntent().getStringExtra("video")));
        // Playback is requested right after the source is set, before the prepared callback has
        // run.
        video.start();
    }
}
