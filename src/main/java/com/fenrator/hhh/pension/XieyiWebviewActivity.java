/*
 * Shows the user agreement. On create it requests findXiaoXiaAgreement, composes it with
 * RetrofitUtils.toMain and loads the returned content into the web view as HTML. The onHandleEmpty
 * callback shows the reply's message through TostUtil instead, and the back arrow finishes the
 * activity.
 */
package com.fenrator.hhh.pension;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetServersRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

/**
 * 用户协议（注册页打开）
 */
public class XieyiWebviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("用户协议");
        findViewById(R.id.titleback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Final so that the observer's callbacks, which run after onCreate has returned, can reach
        // it.
        final WebView webView = findViewById(R.id.web);
        App.api.findXiaoXiaAgreement()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetServersRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetServersRsp> rsp) {
                        // Null content leaves the web view blank rather than showing the word
                        // null. Otherwise the fragment is wrapped in html and body tags and loaded
                        // with no base URL.
                        if (rsp.data.content != null)
                            webView.loadDataWithBaseURL(null, "<html><body>" + rsp.data.content + "</body></html>", "text/html", "UTF-8", null);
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
}
