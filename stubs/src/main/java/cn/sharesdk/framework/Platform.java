// Stand-in for cn.sharesdk.framework.Platform (ShareSDK, not served; a share and sign-in service).
// Answers as on a device without WeChat for sharing: the listener gets onError with a
// WechatClientNotExistException. Signing in (showUser) answers onComplete with a fixed stand-in WeChat
// user so the app's sign-in code runs on. Answers come on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    static final String STANDIN_OPENID = "wx-standin-openid";
    static final String STANDIN_NAME = "微信用户";
    static final String STANDIN_ICON = "";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Kept only; there is no client or web sign-in to choose between. */
    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    public void removeAccount(boolean removeCookie) {
        db.userId = null;
        db.userName = null;
        db.userIcon = null;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void share(ShareParams params) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(Platform.this, ACTION_SHARE, new WechatClientNotExistException());
                }
            }
        });
    }

    public void showUser(String account) {
        main.post(new Runnable() {
            @Override
            public void run() {
                db.userId = STANDIN_OPENID;
                db.userName = STANDIN_NAME;
                db.userIcon = STANDIN_ICON;
                if (listener != null) {
                    HashMap<String, Object> res = new HashMap<>();
                    res.put("openid", STANDIN_OPENID);
                    res.put("nickname", STANDIN_NAME);
                    res.put("headimgurl", STANDIN_ICON);
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            }
        });
    }

    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String imageUrl;
        private String url;
        private String siteUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }
    }
}
