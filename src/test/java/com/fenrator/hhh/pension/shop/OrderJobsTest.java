/*
 * Walks a user's orders through MyOrderActivity's status tabs and their detail screens: paying,
 * cancelling, deleting an expired order, using, refunding and reviewing. It then checks the
 * pay-code screen and scanning a merchant's QR code picked from the album. Orders come from the
 * backend store's seed, looked up with order, or from anOrder. Each step is asserted both on
 * screen and in the stored map, which the backend changes in place, so a map read once shows later
 * status changes. Pictures are checked with ZXing: codeShown decodes what Glide drew into a view,
 * and qrPicture writes a code to a PNG for the scanner to read.
 */
package com.fenrator.hhh.pension.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.ImageCodeActivity;
import com.fenrator.hhh.pension.home.ScanCodeActivity;
import com.fenrator.hhh.pension.home.food.OrderPayActivity;
import com.fenrator.hhh.pension.home.scan.ScanOrderPayActivity;
import com.fenrator.hhh.pension.home.scan.ScanOrderPayListActivity;
import com.fenrator.hhh.pension.me.myorder.ApplySuccessActivity;
import com.fenrator.hhh.pension.me.myorder.MyOrderActivity;
import com.fenrator.hhh.pension.me.myorder.OrderDetailOKActivity;
import com.fenrator.hhh.pension.me.myorder.OrderDetailPayActivity;
import com.fenrator.hhh.pension.me.myorder.OrderDetailPingjiaActivity;
import com.fenrator.hhh.pension.me.myorder.OrderDetailYongActivity;
import com.fenrator.hhh.pension.me.myorder.OrderPingjiaActivity;
import com.fenrator.hhh.pension.me.myorder.RefundActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/** My orders by status, using, refunding and reviewing orders, my pay code and scanning. */
public class OrderJobsTest extends ShopTest {

    /** An order of user 1 for one 白切鸡套餐 (48.00) in the given status. */
    private static Map<String, Object> anOrder(String status) {
        // The order's single goods line.
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", "1");
        g.put("goodsId", "443954156683174073"); // as long as the server's ids
        g.put("goodsName", "白切鸡套餐");
        g.put("headImg", "");
        g.put("price", "48.00");
        g.put("blessCodePrice", "5");
        g.put("goodsNumber", "1");
        Map<String, Object> o = new LinkedHashMap<>();
        // The store's next id for orders makes each order number distinct.
        o.put("orderNo", "T" + backend.store().nextId("orders"));
        o.put("userId", "1");
        o.put("shopId", "1");
        o.put("shopName", "老街坊粤菜馆");
        o.put("title", "老街坊粤菜馆");
        o.put("address", "幸福路18号");
        o.put("phone", "0755-81234567");
        o.put("orderStatus", status);
        o.put("orderAmount", "48.00");
        o.put("createDate", "2026-12-16 10:00:00");
        // The timeout is 600000 ms (ten minutes) ahead, so the order is not yet expired; a test
        // that wants expiry moves it into the past.
        o.put("timeout", System.currentTimeMillis() + 600000);
        o.put("goodsList", new ArrayList<>(Collections.singletonList(g)));
        // Returns the inserted map; later puts on it change the stored order.
        return backend.store().insert("orders", o);
    }

    private static MyOrderActivity myOrders(int tab) {
        // "position" selects the tab that opens first.
        return open(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("position", tab));
    }

    /** The order list of the tab (0 all, 1 to pay, 2 to use, 3 to review, 4 finished). */
    private static RecyclerView list(MyOrderActivity a, int tab) {
        View pager = a.findViewById(R.id.viewpager);
        // Measuring and laying out the pager at a fixed 1080 x 1920 makes it create the tab's
        // fragment. The fragment is then found by the "android:switcher:" + pager id + ":" +
        // position tag that FragmentPagerAdapter gives its pages.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab)
                .getView().findViewById(R.id.recyclerView);
    }

    /** Waits for the picture Glide loads into the view, then reads the code in it (ZXing). */
    private static String codeShown(ImageView v) throws Exception {
        // Polls up to 250 times at 20 ms each (about five seconds), idling the main looper so
        // Glide's result can be posted; if no bitmap arrives by then, the cast below fails the
        // test.
        for (int i = 0; i < 250 && !(v.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        // Copies the ARGB pixels into the array form RGBLuminanceSource takes. MultiFormatReader
        // then detects the format, so the same helper reads both the QR code and the bar code.
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    @Test
    public void myOrdersByStatusPayCancelAndDeleteAnExpiredOne() {
        Map<String, Object> unpaid = order("NO2026121600005"); // seeded, as are one to use and one to review
        anOrder("5");
        // The same status as the unpaid order, but expired by moving its timeout one second into
        // the past.
        Map<String, Object> expired = anOrder("1");
        expired.put("timeout", System.currentTimeMillis() - 1000);

        MyOrderActivity a = myOrders(1);
        RecyclerView toPay = list(a, 1);
        // Only the seeded unpaid order is listed; the expired order has the same status "1" but
        // does not appear in the to-pay tab.
        assertEquals(1, rows(toPay));
        View row = row(toPay, 0).itemView;
        assertEquals("待付款", text(row.findViewById(R.id.status)));
        assertEquals("合计：¥48.00", text(row.findViewById(R.id.total)));
        // btn2 opens the pay detail for this row.
        click(row.findViewById(R.id.btn2));
        OrderDetailPayActivity detail = follow(a, OrderDetailPayActivity.class);
        assertEquals("共1件商品  合计：¥48.00", text(detail.findViewById(R.id.total)));
        click(detail.findViewById(R.id.enter));
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid.get("orderNo"), pay.getStringExtra("code"));
        assertEquals("48.00", pay.getStringExtra("rmbTotal"));
        assertEquals("100.00", pay.getStringExtra("myyue"));
        assertTrue(pay.getLongExtra("time", 0) > System.currentTimeMillis()); // the pay countdown runs

        // btn1 on the same row cancels: the status becomes "6" and the row leaves the to-pay list.
        click(row.findViewById(R.id.btn1));
        assertEquals("取消成功", toast());
        assertEquals("6", unpaid.get("orderStatus"));
        assertEquals(0, rows(toPay));

        RecyclerView all = list(a, 0);
        // The three seeded orders plus the two made with anOrder give five rows.
        assertEquals(5, rows(all));
        View first = row(all, 0).itemView;
        // The expired order comes first and is marked as invalid; btn7 deletes it from the store.
        assertEquals("订单失效", text(first.findViewById(R.id.status)));
        click(first.findViewById(R.id.btn7));
        assertEquals("删除成功", toast());
        assertNull(order((String) expired.get("orderNo")));
        assertEquals(4, rows(all));
        assertEquals(2, rows(list(myOrders(4), 4)));
    }

    /**
     * Native graphics give Glide's bitmaps real pixels for ZXing to decode.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void useAnOrderThenAskARefund() throws Exception {
        // The seeded order that is waiting to be used.
        Map<String, Object> o = order("NO2026121000004");
        MyOrderActivity a = myOrders(2);
        click(row(list(a, 2), 0).itemView);
        OrderDetailYongActivity use = follow(a, OrderDetailYongActivity.class);
        assertEquals("待使用", text(use.findViewById(R.id.code_stye)));
        assertEquals("订单编号    " + o.get("orderNo"), text(use.findViewById(R.id.text4)));
        assertEquals("夕阳红茶楼", text(use.findViewById(R.id.text1)));
        assertEquals(o.get("orderNo"), codeShown(use.findViewById(R.id.qrcode))); // the code the merchant scans

        click(use.findViewById(R.id.cancer));
        RefundActivity refund = follow(use, RefundActivity.class);
        assertEquals("退款金额    ¥64.00", text(refund.findViewById(R.id.total)));
        click(refund.findViewById(R.id.reason));
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Picks the second reason, then closes the dialog with its cancer button; the chosen text
        // stays on the reason field.
        click(reasons.findViewById(R.id.btn2));
        click(reasons.findViewById(R.id.cancer));
        assertEquals("计划有变，没时间消费", text(refund.findViewById(R.id.reason)));
        ((EditText) refund.findViewById(R.id.remark)).setText("临时有事");
        click(refund.findViewById(R.id.enter));
        assertEquals("申请成功", toast());
        follow(refund, ApplySuccessActivity.class);
        // The refund moves the order to status "5" and stores refundTypeId "2", matching the
        // second reason picked.
        assertEquals("5", o.get("orderStatus"));
        assertEquals("2", o.get("refundTypeId"));
    }

    @Test
    public void reviewAUsedOrderThenFinishedOnesShowTheirDetail() {
        Map<String, Object> o = order("NO2026120100003");
        MyOrderActivity a = myOrders(3);
        // btn5 on the first to-review row opens its review detail.
        click(row(list(a, 3), 0).itemView.findViewById(R.id.btn5));
        OrderDetailPingjiaActivity detail = follow(a, OrderDetailPingjiaActivity.class);
        click(detail.findViewById(R.id.enter));
        OrderPingjiaActivity review = follow(detail, OrderPingjiaActivity.class);
        ((MaterialRatingBar) review.findViewById(R.id.ratingbar)).setRating(4);
        ((EditText) review.findViewById(R.id.edit)).setText("味道很好");
        click(review.findViewById(R.id.enter));
        assertEquals("评价成功", toast());
        ApplySuccessActivity thanks = follow(review, ApplySuccessActivity.class);
        assertEquals("感谢您的评价", text(thanks.findViewById(R.id.name)));
        assertEquals("4", o.get("orderStatus"));
        // Reviewing raises user 1's blessValue to 25 and stores a comment with the rating and the
        // order's goods id.
        assertEquals("25", backend.store().find("users", "id", "1").get("blessValue"));
        Map<String, Object> comment = backend.store().find("shopComments", "msg", "味道很好");
        assertEquals("4", comment.get("score"));
        assertEquals("2", comment.get("goodsId"));

        // A status "5" order is added beside the one just reviewed, so the finished tab holds two
        // rows.
        anOrder("5");
        MyOrderActivity b = myOrders(4);
        RecyclerView done = list(b, 4);
        assertEquals(2, rows(done));
        for (int i = 0; i < 2; i++) {
            click(row(done, i).itemView.findViewById(R.id.btn6));
            OrderDetailOKActivity ok = follow(b, OrderDetailOKActivity.class);
            // The status "5" order comes first and reads as a refund in progress; the reviewed
            // order, now status "4", reads as finished.
            assertEquals(i == 0 ? "退款中" : "已完成", text(ok.findViewById(R.id.code_stye)));
        }
    }

    /** A picture of a QR code holding the text, as a merchant's screen would show it. */
    private static Uri qrPicture(String text) throws Exception {
        // A 300 x 300 matrix is drawn one pixel per cell, black where a module is set and white
        // elsewhere.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // A temporary PNG lets the scanner load the picture through a file Uri, as an album pick
        // would.
        File f = File.createTempFile("scan", ".png");
        ImageIO.write(img, "png", f);
        return Uri.fromFile(f);
    }

    /** Scans the picture from ImageCodeActivity and returns the pay screen it opens. */
    private static Activity scan(String qrText, Class<? extends Activity> payScreen) throws Exception {
        // ImageCodeActivity's scan button starts ScanCodeActivity, whose album button sends
        // ACTION_PICK. The test answers that pick with the picture; the scanner finishes with
        // RESULT_OK, and its result intent is handed back to ImageCodeActivity, which opens the
        // pay screen.
        ImageCodeActivity code = open(ImageCodeActivity.class, new Intent());
        click(code.findViewById(R.id.scan));
        Intent toScanner = shadowOf(code).getNextStartedActivity();
        ScanCodeActivity scanner = open(ScanCodeActivity.class, toScanner);
        click(scanner.findViewById(R.id.album));
        Intent pick = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(qrPicture(qrText)));
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        shadowOf(code).receiveResult(toScanner, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        return follow(code, payScreen);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myPayCodeAndScanningAMerchantsCodeToPay() throws Exception {
        // Resetting first makes a null toast prove that no error was shown.
        ShadowToast.reset();
        ImageCodeActivity mine = open(ImageCodeActivity.class, new Intent());
        assertNull(toast()); // my pay code (userPayQrCodeInfo) loaded: no error shown
        // Each code issued adds a row, so row 0 is the first code and row 1 the one issued a
        // minute later.
        List<Map<String, Object>> codes = backend.store().table("payCodes");
        String code = (String) codes.get(0).get("code");
        assertEquals("1", codes.get(0).get("userId"));
        assertEquals(code, codeShown(mine.findViewById(R.id.qrcode)));
        assertEquals(code, codeShown(mine.findViewById(R.id.barimg)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1)); // a fresh code each minute
        String fresh = (String) codes.get(1).get("code");
        assertNotEquals(code, fresh);
        assertEquals(fresh, codeShown(mine.findViewById(R.id.qrcode)));
        // Type "2" opens the single-amount pay screen; type "1" below opens the goods-list screen.
        ScanOrderPayActivity single = (ScanOrderPayActivity) scan("{\"type\":\"2\",\"orderNo\":\"SC2026121600001\"}", ScanOrderPayActivity.class);
        assertEquals("¥30.00", text(single.findViewById(R.id.paytotal)));
        assertEquals("¥100.00", text(single.findViewById(R.id.yue)));
        // The balance of 100.00 covers the 30.00, so nothing more is due; paying leaves 70.00.
        assertEquals("还需支付 0元", text(single.findViewById(R.id.needpay)));
        click(single.findViewById(R.id.enter));
        assertEquals("支付成功", toast());
        assertEquals("70.00", balance());
        Map<String, Object> paid = order("SC2026121600001");
        assertEquals("1", paid.get("userId"));
        // Paying assigns the scanned order to user 1 and moves it to status "2".
        assertEquals("2", paid.get("orderStatus"));

        ScanOrderPayListActivity goods = (ScanOrderPayListActivity) scan("{\"type\":\"1\",\"orderNo\":\"SC2026121600002\"}", ScanOrderPayListActivity.class);
        assertEquals("还需支付 78.80元", text(goods.findViewById(R.id.needpay)));
        // The goods-list screen shows one image per goods in img_layout.
        assertEquals(2, ((android.view.ViewGroup) goods.findViewById(R.id.img_layout)).getChildCount());
        click(goods.findViewById(R.id.enter));
        // Payment runs on a separate thread, so the test waits for it before reading the results.
        // Afterwards the screen stays open and the order is still at status "1".
        awaitPayThread();
        assertFalse(goods.isFinishing());
        assertEquals("1", order("SC2026121600002").get("orderStatus"));
    }
}
