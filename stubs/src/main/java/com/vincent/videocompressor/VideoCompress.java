// Stand-in for com.vincent.videocompressor.VideoCompress (VideoCompressor library, not served).
// Does not re-encode: copies the source file to the destination on a background thread. onStart runs at
// once on the caller's thread; onProgress (0-100), onSuccess and onFail come on the main thread.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    /**
     * The library returns a VideoCompressTask that the caller can cancel, but this stub returns
     * nothing and gives no way to stop its copy thread.
     */
    public static void compressVideoMedium(final String srcPath, final String destPath,
                                           final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = copy();
                main.post(ok ? new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess();
                    }
                } : new Runnable() {
                    @Override
                    public void run() {
                        listener.onFail();
                    }
                });
            }

            private boolean copy() {
                File src = new File(srcPath);
                File dest = new File(destPath);
                if (dest.getParentFile() != null) dest.getParentFile().mkdirs();
                long total = src.length();
                long done = 0;
                int lastPercent = -1;
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                    byte[] buf = new byte[64 * 1024];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        final int percent = total > 0 ? (int) (done * 100 / total) : 100;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(percent);
                                }
                            });
                        }
                    }
                    return true;
                } catch (IOException e) {
                    return false;
                }
            }
        }).start();
    }
}
