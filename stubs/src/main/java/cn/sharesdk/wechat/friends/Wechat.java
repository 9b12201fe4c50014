// Stand-in for cn.sharesdk.wechat.friends.Wechat (ShareSDK WeChat friends platform, not served).
// Answers as with no WeChat installed; sign-in gives a stand-in user (see Platform).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";
}
