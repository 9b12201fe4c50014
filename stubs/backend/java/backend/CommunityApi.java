// Stand-in for the app's backend (not the real server): the community area. Posts ("communities"),
// their comments ("communityComments") and likes ("communityLikes", one per user: a second like takes
// it back), follows ("follows" {userId, followUserId}, also a toggle), a user's page, and photo
// albums ("albums") with their photos ("photos").
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CommunityApi {
    static void register(final BackendServer s) {
        final Store store = s.store();

        // The feed, a user's posts (userId) or a search (searcheName in the text), newest first.
        s.route("/api/community/findListBySearch", req -> {
            String userId = req.param("userId");
            String word = req.param("searcheName");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> post : store.table("communities")) {
                if ((isEmpty(userId) || userId.equals(Store.str(post.get("createUserId"))))
                        && (isEmpty(word) || Store.str(post.get("content")).contains(word))) {
                    found.add(0, post);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> post : Store.page(found, req.page())) {
                rows.add(postView(store, post, req.param("activeUserId")));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalPage", (found.size() + 9) / 10);
            data.put("page", req.page());
            data.put("data", rows);
            return data;
        });

        s.route("/api/community/findById", req -> {
            Map<String, Object> post = post(store, req.need("id"));
            Map<String, Object> view = postView(store, post, req.param("activeId"));
            List<Object> files = new ArrayList<>();
            for (String path : paths(post)) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("path", path);
                f.put("communityId", post.get("id"));
                files.add(f);
            }
            boolean video = "2".equals(Store.str(post.get("fileType")));
            view.put("videoList", video ? files : new ArrayList<>());
            view.put("photoList", video ? new ArrayList<>() : files);
            List<Object> comments = new ArrayList<>();
            for (Map<String, Object> c : store.table("communityComments")) {
                if (same(c.get("communityId"), post.get("id"))) {
                    Map<String, Object> v = new LinkedHashMap<>(c);
                    Map<String, Object> user = store.find("users", "id", c.get("commentUserId"));
                    v.put("userName", user == null ? "" : user.get("userName"));
                    v.put("headImg", user == null ? "" : user.get("headImg"));
                    comments.add(v);
                }
            }
            view.put("CommentList", comments);
            return view;
        });

        // fileType "1": photos (repeated "photos"); "2": videoPath.
        s.route("/api/community/saveCommunityDynamic", req -> {
            String userId = user(store, req.need("userId"));
            String fileType = req.need("fileType");
            Map<String, Object> post = new LinkedHashMap<>();
            if ("2".equals(fileType)) {
                post.put("videoPath", req.need("videoPath"));
            } else if (req.params("photos").isEmpty()) {
                throw new ApiError("1", "至少上传一张图片");
            } else {
                post.put("photos", new ArrayList<>(req.params("photos")));
            }
            post.put("createUserId", userId);
            post.put("content", req.param("content") == null ? "" : req.param("content"));
            post.put("fileType", fileType);
            post.put("areaName", req.param("areaName"));
            post.put("createDate", now());
            store.insert("communities", post);
            return new Reply(idOnly(post), "发布成功");
        });

        s.route("/api/community/deleteCommunityDynamic", req -> {
            Map<String, Object> post = post(store, req.need("communityId"));
            store.table("communities").remove(post);
            store.table("communityComments").removeIf(c -> same(c.get("communityId"), post.get("id")));
            store.table("communityLikes").removeIf(l -> same(l.get("communityId"), post.get("id")));
            return new Reply(null, "删除成功");
        });

        s.route("/api/communityComment/saveCommunityComment", req -> {
            Map<String, Object> post = post(store, req.need("communityId"));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("communityId", post.get("id"));
            c.put("commentUserId", user(store, req.need("commentUserId")));
            c.put("msg", req.need("msg"));
            c.put("commentDate", now());
            store.insert("communityComments", c);
            return new Reply(idOnly(c), "评论成功");
        });

        // A list of one: the post's new likeStatus and likeNumber.
        s.route("/api/community/addLikeNumber", req -> {
            String userId = user(store, req.need("userId"));
            Map<String, Object> post = post(store, req.need("communityId"));
            Map<String, Object> like = likeOf(store, userId, post.get("id"));
            boolean liked = like == null;
            if (liked) {
                like = new LinkedHashMap<>();
                like.put("userId", userId);
                like.put("communityId", post.get("id"));
                store.table("communityLikes").add(like);
            } else {
                store.table("communityLikes").remove(like);
            }
            Map<String, Object> v = postView(store, post, userId);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", post.get("id"));
            data.put("likeStatus", v.get("likeStatus"));
            data.put("likeNumber", v.get("likeNumber"));
            List<Object> list = new ArrayList<>();
            list.add(data);
            return new Reply(list, liked ? "点赞成功" : "已取消点赞");
        });

        // focusStatus 0: now following; 1: not following. Keeps the users' fansCount/followCount.
        s.route("/api/userFollow/followUser", req -> {
            String userId = user(store, req.need("userId"));
            String other = user(store, req.need("followUserId"));
            if (userId.equals(other)) {
                throw new ApiError("1", "不能关注自己");
            }
            Map<String, Object> follow = followOf(store, userId, other);
            int delta = follow == null ? 1 : -1;
            if (follow == null) {
                follow = new LinkedHashMap<>();
                follow.put("userId", userId);
                follow.put("followUserId", other);
                store.table("follows").add(follow);
            } else {
                store.table("follows").remove(follow);
            }
            bump(store.find("users", "id", userId), "followCount", delta);
            bump(store.find("users", "id", other), "fansCount", delta);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("focusStatus", delta > 0 ? 0 : 1);
            return new Reply(data, delta > 0 ? "关注成功" : "已取消关注");
        });

        s.route("/api/user/findPersonPage", req -> {
            Map<String, Object> user = store.find("users", "id", req.need("id"));
            if (user == null) {
                throw new ApiError("1", "用户不存在");
            }
            Map<String, Object> view = LoginApi.userView(user);
            view.remove("phone");
            view.put("focusStatus", followOf(store, req.param("activeId"), user.get("id")) == null ? 1 : 0);
            return view;
        });

        s.route("/api/userPhoto/findUserPhotoAlbum", req -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> album : store.table("albums")) {
                if (same(album.get("userId"), req.need("userId"))) {
                    list.add(albumView(store, album));
                }
            }
            return list;
        });

        s.route("/api/userPhoto/findUserPhoto", req -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> photo : store.table("photos")) {
                if (same(photo.get("userId"), req.need("userId")) && same(photo.get("photoAlbumId"), req.need("photoAlbumId"))) {
                    list.add(photo);
                }
            }
            return list;
        });

        // No id: one new photo per "path" in the album. An id: that photo goes to the album.
        s.route("/api/userPhoto/saveOrUpdatePhoto", req -> {
            String userId = user(store, req.need("userId"));
            Map<String, Object> album = store.find("albums", "id", req.need("photoAlbumId"));
            if (album == null || !same(album.get("userId"), userId)) {
                throw new ApiError("1", "相册不存在");
            }
            if (isEmpty(req.param("id"))) {
                if (req.params("path").isEmpty()) {
                    throw new ApiError("1", "请选择照片");
                }
                Map<String, Object> photo = null;
                for (String path : req.params("path")) {
                    photo = new LinkedHashMap<>();
                    photo.put("photoAlbumId", album.get("id"));
                    photo.put("userId", userId);
                    photo.put("path", path);
                    photo.put("fileName", path.substring(path.lastIndexOf('/') + 1));
                    photo.put("createDate", String.valueOf(System.currentTimeMillis()));
                    photo.put("status", "1");
                    store.insert("photos", photo);
                }
                return new Reply(photo, "上传成功");
            }
            Map<String, Object> photo = store.find("photos", "id", req.param("id"));
            if (photo == null || !same(photo.get("userId"), userId)) {
                throw new ApiError("1", "照片不存在");
            }
            photo.put("photoAlbumId", album.get("id"));
            if (!req.params("path").isEmpty()) {
                photo.put("path", req.params("path").get(0));
            }
            return new Reply(photo, "保存成功");
        });

        s.route("/api/userPhoto/deletePhotoById", req -> {
            if (!store.table("photos").remove(store.find("photos", "id", req.need("id")))) {
                throw new ApiError("1", "照片不存在");
            }
            return new Reply(null, "删除成功");
        });

        s.route("/api/userPhoto/saveOrUpdatePhotoAlbum", req -> {
            String userId = user(store, req.need("userId"));
            Map<String, Object> album;
            if (isEmpty(req.param("id"))) {
                album = new LinkedHashMap<>();
                album.put("userId", userId);
                album.put("createDate", String.valueOf(System.currentTimeMillis()));
            } else {
                album = store.find("albums", "id", req.param("id"));
                if (album == null || !same(album.get("userId"), userId)) {
                    throw new ApiError("1", "相册不存在");
                }
            }
            album.put("title", req.need("title"));
            album.put("type", req.param("type"));
            if (album.get("id") == null) {
                store.insert("albums", album);
            }
            return new Reply(albumView(store, album), "保存成功");
        });

        s.route("/api/userPhoto/deletePhotoAlbumById", req -> {
            Map<String, Object> album = store.find("albums", "id", req.need("id"));
            if (album == null) {
                throw new ApiError("1", "相册不存在");
            }
            store.table("albums").remove(album);
            store.table("photos").removeIf(p -> same(p.get("photoAlbumId"), album.get("id")));
            return new Reply(null, "删除成功");
        });
    }

    /** A post as GetCommunityListRsp.DataBean, seen by activeUserId (likeStatus, focusStatus 0 = following). */
    private static Map<String, Object> postView(Store store, Map<String, Object> post, String activeUserId) {
        Map<String, Object> user = store.find("users", "id", post.get("createUserId"));
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", Store.str(post.get("id")));
        v.put("createUserId", Store.str(post.get("createUserId")));
        v.put("userName", user == null ? "" : user.get("userName"));
        v.put("headImg", user == null ? "" : user.get("headImg"));
        v.put("blessValue", user == null ? "0" : user.get("blessValue"));
        v.put("content", post.get("content"));
        v.put("areaName", post.get("areaName"));
        v.put("createDate", post.get("createDate"));
        v.put("fileType", Store.str(post.get("fileType")));
        int likes = 0;
        for (Map<String, Object> l : store.table("communityLikes")) {
            likes += same(l.get("communityId"), post.get("id")) ? 1 : 0;
        }
        int comments = 0;
        for (Map<String, Object> c : store.table("communityComments")) {
            comments += same(c.get("communityId"), post.get("id")) ? 1 : 0;
        }
        v.put("likeNumber", String.valueOf(likes));
        v.put("likeStatus", likeOf(store, activeUserId, post.get("id")) == null ? "0" : "1");
        v.put("communityCommentTotal", String.valueOf(comments));
        v.put("forwardNumber", "0");
        v.put("focusStatus", followOf(store, activeUserId, post.get("createUserId")) == null ? 1 : 0);
        List<Object> files = new ArrayList<>();
        for (String path : paths(post)) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("path", path);
            f.put("smallPath", path);
            f.put("communityId", post.get("id"));
            files.add(f);
        }
        v.put("fileList", files);
        return v;
    }

    /** The post's media: its photos, or its one video. */
    private static List<String> paths(Map<String, Object> post) {
        List<String> paths = new ArrayList<>();
        if (post.get("videoPath") != null) {
            paths.add(Store.str(post.get("videoPath")));
        } else if (post.get("photos") != null) {
            for (Object p : (List<?>) post.get("photos")) {
                paths.add(Store.str(p));
            }
        }
        return paths;
    }

    /** An album as GetPhotoAlbumRsp: its last photo as cover and its photo count. */
    private static Map<String, Object> albumView(Store store, Map<String, Object> album) {
        Map<String, Object> v = new LinkedHashMap<>(album);
        // the type is kept as the app sent it (the album's description); no screen reads it, and the
        // app's album bean holds a number there
        v.remove("type");
        int count = 0;
        String cover = "";
        for (Map<String, Object> p : store.table("photos")) {
            if (same(p.get("photoAlbumId"), album.get("id"))) {
                count++;
                cover = Store.str(p.get("path"));
            }
        }
        v.put("photoCount", String.valueOf(count));
        v.put("headImg", cover);
        return v;
    }

    private static Map<String, Object> post(Store store, String id) throws ApiError {
        Map<String, Object> post = store.find("communities", "id", id);
        if (post == null) {
            throw new ApiError("1", "动态不存在");
        }
        return post;
    }

    /** The id of an existing user, or ApiError. */
    private static String user(Store store, String id) throws ApiError {
        if (store.find("users", "id", id) == null) {
            throw new ApiError("1", "用户不存在");
        }
        return id;
    }

    private static Map<String, Object> likeOf(Store store, Object userId, Object communityId) {
        for (Map<String, Object> l : store.table("communityLikes")) {
            if (same(l.get("userId"), userId) && same(l.get("communityId"), communityId)) {
                return l;
            }
        }
        return null;
    }

    private static Map<String, Object> followOf(Store store, Object userId, Object followUserId) {
        for (Map<String, Object> f : store.table("follows")) {
            if (same(f.get("userId"), userId) && same(f.get("followUserId"), followUserId)) {
                return f;
            }
        }
        return null;
    }

    private static void bump(Map<String, Object> user, String field, int delta) {
        int n = user.get(field) == null ? 0 : Integer.parseInt(Store.str(user.get(field)));
        user.put(field, String.valueOf(Math.max(0, n + delta)));
    }

    private static Map<String, Object> idOnly(Map<String, Object> row) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Store.str(row.get("id")));
        return m;
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && Store.str(a).equals(Store.str(b));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
