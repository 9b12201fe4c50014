// Stand-in for the app's backend (not the real server): info articles (types, lists, search,
// detail, comments, likes) and welfare offers with the province/city/district cascade.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class InfoApi {
    static void register(final BackendServer s) {
        final Store store = s.store();

        s.route("/api/baseData/findAllInfoType", req -> store.table("infoTypes"));

        // each type with its first three articles
        s.route("/api/info/findListBySearchQfj", req -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> type : store.table("infoTypes")) {
                List<Object> infos = new ArrayList<>();
                for (Map<String, Object> info : store.table("infos")) {
                    if (infos.size() < 3 && type.get("id").equals(info.get("infoType"))) {
                        infos.add(view(store, info, null));
                    }
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("typeId", type.get("id"));
                row.put("typeName", type.get("name"));
                row.put("infoList", infos);
                rows.add(row);
            }
            return rows;
        });

        // by type (infoTypeId) or by title (searchName); indexStatus does not filter here
        s.route("/api/info/findListBySearch", req -> {
            String type = req.param("infoTypeId");
            String name = req.param("searchName");
            List<Object> hits = new ArrayList<>();
            for (Map<String, Object> info : store.table("infos")) {
                if ((type == null || type.isEmpty() || type.equals(info.get("infoType")))
                        && (name == null || ((String) info.get("title")).contains(name.trim()))) {
                    hits.add(view(store, info, null));
                }
            }
            return paged("data", hits, req.page());
        });

        s.route("/api/info/findById", req -> {
            Map<String, Object> info = article(store, req.need("id"));
            info.put("readNumber", String.valueOf(Long.parseLong(Store.str(info.get("readNumber"))) + 1));
            return view(store, info, req.param("activeUserId"));
        });

        s.route("/api/infoComment/findListBySearch", req -> {
            String infoId = req.need("infoId");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> c : store.table("infoComments")) {
                if (infoId.equals(c.get("infoId"))) {
                    Map<String, Object> row = new LinkedHashMap<>(c);
                    Map<String, Object> user = store.find("users", "id", c.get("commentUserId"));
                    row.put("userName", user == null ? "" : user.get("userName"));
                    row.put("headImg", user == null ? "" : user.get("headImg"));
                    rows.add(0, row);
                }
            }
            return paged("data", rows, req.page());
        });

        s.route("/api/infoComment/saveInfoComment", req -> {
            String infoId = article(store, req.need("infoId")).get("id").toString();
            String userId = req.need("commentUserId");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("infoId", infoId);
            c.put("commentUserId", userId);
            c.put("msg", req.need("msg"));
            c.put("commentDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            Map<String, Object> id = new LinkedHashMap<>();
            id.put("id", store.insert("infoComments", c).get("id"));
            return new Reply(id, "评论成功");
        });

        // likes toggle: [{likeStatus, recommendCount}]
        s.route("/api/info/addLikeNumber", req -> {
            String userId = req.need("userId");
            String infoId = article(store, req.need("infoId")).get("id").toString();
            Map<String, Object> like = like(store, infoId, userId);
            if (like == null) {
                like = new LinkedHashMap<>();
                like.put("infoId", infoId);
                like.put("userId", userId);
                store.table("infoLikes").add(like);
            } else {
                store.table("infoLikes").remove(like);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("likeStatus", like(store, infoId, userId) == null ? "0" : "1");
            row.put("recommendCount", String.valueOf(likes(store, infoId)));
            List<Object> rows = new ArrayList<>();
            rows.add(row);
            return rows;
        });

        s.route("/api/welfare/findAllWelfare", req -> {
            String text = req.param("searchText");
            String areaId = req.param("areaId");
            List<Object> hits = new ArrayList<>();
            for (Map<String, Object> w : store.table("welfares")) {
                if ((text == null || ((String) w.get("title")).contains(text.trim()))
                        && (areaId == null || areaId.equals(w.get("areaId")))) {
                    Map<String, Object> row = new LinkedHashMap<>(w);
                    row.remove("content");
                    hits.add(row);
                }
            }
            return paged("list", hits, req.page());
        });

        s.route("/api/welfare/findById", req -> {
            Map<String, Object> w = store.find("welfares", "id", req.need("welfareId"));
            if (w == null) {
                throw new ApiError("1", "福利不存在");
            }
            return w;
        });

        s.route("/api/baseData/findAreaByPId", req -> {
            String pid = req.need("pid");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : store.table("areas")) {
                if (pid.equals(a.get("parentId"))) {
                    rows.add(a);
                }
            }
            return rows;
        });
    }

    static Map<String, Object> article(Store store, String id) throws ApiError {
        Map<String, Object> info = store.find("infos", "id", id);
        if (info == null) {
            throw new ApiError("1", "文章不存在");
        }
        return info;
    }

    /** An article with its counts, and for a user their like and collection (0 = collected, 1 = not). */
    static Map<String, Object> view(Store store, Map<String, Object> info, String userId) {
        Map<String, Object> v = new LinkedHashMap<>(info);
        String id = info.get("id").toString();
        int comments = 0;
        for (Map<String, Object> c : store.table("infoComments")) {
            comments += id.equals(c.get("infoId")) ? 1 : 0;
        }
        v.put("commentCount", String.valueOf(comments));
        v.put("recommentCount", String.valueOf(likes(store, id)));
        v.put("likeStatus", userId != null && like(store, id, userId) != null ? "1" : "0");
        boolean collected = false;
        for (Map<String, Object> c : store.table("collections")) {
            collected |= "3".equals(Store.str(c.get("type"))) && id.equals(Store.str(c.get("bissId")))
                    && userId != null && userId.equals(Store.str(c.get("userId")));
        }
        v.put("isCollection", collected ? "0" : "1");
        return v;
    }

    private static Map<String, Object> like(Store store, String infoId, String userId) {
        for (Map<String, Object> l : store.table("infoLikes")) {
            if (infoId.equals(l.get("infoId")) && userId.equals(l.get("userId"))) {
                return l;
            }
        }
        return null;
    }

    private static int likes(Store store, String infoId) {
        int n = 0;
        for (Map<String, Object> l : store.table("infoLikes")) {
            n += infoId.equals(l.get("infoId")) ? 1 : 0;
        }
        return n;
    }

    /** {key: the page's rows, page, totalPage}, pages of 10. */
    static Map<String, Object> paged(String key, List<Object> all, int page) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, Store.page(all, page));
        m.put("page", page);
        m.put("totalPage", (all.size() + 9) / 10);
        return m;
    }
}
