/*
 * Drives MainActivity after logging in through BackendTest.logIn, clicking tabs, banners, menu
 * rows and entries, and checks that each started Intent names the expected screen. Most checks
 * also open that screen through open, so a target that crashes during setup fails the test.
 * Started intents are taken from the shadow one at a time, so each click is followed by exactly
 * one read to keep the later checks aligned.
 */
package com.fenrator.hhh.pension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenrator.hhh.pension.book.BookFragment;
import com.fenrator.hhh.pension.home.cloud.CloudSearchActivity;
import com.fenrator.hhh.pension.home.FuliWeb2Activity;
import com.fenrator.hhh.pension.home.FulisheActivity;
import com.fenrator.hhh.pension.home.HomeFragment;
import com.fenrator.hhh.pension.home.HomeInfoListActivity;
import com.fenrator.hhh.pension.home.ImageCodeActivity;
import com.fenrator.hhh.pension.home.ScanCodeActivity;
import com.fenrator.hhh.pension.home.cloud.CloudWebActivity;
import com.fenrator.hhh.pension.home.food.BusnissDetailActivity;
import com.fenrator.hhh.pension.home.food.BusnissDetailOrderActivity;
import com.fenrator.hhh.pension.home.food.FoodActivity;
import com.fenrator.hhh.pension.home.fuju.FujuActivity;
import com.fenrator.hhh.pension.home.fuju.FujuMsgDetailActivity;
import com.fenrator.hhh.pension.home.market.MarketActivity;
import com.fenrator.hhh.pension.home.market.MarketDetailActivity;
import com.fenrator.hhh.pension.home.nurse.NurseLibActivity;
import com.fenrator.hhh.pension.home.scan.ScanOrderPayActivity;
import com.fenrator.hhh.pension.home.scan.ScanOrderPayListActivity;
import com.fenrator.hhh.pension.home.search.HomeSearchActivity;
import com.fenrator.hhh.pension.home.sign.SignActivity;
import com.fenrator.hhh.pension.home.travel.TravelActivity;
import com.fenrator.hhh.pension.me.MeFragment;
import com.fenrator.hhh.pension.home.cloud.MyCloudActivity;
import com.fenrator.hhh.pension.me.AttentionActivity;
import com.fenrator.hhh.pension.me.FansActivity;
import com.fenrator.hhh.pension.me.FuliActivity;
import com.fenrator.hhh.pension.me.MainPageActivity;
import com.fenrator.hhh.pension.me.MyBeanActivity;
import com.fenrator.hhh.pension.me.MyHallActivity;
import com.fenrator.hhh.pension.me.MyInfoActivity;
import com.fenrator.hhh.pension.me.MyTrendActivity;
import com.fenrator.hhh.pension.me.fuqi.MyfuqiActivity;
import com.fenrator.hhh.pension.me.helpcenter.HelpCenterActivity;
import com.fenrator.hhh.pension.me.mycollect.MyCollectActivity;
import com.fenrator.hhh.pension.me.myorder.MyOrderActivity;
import com.fenrator.hhh.pension.me.myphoto.MyPhotoAlbumActivity;
import com.fenrator.hhh.pension.me.MessageActivity;
import com.fenrator.hhh.pension.todo.TodoFragment;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The launcher: its tabs, and every way into the app from the home tab. */
public class LauncherTest extends BackendTest {

    /**
     * Logs in first: the guest test shows that MainActivity with no user finishes and starts
     * LoginActivity instead.
     */
    private MainActivity start() {
        logIn();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The screen that a started, opened as the user would reach it (it must not crash). */
    private static String next(Activity a) {
        // Returns null when nothing was started, because open passes a null intent straight
        // through.
        return open(shadowOf(a).getNextStartedActivity());
    }

    private static String open(Intent i) {
        if (i == null) return null;
        try {
            // The target is built with the started intent and run through Robolectric's full setup
            // lifecycle, so its extras reach it and any exception in create or resume fails the
            // test.
            Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
        } catch (ClassNotFoundException e) {
            // An unknown class name becomes an assertion failure instead of a checked exception.
            throw new AssertionError(e);
        }
        return i.getComponent().getClassName();
    }

    private static <T extends Fragment> T tab(MainActivity a, Class<T> c) {
        // Returns the first fragment of the class in the support fragment manager, or null if
        // there is none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return c.cast(f);
        }
        return null;
    }

    private static RecyclerView.ViewHolder row(RecyclerView rv, int i) {
        RecyclerView.Adapter a = rv.getAdapter();
        // Creates and binds a holder directly instead of reading laid-out children, so any row
        // index can be clicked. Clicks work only if the adapter attaches its click handling while
        // binding.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h;
    }

    private static View banner(Activity a, int i) {
        // The RollPagerView's first child is taken to be its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.roll_view_pager)).getChildAt(0);
        // The static adapter builds a fresh page view for position i, and the image inside it is
        // what gets clicked.
        return ((StaticPagerAdapter) pager.getAdapter()).getView(pager, i).findViewById(R.id.image);
    }

    @Test
    public void opensOnHomeAndTheTabsSwitch() {
        MainActivity a = start();
        assertFalse(tab(a, HomeFragment.class).isHidden());
        assertTrue(tab(a, MeFragment.class).isHidden());
        // The seeded data gives seven banners and ten menu entries; the home list only has to be
        // non-empty.
        assertEquals(7, ((ViewPager) ((RollPagerView) a.findViewById(R.id.roll_view_pager)).getChildAt(0)).getAdapter().getCount());
        assertEquals(10, ((RecyclerView) a.findViewById(R.id.menu_rcycle)).getAdapter().getItemCount());
        assertTrue(((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);

        click(a.findViewById(R.id.tab1));
        assertFalse(tab(a, TodoFragment.class).isHidden());
        assertTrue(tab(a, HomeFragment.class).isHidden());
        click(a.findViewById(R.id.tab2));
        assertFalse(tab(a, BookFragment.class).isHidden());
        click(a.findViewById(R.id.tab3));
        assertFalse(tab(a, MeFragment.class).isHidden());
        // The me tab shows the seeded name of the logged-in user.
        assertEquals("张大爷", text(tab(a, MeFragment.class).getView().findViewById(R.id.name)));

        // recreate rebuilds the activity from saved state. Counting fragments in R.id.content
        // catches tabs that get added a second time on restore.
        MainActivity turned = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        int tabs = 0;
        for (Fragment f : turned.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content) tabs++;
        }
        assertEquals("a recreated tab screen keeps its four tabs", 4, tabs);
        click(turned.findViewById(R.id.tab3));
        // After a recreate, switching tabs must still hide the restored home fragment.
        assertTrue(tab(turned, HomeFragment.class).isHidden());
    }

    @Test
    public void aGuestLogsInFirstAndLogoutClosesTheTabScreen() {
        // With no login, the tab screen finishes itself at once and opens LoginActivity.
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(guest.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(guest));

        MainActivity a = start();
        click(a.findViewById(R.id.tab3));
        click(tab(a, MeFragment.class).getView().findViewById(R.id.setting));
        // The settings entry opens MyInfoActivity, which is built here from the intent it was
        // started with.
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        click(info.findViewById(R.id.enter));
        // Its enter button shows a confirm dialog, and that dialog's own enter button logs out.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.enter));
        // Logging out must finish the tab screen that was opened earlier and send the user to
        // LoginActivity.
        assertTrue(a.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(info));

        // logging in again opens one new tab screen for that user
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone, "13800000002");
        type(login, R.id.password, "123456");
        click(login.findViewById(R.id.enter));
        Intent tabs = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tabs.getComponent().getClassName());
        // CLEAR_TASK makes the new tab screen replace any earlier one rather than stack on it.
        assertTrue((tabs.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity again = Robolectric.buildActivity(MainActivity.class, tabs).setup().get();
        click(again.findViewById(R.id.tab3));
        // The second seeded user's name shows that the new session replaced the old one.
        assertEquals("李阿姨", text(tab(again, MeFragment.class).getView().findViewById(R.id.name)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone whose screen leaves room below the menu
    public void theHomeListShowsEveryArticleOfPageOne() {
        // Ten children means all ten articles of page one were laid out on this screen size.
        RecyclerView list = start().findViewById(R.id.recyclerView);
        assertEquals(10, list.getChildCount());
        for (int i = 1; i < 10; i++) {
            // Each row starts at or below the previous row's bottom, so no two rows overlap.
            assertTrue(list.getChildAt(i).getTop() >= list.getChildAt(i - 1).getBottom());
        }
    }

    @Test
    public void aBannerOpensWhatItAdvertises() {
        MainActivity a = start();
        // Parallel arrays: banner i opens the i-th screen with the i-th ID extra. Only the first
        // six banners lead somewhere.
        Class<?>[] opens = {BusnissDetailActivity.class, BusnissDetailOrderActivity.class, FujuMsgDetailActivity.class,
                MarketDetailActivity.class, FuliWeb2Activity.class, CloudWebActivity.class};
        String[] ids = {"1", "8", "321959717126414401", "9", "501", "1"};
        for (int i = 0; i < opens.length; i++) {
            click(banner(a, i));
            Intent started = shadowOf(a).getNextStartedActivity();
            assertEquals(opens[i].getName(), open(started));
            assertEquals(ids[i], started.getStringExtra("ID"));
        }
        // The seventh banner starts no activity, so next returns null.
        click(banner(a, 6));
        assertNull(next(a));
    }

    @Test
    public void eachMenuItemOpensItsCategory() {
        MainActivity a = start();
        RecyclerView menu = a.findViewById(R.id.menu_rcycle);
        // Menu rows 0 to 9 in order; several categories share FoodActivity.
        Class<?>[] opens = {FoodActivity.class, TravelActivity.class, FoodActivity.class, MarketActivity.class, SignActivity.class,
                FoodActivity.class, NurseLibActivity.class, FoodActivity.class, FoodActivity.class, MoreActivity.class};
        for (int i = 0; i < opens.length; i++) {
            click(row(menu, i).itemView);
            assertEquals(opens[i].getName(), next(a));
        }
    }

    @Test
    public void theHomeEntriesOpenTheirScreens() {
        MainActivity a = start();
        // Parallel arrays: the i-th view opens the i-th screen.
        int[] ids = {R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.search_edit, R.id.more, R.id.message, R.id.qrcode};
        Class<?>[] opens = {FulisheActivity.class, Welcome2Activity.class, CloudSearchActivity.class, FujuActivity.class,
                HomeSearchActivity.class, HomeInfoListActivity.class, MessageActivity.class, ImageCodeActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(a.findViewById(ids[i]));
            assertEquals(opens[i].getName(), next(a));
        }
        // the scanner answers with the scanned code: type "2" pays one order, any other a list
        String[] codes = {"{\"type\":\"2\",\"orderNo\":\"A1\"}", "{\"type\":\"1\",\"orderNo\":\"A2\"}"};
        Class<?>[] pays = {ScanOrderPayActivity.class, ScanOrderPayListActivity.class};
        for (int i = 0; i < codes.length; i++) {
            click(a.findViewById(R.id.scan));
            Intent scan = shadowOf(a).getNextStartedActivity();
            assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
            // Feeds the scanner's answer back as an activity result carrying the scanned JSON in
            // the "result" extra, which picks the payment screen.
            shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", codes[i]));
            Intent pay = shadowOf(a).getNextStartedActivity();
            assertEquals(pays[i].getName(), pay.getComponent().getClassName());
            // The code's orderNo is passed on as the CODE extra, so A1 and A2 follow the order of
            // the codes.
            assertEquals("A" + (i + 1), pay.getStringExtra("CODE"));
        }
    }

    @Test
    public void theCartTabShowsTheLoggedInUsersCart() {
        // Ordering goods 1 as the logged-in user is expected to leave exactly one entry in that
        // user's cart, which the cart tab then lists after the second login.
        logIn();
        BusnissDetailOrderActivity goods = Robolectric.buildActivity(BusnissDetailOrderActivity.class,
                new Intent().putExtra("ID", "1")).setup().get();
        click(goods.findViewById(R.id.order));

        MainActivity a = start();
        click(a.findViewById(R.id.tab2));
        // The cart list is looked up inside the cart fragment's own view.
        RecyclerView cart = tab(a, BookFragment.class).getView().findViewById(R.id.recyclerview);
        assertEquals(1, cart.getAdapter().getItemCount());
    }

    @Test
    public void theMeTabOpensEachOfMyScreens() {
        MainActivity a = start();
        click(a.findViewById(R.id.tab3));
        View me = tab(a, MeFragment.class).getView();
        // Parallel arrays: the i-th id in the me tab opens the i-th screen.
        int[] ids = {R.id.info, R.id.cloud, R.id.fuli, R.id.setting, R.id.message, R.id.layout_fans, R.id.layout_attention,
                R.id.item0, R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7};
        Class<?>[] opens = {MainPageActivity.class, MyCloudActivity.class, FuliActivity.class, MyInfoActivity.class,
                MessageActivity.class, FansActivity.class, AttentionActivity.class, MyHallActivity.class, MyBeanActivity.class,
                MyfuqiActivity.class, MyPhotoAlbumActivity.class, MyTrendActivity.class, MyOrderActivity.class,
                MyCollectActivity.class, HelpCenterActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(me.findViewById(ids[i]));
            assertEquals(opens[i].getName(), next(a));
        }
    }
}
