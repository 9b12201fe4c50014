// Stand-in for the app's backend (not the real server): the "me" area's endpoints (profile edits,
// follows and fans, collections lists, my videos, messages, help center and agreements).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MeApi {
    static void register(final BackendServer s) {
        final Store store = s.store();

        s.route("/api/message/userNoReadMsgCount", new Handler() {
            @Override
            public Object handle(Req req) {
                int count = 0;
                for (Map<String, Object> um : userMessages(store, req.param("userId"))) {
                    if (!"1".equals(Store.str(um.get("status")))) count++;
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("count", String.valueOf(count));
                return data;
            }
        });

        // Sets the fields sent (userName, remark, headImg); with only id it just reads the profile.
        s.route("/api/user/updateUserInfo", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = user(store, req.need("id"));
                boolean changed = false;
                for (String field : new String[]{"userName", "remark", "headImg"}) {
                    if (req.param(field) != null) {
                        user.put(field, req.param(field));
                        changed = true;
                    }
                }
                return new Reply(LoginApi.userView(user), changed ? "修改成功" : "成功");
            }
        });

        // focusStatus is "0" when userId follows the listed user, "1" when not (as MainPageActivity reads it).
        s.route("/api/userFollow/findUserFollow", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                return follows(store, req.need("userId"), "userId", "followUserId", req.page());
            }
        });
        s.route("/api/userFollow/findUserFans", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                return follows(store, req.need("userId"), "followUserId", "userId", req.page());
            }
        });

        // Type "1" shops, "2" goods (GetCollectListRsp rows), "3" articles (GetSearchListRsp rows);
        // the row id is the collected item's id, as saveCollection takes it.
        s.route("/api/collection/findListBySearch", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String userId = req.need("userId");
                String type = req.need("type");
                String table = "1".equals(type) ? "shops" : "2".equals(type) ? "goods" : "infos";
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> c : store.table("collections")) {
                    if (userId.equals(Store.str(c.get("userId"))) && type.equals(Store.str(c.get("type")))) {
                        Map<String, Object> item = store.find(table, "id", c.get("bissId"));
                        if (item == null) continue;
                        Map<String, Object> row = new LinkedHashMap<>(item);
                        if ("1".equals(type)) row.put("distance", distance(item, req.param("lng"), req.param("lat")));
                        rows.add(row);
                    }
                }
                return paged("data", rows, req.page());
            }
        });

        s.route("/api/userPhoto/findUserVideo", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String userId = req.need("userId");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> v : store.table("videos")) {
                    if (userId.equals(Store.str(v.get("userId")))) rows.add(v);
                }
                return rows;
            }
        });
        s.route("/api/userPhoto/saveOrUpdateUserVideo", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> v = req.param("id") == null ? null : store.find("videos", "id", req.param("id"));
                if (v == null) {
                    v = new LinkedHashMap<>();
                    v.put("userId", req.need("userId"));
                    v.put("createDate", String.valueOf(System.currentTimeMillis()));
                    store.insert("videos", v);
                }
                v.put("path", req.need("path"));
                v.put("title", req.param("title"));
                return new Reply(v, "保存成功");
            }
        });
        s.route("/api/userPhoto/deleteUserVideoById", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                if (!store.table("videos").remove(store.find("videos", "id", req.need("id")))) {
                    throw new ApiError("1", "视频不存在");
                }
                return new Reply(null, "删除成功");
            }
        });

        // messages {id, title, content, createDate}; userMessages {id, userId, msgId, status "1" read}
        s.route("/api/message/findListBySearch", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> um : userMessages(store, req.need("userId"))) {
                    Map<String, Object> m = store.find("messages", "id", um.get("msgId"));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("userMsgId", Store.str(um.get("id")));
                    row.put("msgId", Store.str(m.get("id")));
                    row.put("msgTitle", m.get("title"));
                    row.put("msgContent", m.get("content"));
                    row.put("msgDate", m.get("createDate"));
                    rows.add(0, row);
                }
                return paged("list", rows, req.page());
            }
        });
        s.route("/api/message/findById", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> m = store.find("messages", "id", req.need("id"));
                if (m == null) throw new ApiError("1", "消息不存在");
                return m;
            }
        });
        s.route("/api/message/userReadMsg", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> um = store.find("userMessages", "id", req.need("userMsgId"));
                if (um == null) throw new ApiError("1", "消息不存在");
                um.put("status", "1");
                return null;
            }
        });

        s.route("/api/ylHelp/findFAQInfo", new Handler() {
            @Override
            public Object handle(Req req) {
                Map<String, Object> data = new LinkedHashMap<>(store.table("helpInfo").get(0));
                data.put("faqList", store.table("faqs"));
                return data;
            }
        });
        s.route("/api/ylHelp/saveSuggestion", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("content", req.need("content"));
                row.put("fileType", req.param("fileType"));
                row.put("photos", new ArrayList<>(req.params("photos")));
                row.put("contact", req.param("contact"));
                store.insert("suggestions", row);
                return new Reply(null, "提交成功，感谢您的建议");
            }
        });
        s.route("/api/ylHelp/findServiceAgreement", new Handler() {
            @Override
            public Object handle(Req req) {
                return store.find("agreements", "type", "service");
            }
        });
        s.route("/api/ylHelp/findXiaoXiaAgreement", new Handler() {
            @Override
            public Object handle(Req req) {
                return store.find("agreements", "type", "register");
            }
        });
    }

    private static Map<String, Object> user(Store store, String id) throws ApiError {
        Map<String, Object> user = store.find("users", "id", id);
        if (user == null) throw new ApiError("1", "用户不存在");
        return user;
    }

    private static List<Map<String, Object>> userMessages(Store store, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> um : store.table("userMessages")) {
            if (Store.str(um.get("userId")).equals(userId)) out.add(um);
        }
        return out;
    }

    /** Users on the "other" side of userId's follows rows where "mine" is userId: GetFansRsp. */
    private static Map<String, Object> follows(Store store, String userId, String mine, String other, int page) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : store.table("follows")) {
            if (!userId.equals(Store.str(f.get(mine)))) continue;
            Map<String, Object> u = store.find("users", "id", f.get(other));
            if (u == null) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", Store.str(u.get("id")));
            row.put("userName", u.get("userName"));
            row.put("headImg", u.get("headImg"));
            row.put("blessValue", u.get("blessValue"));
            row.put("focusStatus", isFollowing(store, userId, Store.str(u.get("id"))) ? "0" : "1");
            rows.add(row);
        }
        return paged("data", rows, page);
    }

    static boolean isFollowing(Store store, String userId, String followUserId) {
        for (Map<String, Object> f : store.table("follows")) {
            if (userId.equals(Store.str(f.get("userId"))) && followUserId.equals(Store.str(f.get("followUserId")))) {
                return true;
            }
        }
        return false;
    }

    /** {totalPage, page, <key>: the page of 10}. */
    private static Map<String, Object> paged(String key, List<Map<String, Object>> all, int page) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalPage", (all.size() + 9) / 10);
        data.put("page", page);
        data.put(key, Store.page(all, page));
        return data;
    }

    /** Kilometres between the row's lng/lat and the given point, as "1.2km" (as CategoryApi's lists); "" when unknown. */
    private static String distance(Map<String, Object> row, String lng, String lat) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(Store.str(row.get("lat"))));
            double lat2 = Math.toRadians(Double.parseDouble(lat));
            double dLng = Math.toRadians(Double.parseDouble(Store.str(row.get("lng"))) - Double.parseDouble(lng));
            double c = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng);
            return String.format("%.1fkm", 6371 * Math.acos(Math.min(1, c)));
        } catch (RuntimeException e) {
            return "";
        }
    }
}
