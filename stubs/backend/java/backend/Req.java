// Stand-in for the app's backend (not the real server): one request's parameters and uploads.
package backend;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    private final String path;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final List<File> files = new ArrayList<>();

    Req(String path) {
        this.path = path;
    }

    void add(String name, String value) {
        List<String> values = params.get(name);
        if (values == null) {
            values = new ArrayList<>();
            params.put(name, values);
        }
        values.add(value);
    }

    void addFile(File f) {
        files.add(f);
    }

    /** The normalised path, e.g. "/api/user/login". */
    public String path() {
        return path;
    }

    /** First value of a query, form or multipart text parameter; null when absent. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** Every value of a repeated parameter (Retrofit sends a @Query List as name=a&name=b). */
    public List<String> params(String name) {
        List<String> values = params.get(name);
        return values == null ? Collections.<String>emptyList() : values;
    }

    /** The parameter, or ApiError "1" "缺少参数 name" when absent or blank. */
    public String need(String name) throws ApiError {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError("1", "缺少参数 " + name);
        }
        return v;
    }

    /** Uploaded files (multipart parts with a filename), in the order sent; already saved. */
    public List<File> files() {
        return files;
    }

    /** Parameter page, 1 when absent or not a number. */
    public int page() {
        try {
            return Integer.parseInt(param("page").trim());
        } catch (RuntimeException e) {
            return 1;
        }
    }
}
