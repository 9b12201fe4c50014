/*
 * Shows agreement text fetched from the server inside a WebView titled 隐私保护. onCreate sets the
 * title and configures the WebView: JavaScript, DOM storage, zoom without on-screen controls, wide
 * viewport and single-column layout. It then calls gatedate, which requests the agreement. On
 * success it wraps the returned content with getHtmlData and loads it; the empty branch shows the
 * response message as a toast. Tapping the back view finishes the activity.
 */
package com.fenrator.hhh.pension.me.helpcenter;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetServersRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

/**
 * 服务协议
 */

public class XieyiActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.web)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // title and webView must already be bound when super.onCreate returns, since they are used
        // right away.
        title.setText("隐私保护");
        //支持javascript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置默认缩放方式尺寸是far
        webSettings.setUseWideViewPort(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //滚动条隐藏，没有缓冲渐变
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        // The WebView is fully configured before the request starts, so the content loads under
        // these settings.
        gatedate();
    }
    private void gatedate() {
        App.api.findServiceAgreement()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetServersRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetServersRsp> rsp) {
                        App.logShowObj(rsp);
                        // A null content leaves the WebView blank, and no message is shown in that
                        // case.
                        if(rsp.data.content != null)
                            webView.loadDataWithBaseURL(null, getHtmlData(rsp.data.content), "text/html", "UTF-8", null);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetServersRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_xieyi;
    }


    @OnClick({R.id.titleback,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            default:
                break;
        }
    }

    /**
        * 拼接html代码
    */
    private String getHtmlData(String bodyHTML) {
        // The viewport meta tag sizes the page to the device width, and the img rule caps images
        // at the screen width while keeping their aspect ratio.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head>";
     return head + "<body>" + bodyHTML + "</body></html>";
    }
}
