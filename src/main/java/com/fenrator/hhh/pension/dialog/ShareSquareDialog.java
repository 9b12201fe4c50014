/*
 * Shows a full-width sheet anchored to the bottom of the screen that shares a product page to a
 * WeChat chat or to WeChat Moments through ShareSDK. The five-argument constructor stores the
 * title, note, product id and image URL. onCreate sizes the window and wires the three buttons.
 * onClick dismisses the dialog first and then calls one of two share methods, each building a
 * webpage ShareParams from the stored fields. The context field must be set before onCreate runs,
 * because the window width is read from it.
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

public class ShareSquareDialog extends Dialog implements View.OnClickListener {

    /**
     * Only the five-argument constructor sets these fields; a dialog built through the theme-only
     * constructor leaves them all null.
     */
    Context context;
    String text,note,productId,imgurl;
    public ShareSquareDialog(Context context, String text,String note, String productId, String imgurl) {
        // Delegates to the theme constructor so the share dialog style is applied before the
        // fields are filled.
        this(context, R.style.shareDialog);
        this.context=context;
        this.text=text;
        this.productId=productId;
        this.imgurl=imgurl;
        this.note=note;
    }

    public ShareSquareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.alpha = 1f;
        lp.gravity = Gravity.BOTTOM;
        // Screen width combined with bottom gravity makes the dialog span the bottom edge of the
        // screen.
        lp.width = ScreenUtil.getScreenWidth(context);
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.friend).setOnClickListener(this);
        findViewById(R.id.wecat).setOnClickListener(this);
        findViewById(R.id.cancer).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissing before the switch means the cancel button needs no case of its own: every
        // click closes the dialog, and only the two share ids go on to share.
        dismiss();
        switch (view.getId()) {
            case R.id.friend:
               ShareWechatMom();
                break;
            case R.id.wecat:
                ShareWechat();
                break;
        }
    }

    /**
     * Shares to a WeChat chat as a webpage link; unlike the Moments path, it attaches no action
     * listener.
     */
    private void ShareWechat() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(text);
        // A null or empty image URL falls back to the app icon, so the card still gets a
        // thumbnail.
        sp.setImageUrl(TextUtils.isEmpty(imgurl)?"http://app.example/upload/img/app_icon_s.png":imgurl);
        // The product id is appended after the hash fragment; a null id becomes the text "null" in
        // the link.
        sp.setUrl("http://app.example/assets/html/index.html#/?id="+productId);
        // A null note is sent as an empty string rather than null.
        sp.setText(TextUtils.isEmpty(note)?"":note);
        cn.sharesdk.framework.Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(sp);
    }

    /**
     * Uses the same parameters as the chat share, plus a site URL and a listener.
     */
    private void ShareWechatMom() {//朋友圈
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(text);
        sp.setText(TextUtils.isEmpty(note)?"":note);
        sp.setImageUrl(TextUtils.isEmpty(imgurl)?"http://app.example/upload/img/app_icon_s.png":imgurl);
        sp.setUrl("http://app.example/assets/html/index.html#/?id="+productId);
        sp.setSiteUrl("http://app.example/assets/html/index.html#/?id="+productId);
        Platform wechatMom = ShareSDK.getPlatform (WechatMoments.NAME);
        // The callbacks only write log lines, and onError and onCancel write the same entry.
        wechatMom.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("分享----------ok","ok");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("分享----------no","no");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("分享----------no","no");
            }
        });
        wechatMom.share(sp);
    }


}
