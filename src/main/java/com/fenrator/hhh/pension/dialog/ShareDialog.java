/*
 * Bottom sheet that shares a product or an article as a web page through ShareSDK. onCreate
 * inflates the share layout at full screen width and routes its three buttons to onClick. onClick
 * dismisses the dialog, then shares to WechatMoments or Wechat, or does nothing more for the
 * cancel button. Both share methods build the same link: the article page when articleId is set,
 * otherwise the product page keyed by productId.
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

public class ShareDialog extends Dialog implements View.OnClickListener {


    String imgurl;
    String text;
    String note;
    String productId;
    String articleId;

    Context Context;

    /**
     * Stores the share content. onCreate needs Context, and only this constructor sets it.
     */
    public ShareDialog(Context context, String text, String note, String productId, String articleId, String imgurl) {
        this(context, R.style.shareDialog);

        Context = context;
        this.text = text;
        this.productId = productId;
        this.articleId = articleId;
        this.imgurl = imgurl;
        this.note = note;
    }

    public ShareDialog(Context context, int themeResId) {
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
        // Dismissing first closes the dialog whichever button was pressed, including cancer, which
        // has no case below.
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

        // A null or empty image URL falls back to a fixed app icon image.
        shareParams.setImageUrl(TextUtils.isEmpty(imgurl) ? "http://share.example/upload/img/app_icon_s.png" : imgurl);

        // articleId wins when both ids are set. With an empty articleId the product link ends in
        // id= plus productId's string form, so a null productId yields id=null.
        shareParams.setUrl(TextUtils.isEmpty(articleId) ?
                "http://share.example/assets/html/desc.html?id="
                        + productId :
                "http://share.example/assets/html/info.html?id="
                        + articleId);
        // A null note becomes an empty string, so the share text is never null.
        shareParams.setText(TextUtils.isEmpty(note)?"":note);
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);// 微信好友
        // No action listener is set for this platform, so the outcome of this share is not
        // observed here.
        weixin.share(shareParams);
    }

    private void ShareWechatMom() {


        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(text);
        shareParams.setText(TextUtils.isEmpty(note)?"":note);

        shareParams.setImageUrl(TextUtils.isEmpty(imgurl) ? "http://share.example/upload/img/app_icon_s.png" : imgurl);

        shareParams.setUrl(TextUtils.isEmpty(articleId) ?
                "http://share.example/assets/html/desc.html?id="
                        + productId :
                "http://share.example/assets/html/info.html?id="
                        + articleId);
        // The moments share also carries a site URL, set to the same link as setUrl.
        shareParams.setSiteUrl(TextUtils.isEmpty(articleId) ?
                "http://share.example/assets/html/desc.html?id="
                        + productId :
                "http://share.example/assets/html/info.html?id="
                        + articleId);

        Platform weixinMom = ShareSDK.getPlatform(WechatMoments.NAME);
        // The listener only logs the outcome; success, error and cancel never reach the caller.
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
