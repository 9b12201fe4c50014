/*
 * Exercises the encyclopedia screens: the type list, the per-type article rows, one type's paged
 * article list, search with saved history, and the paged featured-info list. The two scroll
 * helpers scroll a RecyclerView and idle the main looper, so that posted loads and layouts run.
 * Counts come from each list's adapter through count(). Expected counts rest on the seeded rows
 * and on pages of 10.
 */
package com.fenrator.hhh.pension.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.HomeInfoListActivity;
import com.fenrator.hhh.pension.home.SearchFujuActivity;
import com.fenrator.hhh.pension.home.fuju.FujuActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.tools.PrefUtils;

import org.junit.Test;

public class EncyclopediaJobsTest extends InfoTest {

    /** Scrolls as far as the list goes, as a finger would; a list that loads more does so. */
    private static void scrollToEnd(RecyclerView list) {
        // Idling first lets pending layout finish so the list can scroll. 100000 px overshoots any
        // seeded list, and the second idle runs the load the scroll triggers.
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls step by step, so rows leave the screen and their views are used for other rows. */
    private static void scrollSlowly(RecyclerView list, int dy) {
        // Forty steps: with dy of 100 that is 4000 px in total. Rows move off screen a step at a
        // time, and their views get rebound to other positions.
        for (int i = 0; i < 40; i++) {
            list.scrollBy(0, dy);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int count(Activity a, int list) {
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void browseByTypeAndOneTypePageByPage() throws Exception {
        logIn();
        FujuActivity a = open(FujuActivity.class);
        // Both lists hold 7 types. The row for the first type shows its first article, with a read
        // count of 107.
        assertEquals(7, count(a, R.id.recyclerview));
        assertEquals(7, count(a, R.id.recyclerview2));
        View health = row((RecyclerView) a.findViewById(R.id.recyclerview2), 0);
        assertEquals("健康养生", text(health.findViewById(R.id.title)));
        assertEquals("春季养生：老年人饮食六注意", text(health.findViewById(R.id.text1)));
        assertEquals("107", text(health.findViewById(R.id.text4)));
        click(health.findViewById(R.id.layout_tab1));
        assertEquals(ARTICLE, shadowOf(a).getNextStartedActivity().getStringExtra("ID"));

        click(row((RecyclerView) a.findViewById(R.id.recyclerview), 1));
        Activity type = next(a);
        assertEquals("护理知识", text(type, R.id.title));
        assertEquals(3, count(type, R.id.recyclerView));

        // The first type has 12 articles. The first page shows 10, and scrolling to the end loads
        // the remaining 2.
        click(row((RecyclerView) a.findViewById(R.id.recyclerview), 0));
        type = next(a);
        assertEquals(10, count(type, R.id.recyclerView));
        scrollToEnd((RecyclerView) type.findViewById(R.id.recyclerView));
        assertEquals(12, count(type, R.id.recyclerView));
    }

    @Test
    public void recycledTypeRowsShowTheirOwnArticlesAndTags() {
        logIn();
        FujuActivity a = open(FujuActivity.class);
        RecyclerView rows = a.findViewById(R.id.recyclerview2);
        shadowOf(Looper.getMainLooper()).idle();
        scrollSlowly(rows, 100);
        // After scrolling, positions 5 and 6 sit in views reused from earlier rows. Their unused
        // tag slots must be hidden, so tags from a previous binding are not shown. Scrolling back
        // checks that the first row's third tag shows again, with its own text.
        View sport = rows.getLayoutManager().findViewByPosition(5);
        assertEquals("运动健身", text(sport.findViewById(R.id.title)));
        assertEquals(View.GONE, sport.findViewById(R.id.layout_tab3).getVisibility());
        View law = rows.getLayoutManager().findViewByPosition(6);
        assertEquals(View.GONE, law.findViewById(R.id.layout_tab2).getVisibility());
        scrollSlowly(rows, -100);
        View health = rows.getLayoutManager().findViewByPosition(0);
        assertEquals(View.VISIBLE, health.findViewById(R.id.text3).getVisibility());
        assertEquals("养生", text(health.findViewById(R.id.text3)));
    }

    @Test
    public void searchArticlesWithHistory() throws Exception {
        logIn();
        FujuActivity fuju = open(FujuActivity.class);
        click(fuju.findViewById(R.id.other));
        Activity a = next(fuju);
        // Each search is put in front of the saved history, with a comma after every term.
        type(a, R.id.search_edit, "散步");
        click(a.findViewById(R.id.search));
        assertEquals(1, count(a, R.id.xrecyclerView));
        type(a, R.id.search_edit, "血压");
        click(a.findViewById(R.id.search));
        assertEquals(2, count(a, R.id.xrecyclerView));
        assertEquals("血压,散步,", PrefUtils.getString(App.getInstance(), "fuju_history", null));

        Activity again = open(SearchFujuActivity.class);
        // The history chips are the children of the history view's first child. The second chip is
        // the older term, and its search returns 1 row.
        ViewGroup chips = (ViewGroup) ((ViewGroup) again.findViewById(R.id.history)).getChildAt(0);
        assertEquals(2, chips.getChildCount());
        click(chips.getChildAt(1));
        assertEquals(1, count(again, R.id.xrecyclerView));
        // Clearing stores an empty string rather than removing the key, so the null default is not
        // returned.
        click(again.findViewById(R.id.clear));
        assertEquals("已清空记录！", toast());
        assertEquals("", PrefUtils.getString(App.getInstance(), "fuju_history", null));
    }

    @Test
    public void moreInfoPageByPage() {
        logIn();
        HomeInfoListActivity a = open(HomeInfoListActivity.class);
        assertEquals("精选资讯", text(a, R.id.title));
        // 22 seeded infos in pages of 10 load as 10, then 20, then 22. The short page ends paging,
        // so a further scroll adds nothing.
        assertEquals(10, count(a, R.id.recyclerView));
        scrollToEnd((RecyclerView) a.findViewById(R.id.recyclerView));
        assertEquals(20, count(a, R.id.recyclerView));
        scrollToEnd((RecyclerView) a.findViewById(R.id.recyclerView));
        assertEquals(22, count(a, R.id.recyclerView));
        scrollToEnd((RecyclerView) a.findViewById(R.id.recyclerView));
        assertEquals("a short page ends the list", 22, count(a, R.id.recyclerView));

        // Removing the last two rows leaves exactly 20, so the third request returns an empty
        // page. That stops paging without showing the empty-list layout.
        backend.store().table("infos").subList(20, 22).clear();
        HomeInfoListActivity full = open(HomeInfoListActivity.class);
        scrollToEnd((RecyclerView) full.findViewById(R.id.recyclerView));
        scrollToEnd((RecyclerView) full.findViewById(R.id.recyclerView));
        assertEquals("an empty page ends two full ones", 20, count(full, R.id.recyclerView));
        assertEquals(View.GONE, full.findViewById(R.id.empty_layout1).getVisibility());
    }
}
