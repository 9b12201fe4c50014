/*
 * Declares the playback contract that video code uses: a caller sets a data source and a surface
 * or holder, calls prepareAsync, then drives start, pause, stop and release. The five nested
 * listener interfaces carry preparation, completion, size change, error and info events back to
 * the caller. The method set follows the shape of android.media.MediaPlayer.
 */
package com.fenrator.hhh.pension.home.TXVideo.proxy;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 视频播放器的 接口
 */
public interface IPlayer {
    interface OnVideoSizeChangedListener{
        void onVideoSizeChanged(IPlayer mp, int width, int height);
    }
    interface OnCompletionListener{
        void onCompletion(IPlayer mp);
    }
    interface OnPreparedListener{
        void onPrepared(IPlayer mp);
    }
    interface OnErrorListener{
        boolean onError(IPlayer mp, int what, int extra);
    }
    interface OnInfoListener{
        void onInfo(IPlayer mp, int what, int extra);
    }




	/**
	 * Only IOException is checked, so callers must catch or declare it; the other three exceptions
	 * are unchecked.
	 */
	void setDataSource(Context context, Uri uri) throws IOException,
			IllegalArgumentException, SecurityException, IllegalStateException;
	void setDisplay(SurfaceHolder SurfaceHolder);
	void setSurface(Surface surface);

	void prepareAsync();



	void start();
	void stop();
	void pause();

	boolean isPlaying();

	void release();

	void setOnPreparedListener(OnPreparedListener listener);
	void setOnCompletionListener(OnCompletionListener listener);
	void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);
	void setOnErrorListener(OnErrorListener listener);
	void setOnInfoListener(OnInfoListener listener);

    int getVideoWidth();
	int getVideoHeight();
}
