// Stand-in for the app's backend (not the real server, which can't be had): a plain HTTP server
// on loopback answering NetworkApi's paths in the app's envelope {code, message, data}, from an
// in-memory Store seeded from stubs/backend/seed/*.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class BackendServer {
    /** Every area's endpoints: each class has static void register(BackendServer). Add one line per module. */
    static final Class<?>[] MODULES = {
            LoginApi.class,
            FilesApi.class,
            CommunityApi.class,
            CloudApi.class,
            InfoApi.class,
            BeanApi.class,
            CategoryApi.class,
            ShopApi.class,
            OrderApi.class,
            MeApi.class,
            CodeApi.class,
    };

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Random random = new Random();
    private final Store store;
    private final File seedDir;
    private final File uploadDir;
    private int uploads;
    private final Gson gson = new GsonBuilder()
            .serializeNulls()
            .disableHtmlEscaping()
            .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                @Override
                public JsonElement serialize(Double d, Type t, JsonSerializationContext c) {
                    // 3.0 is written 3, as the real server writes whole numbers
                    return d == Math.rint(d) && !d.isInfinite() ? new JsonPrimitive(d.longValue()) : new JsonPrimitive(d);
                }
            })
            .create();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        seedDir = new File(System.getProperty("backend.seed", "stubs/backend/seed"));
        uploadDir = Files.createTempDirectory("backend-uploads").toFile();
        store = new Store(seedDir, url());
        for (Class<?> module : MODULES) {
            try {
                Method register = module.getDeclaredMethod("register", BackendServer.class);
                register.setAccessible(true);
                register.invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("module " + module.getName(), e);
            }
        }
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    serve(ex);
                } finally {
                    ex.close();
                }
            }
        });
        http.start();
    }

    /** Starts on a free port of 127.0.0.1. Seed files are read from the system property backend.seed, else ./stubs/backend/seed. */
    public static BackendServer start() {
        return start(0);
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the server on port args[0] (or a free one), prints its url and blocks. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the seed state: tables reloaded, SMS codes forgotten. Uploaded files stay. */
    public synchronized void reset() {
        store.reset();
        sms.clear();
    }

    public Store store() {
        return store;
    }

    /** Registers an endpoint; the path is normalised like request paths. */
    public synchronized void route(String path, Handler h) {
        routes.put(normalise(path), h);
    }

    /** Makes and keeps a 6-digit code for the phone and logs it, as a dev SMS gateway would. */
    public synchronized String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone, code);
        System.out.println("[sms] " + phone + " " + code);
        return code;
    }

    /** The last code sent to the phone, or null. */
    public synchronized String lastSms(String phone) {
        return sms.get(phone);
    }

    /** The URL an uploaded file is served at: url()/files/name. */
    public String fileUrl(File f) {
        return url() + "/files/" + f.getName();
    }

    private static String normalise(String path) {
        try {
            return URLDecoder.decode(path.replace("+", "%2B"), "UTF-8").trim();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = normalise(ex.getRequestURI().getRawPath());
        if (path.startsWith("/files/")) {
            serveFile(ex, path.substring("/files/".length()));
            return;
        }
        Object body;
        synchronized (this) {
            body = answer(ex, path);
        }
        // a raw byte[] body is a PNG picture (CodeApi)
        byte[] bytes = body instanceof byte[] ? (byte[]) body
                : (body instanceof String ? (String) body : gson.toJson(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "image/png"
                : body instanceof String ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }

    private Object answer(HttpExchange ex, String path) throws IOException {
        Handler h = routes.get(path);
        if (h == null) {
            System.err.println("[backend] no route: " + ex.getRequestMethod() + " " + path);
            return envelope("404", "接口不存在: " + path, null);
        }
        Req req = new Req(path);
        parseForm(req, ex.getRequestURI().getRawQuery());
        byte[] in = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(req, new String(in, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/")) {
            parseMultipart(req, in, type);
        }
        try {
            Object data = h.handle(req);
            if (data instanceof Reply) {
                Reply r = (Reply) data;
                return r.raw ? r.data : envelope("0", r.message, r.data);
            }
            return envelope("0", "成功", data);
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope("500", "服务器错误: " + e, null);
        }
    }

    private static Map<String, Object> envelope(String code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private static void parseForm(Req req, String raw) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            req.add(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** multipart/form-data as OkHttp writes it: text parts become params, parts with a filename are saved. */
    private void parseMultipart(Req req, byte[] in, String type) throws IOException {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + "boundary=".length()).split(";")[0].trim();
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(in, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < in.length && in[start] == '-' && in[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(in, delim, start);
            if (next < 0) {
                break;
            }
            int h = indexOf(in, headEnd, start);
            if (h < 0 || h > next) {
                break;
            }
            String headers = new String(in, start, h - start, StandardCharsets.UTF_8);
            int dataStart = h + headEnd.length;
            int dataEnd = next - 2; // CRLF before the next delimiter
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (filename != null) {
                File f = new File(uploadDir, (++uploads) + "_" + filename.replaceAll("[^A-Za-z0-9._-]", "_"));
                try (FileOutputStream o = new FileOutputStream(f)) {
                    o.write(in, dataStart, Math.max(dataEnd - dataStart, 0));
                }
                req.addFile(f);
            } else if (name != null) {
                req.add(name, new String(in, dataStart, Math.max(dataEnd - dataStart, 0), StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) {
                continue;
            }
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) {
                    String v = p.substring(key.length() + 1);
                    return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** GET /files/name: an uploaded file, else one shipped in seed/files. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        File f = new File(uploadDir, name);
        if (!f.isFile()) {
            f = new File(new File(seedDir, "files"), name);
        }
        if (name.contains("/") || name.contains("\\") || name.startsWith(".") || !f.isFile()) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, f.length());
        try (OutputStream o = ex.getResponseBody()) {
            Files.copy(f.toPath(), o);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
