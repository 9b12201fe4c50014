// Stand-in for the app's backend (not the real server): uploads. Each uploaded file is kept and
// answered with the URL the stand-in serves it at (GET /files/<name>).
package backend;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class FilesApi {
    static void register(final BackendServer s) {
        // uploadImg and uploadfiles: a bare list of URLs, one per "file" part
        s.route("/api/baseData/uploadImg", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                List<String> urls = new ArrayList<String>();
                for (File f : req.files()) {
                    urls.add(s.fileUrl(f));
                }
                return Reply.raw(urls);
            }
        });
        // uploadVideo: the URL as plain text
        s.route("/api/baseData/uploadVideo", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                if (req.files().isEmpty()) {
                    throw new ApiError("1", "没有文件");
                }
                return Reply.raw(s.fileUrl(req.files().get(0)));
            }
        });
    }
}
