/*
 * Shows the full welfare web page for the id passed in the intent, adding the logged-in user's id
 * to the query. It installs the JavaScript bridge, so the page can close this screen or open
 * welfare screens. The title comes from the TXT extra, and the back arrow finishes the activity.
 */
package com.fenrator.hhh.pension.home;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;

public class FuliWebActivity extends BaseActivity {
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
        String id = getIntent().getStringExtra("ID");
        String txt = getIntent().getStringExtra("TXT");
        title.setText(txt);
        initview();
        // The same URL is logged and then loaded; userId is read from the current login record.
        App.logShow("http://app.example/index.html?welfareId=" + id + "&userId=" + App.getInstance().getuserLogin().userId);
        mWebView.loadUrl("http://app.example/index.html?welfareId=" + id + "&userId=" + App.getInstance().getuserLogin().userId);
    }

    private void initview() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置js生效
        // The bridge is registered before the loadUrl call in onCreate, so it is present from the
        // first page load.
        mWebView.addJavascriptInterface(new AndroidtoJs(this), "android");
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        // 自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);

        // 保存密码
        webSettings.setSavePassword(true);

        //存储数据
        webSettings.setSaveFormData(true);

        webSettings.setDomStorageEnabled(true);//支持存储
        // Every load goes to the network instead of the cache, so the page shows current server
        // data; the DOM storage set above lets page scripts keep local state.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @OnClick(R.id.titleback)
    public void onViewClicked() {
        finish();
    }
}
