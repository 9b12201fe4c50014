// Stand-in for the app's backend (not the real server): login-area endpoints (SMS, register,
// log in by phone or WeChat openid, password reset, a user's profile, logout).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class LoginApi {
    static void register(final BackendServer s) {
        final Store store = s.store();

        s.route("/api/user/sendSMS", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String phone = req.need("phone");
                if (!phone.matches("\\d{11}")) {
                    throw new ApiError("1", "请输入正确手机号码");
                }
                s.sendSms(phone);
                return new Reply(new ArrayList<Object>(), "验证码已发送");
            }
        });

        s.route("/api/user/getDefaultCultural", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> hall = store.find("culturals", "isDefault", "1");
                if (hall == null) {
                    throw new ApiError("1", "没有默认会馆");
                }
                return Store.str(hall.get("id"));
            }
        });

        s.route("/api/user/userRegister", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String phone = req.need("phone");
                checkCode(s, phone, req.need("yzm"));
                String password = req.need("password");
                String culturalId = req.need("culturalId");
                if (store.find("users", "phone", phone) != null) {
                    throw new ApiError("1", "该手机号已注册");
                }
                checkCultural(store, culturalId);
                Map<String, Object> user = newUser(phone, culturalId);
                user.put("password", password);
                user.put("type", req.param("type") == null ? "0" : req.param("type"));
                return userView(store.insert("users", user));
            }
        });

        s.route("/api/user/login", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = store.find("users", "phone", req.param("phone"));
                String password = req.param("password");
                if (user == null || password == null || !password.equals(user.get("password"))) {
                    throw new ApiError("1", "账号或密码错误");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                user.put("token", token);
                Map<String, Object> view = userView(user);
                view.put("token", token);
                return view;
            }
        });

        s.route("/api/admin/wx/login", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = store.find("users", "openid", req.need("openid"));
                if (user == null) {
                    throw new ApiError("2", "该微信未绑定手机号");
                }
                return userView(user);
            }
        });

        s.route("/api/admin/wx/userRegister", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String phone = req.need("phone");
                checkCode(s, phone, req.need("yzm"));
                String openid = req.need("openid");
                String culturalId = req.need("culturalId");
                checkCultural(store, culturalId);
                Map<String, Object> user = store.find("users", "phone", phone);
                if (user == null) {
                    user = newUser(phone, culturalId);
                    String name = req.param("userName");
                    if (name != null && !name.trim().isEmpty()) {
                        user.put("userName", name);
                    }
                    user.put("headImg", req.param("headImg") == null ? "" : req.param("headImg"));
                    user.put("openid", openid);
                    store.insert("users", user);
                } else {
                    user.put("openid", openid);
                }
                return userView(user);
            }
        });

        s.route("/api/user/updatePassword", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                String phone = req.need("phone");
                checkCode(s, phone, req.need("yzm"));
                String password = req.need("password");
                Map<String, Object> user = store.find("users", "phone", phone);
                if (user == null) {
                    throw new ApiError("1", "该手机号未注册");
                }
                user.put("password", password);
                return new Reply(null, "修改成功");
            }
        });

        s.route("/api/user/getAppUserById", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                // a guest's screens send an empty id
                if (req.param("id") == null || req.param("id").isEmpty()) {
                    throw new ApiError("1", "请先登录");
                }
                Map<String, Object> user = store.find("users", "id", req.param("id"));
                if (user == null) {
                    throw new ApiError("1", "用户不存在");
                }
                return userView(user);
            }
        });

        s.route("/api/user/logout", new Handler() {
            @Override
            public Object handle(Req req) throws ApiError {
                Map<String, Object> user = store.find("users", "id", req.need("id"));
                if (user != null) {
                    user.remove("token");
                }
                return null;
            }
        });
    }

    /** A user row as GetLoginListRsp: every field but password and token, plus userId = id. */
    static Map<String, Object> userView(Map<String, Object> user) {
        Map<String, Object> view = new LinkedHashMap<>(user);
        view.remove("password");
        view.remove("token");
        view.remove("openid");
        view.put("userId", Store.str(user.get("id")));
        return view;
    }

    private static Map<String, Object> newUser(String phone, String culturalId) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("phone", phone);
        user.put("userName", "用户" + phone.substring(phone.length() - 4));
        user.put("culturalId", culturalId);
        user.put("blessCode", "0");
        user.put("blessValue", "0");
        user.put("amount", "0");
        user.put("fansCount", "0");
        user.put("followCount", "0");
        user.put("headImg", "");
        user.put("remark", "");
        user.put("type", "0");
        return user;
    }

    private static void checkCode(BackendServer s, String phone, String code) throws ApiError {
        String sent = s.lastSms(phone);
        if (sent == null || !sent.equals(code.trim())) {
            throw new ApiError("1", "验证码错误");
        }
    }

    private static void checkCultural(Store store, String culturalId) throws ApiError {
        if (store.find("culturals", "id", culturalId) == null) {
            throw new ApiError("1", "邀请码不存在");
        }
    }
}
