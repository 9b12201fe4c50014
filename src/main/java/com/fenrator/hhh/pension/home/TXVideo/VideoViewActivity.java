/*
 * Plays a local video file through the IPlayer wrapper, sizing a SurfaceView to the video's aspect
 * ratio. onCreate registers the prepared, size and error listeners before setting the data source
 * and starting asynchronous preparation, so playback starts by itself once ready. The surface
 * callbacks attach and detach the display as the surface comes and goes. Playback pauses with the
 * activity, and the player is released in onDestroy.
 */
package com.fenrator.hhh.pension.home.TXVideo;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.TXVideo.proxy.IPlayer;
import com.fenrator.hhh.pension.home.TXVideo.proxy.MediaPlayerProxy;
import com.fenrator.hhh.pension.tools.TostUtil;

import java.io.File;

/**
 * Plays the downloaded video file at the "url" extra (a local path) on a SurfaceView.
 */
public class VideoViewActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    /**
     * One player for the activity's whole lifetime, released in onDestroy.
     */
    private final IPlayer player = new MediaPlayerProxy();
    private SurfaceView surface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        findViewById(R.id.titleback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        surface = findViewById(R.id.surface);
        surface.getHolder().addCallback(this);
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IPlayer mp) {
                mp.start();
            }
        });
        player.setOnVideoSizeChangedListener(new IPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IPlayer mp, int width, int height) {
                View root = (View) surface.getParent();
                // Skips zero video sizes, which would divide by zero below, and a parent not yet
                // laid out, whose width is still 0.
                if (width == 0 || height == 0 || root.getWidth() == 0) return;
                // fit the screen, keeping the video's shape
                float scale = Math.min((float) root.getWidth() / width, (float) root.getHeight() / height);
                ViewGroup.LayoutParams lp = surface.getLayoutParams();
                // Example: parent 1080×1920 and video 640×360 give scale min(1.6875, 5.33) =
                // 1.6875, so the surface becomes 1080×607 after truncation.
                lp.width = (int) (width * scale);
                lp.height = (int) (height * scale);
                surface.setLayoutParams(lp);
            }
        });
        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public boolean onError(IPlayer mp, int what, int extra) {
                TostUtil.show("视频播放失败");
                // Returning true tells MediaPlayer the error is handled, so it does not go on to
                // call a completion listener.
                return true;
            }
        });
        try {
            // A missing "url" extra makes new File throw NullPointerException, which the catch
            // below handles just like an unreadable path or an IOException.
            player.setDataSource(this, Uri.fromFile(new File(getIntent().getStringExtra("url"))));
            player.prepareAsync();
        } catch (Exception e) {
            TostUtil.show("视频播放失败");
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the display when the surface goes away, so the player no longer draws to a
        // destroyed surface.
        player.setDisplay(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player.isPlaying()) player.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
