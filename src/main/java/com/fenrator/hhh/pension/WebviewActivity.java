/*
 * Renders the HTML fragment from the "TXT" intent extra in a web view under the fixed title 签到规则,
 * and the back arrow finishes the activity. The fragment is wrapped in html and body tags and
 * loaded with no base URL, and a missing extra shows the word null.
 */
package com.fenrator.hhh.pension;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenrator.hhh.pension.network.BaseActivity;

/**
 * 签到规则: shows the HTML of the "TXT" extra (findSignRule's content, from SignActivity).
 */
public class WebviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("签到规则");
        findViewById(R.id.titleback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((WebView) findViewById(R.id.web)).loadDataWithBaseURL(null, "<html><body>" + getIntent().getStringExtra("TXT") + "</body></html>",
                "text/html", "UTF-8", null);
    }

    /**
     * Layout that supplies the title, titleback and web views looked up in onCreate.
     */
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_webview;
    }
}
