/*
 * Bottom sheet that shares a contest entry as a web page through ShareSDK so that others can vote
 * for it. onCreate sizes the share layout to full width at the bottom. onClick dismisses, then
 * shares to WechatMoments for friend or to Wechat for wecat. Both shares use text as the title and
 * inside a fixed vote request body, and both link to a detail route keyed by productId.
 */
package com.fenrator.hhh.pension.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.tools.ScreenUtil;

import java.util.HashMap;

public class ShareSquare2Dialog extends Dialog implements View.OnClickListener {


    String productId;
    String imgurl;
    String note;
    Context Context;
    String text;

    /**
     * Only this constructor sets Context, which onCreate needs for the screen width.
     */
    public ShareSquare2Dialog(Context context, String text, String note, String productId, String imgurl) {
        this(context, R.style.shareDialog);

        Context = context;
        this.text = text;
        this.productId = productId;
        this.imgurl = imgurl;
        this.note = note;
    }

    public ShareSquare2Dialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_share);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 1.0f;
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtil.getScreenWidth(Context);

        dialogWindow.setAttributes(lp);

        setCancelable(true);

        setCanceledOnTouchOutside(true);

        findViewById(R.id.friend).setOnClickListener(this);
        findViewById(R.id.wecat).setOnClickListener(this);
        findViewById(R.id.cancer).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Closing happens first for every button; cancer has no case below and only closes the
        // dialog.
        dismiss();

        switch (v.getId()) {

            case R.id.friend:
                ShareWechatMom();
                break;

            case R.id.wecat:
                ShareWechat();
                break;
        }
    }

    private void ShareWechat() {


        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(text);

        // A null or empty imgurl falls back to the fixed app icon image.
        shareParams.setImageUrl(TextUtils.isEmpty(imgurl) ? "http://share.example/upload/img/app_icon_s.png" : imgurl);
        // The id sits after a hash route in the URL. It is therefore read by the page's
        // client-side routing and is not sent to the server as a query.
        shareParams.setUrl("http://share.example/assets/html/index.html#/pages/index/detail?id="
                + productId);
        // The body wraps text in a fixed vote request. For example, a text of X yields a request
        // that names X as the contest.
        shareParams.setText("请为我投票！我正参加" + text + "大赛，请为我投票");
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);// 微信好友
        // No listener is set on this platform, so the outcome of this share goes unobserved.
        weixin.share(shareParams);
    }

    private void ShareWechatMom() {


        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(text);
        shareParams.setText("请为我投票！我正参加" + text + "大赛，请为我投票");
        shareParams.setImageUrl(TextUtils.isEmpty(imgurl) ? "http://share.example/upload/img/app_icon_s.png" : imgurl);

        shareParams.setUrl("http://share.example/assets/html/index.html#/pages/index/detail?id="
                + productId);
        // Moments gets the same link as its site URL.
        shareParams.setSiteUrl("http://share.example/assets/html/index.html#/pages/index/detail?id="
                + productId);

        Platform weixinMom = ShareSDK.getPlatform(WechatMoments.NAME);
        // Results are only logged and are not passed back to the caller.
        weixinMom.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                Log.e("分享----------ok", "ok");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("分享----------no", "no");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("分享----------no", "no");

            }
        });
        weixinMom.share(shareParams);
    }
}
