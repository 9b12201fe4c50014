/*
 * Bottom sheet that shares a welfare item as a web page through ShareSDK. onCreate sizes the share
 * layout to the full screen width at the bottom. onClick dismisses, then shares to WechatMoments
 * for friend or to Wechat for wecat. Both shares use the given title and image, a fixed body text,
 * and a link whose welfareId query is productId.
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

public class ShareFuliDialog extends Dialog implements View.OnClickListener {


    Context Context;
    String productId;
    String imgaurl;
    String text;

    /**
     * Only this constructor sets Context, which onCreate reads for the screen width.
     */
    public ShareFuliDialog(Context context, String text, String imgaurl, String productId) {
        this(context, R.style.shareDialog);

        Context = context;
        this.text = text;
        this.productId = productId;
        this.imgaurl = imgaurl;

    }

    public ShareFuliDialog(Context context, int themeResId) {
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
        // Dismisses for all three buttons. The cancel button has no case below, so it only closes
        // the dialog.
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
        // A null or empty imgaurl falls back to the fixed app icon image.
        shareParams.setImageUrl(TextUtils.isEmpty(imgaurl) ? "http://share.example/upload/img/app_icon_s.png" : imgaurl);
        // productId is appended as is, so a null id puts the text null into the query.
        shareParams.setUrl("http://share.example/info.html?welfareId="
                + productId);
        // The body text here is a fixed string, not a value passed by the caller.
        shareParams.setText("福利社");
        // No action listener is set here, so the outcome of this share is not observed.
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);// 微信好友
        weixin.share(shareParams);
    }

    private void ShareWechatMom() {


        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(text);
        shareParams.setText("福利社");
        shareParams.setImageUrl(TextUtils.isEmpty(imgaurl) ? "http://share.example/upload/img/app_icon_s.png" : imgaurl);
        shareParams.setUrl("http://share.example/info.html?welfareId="
                + productId);
        // Moments also gets a site URL, identical to the share link.
        shareParams.setSiteUrl(("http://share.example/info.html?welfareId="
                + productId));

        Platform weixinMom = ShareSDK.getPlatform(WechatMoments.NAME);
        // Outcomes are only logged; nothing is reported back to the caller.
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
