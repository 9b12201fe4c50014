package com.fenrator.hhh.pension.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.fenrator.hhh.pension.BackendTest;
import com.fenrator.hhh.pension.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Shared steps of the shop area's tests: a logged-in user (13800000001, balance 100.00). */
public abstract class ShopTest extends BackendTest {

    @Before
    public void loggedIn() {
        logIn();
    }

    protected static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Opens the screen the activity started last, checking it is of class c. */
    protected static <T extends Activity> T follow(Activity from, Class<T> c) {
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(c.getName(), next.getComponent().getClassName());
        return open(c, next);
    }

    /** Lays the list out so its rows exist, and returns how many there are. */
    protected static int rows(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 100000);
        return rv.getAdapter().getItemCount();
    }

    protected static RecyclerView.ViewHolder row(RecyclerView rv, int i) {
        rows(rv);
        return rv.findViewHolderForAdapterPosition(i);
    }

    /** Confirms the dialog shown last (its button R.id.enter). */
    protected static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.enter));
    }

    /** Lets a payment SDK's worker thread answer, then runs what it posted to the main thread. */
    protected static void awaitPayThread() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static Map<String, Object> order(String orderNo) {
        return backend.store().find("orders", "orderNo", orderNo);
    }

    protected static String balance() {
        return (String) backend.store().find("users", "id", "1").get("amount");
    }
}
