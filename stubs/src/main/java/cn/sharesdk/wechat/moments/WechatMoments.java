// Stand-in for cn.sharesdk.wechat.moments.WechatMoments (ShareSDK WeChat Moments platform, not served).
// Answers as with no WeChat installed (see Platform).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";
}
