/*
 * Drives paying for an order from start to end against the backend's store, for a user logged in
 * by ShopTest before each test. payScreen fills in the order confirm screen for one goods item,
 * clicks order, and builds the pay screen from the intent that click started. Each test then pays
 * by balance, WeChat or Alipay, or backs out. It checks the toast, whether the pay screen
 * finishes, which tab My Orders opens at, and the order's orderStatus in the store ("1" after
 * backing out, "2" after paying), and for two of them the balance.
 */
package com.fenrator.hhh.pension.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.RadioGroup;

import com.alipay.sdk.app.PayTask;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.food.EnterOrderActivity;
import com.fenrator.hhh.pension.home.food.OrderPayActivity;
import com.fenrator.hhh.pension.home.food.PaySuccessActivity;
import com.fenrator.hhh.pension.me.myorder.MyOrderActivity;
import com.fenrator.hhh.pension.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.OrderApi;

/** Paying an order with the balance, WeChat or Alipay, or leaving it unpaid. */
public class PayJobsTest extends ShopTest {

    /** Orders one of the goods item through the confirm screen; returns the pay screen. */
    static OrderPayActivity payScreenFor(String goodsId) {
        return payScreen(goodsId).get();
    }

    private static ActivityController<OrderPayActivity> payScreen(String goodsId) {
        // The confirm screen's extras are IDS and counts as comma-prefixed lists (one item with
        // count 1 here), myprice read from the goods row in the backend store, and bless "0".
        String price = (String) backend.store().find("goods", "id", goodsId).get("price");
        Intent confirm = new Intent(RuntimeEnvironment.getApplication(), EnterOrderActivity.class)
                .putExtra("IDS", "," + goodsId).putExtra("counts", ",1").putExtra("myprice", price).putExtra("bless", "0");
        EnterOrderActivity e = open(EnterOrderActivity.class, confirm);
        click(e.findViewById(R.id.order));
        // Returns the controller rather than the activity so a test can drive the pay screen's
        // lifecycle, as the WeChat test does; setup() creates, starts and resumes it.
        return Robolectric.buildActivity(OrderPayActivity.class, shadowOf(e).getNextStartedActivity()).setup();
    }

    private static String code(Activity pay) {
        // The order number the pay screen was started with; order() looks it up in the backend
        // store by this value.
        return pay.getIntent().getStringExtra("code");
    }

    private static void assertOpensMyOrders(Activity from, int position) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing position extra fail rather than match a real tab.
        assertEquals(position, next.getIntExtra("position", -1));
    }

    /** What the WeChat app hands to the app's result screen after a payment request. */
    private static Intent wechatAnswer(int errCode) {
        // Builds the intent WeChat would deliver to the result screen: the PayResp fields go in as
        // a Bundle, and the message extras go beside them.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp";
        int sdk = 0x27000D00;
        // The checksum is computed by the SDK's own routine over the same content, sdk value and
        // package that are put in the other extras, so all of them agree.
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
    }

    @Test
    public void balanceCoversTheOrder() {
        OrderPayActivity pay = payScreenFor("1");
        // Goods 1 opens with no payment method checked, and enter pays from the balance, which
        // goes from 100.00 to 52.00, a charge of 48.00.
        assertEquals(-1, ((RadioGroup) pay.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
        click(pay.findViewById(R.id.enter));
        assertEquals("支付成功", toast());
        assertTrue(pay.isFinishing());
        // Tab 2 is where My Orders opens after a payment; backing out through the dialog opens tab
        // 1 instead.
        assertOpensMyOrders(pay, 2);
        assertEquals("2", order(code(pay)).get("orderStatus"));
        assertEquals("52.00", balance());
    }

    @Test
    public void wechatNeedsTheAppAndItsAnswerClosesThePayScreen() {
        ActivityController<OrderPayActivity> screen = payScreen("16");
        OrderPayActivity pay = screen.get();
        // Goods 16 opens with WeChat checked, and with no WeChat app installed the click only
        // shows a toast and the pay screen stays open.
        assertEquals(R.id.weichat, ((RadioGroup) pay.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
        click(pay.findViewById(R.id.enter));
        assertEquals("请您先安装微信客户端！", toast());
        assertFalse(pay.isFinishing());
        screen.pause().stop().restart().start().resume(); // the user looks in at WeChat and comes back

        // errCode -2 is the cancelled answer, which shows a toast and leaves the pay screen open.
        open(WXPayEntryActivity.class, wechatAnswer(-2));
        assertEquals("支付已取消", toast());
        assertFalse(pay.isFinishing());

        // WeChat's server reports the payment to the backend, WeChat hands its answer to the app
        OrderApi.notifyPaid(backend, code(pay), "1");
        // errCode 0 is the success answer, and the backend has already been told of the payment by
        // the line above.
        WXPayEntryActivity answer = open(WXPayEntryActivity.class, wechatAnswer(0));
        // Runs the work posted to the main looper; both screens are checked as finishing only
        // after this.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answer.isFinishing());
        assertTrue(pay.isFinishing());
        assertOpensMyOrders(pay, 2);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(answer).getNextStartedActivity().getComponent().getClassName());
        // The started intent was already taken by assertOpensMyOrders, so null here shows My
        // Orders was started once, although both the cancelled and the success answers reached the
        // app.
        assertNull("the order list opens once", shadowOf(pay).getNextStartedActivity());
        assertEquals("2", order(code(pay)).get("orderStatus"));
    }

    @Test
    public void alipayAnswersUnpaidUnlessTheTestSetsItPaid() throws InterruptedException {
        OrderPayActivity pay = payScreenFor("16");
        click(pay.findViewById(R.id.alipay));
        click(pay.findViewById(R.id.enter));
        // The Alipay request answers on a worker thread, so this waits and runs what it posted. By
        // default the answer is unpaid, so the order stays "1" and the screen stays open.
        awaitPayThread();
        assertFalse(pay.isFinishing());
        assertEquals("1", order(code(pay)).get("orderStatus"));

        // The finally block turns the paid answer back off even if the click throws, so later
        // tests still get the unpaid default.
        PayTask.answerPaidForTest(true);
        try {
            click(pay.findViewById(R.id.enter));
            awaitPayThread();
        } finally {
            PayTask.answerPaidForTest(false);
        }
        assertTrue(pay.isFinishing());
        assertOpensMyOrders(pay, 2);
    }

    @Test
    public void leavingThroughTheDialogKeepsTheOrderUnpaid() {
        OrderPayActivity pay = payScreenFor("1");
        // The back arrow shows a leave dialog, and confirming it closes the screen, opens My
        // Orders at tab 1, and leaves the order unpaid and the balance at 100.00.
        click(pay.findViewById(R.id.titleback));
        confirmDialog();
        assertTrue(pay.isFinishing());
        assertOpensMyOrders(pay, 1);
        assertEquals("1", order(code(pay)).get("orderStatus"));
        assertEquals("100.00", balance());
    }
}
