/*
 * Robolectric tests of the category, shop, travel, nursing-home and search screens against the
 * backend provided by the base class. Each test opens or follows activities, drives their lists,
 * drop-down menus and buttons, and checks row texts, counts, saved preferences and records in the
 * backend store. The static helpers do all the navigation: open builds an activity from extras,
 * follow and next read the intent the last screen started, and the list helpers lay out a
 * RecyclerView so its rows exist before they are read. Several tests first add copied shops with
 * moreShops, because paging results depend on how many shops match.
 */
package com.fenrator.hhh.pension.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrator.hhh.pension.BackendTest;
import com.fenrator.hhh.pension.MapActivity;
import com.fenrator.hhh.pension.MoreActivity;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.Welcome2Activity;
import com.fenrator.hhh.pension.home.PhotoAlbumActivity;
import com.fenrator.hhh.pension.home.SearchActivity;
import com.fenrator.hhh.pension.home.SearchMarketActivity;
import com.fenrator.hhh.pension.home.YangLaoHomeDetailActivity;
import com.fenrator.hhh.pension.home.food.BusnissDetailActivity;
import com.fenrator.hhh.pension.home.food.BusnissDetailOrderActivity;
import com.fenrator.hhh.pension.home.food.FoodActivity;
import com.fenrator.hhh.pension.home.food.OrderPayActivity;
import com.fenrator.hhh.pension.home.fuju.FujuMsgDetailActivity;
import com.fenrator.hhh.pension.home.jingpin.JingPinActivity;
import com.fenrator.hhh.pension.home.market.MarketActivity;
import com.fenrator.hhh.pension.home.market.MarketDetailActivity;
import com.fenrator.hhh.pension.home.nurse.NurseLibActivity;
import com.fenrator.hhh.pension.home.search.HomeSearchActivity;
import com.fenrator.hhh.pension.home.sign.SignActivity;
import com.fenrator.hhh.pension.home.travel.TravelActivity;
import com.fenrator.hhh.pension.home.travel.TravelDetailActivity;
import com.fenrator.hhh.pension.home.travel.TravelEnterOrderActivity;
import com.fenrator.hhh.pension.home.travel.calendar.CalendarActivity;
import com.fenrator.hhh.pension.home.yanglaoyuan.YanglaoActivity;
import com.fenrator.hhh.pension.home.yanglaoyuan.YanglaozhaoActivity;
import com.fenrator.hhh.pension.home.yanglaoyuan.YnaglaoInfoActivity;
import com.fenrator.hhh.pension.responsebean.GetBusnissTimeRsp;
import com.fenrator.hhh.pension.tools.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on logIn, click, type, text, toast and backend inherited from BackendTest; each test
 * builds its own activities, so screens are not shared between tests.
 */
public class CategoriesJobsTest extends BackendTest {



    /** Extras as name, value pairs (Integer or String values). */
    static <T extends Activity> T open(Class<T> type, Object... extras) {
        // Extras come in name, value pairs: an odd count throws ArrayIndexOutOfBoundsException,
        // and a value that is neither Integer nor String throws ClassCastException. The type
        // matters because a Bundle read with the other getter yields the default, which is why
        // bookATrip passes "7" as a String where other tests pass 37 as an int.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) in.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else in.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        return Robolectric.buildActivity(type, in).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so a second call reports
     * the screen started after it, or throws NullPointerException once nothing is left.
     */
    static String next(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The started intent itself builds the new activity, so every extra the previous screen set
     * reaches it.
     */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The list, laid out (at its own size once it has one) so its rows exist. */
    static RecyclerView list(View rv) {
        // An unlaid-out view reports a width of 0, so it falls back to 1080x600. Without a measure
        // and layout pass a RecyclerView binds no view holders, and row lookups would return null.
        int w = rv.getWidth() > 0 ? rv.getWidth() : 1080, h = rv.getHeight() > 0 ? rv.getHeight() : 600;
        rv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        // Keeping the current left and top changes only the size, not the view's position in its
        // parent.
        rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + w, rv.getTop() + h);
        return (RecyclerView) rv;
    }

    /**
     * scrollToPosition only records the target; the layout inside list() binds that position. If
     * the row still falls outside the laid-out area, the holder is null and this throws
     * NullPointerException.
     */
    static View row(View rv, int pos) {
        ((RecyclerView) rv).scrollToPosition(pos);
        return list(rv).findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The row showing s. */
    static View row(View rv, String s) {
        // Tries positions in adapter order, doing one scroll and layout per row, and matches the
        // whole text of any TextView in the row exactly, not a substring.
        for (int i = 0; i < count(rv); i++) {
            for (TextView t : views(row(rv, i), TextView.class)) if (s.equals(text(t))) return row(rv, i);
        }
        throw new AssertionError("no row shows " + s);
    }

    static String rowText(View rv, int pos, int id) {
        return text(row(rv, pos).findViewById(id));
    }

    static List<String> names(View rv) {
        List<String> out = new ArrayList<>();
        // Reads text1 of each position in adapter order, so the result mirrors the adapter's data
        // order rather than what is currently on screen.
        for (int i = 0; i < count(rv); i++) out.add(rowText(rv, i, R.id.text1));
        return out;
    }

    static int count(View rv) {
        // Counts the adapter's items, including rows not laid out; it throws NullPointerException
        // before an adapter is set, which is why homeSearchTabs checks getAdapter() directly.
        return ((RecyclerView) rv).getAdapter().getItemCount();
    }

    /** The views of a type under root, in layout order. */
    static <V extends View> List<V> views(View root, Class<V> type) {
        // Pre-order: root first, then each child subtree in child order; views of every visibility
        // are included.
        List<V> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** The first TextView under root showing s. */
    static TextView byText(View root, String s) {
        // With several views showing the same text, the first in pre-order wins, so a tab label
        // can shadow a list row with that text.
        for (TextView t : views(root, TextView.class)) if (s.equals(text(t))) return t;
        throw new AssertionError("no view shows " + s);
    }

    /** Opens the drop-down tab showing tab and picks row pos of its panel, the n-th list of the menu. */
    static void pick(Activity a, String tab, int n, int pos) {
        // The tab text is the tab's current title, which becomes the picked value after a pick;
        // that is why categoryFilters later picks through the tab showing its earlier area choice.
        View menu = a.findViewById(R.id.dropDownMenu);
        click(byText(menu, tab));
        // n counts every AbsListView under the menu in tree order, including those in closed
        // panels.
        AbsListView lv = views(menu, AbsListView.class).get(n);
        // A fresh row view from the adapter is passed because the list may never have been laid
        // out and so has no child at pos; the position also serves as the id.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int banners(Activity a) {
        // Expects a ViewPager as the first child of the banner container and counts pages through
        // its adapter.
        return ((ViewPager) ((ViewGroup) a.findViewById(R.id.roll_view_pager)).getChildAt(0)).getAdapter().getCount();
    }

    /** Scrolls the list to its end, as a user does to see more. */
    static void scrollToEnd(View rv) {
        // 100000 pixels goes past the end of any of these lists, so the last row comes into view;
        // idling then lets any page request it triggers be delivered.
        list(rv).scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list down from its top. */
    static void pullToRefresh(View rv) {
        ((RecyclerView) rv).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // A press at y=10 and a release at y=400 50ms later make a 390-pixel downward drag with no
        // move events in between.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 400, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** n copies of shop id (same type), so that type has more than a page of shops. */
    static void moreShops(String id, int n) {
        for (int i = 1; i <= n; i++) {
            // Each copy starts from a fresh map of the original record, so the original row is
            // never changed and the copies keep its other fields, such as its type.
            Map<String, Object> copy = new LinkedHashMap<>(backend.store().find("shops", "id", id));
            // Ids become the original id, a 0 and the index: for id "101" and n=10 they run from
            // "10101" to "101010". Names gain " 1", " 2" and so on, and lat becomes "23.1", "23.2"
            // and so on, which places the copies after nearer shops.
            copy.put("id", id + "0" + i);
            copy.put("name", copy.get("name") + " " + i);
            copy.put("lat", "23." + i);
            backend.store().insert("shops", copy);
        }
    }

    /** The categories screen, and the category showing name opened from it. */
    static <T extends Activity> T category(String name, Class<T> type) {
        // Goes through the categories grid as a user would; follow then fails the test if the tap
        // opens a screen other than type.
        MoreActivity more = open(MoreActivity.class);
        click(row(more.findViewById(R.id.recyclerView), name));
        return follow(more, type);
    }

    /** A category's banner and its shops nearest first, page by page (a short page is the last), and a refresh. */
    @Test
    public void categoryShopsPageByPage() {
        // Eleven matching shops: the first page shows 10, one scroll adds the last 1, and a
        // refresh starts again from page one.
        logIn();
        FoodActivity a = category("长者饭堂", FoodActivity.class);
        assertEquals(1, banners(a));
        View rv = a.findViewById(R.id.rv_content);
        assertEquals(10, count(rv));
        scrollToEnd(rv);
        assertEquals(11, count(rv));
        assertEquals("长者饭堂·南山店", rowText(rv, 0, R.id.text1)); // nearest the user
        assertEquals("罗湖区 0.3km", rowText(rv, 1, R.id.text3));
        // The previous page held 1 row, fewer than 10, so it was the last, and a further scroll
        // leaves the count at 11.
        scrollToEnd(rv);
        assertEquals(11, count(rv));
        pullToRefresh(rv);
        assertEquals(10, count(rv));

        FoodActivity food = category("美食", FoodActivity.class); // its banner names a food shop
        View banner = food.findViewById(R.id.roll_view_pager);
        // measure(0, 0) is an UNSPECIFIED spec; the explicit layout then gives the banner a size,
        // so its page views exist and the image can be clicked.
        banner.measure(0, 0);
        banner.layout(0, 0, 1080, 600);
        click(banner.findViewById(R.id.image));
        assertEquals("老街坊粤菜馆", text(follow(food, BusnissDetailActivity.class).findViewById(R.id.text1)));
    }

    /** Each pick sends its own filter (area, sub-category, sort, tags); reset unchecks; nothing found shows the empty state. */
    @Test
    public void categoryFilters() {
        logIn();
        // Opens the list directly with int extras, rather than through the categories screen.
        FoodActivity a = open(FoodActivity.class, "ID", 37, "BeanrH", 0, "pageType", 1);
        View rv = a.findViewById(R.id.rv_content), menu = a.findViewById(R.id.dropDownMenu);
        // The first list of the menu holds the areas; row 1 narrows the list to 4 shops.
        pick(a, "广州市", 0, 1); // 南山区
        assertEquals(4, count(rv));
        pick(a, "品类", 1, 1); // 送餐上门, without the area
        assertEquals(Arrays.asList("长者饭堂·福田四店", "长者饭堂·南山三店", "长者饭堂·罗湖三店", "长者饭堂·南山四店"), names(rv));
        pick(a, "距离优先", 2, 2); // 人均最低, on the whole category
        assertEquals(10, count(rv));
        // After the price sort, row 0 carries the lowest price.
        assertEquals("¥12/人", rowText(rv, 0, R.id.price));
        pullToRefresh(rv); // keeps the pick
        assertEquals("¥12/人", rowText(rv, 0, R.id.price));

        click(byText(menu, "筛选"));
        // The tag panel's list is laid out explicitly, because a panel that has just opened may
        // not have a size yet.
        click(byText(list(a.findViewById(R.id.recyclerViewchild)), "送餐上门"));
        // A tag checked in the panel applies only on ok, giving the same 4 shops as the matching
        // sub-category pick.
        click(a.findViewById(R.id.ok));
        assertEquals(4, count(rv));
        click(byText(menu, "筛选"));
        click(a.findViewById(R.id.rest));
        click(a.findViewById(R.id.ok)); // nothing checked: no tag filter
        assertEquals(10, count(rv));

        pick(a, "南山区", 0, 3); // 宝安区 has no shop
        assertEquals(0, count(rv));
        // byText already throws when no view in the empty layout shows the text, so reaching the
        // assertion proves the empty state is present.
        assertEquals("暂无数据", text(byText(a.findViewById(R.id.empty_layout1), "暂无数据")));
    }

    /** A pick made after two pages of shops pages again from its own first page. */
    @Test
    public void aPickAfterLoadMorePagesFromItsFirstPage() {
        logIn();
        moreShops("101", 10); // 21 shops
        FoodActivity a = open(FoodActivity.class, "ID", 37, "BeanrH", 0, "pageType", 1);
        View rv = a.findViewById(R.id.rv_content);
        // With 21 shops, one scroll gives two full pages: 10 + 10 = 20.
        scrollToEnd(rv);
        assertEquals(20, count(rv));
        pick(a, "距离优先", 2, 2); // 人均最低
        ((RecyclerView) rv).scrollToPosition(0);
        scrollToEnd(rv);
        // 20 again means the new sort loaded its own pages one and two, not a continuation of the
        // earlier paging.
        assertEquals(20, count(rv));
    }

    /** Search a category's shops by name; every new term is kept once in the history, which can be cleared. */
    @Test
    public void searchShopsWithHistory() {
        logIn();
        FoodActivity food = open(FoodActivity.class, "ID", 37, "BeanrH", 0, "pageType", 1);
        click(food.findViewById(R.id.search_layout));
        SearchActivity a = follow(food, SearchActivity.class);
        // With no history saved, the clear button starts hidden.
        assertEquals(View.GONE, a.findViewById(R.id.clear).getVisibility());
        View rv = a.findViewById(R.id.xrecyclerView);
        // The three searches leave the history newest first and comma-terminated; the repeat of
        // the first term neither adds an entry nor moves it to the front.
        for (String term : new String[]{"南山", "罗湖", "南山"}) {
            type(a, R.id.search_edit, term);
            click(a.findViewById(R.id.search));
        }
        // The count reflects only the last search.
        assertEquals(4, count(rv));
        assertEquals("罗湖,南山,", PrefUtils.getString(a, "search_history", ""));
        type(a, R.id.search_edit, "山"); // the end of a kept term is a new term
        click(a.findViewById(R.id.search));
        assertEquals("山,罗湖,南山,", PrefUtils.getString(a, "search_history", ""));

        // Reopening shows the saved history; tapping an entry runs that search, here returning 3
        // rows.
        SearchActivity again = open(SearchActivity.class, "ID", 37, "pageType", 1);
        View history = again.findViewById(R.id.history);
        click(byText(history, "罗湖"));
        assertEquals(3, count(again.findViewById(R.id.xrecyclerView)));
        click(again.findViewById(R.id.clear));
        assertEquals("已清空记录！", toast());
        assertEquals("", PrefUtils.getString(again, "search_history", ""));
        // Clearing empties the preference and removes every entry view from the history area.
        assertEquals(0, views(history, TextView.class).size());
    }

    /** The market the same way: page by page, its sub-category pick, a shop's page, its search with history. */
    @Test
    public void marketCategory() {
        logIn();
        // Nine copies of shop 9 give the market enough shops for a second page: 11 after one
        // scroll.
        moreShops("9", 9);
        MarketActivity a = category("超市", MarketActivity.class);
        assertEquals(1, banners(a));
        View rv = a.findViewById(R.id.rv_content);
        scrollToEnd(rv);
        assertEquals(11, count(rv));
        pick(a, "品类", 1, 1); // 保健器械
        pullToRefresh(rv); // keeps the pick
        assertEquals(Arrays.asList("康健保健品商行"), names(rv));
        click(row(rv, 0));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(MarketDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the shop id as a String extra.
        assertEquals("10", detail.getStringExtra("ID"));

        click(a.findViewById(R.id.search_layout));
        SearchMarketActivity search = follow(a, SearchMarketActivity.class);
        type(search, R.id.search_edit, "百佳");
        click(search.findViewById(R.id.search));
        type(search, R.id.search_edit, "康健");
        click(search.findViewById(R.id.search));
        assertEquals(Arrays.asList("康健保健品商行"), names(search.findViewById(R.id.xrecyclerView)));
        // Market searches are kept under their own preference key, separate from search_history,
        // again newest first.
        assertEquals("康健,百佳,", PrefUtils.getString(search, "search_market", ""));
    }

    /** Travel offers by inland or foreign region, by agency, by name, page by page; a row opens the offer. */
    @Test
    public void travelByRegionAgencyAndName() {
        logIn();
        // Nine copies of offer 7 give travel 11 offers over two pages.
        moreShops("7", 9);
        TravelActivity a = category("旅游", TravelActivity.class);
        assertEquals(1, banners(a));
        View rv = a.findViewById(R.id.rv_content);
        scrollToEnd(rv);
        assertEquals(11, count(rv));
        pick(a, "国际游", 1, 0); // 日本
        pullToRefresh(rv); // keeps the pick
        assertEquals(Arrays.asList("银发国际旅游"), names(rv));
        // Choosing a region in the inland tab replaces the foreign-region pick, and no offer
        // matches.
        pick(a, "国内游", 0, 1); // 云南: none
        assertEquals(0, count(rv));
        pick(a, "旅行社", 2, 0); // 夕阳红旅行社
        // The agency pick starts from a first page again, so it shows 10 of the matching offers.
        assertEquals(10, count(rv));
        // Typing alone narrows the list; no search button is clicked.
        type(a, R.id.search_edit, "银发");
        assertEquals(Arrays.asList("银发国际旅游"), names(rv));
        click(row(rv, 0));
        TravelDetailActivity detail = follow(a, TravelDetailActivity.class);
        assertEquals("银发国际旅游", text(detail.findViewById(R.id.text1)));
        // A date chip shows its date and price on two lines.
        assertEquals("2027-03-25\n¥4980.00", rowText(detail.findViewById(R.id.xrecyclerView0), 0, R.id.text));
        click(detail.findViewById(R.id.other));
        assertEquals("收藏成功", toast());
        // The favourite is stored as a collection row of type "1" for the offer's id.
        assertEquals("1", backend.store().find("collections", "bissId", "8").get("type"));
    }

    /** Book a trip: no date (or a chip chosen again) does nothing; a calendar date, 1..50 people, order, pay screen; by a chip date. */
    @Test
    public void bookATrip() {
        logIn();
        // This screen reads its extras as Strings.
        TravelDetailActivity a = open(TravelDetailActivity.class, "ID", "7", "BeanrH", "0", "pageType", "2");
        click(a.findViewById(R.id.enter));
        // Without a chosen date, enter starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
        View chips = a.findViewById(R.id.xrecyclerView0);
        click(row(chips, 0));
        assertEquals("¥1280.00", text(a.findViewById(R.id.toal_price)));
        // A second tap on the selected chip deselects it, so enter again does nothing.
        click(row(chips, 0));
        click(a.findViewById(R.id.enter));
        assertNull(shadowOf(a).getNextStartedActivity());

        click(a.findViewById(R.id.moretime));
        // The calendar is opened for a result, and cal keeps its intent so the answer can be
        // routed back.
        ShadowActivity.IntentForResult cal = shadowOf(a).getNextStartedActivityForResult();
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, cal.intent).setup().get();
        ListView dates = calendar.findViewById(R.id.dates);
        assertEquals(3, dates.getCount());
        // No row view is passed; only position 2, the third of the 3 dates, is picked.
        dates.performItemClick(null, 2, 2);
        assertTrue(calendar.isFinishing());
        Intent result = shadowOf(calendar).getResultIntent();
        assertEquals("10", ((GetBusnissTimeRsp) result.getSerializableExtra("resultDate")).id);
        // Delivers the calendar's result to the detail screen as if the calendar had returned,
        // which updates the date button's text.
        shadowOf(a).receiveResult(cal.intent, Activity.RESULT_OK, result);
        assertEquals("2027-02-07\n¥1380.00", text(a.findViewById(R.id.moretime)));

        click(a.findViewById(R.id.enter));
        TravelEnterOrderActivity order = follow(a, TravelEnterOrderActivity.class);
        assertEquals("夕阳红旅行社", text(order.findViewById(R.id.shopname)));
        // The count never drops below 1.
        click(order.findViewById(R.id.cut));
        assertEquals("1", text(order.findViewById(R.id.num)));
        // Fifty taps from 1 would reach 51, but the count stops at 50 and a stock warning toast
        // appears.
        for (int i = 0; i < 50; i++) click(order.findViewById(R.id.add));
        assertEquals("50", text(order.findViewById(R.id.num)));
        assertEquals("亲，库存量不足了！", toast());
        for (int i = 0; i < 48; i++) click(order.findViewById(R.id.cut));
        // 50 − 48 = 2 people at ¥1380.00 each gives 2760.00.
        assertEquals("还需支付¥2760.00", text(order.findViewById(R.id.text7)));
        click(order.findViewById(R.id.order));
        // The pay screen gets the new order's number as the code extra, which is used to find the
        // stored order.
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        Map<String, Object> placed = backend.store().find("orders", "orderNo", pay.getStringExtra("code"));
        assertEquals("2760.00", placed.get("orderAmount"));
        assertEquals("100", placed.get("blessTotal")); // 2 people at 50 beans

        // The new id is longer than an int can hold and above 2^53, so it only keeps its value if
        // it is carried as text or a long all the way through.
        backend.store().find("goods", "id", "11").put("id", "441877526012850742"); // as long as the server's ids
        TravelDetailActivity japan = open(TravelDetailActivity.class, "ID", "8", "BeanrH", "0", "pageType", "2");
        click(row(japan.findViewById(R.id.xrecyclerView0), 0)); // a date chip books its beans too
        click(japan.findViewById(R.id.enter));
        TravelEnterOrderActivity byChip = follow(japan, TravelEnterOrderActivity.class);
        click(byChip.findViewById(R.id.order));
        // Booking by chip must store the same bean total as the calendar path.
        assertEquals("100", backend.store().find("orders", "orderNo", shadowOf(byChip).getNextStartedActivity().getStringExtra("code")).get("blessTotal"));
    }

    /** Home image2's guide into the hall, a district's homes, a home's details. */
    @Test
    public void nursingHomeHallByArea() {
        // Runs without logging in; the guide's enter button leads to the hall.
        Welcome2Activity guide = open(Welcome2Activity.class);
        click(guide.findViewById(R.id.enter));
        YanglaozhaoActivity hall = follow(guide, YanglaozhaoActivity.class);
        View areas = hall.findViewById(R.id.recyclerView);
        assertEquals(4, count(areas));
        // The second list holds only the featured homes, while a district lists all of its own.
        assertEquals(2, count(hall.findViewById(R.id.recyclerView2))); // the homes the hall features

        click(row(areas, 0));
        YanglaoActivity area = follow(hall, YanglaoActivity.class);
        View homes = area.findViewById(R.id.recyclerView);
        assertEquals(2, count(homes)); // both homes of 福田区, featured or not
        click(row(homes, 1));
        YnaglaoInfoActivity info = follow(area, YnaglaoInfoActivity.class);
        assertEquals("福田长青敬老院", text(info.findViewById(R.id.text1)));
        assertEquals("社区公办，价格实惠", text(info.findViewById(R.id.text2)));
    }

    /** The elder-care category (page type "7") opens the elder-home page: favourite, call, map. */
    @Test
    public void elderCareShopPage() {
        logIn();
        FoodActivity list = category("养老机构", FoodActivity.class);
        // Rows of this category show the home's description in text2, which the detail page
        // repeats in text3.
        assertEquals("24小时护理，医养结合", rowText(list.findViewById(R.id.rv_content), 0, R.id.text2));
        click(row(list.findViewById(R.id.rv_content), 0));
        YangLaoHomeDetailActivity a = follow(list, YangLaoHomeDetailActivity.class);
        assertEquals("福寿康养老院", text(a.findViewById(R.id.text1)));
        assertEquals("24小时护理，医养结合", text(a.findViewById(R.id.text3)));
        assertEquals("¥3500/人", text(a.findViewById(R.id.text22)));
        View banner = a.findViewById(R.id.roll_view_pager);
        banner.measure(0, 0);
        banner.layout(0, 0, 1080, 600);
        click(banner.findViewById(R.id.image));
        PhotoAlbumActivity album = follow(a, PhotoAlbumActivity.class); // the home's own photos
        // The album's first fragment lists the home's photos; 1 means only that home's own photo
        // is shown.
        assertEquals(1, count(album.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview)));
        click(a.findViewById(R.id.other));
        assertEquals("收藏成功", toast());
        assertEquals("1", backend.store().find("collections", "bissId", "11").get("type"));
        click(a.findViewById(R.id.phone));
        // The call button starts an intent whose data is a tel: URI with the home's number.
        assertEquals("tel:0755-81112222", shadowOf(a).getNextStartedActivity().getData().toString());
        click(a.findViewById(R.id.local));
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The map screen gets the home's address in the AD extra.
        assertEquals("颐年路2号", map.getStringExtra("AD"));
    }

    /** Quality shops by type tab and sort; a row opens the detail screen of its kind. */
    @Test
    public void qualityShopsByTypeAndSort() {
        logIn();
        MoreActivity more = open(MoreActivity.class);
        click(more.findViewById(R.id.jingpin));
        JingPinActivity a = follow(more, JingPinActivity.class);
        View tabs = a.findViewById(R.id.line_indicator);
        // names, ids and opens are parallel: tab i's fragment carries ID ids[i], and its rows open
        // opens[i].
        String[] names = {"美食", "旅游", "超市", "养老"}, ids = {"1", "2", "4", "39"};
        Class<?>[] opens = {BusnissDetailActivity.class, TravelDetailActivity.class, MarketDetailActivity.class, YangLaoHomeDetailActivity.class};
        for (int i = 0; i < names.length; i++) {
            click(byText(tabs, names[i]));
            View page = null;
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // Finds the tab's page by its ID argument; a fragment without arguments, or no
                // match (page stays null), ends in NullPointerException.
                if (ids[i].equals(f.getArguments().getString("ID"))) page = f.getView();
            }
            View rv = page.findViewById(R.id.xrecyclerView);
            // Only the first tab checks sorting and paging; the other tabs only check where a row
            // leads.
            if (i == 0) {
                assertEquals(Arrays.asList("老街坊粤菜馆", "康乐素食坊"), names(rv)); // by sales
                click(page.findViewById(R.id.yh));
                assertEquals(Arrays.asList("康乐素食坊", "老街坊粤菜馆"), names(rv)); // offers: cheapest first
                moreShops("2", 9);
                // The refresh reloads with the 9 new copies, so one scroll reaches 11 rows.
                pullToRefresh(rv);
                scrollToEnd(rv);
                assertEquals(11, count(rv));
                click(page.findViewById(R.id.pj)); // a new sort starts again from its first page
                assertEquals(10, count(rv));
            }
            // next() consumes the started intent, so each tab's check sees only its own tap.
            click(row(rv, 0));
            assertEquals(opens[i].getName(), next(a));
        }
    }

    /** Every category is reachable from the categories screen, each to its own screen. */
    @Test
    public void everyCategoryReachable() {
        logIn();
        MoreActivity a = open(MoreActivity.class);
        View grid = a.findViewById(R.id.recyclerView);
        // Grid positions in order; the last entry reopens the categories screen itself.
        Class<?>[] opens = {FoodActivity.class, TravelActivity.class, FoodActivity.class, MarketActivity.class, SignActivity.class,
                FoodActivity.class, NurseLibActivity.class, FoodActivity.class, FoodActivity.class, MoreActivity.class};
        // An added or removed category changes the count and fails here before any tap.
        assertEquals(opens.length, count(grid));
        for (int i = 0; i < opens.length; i++) {
            click(row(grid, i));
            assertEquals(opens[i].getName(), next(a));
        }
    }

    /** The nurses, and a tapped nurse's details on the same screen. */
    @Test
    public void nursesAndDetails() {
        NurseLibActivity a = category("护理员", NurseLibActivity.class);
        View nurses = a.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("王秀兰", "陈美华", "李建国"), names(nurses));
        // The detail panel stays hidden until a nurse is tapped.
        assertEquals(View.GONE, a.findViewById(R.id.detail).getVisibility());
        click(row(nurses, 1));
        assertEquals(View.VISIBLE, a.findViewById(R.id.detail).getVisibility());
        // The name and years of service are joined by two spaces.
        assertEquals("陈美华  从业5年", text(a.findViewById(R.id.detail_name)));
        assertTrue(text(a.findViewById(R.id.detail_text)).startsWith("康复护理"));
    }

    /** Home search in shops, goods and articles, page by page; blank text sends nothing, the tab picked is kept. */
    @Test
    public void homeSearchTabs() {
        HomeSearchActivity a = open(HomeSearchActivity.class);
        RecyclerView rv = a.findViewById(R.id.xrecyclerView);
        View tabs = a.findViewById(R.id.line_indicator);
        click(a.findViewById(R.id.search));
        // Searching with blank text sets no adapter, so no result list is created.
        assertNull(rv.getAdapter());
        type(a, R.id.search_edit, "长者饭堂");
        click(a.findViewById(R.id.search));
        assertEquals(10, count(rv));
        scrollToEnd(rv);
        assertEquals(11, count(rv));
        // In a shop result the tap target is the row's inner layout_tab view, not the row itself.
        click(row(rv, 0).findViewById(R.id.layout_tab));
        assertEquals(BusnissDetailActivity.class.getName(), next(a));

        // Clearing the text first means the tab switch below has no term to search with.
        type(a, R.id.search_edit, "");
        click(byText(tabs, "商品"));
        type(a, R.id.search_edit, "桂林");
        click(a.findViewById(R.id.search));
        assertEquals(3, count(rv));
        click(row(rv, 0));
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals(BusnissDetailOrderActivity.class.getName(), goods.getComponent().getClassName());
        // A goods row opens the order screen with the goods id as a String.
        assertEquals("8", goods.getStringExtra("ID"));

        type(a, R.id.search_edit, "养生");
        // Switching tab with a term already typed runs the search at once, with no button click.
        click(byText(tabs, "内容"));
        assertTrue(count(rv) > 0);
        click(row(rv, 0));
        Intent article = shadowOf(a).getNextStartedActivity();
        assertEquals(FujuMsgDetailActivity.class.getName(), article.getComponent().getClassName());
        // The article opened carries its title in the NAME extra, which contains the searched
        // term.
        assertTrue(article.getStringExtra("NAME").contains("养生"));
    }
}
