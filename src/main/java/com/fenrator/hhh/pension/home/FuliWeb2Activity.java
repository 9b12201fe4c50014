/*
 * Shows one welfare item: a countdown to its end time, its HTML description fetched from the
 * server, a share button, and an enter button that opens the full web page. onCreate reads the id,
 * end time, title and image URL from the intent, starts the countdown, configures the WebView and
 * then requests the content. The fetched HTML body is wrapped in a fixed head that limits images
 * to the screen width before it is loaded. The share and enter actions reuse the intent values, so
 * the enter screen receives the same ID and TXT extras.
 */
package com.fenrator.hhh.pension.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.CountDownView;
import com.fenrator.hhh.pension.dialog.ShareFuliDialog;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetMessageListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class FuliWeb2Activity extends BaseActivity {
    @BindView(R.id.web)
    WebView mWebView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.countdown_time)
    CountDownView countdown_time;
    /**
     * These come from the intent extras ID, IMG, TXT and TIME; time is parsed in yyyy-MM-dd HH:mm
     * form.
     */
    private String id, imgurl, txt, time;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_webview2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the right-hand title action visible and draws the share icon at its end; setBounds
        // is needed because setCompoundDrawables uses the drawable's own bounds.
        other.setVisibility(View.VISIBLE);
        Drawable img = ContextCompat.getDrawable(this, R.drawable.fx_icon);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        other.setCompoundDrawables(null, null, img, null);
        id = getIntent().getStringExtra("ID");
        time = getIntent().getStringExtra("TIME");
        txt = getIntent().getStringExtra("TXT");
        imgurl = getIntent().getStringExtra("IMG");
        title.setText(txt);

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Gives the milliseconds left until the end time, read in the device's default time
            // zone; an end time already past gives a negative difference.
            long diff = sdf.parse(time).getTime() - System.currentTimeMillis();//这样得到的差值是毫秒级别
            // Splits the difference into whole units, with each step subtracting what the larger
            // units already took. For example, 90,061,000 ms gives 1 day, then 25 − 24 = 1 hour,
            // 1501 − 1440 − 60 = 1 minute, and 90061 − 86400 − 3600 − 60 = 1 second.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff / (1000 * 60 * 60) - (days * 24));
            long minutes = (diff / (1000 * 60) - days * 24 * 60 - hours * 60);
            long seconds = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);
            App.logShow(days + "天" + hours + "小时" + minutes + "分" + seconds + "秒");
            countdown_time.initTime(days, hours, minutes, seconds);
            // When the countdown finishes, this only shows a toast; the page stays open.
            countdown_time.setOnTimeCompleteListener(new CountDownView.OnTimeCompleteListener() {
                @Override
                public void onTimeComplete() {
                    Toast.makeText(FuliWeb2Activity.this,"活动结束！",Toast.LENGTH_LONG).show();
                }
            });
            countdown_time.start();

        } catch (ParseException e) {
            e.printStackTrace();
        }


        // initview runs before getData, so the settings and the bridge are in place when the
        // content arrives.
        initview();
        getData();
    }

    private void initview() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);//设置js生效
        // Exposes the bridge to page scripts as window.android, letting the loaded HTML close this
        // screen or open welfare screens.
        mWebView.addJavascriptInterface(new AndroidtoJs(this), "android");
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
    }

    private void getData() {
        App.api.welfare(id).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<GetMessageListRsp.DataBean>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetMessageListRsp.DataBean> goodinfoBeanBaseRep) {
                App.logShowObj(goodinfoBeanBaseRep);
                // Empty content leaves the WebView blank; with a null base URL, relative links in
                // the body have no base to resolve against.
                if (!TextUtils.isEmpty(goodinfoBeanBaseRep.data.content))
                    mWebView.loadDataWithBaseURL(null, getHtmlData(goodinfoBeanBaseRep.data.content), "text/html", "UTF-8", null);

            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetMessageListRsp.DataBean> goodinfoBeanBaseRep) {
                TostUtil.show(goodinfoBeanBaseRep.message);
            }
        });
    }

    // 将html文本内容中包含img标签的图片，宽度变为屏幕宽度，高度根据宽度比例自适应
    String h1 = "<html><head>" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
            " <style>" +
            "img{max-width: 100%; width:auto; height:auto!important;}" +
            "</style>" +
            "</head><body>";
    String h2 = "</body>" +
            "</html>";

    /**
     * The server body is inserted as markup as it stands, with no escaping, between the head that
     * sets the image style and the closing tags.
     */
    private String getHtmlData(String bodyHTML) {
        return h1 + bodyHTML + h2;
    }


    @OnClick({R.id.titleback, R.id.enter, R.id.other})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.titleback:
                finish();
                break;
            // Shares with the title, image URL and id read from the intent, not with anything from
            // the fetched content.
            case R.id.other: //分享
                new ShareFuliDialog(this, txt, imgurl, id).show();
                break;
            case R.id.enter://进入
                // Opens the full interactive page, passing TXT and ID, the keys FuliWebActivity
                // reads.
                Intent intent = new Intent(this, FuliWebActivity.class);
                intent.putExtra("TXT",txt);
                intent.putExtra("ID",id);
                startActivity(intent);
                break;
        }
    }

}
