/*
 * Covers the bless-value and bean screens: daily sign-in with its streak and rules, and exchanging
 * bless value for beans. It also covers recharging beans through the Alipay SDK, giving beans to
 * another user, prizes with withdrawal limits, and the user's hall. Tests seed the backend store
 * directly before opening a screen, for example with sign rows or rule content. They then assert
 * both on the views and on the stored user row read by user(). The expected numbers follow from
 * the seeded balances (20 bless value, 50 beans) and from earlier steps in the same test.
 */
package com.fenrator.hhh.pension.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.sdk.app.PayTask;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.sign.ChongSuccessActivity;
import com.fenrator.hhh.pension.home.sign.SignActivity;
import com.fenrator.hhh.pension.me.FuliActivity;
import com.fenrator.hhh.pension.me.MyBeanActivity;
import com.fenrator.hhh.pension.me.MyHallActivity;
import com.fenrator.hhh.pension.me.fuqi.HuanBeanActivity;
import com.fenrator.hhh.pension.me.fuqi.MyfuqiActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.OrderApi;

public class BeanJobsTest extends InfoTest {

    /**
     * Adds a sign-in row for user "1", dated the given number of days before today, so a streak
     * exists without going through the screen.
     */
    private static void signedDaysAgo(int days) {
        Map<String, Object> sign = new LinkedHashMap<>();
        sign.put("userId", "1");
        sign.put("date", LocalDate.now().minusDays(days).toString());
        backend.store().table("signs").add(sign);
    }

    /**
     * Returns the stored row of a user; balances in it are compared as strings.
     */
    private static Map<String, Object> user(String id) {
        return backend.store().find("users", "id", id);
    }

    @Test
    public void signInOnceThenTheButtonGreys() {
        // Two consecutive past days give a streak of 2, and signing today makes it 3.
        signedDaysAgo(1);
        signedDaysAgo(2);
        logIn();
        SignActivity a = open(SignActivity.class);
        assertEquals("今日签到+5福豆\n 您已连续签到2天，连续签到7天会有更多奖励~", text(a, R.id.text));
        assertTrue(a.findViewById(R.id.sign).isClickable());

        click(a.findViewById(R.id.sign));
        Dialog done = ShadowDialog.getLatestDialog();
        click(done.findViewById(R.id.enter));
        assertFalse(done.isShowing());
        assertTrue(text(a, R.id.text).contains("您已连续签到3天"));
        assertFalse(a.findViewById(R.id.sign).isClickable());
        // The seeded 20 plus the +5 named in the prompt gives 25.
        assertEquals("25", user("1").get("blessValue"));

        // performClick bypasses the greyed state to check that a repeated sign-in is refused and
        // the balance stays at 25.
        a.findViewById(R.id.sign).performClick();
        assertEquals("今天已经签到过了", toast());
        assertEquals("25", user("1").get("blessValue"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signTimelineLinesHaveTheLayoutsLineWidth() {
        logIn();
        View line = open(SignActivity.class).findViewById(R.id.timeline);
        // The timeline is rendered into an ARGB bitmap under native graphics, so alpha 0 separates
        // drawn shapes from the background.
        Bitmap b = Bitmap.createBitmap(line.getWidth(), line.getHeight(), Bitmap.Config.ARGB_8888);
        line.draw(new Canvas(b));
        float density = line.getResources().getDisplayMetrics().density;
        int y = Math.round(line.getHeight() - 6 * density * 2 - 30); // the dots' centre line, radius 6dp
        int[] columns = new int[b.getHeight() + 1]; // columns by the height of what crosses that line
        // For each opaque pixel on row y, the loop walks up and down while pixels stay opaque.
        // That gives the height of the shape crossing the row, and one column is counted for that
        // height.
        for (int x = 0; x < b.getWidth(); x++) {
            if (Color.alpha(b.getPixel(x, y)) == 0) continue;
            int top = y, bottom = y;
            while (top > 0 && Color.alpha(b.getPixel(x, top - 1)) != 0) top--;
            while (bottom < b.getHeight() - 1 && Color.alpha(b.getPixel(x, bottom + 1)) != 0) bottom++;
            columns[bottom - top + 1]++;
        }
        int lineHeight = 0; // the lines between the dots make the most columns
        // Picks the height counted most often. columns[0] is never incremented, so any counted
        // height beats it. With density 2, a 2dp line is about 4 px.
        for (int h = 1; h < columns.length; h++) if (columns[h] > columns[lineHeight]) lineHeight = h;
        // Allows a difference of 1 px, since the rendered height can round either way.
        assertEquals(2 * density, lineHeight, 1); // app:lineWidth="2dp"
    }

    @Test
    public void rulesOpenOnlyWhenThereAreSome() throws Exception {
        logIn();
        SignActivity a = open(SignActivity.class);
        // With seeded rules, the rules button opens a page whose HTML holds the rule text. After
        // the first rule's content is emptied, a new screen must start nothing.
        click(a.findViewById(R.id.ruls));
        assertTrue(html(next(a)).contains("第7天+20"));

        backend.store().table("signRules").get(0).put("content", "");
        SignActivity empty = open(SignActivity.class);
        click(empty.findViewById(R.id.ruls));
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void exchangeBlessValueForBeans() throws Exception {
        logIn();
        SignActivity sign = open(SignActivity.class);
        click(sign.findViewById(R.id.duihaun));
        Activity a = next(sign);
        assertTrue(a instanceof HuanBeanActivity);
        assertEquals("我的福气值：20", text(a, R.id.text1));
        // 21 exceeds the 20 bless value and is refused. 15 is accepted, which leaves 5 bless value
        // and raises beans from 50 to 65, one bean per point.
        type(a, R.id.num, "21");
        click(a.findViewById(R.id.enter));
        assertEquals("福气值不足", toast());
        type(a, R.id.num, "15");
        click(a.findViewById(R.id.enter));
        assertEquals("兑换成功", toast());
        assertTrue(a.isFinishing());
        assertEquals("5", user("1").get("blessValue"));
        assertEquals("65", user("1").get("blessCode"));
    }

    /** Waits for the Alipay thread's answer to reach the screen; the screen it starts, or null. */
    private static Intent afterPay(Activity a) throws InterruptedException {
        // Polls at most 25 times, 20 ms apart (about half a second), idling the main looper each
        // time so the result posted from the payment thread gets handled. A finishing screen means
        // the answer arrived.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            if (a.isFinishing()) {
                return shadowOf(a).getNextStartedActivity();
            }
        }
        return null;
    }

    @Test
    public void myBeansAndARecharge() throws Exception {
        logIn();
        MyBeanActivity a = open(MyBeanActivity.class);
        assertEquals("50福豆", text(a, R.id.total));
        View record = row((RecyclerView) a.findViewById(R.id.recyclerView), 0);
        assertEquals("充值福豆", text(record.findViewById(R.id.text)));
        assertEquals("+50", text(record.findViewById(R.id.text2)));

        click(a.findViewById(R.id.other));
        Activity pay = next(a);
        assertEquals("我的福豆：50", text(pay, R.id.blessCode));
        // Typing 30 shows a bonus of 3 bless value (one tenth) and a price of ¥30. The 100
        // shortcut then replaces the typed amount.
        type(pay, R.id.paytotal, "30");
        assertEquals("赠送福气值：3", text(pay, R.id.fuqi));
        assertEquals("需付金额:¥30", text(pay, R.id.money));
        click(pay.findViewById(R.id.fudou100));
        assertEquals("100", text(pay, R.id.paytotal));

        // With the default unpaid answer the screen stays open, so afterPay returns null. The
        // other channel, whose client is not installed, only shows a toast.
        click(pay.findViewById(R.id.enter));
        assertNull("Alipay's stand-in answers unpaid", afterPay(pay));
        click(pay.findViewById(R.id.weichat));
        click(pay.findViewById(R.id.enter));
        assertEquals("请您先安装微信客户端！", toast());

        // answerPaidForTest is a static switch, so finally resets it and later tests keep the
        // unpaid answer.
        PayTask.answerPaidForTest(true);
        try {
            click(pay.findViewById(R.id.alipay));
            click(pay.findViewById(R.id.enter));
            assertEquals(ChongSuccessActivity.class.getName(), afterPay(pay).getComponent().getClassName());
        } finally {
            PayTask.answerPaidForTest(false);
        }
        // A paid answer on the client alone credits nothing: the total stays 50 until the backend
        // receives the payment notice below.
        assertEquals("50福豆", text(open(MyBeanActivity.class), R.id.total));

        // Alipay's server reports the payment of the last recharge to the backend
        List<Map<String, Object>> recharges = backend.store().table("recharges");
        // Notifies the newest recharge row. The notice credits 100 beans (150 in total, newest
        // record +100) and 10 bless value, taking 20 to 30.
        OrderApi.notifyPaid(backend, (String) recharges.get(recharges.size() - 1).get("orderNo"), "2");
        MyBeanActivity after = open(MyBeanActivity.class);
        assertEquals("150福豆", text(after, R.id.total));
        record = row((RecyclerView) after.findViewById(R.id.recyclerView), 0);
        assertEquals("充值福豆", text(record.findViewById(R.id.text)));
        assertEquals("+100", text(record.findViewById(R.id.text2)));
        assertEquals("30", user("1").get("blessValue"));
    }

    @Test
    public void giveBeansToAnotherUser() {
        logIn();
        // The balance arrives as the YuE extra and is shown with a ¥ prefix.
        MyfuqiActivity a = open(MyfuqiActivity.class, "YuE", "100.00");
        assertEquals("¥100.00", text(a, R.id.yue));
        assertEquals("我的福气值：20", text(a, R.id.bless));
        RecyclerView records = a.findViewById(R.id.recyclerview);
        assertEquals("首次关注用户", text(row(records, 0).findViewById(R.id.text)));
        assertEquals("+20", text(row(records, 0).findViewById(R.id.text2)));

        // Giving is refused before a recipient is found, and looking up one's own ID is refused
        // too.
        click(a.findViewById(R.id.give));
        assertEquals("请先查找赠送对象", toast());
        type(a, R.id.userid, "1");
        click(a.findViewById(R.id.find));
        assertEquals("不能赠送给自己", toast());
        type(a, R.id.userid, "2");
        click(a.findViewById(R.id.find));
        // The label names the recipient and the giver's own 50 beans, which 51 exceeds. After
        // giving 10 it shows 40, user 2's stored beans read 20, and a score row of trade type "2"
        // keeps the remark prefixed with the recipient's name.
        assertEquals("赠送给：李阿姨（我的福豆：50）", text(a, R.id.name));
        type(a, R.id.num, "51");
        click(a.findViewById(R.id.give));
        assertEquals("福豆不足", toast());
        type(a, R.id.num, "10");
        type(a, R.id.remark, "生日快乐");
        click(a.findViewById(R.id.give));
        assertEquals("赠送成功", toast());
        assertEquals("赠送给：李阿姨（我的福豆：40）", text(a, R.id.name));
        assertEquals("20", user("2").get("blessCode"));
        assertEquals("赠送给李阿姨：生日快乐", backend.store().find("scores", "tradType", "2").get("remark"));
    }

    @Test
    public void myPrizesAndAWithdrawalWithinTheRule() throws Exception {
        logIn();
        FuliActivity a = open(FuliActivity.class);
        assertEquals("提现到微信零钱，每次不少于10元，不超过账户余额。", text(a, R.id.rule));
        RecyclerView prizes = a.findViewById(R.id.recyclerview);
        assertEquals(2, prizes.getAdapter().getItemCount());
        click(row(prizes, 1));
        Activity prize = next(a);
        assertEquals("长者饭堂午餐券", text(prize, R.id.text1));
        assertEquals("兑换码：FT20240601", text(prize, R.id.text2));
        assertEquals("有效期至：2030-12-31", text(prize, R.id.text3));

        // 5 is under the 10 minimum and 100.01 is over the 100.00 balance. 30 is accepted, leaving
        // 70.00, stored with two decimals.
        type(a, R.id.amount, "5");
        click(a.findViewById(R.id.withdraw));
        assertEquals("每次提现不少于10元", toast());
        type(a, R.id.amount, "100.01");
        click(a.findViewById(R.id.withdraw));
        assertEquals("余额不足", toast());
        type(a, R.id.amount, "30");
        click(a.findViewById(R.id.withdraw));
        assertEquals("提现申请已提交", toast());
        assertEquals("70.00", user("1").get("amount"));
        assertEquals("wx-standin-openid", backend.store().table("withdrawals").get(0).get("openid"));
    }

    @Test
    public void myHall() {
        logIn();
        // Opens hall 1 and checks its name, address and description lines.
        MyHallActivity a = open(MyHallActivity.class, "ID", "1");
        assertEquals("幸福文化会馆", text(a, R.id.text1));
        assertEquals("地址：幸福路1号", text(a, R.id.text2));
        assertEquals("默认会馆，欢迎各位老朋友", text(a, R.id.text3));
    }
}
