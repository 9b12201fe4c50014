/*
 * Adapts Android's MediaPlayer to the IPlayer interface: playback calls pass straight through to
 * one MediaPlayer owned by this object, and each listener setter wraps the IPlayer listener in the
 * matching MediaPlayer listener. The wrappers hand callers this proxy rather than the MediaPlayer,
 * so code written against IPlayer never touches MediaPlayer directly. MediaPlayer's state rules
 * carry over unchanged, such as setDataSource before prepareAsync and no calls after release.
 */
package com.fenrator.hhh.pension.home.TXVideo.proxy;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * IPlayer over Android's own MediaPlayer.
 */
public class MediaPlayerProxy implements IPlayer {
    /**
     * Created with the proxy and never replaced, so after release this proxy cannot play again.
     */
    private final MediaPlayer mp = new MediaPlayer();

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        mp.setDataSource(context, uri);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        mp.setDisplay(holder);
    }

    @Override
    public void setSurface(Surface surface) {
        mp.setSurface(surface);
    }

    @Override
    public void prepareAsync() {
        mp.prepareAsync();
    }

    @Override
    public void start() {
        mp.start();
    }

    @Override
    public void stop() {
        mp.stop();
    }

    @Override
    public void pause() {
        mp.pause();
    }

    @Override
    public boolean isPlaying() {
        return mp.isPlaying();
    }

    @Override
    public void release() {
        mp.release();
    }

    @Override
    public void setOnPreparedListener(final OnPreparedListener listener) {
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer m) {
                // Passes this proxy, not m, so listeners call back through IPlayer, as
                // VideoViewActivity does with start().
                listener.onPrepared(MediaPlayerProxy.this);
            }
        });
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer m) {
                listener.onCompletion(MediaPlayerProxy.this);
            }
        });
    }

    @Override
    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
        mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer m, int width, int height) {
                listener.onVideoSizeChanged(MediaPlayerProxy.this, width, height);
            }
        });
    }

    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer m, int what, int extra) {
                // The IPlayer listener's return value decides whether MediaPlayer treats the error
                // as handled; false lets it go on to the completion listener.
                return listener.onError(MediaPlayerProxy.this, what, extra);
            }
        });
    }

    @Override
    public void setOnInfoListener(final OnInfoListener listener) {
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer m, int what, int extra) {
                listener.onInfo(MediaPlayerProxy.this, what, extra);
                // Always reports the info as handled to MediaPlayer, whatever the IPlayer listener
                // does.
                return true;
            }
        });
    }

    @Override
    public int getVideoWidth() {
        return mp.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mp.getVideoHeight();
    }
}
