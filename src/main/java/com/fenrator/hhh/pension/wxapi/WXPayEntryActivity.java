package com.fenrator.hhh.pension.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenrator.hhh.pension.home.food.OrderPayActivity;
import com.fenrator.hhh.pension.home.food.PaySuccessActivity;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where WeChat hands back the answer to a payment request (the WeChat SDK finds this screen by its
 * name). Paid: the waiting pay screens hear REFRESHFINISH and PaySuccessActivity shows; cancelled
 * or failed: a toast. It closes at once either way.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            sendBroadcast(new Intent(OrderPayActivity.REFRESHFINISH));
            startActivity(new Intent(this, PaySuccessActivity.class));
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            TostUtil.show("支付已取消");
        } else {
            TostUtil.show("支付失败");
        }
    }
}
