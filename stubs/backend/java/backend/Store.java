// Stand-in for the app's backend (not the real server): in-memory tables seeded from
// stubs/backend/seed/*.json. Rows are JSON-ish maps (String, Double, Boolean, Map, List).
package backend;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    private final File seedDir;
    private final String url;
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();

    /** url replaces "${url}" in seed strings, so seeded image links point at this server. */
    Store(File seedDir, String url) {
        this.seedDir = seedDir;
        this.url = url;
        reset();
    }

    /** Drops every table and loads the seed files again (in file-name order). */
    public synchronized void reset() {
        tables.clear();
        File[] files = seedDir.listFiles();
        if (files == null) {
            throw new IllegalStateException("no seed dir " + seedDir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File f : files) {
            if (!f.getName().endsWith(".json")) {
                continue;
            }
            try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
                Map<?, ?> seed = new Gson().fromJson(r, Map.class);
                for (Map.Entry<?, ?> e : seed.entrySet()) {
                    List<Map<String, Object>> table = table((String) e.getKey());
                    for (Object row : (List<?>) e.getValue()) {
                        table.add((Map<String, Object>) copy(row));
                    }
                }
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("bad seed file " + f, e);
            }
        }
    }

    private Object copy(Object v) {
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                m.put((String) e.getKey(), copy(e.getValue()));
            }
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<?>) v) {
                l.add(copy(o));
            }
            return l;
        }
        if (v instanceof String) {
            return ((String) v).replace("${url}", url);
        }
        return v;
    }

    /** The live table; an absent one is created empty. */
    public synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    /** First row whose field equals value, compared as strings (3.0 counts as "3"); or null. */
    public synchronized Map<String, Object> find(String table, String field, Object value) {
        String want = str(value);
        for (Map<String, Object> row : table(table)) {
            String have = str(row.get(field));
            if (have != null && have.equals(want)) {
                return row;
            }
        }
        return null;
    }

    /** Adds the row (a new numeric string "id" when it has none) and returns it. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        if (row.get("id") == null) {
            row.put("id", nextId(table));
        }
        table(table).add(row);
        return row;
    }

    /** One above the largest numeric id in the table, "1" for an empty table. */
    public synchronized String nextId(String table) {
        long max = 0;
        for (Map<String, Object> row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(str(row.get("id"))));
            } catch (RuntimeException e) {
                // not numeric
            }
        }
        return String.valueOf(max + 1);
    }

    /** Page (from 1) of the given size; empty past the end. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    /** Page of 10, as the app loads more while a page is full. */
    public static <T> List<T> page(List<T> all, int page) {
        return page(all, page, 10);
    }

    /** A value as the app would read it: whole numbers without ".0"; null stays null. */
    public static String str(Object v) {
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v) && !((Double) v).isInfinite()) {
            return String.valueOf(((Double) v).longValue());
        }
        return v == null ? null : String.valueOf(v);
    }
}
