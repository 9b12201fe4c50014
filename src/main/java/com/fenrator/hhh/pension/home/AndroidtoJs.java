/*
 * Bridges page JavaScript to the hosting activity. The two web activities register an instance
 * under the name android, so their pages can close the screen or open the welfare list or a
 * welfare result screen in the app.
 */
package com.fenrator.hhh.pension.home;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.fenrator.hhh.pension.me.FuliActivity;
import com.fenrator.hhh.pension.me.FuliCodeActivity;

public class AndroidtoJs {
    Activity context;
    public AndroidtoJs(Activity context) {
        this.context=context;
    }

    @JavascriptInterface
    public void back() {
        context.finish();
        Log.d("CD","back");
    }

    /**
     * 参数js调用APP对应的方法跳转到APP对应的福利页
     */
    @JavascriptInterface
    public void toAppActiveList() {
        Intent intent = new Intent(context, FuliActivity.class);
        context.startActivity(intent);
    }

    /**
     * 参数js调用APP的方法跳转到APP的领取结果界面对应的方法
     * @param welfareId   福利ID
     */
    @JavascriptInterface
    public void toAppPrizeInfo(String welfareId) {
        // The welfare id is passed under the extra key ID; a null id from the page is passed along
        // as it is.
        Intent intent = new Intent(context, FuliCodeActivity.class);
        intent.putExtra("ID",welfareId);
        context.startActivity(intent);
    }
}
