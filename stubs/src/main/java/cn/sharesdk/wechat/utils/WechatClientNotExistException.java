// Stand-in for cn.sharesdk.wechat.utils.WechatClientNotExistException (ShareSDK, not served):
// what a share reports when WeChat is not installed, as is always the case with this stand-in.
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {

    public WechatClientNotExistException() {
        super("WeChat client is not installed (ShareSDK stand-in)");
    }
}
