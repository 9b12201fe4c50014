/*
 * The single DownloadUtil owns one OkHttp client carrying the API_HOST interceptor and a Handler
 * on the main looper. download enqueues the request, and OkHttp runs the callback on its own
 * thread. That thread writes the body to disk and posts every progress, success or failure call
 * through the handler, so the listener runs on the main thread.
 */
package com.fenrator.hhh.pension.tools;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.fenrator.hhh.pension.network.RetrofitUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a folder under external storage; the listener is called on the main thread.
 */
public class DownloadUtil {
    private static DownloadUtil instance;
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(RetrofitUtils.API_HOST).build();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that callers racing on the first use still share one lazily created
     * instance.
     */
    public static synchronized DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    /**
     * Saves url as external storage/saveDir/(last path segment of url).
     */
    public void download(String url, final String saveDir, final DownloadListener listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // Closing the response on this path releases the connection; on the success
                    // path, try-with-resources closes the body's stream instead.
                    response.close();
                    failed(listener);
                    return;
                }
                File dir = new File(Environment.getExternalStorageDirectory(), saveDir);
                // The result is ignored. If the folder can't be made, FileOutputStream throws an
                // IOException, which the catch below reports as a failure.
                dir.mkdirs();
                // The name is the last path segment of response.request(), so after a redirect it
                // comes from the final URL; for example, .../media/clip.mp4 is saved as
                // saveDir/clip.mp4.
                final File file = new File(dir, response.request().url().pathSegments()
                        .get(response.request().url().pathSize() - 1));
                // contentLength is -1 when the length is unknown; in that case no progress is
                // posted.
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[4096];
                    long sum = 0;
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // For example, 1,500,000 of 3,000,000 bytes gives 50. The math is done
                            // in long so sum * 100 cannot overflow an int on large files.
                            final int progress = (int) (sum * 100 / total);
                            // A post is made for every read, so the listener may get the same
                            // percentage many times.
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onDownloading(progress);
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    failed(listener);
                    return;
                }
                // Posted after try-with-resources has closed both streams, so the file is complete
                // when the listener gets its path.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadSuccess(file.getAbsolutePath());
                    }
                });
            }
        });
    }

    /**
     * Every failure path comes through here, so onDownloadFailed also runs on the main thread.
     */
    private void failed(final DownloadListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }

    public interface DownloadListener {
        void onDownloadSuccess(String path);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
