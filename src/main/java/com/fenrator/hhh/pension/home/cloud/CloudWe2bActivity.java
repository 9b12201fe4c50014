package com.fenrator.hhh.pension.home.cloud;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.network.BaseActivity;

/**
 * The page a cloud stage banner links to (extras TXT, URL). URL is a path on the app's web site,
 * e.g. "pages/System/webview.html?serviceId=9990".
 */
public class CloudWe2bActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView mWebView;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(getIntent().getStringExtra("TXT"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl("http://app.example/" + getIntent().getStringExtra("URL"));
    }

    @OnClick(R.id.titleback)
    public void onViewClicked() {
        finish();
    }
}
