// Stand-in for the app's backend (not the real server): the cloud stage. Activities ("activities"),
// works sent to them ("activityWorks", ranked by votes), votes ("activityVotes", one per user per
// work) and sign-up forms ("activitySigns").
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class CloudApi {
    static void register(final BackendServer s) {
        final Store store = s.store();

        // activity list: by title; with userId, only the activities the user has a work in (my entries)
        s.route("/api/activity/findListBySearch", new Handler() {
            @Override
            public Object handle(Req req) {
                String name = req.param("searchName");
                String userId = req.param("userId");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> a : store.table("activities")) {
                    Map<String, Object> view = activityView(store, a, userId);
                    if ((name == null || Store.str(a.get("title")).contains(name))
                            && (userId == null || view.get("activityWorkId") != null)) {
                        rows.add(view);
                    }
                }
                return pageOf(rows, req.page());
            }
        });

        s.route("/api/activity/findById", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                return activityView(store, activity(store, req.need("id")), req.param("userId"));
            }
        });

        s.route("/api/activityWork/findListBySearch", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                List<Map<String, Object>> ranked = ranked(store, req.need("activityId"));
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> w : ranked) {
                    rows.add(workView(store, w, ranked));
                }
                return pageOf(rows, req.page());
            }
        });

        s.route("/api/activityWork/findById", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> w = work(store, req.need("id"));
                Map<String, Object> a = activity(store, Store.str(w.get("activityId")));
                Map<String, Object> view = workView(store, w, ranked(store, Store.str(a.get("id"))));
                view.put("imgList", files(w.get("imgList"), 1));
                List<Object> video = new ArrayList<>();
                if (!Store.str(w.get("videoPath")).isEmpty()) {
                    video.add(w.get("videoPath"));
                }
                view.put("videoList", files(video, 2));
                view.put("activityBanners", a.get("activityBanners"));
                return view;
            }
        });

        // one vote per user per work
        s.route("/api/activityWork/activityVote", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String userId = req.need("userId");
                Map<String, Object> w = work(store, req.need("activityWorkId"));
                String workId = Store.str(w.get("id"));
                for (Map<String, Object> v : store.table("activityVotes")) {
                    if (userId.equals(Store.str(v.get("userId"))) && workId.equals(Store.str(v.get("activityWorkId")))) {
                        throw new ApiError("1", "您已经投过票了");
                    }
                }
                Map<String, Object> vote = new LinkedHashMap<>();
                vote.put("userId", userId);
                vote.put("activityWorkId", workId);
                store.insert("activityVotes", vote);
                w.put("likeNumber", String.valueOf(Long.parseLong(Store.str(w.get("likeNumber"))) + 1));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("likeNumber", w.get("likeNumber"));
                return new Reply(data, "投票成功");
            }
        });

        // with a title: the user's work (one per activity); without: the sign-up form
        s.route("/api/activityWork/userRegister", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String activityId = Store.str(activity(store, req.need("activityId")).get("id"));
                String userId = req.need("userId");
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("activityId", activityId);
                row.put("userId", userId);
                if (req.param("title") == null) {
                    row.put("name", req.need("name"));
                    row.put("sex", req.need("sex"));
                    row.put("age", req.need("age"));
                    row.put("position", req.need("position"));
                    store.insert("activitySigns", row);
                    return new Reply(null, "报名成功");
                }
                if (myWork(store, activityId, userId) != null) {
                    throw new ApiError("1", "您已上传过作品，请到我的云舞台修改");
                }
                String id = store.nextId("activityWorks");
                row.put("id", id);
                row.put("code", String.valueOf(20230000 + Long.parseLong(id)));
                row.put("likeNumber", "0");
                setWork(row, req);
                store.insert("activityWorks", row);
                return new Reply(null, "作品上传成功");
            }
        });

        s.route("/api/activityWork/updateWorks", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                setWork(work(store, req.need("id")), req);
                return new Reply(null, "修改成功");
            }
        });
    }

    /** Title, cover, summary and media: a video path, else the pictures sent as imgPath. */
    private static void setWork(Map<String, Object> w, Req req) throws ApiError {
        w.put("title", req.need("title"));
        w.put("headImg", req.need("headImg"));
        w.put("remark", req.need("remark"));
        String video = req.param("videoPath");
        w.put("videoPath", video == null ? "" : video);
        w.put("imgList", video == null || video.isEmpty() ? new ArrayList<Object>(req.params("imgPath")) : new ArrayList<Object>());
    }

    private static Map<String, Object> activity(Store store, String id) throws ApiError {
        Map<String, Object> a = store.find("activities", "id", id);
        if (a == null) {
            throw new ApiError("1", "活动不存在");
        }
        return a;
    }

    private static Map<String, Object> work(Store store, String id) throws ApiError {
        Map<String, Object> w = store.find("activityWorks", "id", id);
        if (w == null) {
            throw new ApiError("1", "作品不存在");
        }
        return w;
    }

    private static Map<String, Object> myWork(Store store, String activityId, String userId) {
        for (Map<String, Object> w : store.table("activityWorks")) {
            if (activityId.equals(Store.str(w.get("activityId"))) && userId != null && userId.equals(Store.str(w.get("userId")))) {
                return w;
            }
        }
        return null;
    }

    /** The activity as the app reads it; activityWorkId and signStatus are the given user's. */
    private static Map<String, Object> activityView(Store store, Map<String, Object> a, String userId) {
        String id = Store.str(a.get("id"));
        Set<String> users = new HashSet<>();
        for (String table : new String[]{"activityWorks", "activitySigns"}) {
            for (Map<String, Object> r : store.table(table)) {
                if (id.equals(Store.str(r.get("activityId")))) {
                    users.add(Store.str(r.get("userId")));
                }
            }
        }
        Map<String, Object> view = new LinkedHashMap<>(a);
        view.remove("activityBanners");
        Map<String, Object> mine = myWork(store, id, userId);
        view.put("activityWorkId", mine == null ? null : Store.str(mine.get("id")));
        view.put("signStatus", users.contains(userId) ? 1 : 0);
        view.put("signCount", String.valueOf(users.size()));
        return view;
    }

    /** The activity's works, most votes first (ties: oldest first). */
    private static List<Map<String, Object>> ranked(Store store, String activityId) {
        List<Map<String, Object>> works = new ArrayList<>();
        for (Map<String, Object> w : store.table("activityWorks")) {
            if (activityId.equals(Store.str(w.get("activityId")))) {
                works.add(w);
            }
        }
        Collections.sort(works, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                int byVotes = Long.compare(Long.parseLong(Store.str(b.get("likeNumber"))), Long.parseLong(Store.str(a.get("likeNumber"))));
                return byVotes != 0 ? byVotes : Long.compare(Long.parseLong(Store.str(a.get("id"))), Long.parseLong(Store.str(b.get("id"))));
            }
        });
        return works;
    }

    private static Map<String, Object> workView(Store store, Map<String, Object> w, List<Map<String, Object>> ranked) {
        Map<String, Object> user = store.find("users", "id", w.get("userId"));
        Map<String, Object> a = store.find("activities", "id", w.get("activityId"));
        Map<String, Object> view = new LinkedHashMap<>();
        for (String k : new String[]{"id", "activityId", "title", "headImg", "remark", "code", "likeNumber"}) {
            view.put(k, Store.str(w.get(k)));
        }
        view.put("name", user == null ? "" : user.get("userName"));
        view.put("userHeadImg", user == null ? "" : user.get("headImg"));
        view.put("activityName", a.get("title"));
        view.put("rank", ranked.indexOf(w) + 1);
        return view;
    }

    /** Paths as the app's ImgListBean: fileType 1 picture, 2 video. */
    private static List<Object> files(Object paths, int fileType) {
        List<Object> out = new ArrayList<>();
        for (Object p : (List<?>) paths) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("path", p);
            f.put("status", 1);
            f.put("fileType", fileType);
            out.add(f);
        }
        return out;
    }

    private static Map<String, Object> pageOf(List<Map<String, Object>> rows, int page) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", page);
        data.put("totalPage", (rows.size() + 9) / 10);
        data.put("data", Store.page(rows, page));
        return data;
    }
}
