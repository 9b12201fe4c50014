/*
 * Drives the welfare-offer screens against the test backend: the offer list, narrowing it by a
 * chosen area and by a search word, then opening one offer, entering its web page and calling that
 * page's JavaScript bridge. Each test logs in first, opens FulisheActivity with InfoTest's open,
 * reads rows through InfoTest's row, which lays the list out before looking a row up, and moves on
 * with next, which builds whatever activity the previous screen last started from that same
 * intent.
 */
package com.fenrator.hhh.pension.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.AndroidtoJs;
import com.fenrator.hhh.pension.home.FulisheActivity;
import com.fenrator.hhh.pension.me.FuliActivity;
import com.fenrator.hhh.pension.me.FuliCodeActivity;

import org.junit.Test;

public class WelfareJobsTest extends InfoTest {

    /**
     * The offer list; its adapter count is the number of offers currently shown, whether or not
     * their rows are laid out.
     */
    private static RecyclerView offers(Activity a) {
        return a.findViewById(R.id.rv_content);
    }

    /** The area panel (province, city, district labels and the list). */
    private static View areas(Activity a) {
        // Returns the parent of the area list rather than the list itself, so labels that sit
        // beside the list, such as the district label text3, can be found from it.
        return (View) a.findViewById(R.id.recyclerViewcity).getParent();
    }

    /**
     * Clicks a row of whatever level the area list shows at that moment; the test picks row 0
     * twice and then row 1, and the district label shows the third pick.
     */
    private static void pickArea(Activity a, int row) {
        click(row((RecyclerView) a.findViewById(R.id.recyclerViewcity), row));
    }

    @Test
    public void offersByAreaAndBySearch() {
        logIn();
        FulisheActivity a = open(FulisheActivity.class);
        assertEquals(3, offers(a).getAdapter().getItemCount());
        assertEquals("重阳敬老：免费健康体检", text(row(offers(a), 0).findViewById(R.id.text1)));
        assertEquals("截止到2030-10-31 18:00结束", text(row(offers(a), 0).findViewById(R.id.text3)));
        // The list shows the time left as days, hours and minutes only, unlike the detail screen's
        // clock format checked in the next test.
        assertTrue(text(row(offers(a), 0).findViewById(R.id.text4)).matches("\\d+天\\d+小时\\d+分"));

        pickArea(a, 0); // 广东省
        pickArea(a, 0); // 广州市
        click(a.findViewById(R.id.ok));
        // Pressing ok with only a province and a city chosen leaves all three offers in the list.
        assertEquals("filtering waits for a district", 3, offers(a).getAdapter().getItemCount());
        pickArea(a, 1); // 越秀区
        assertEquals("越秀区", text(areas(a).findViewById(R.id.text3)));
        click(a.findViewById(R.id.ok));
        assertEquals(1, offers(a).getAdapter().getItemCount());
        assertEquals("长者饭堂午餐半价", text(row(offers(a), 0).findViewById(R.id.text1)));

        EditText search = a.findViewById(R.id.search_edit);
        search.setText("老年大学");
        // Fires the keyboard's search action on the field; the single result lies in a city other
        // than the picked district, so the search is not narrowed by the earlier area filter.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, offers(a).getAdapter().getItemCount());
        assertEquals("深圳市南山区", text(row(offers(a), 0).findViewById(R.id.text2)));
    }

    @Test
    public void openAnOfferAndTakePart() throws Exception {
        logIn();
        FulisheActivity list = open(FulisheActivity.class);
        // Clicking the first row starts the offer's detail screen, which next then builds from
        // that started intent.
        click(row(offers(list), 0));
        Activity offer = next(list);
        assertEquals("重阳敬老：免费健康体检", text(offer, R.id.title));
        // The detail screen counts down with seconds, as days followed by a two-digit hh:mm:ss
        // clock.
        assertTrue(text(offer, R.id.countdown_time).matches("\\d+天\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(html(offer).contains("免费体检一次"));

        click(offer.findViewById(R.id.enter));
        Activity page = next(offer);
        WebView web = page.findViewById(R.id.web);
        // The entered page loads with the offer's welfareId and the logged-in user's id, 1, as
        // query parameters.
        assertEquals("http://app.example/index.html?welfareId=501&userId=1", shadowOf(web).getLastLoadedUrl());
        // The page's bridge is registered under the name android; calling its methods directly
        // acts as the page's script would.
        AndroidtoJs js = (AndroidtoJs) shadowOf(web).getJavascriptInterface("android");
        js.toAppActiveList();
        // Only the started intent is checked here, without building FuliActivity.
        assertEquals(FuliActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Asking for prize 601 starts FuliCodeActivity, which shows that prize's redemption code
        // in text2.
        js.toAppPrizeInfo("601");
        Activity prize = next(page);
        assertTrue(prize instanceof FuliCodeActivity);
        assertEquals("兑换码：TJ20241001", text(prize, R.id.text2));
        // The bridge's back call finishes the web page activity.
        js.back();
        assertTrue(page.isFinishing());
    }
}
