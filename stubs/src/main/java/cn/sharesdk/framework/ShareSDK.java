// Stand-in for cn.sharesdk.framework.ShareSDK (ShareSDK, not served): hands out the WeChat platforms,
// which answer as with no WeChat installed (see Platform).
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    /** A new platform object per call, so listeners set by one screen do not reach another. */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) return new Wechat();
        if (WechatMoments.NAME.equals(name)) return new WechatMoments();
        return null;
    }
}
