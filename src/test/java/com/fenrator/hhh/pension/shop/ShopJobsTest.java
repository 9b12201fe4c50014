/*
 * Opens the shop, market and goods pages for seeded ids and checks what they show and where their
 * clicks lead. Each step follows the activity the last screen started and opens it from that
 * intent. page builds the intent with the ID extra. icon reads which drawable resource a
 * TextView's right-hand drawable was made from, and favourite finds user 1's collection row in the
 * backend store. Some tests write to the store, adding shop 99 and favourites, and then read those
 * rows back to check the app's requests.
 */
package com.fenrator.hhh.pension.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.fenrator.hhh.pension.MapActivity;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.PhotoAlbumActivity;
import com.fenrator.hhh.pension.home.PinglunListActivity;
import com.fenrator.hhh.pension.home.food.BusnissDetailActivity;
import com.fenrator.hhh.pension.home.food.BusnissDetailOrderActivity;
import com.fenrator.hhh.pension.home.market.MarketDetailActivity;
import com.fenrator.hhh.pension.me.myphoto.VideoDetailActivity;
import com.fenrator.hhh.pension.todo.PhotoDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/** Shop, market and goods pages, favourites, comments, photos and videos. */
public class ShopJobsTest extends ShopTest {

    private static Intent page(Class<?> c, String id) {
        // The ID extra carries the shop or goods id, and callers add further extras such as
        // pageType.
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), c);
        i.putExtra("ID", id);
        return i;
    }

    private static int icon(TextView v) {
        // Index 2 of getCompoundDrawables is the right-hand drawable (left, top, right, bottom).
        // The shadow gives the resource id it was created from, so the star's state can be
        // compared with R.drawable ids.
        Drawable d = v.getCompoundDrawables()[2];
        return shadowOf(d).getCreatedFromResId();
    }

    @Test
    public void shopPageShowsTheShopAndCallsAndNavigates() {
        BusnissDetailActivity a = open(BusnissDetailActivity.class, page(BusnissDetailActivity.class, "1").putExtra("pageType", "3"));
        assertEquals("老街坊粤菜馆", text(a.findViewById(R.id.text1)));
        assertEquals("¥58/人", text(a.findViewById(R.id.text2)));
        assertEquals("10:00-21:00", text(a.findViewById(R.id.text5)));
        assertEquals("幸福路18号", text(a.findViewById(R.id.text6)));
        assertEquals(4.5f, ((MaterialRatingBar) a.findViewById(R.id.ratingbar)).getRating(), 0.01);
        // Shop 1's seeded data fills the two lists on its page with 2 and 3 rows.
        assertEquals(2, rows((RecyclerView) a.findViewById(R.id.xrecyclerView)));
        assertEquals(3, rows((RecyclerView) a.findViewById(R.id.xrecyclerView2)));

        click(a.findViewById(R.id.phone));
        // The phone button starts a dial intent with the shop's number, which opens the dialer and
        // does not place a call.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-81234567", dial.getDataString());

        click(a.findViewById(R.id.local));
        MapActivity map = follow(a, MapActivity.class);
        assertEquals("幸福路18号", text(map.findViewById(R.id.address)));
        click(map.findViewById(R.id.enter));
        // no map app here: the dialog offers web navigation
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(R.id.positiveButton));
        Intent web = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // Only checks that this value from the seed occurs in the link; the whole link is given as
        // the failure message.
        assertTrue(web.getDataString(), web.getDataString().contains("22.4198"));
    }

    @Test
    public void marketShopListsGoodsByTabAndGoodsPageShowsPrices() {
        MarketDetailActivity m = open(MarketDetailActivity.class, page(MarketDetailActivity.class, "9"));
        assertEquals("百佳长者超市", text(m.findViewById(R.id.text1)));
        RecyclerView goods = m.findViewById(R.id.grecyclerView);
        // Market 9 shows 2 goods under the first tab, and clicking the tab at index 1 narrows the
        // list to 1 item, the cane.
        assertEquals(2, rows(goods));
        ViewGroup tabs = m.findViewById(R.id.line_indicator);
        assertEquals("日用品", text(tabs.getChildAt(1)));
        click(tabs.getChildAt(1));
        assertEquals(1, rows(goods));
        assertEquals("防滑拐杖", text(row(goods, 0).itemView.findViewById(R.id.name)));

        click(row(goods, 0).itemView);
        // The goods page is reached through the row click, and it shows the item's price,
        // cashback, shop name and a comment count of zero.
        BusnissDetailOrderActivity g = follow(m, BusnissDetailOrderActivity.class);
        assertEquals("防滑拐杖", text(g.findViewById(R.id.text1)));
        assertEquals("¥59.00", text(g.findViewById(R.id.money_total)));
        assertEquals("返现¥3.00", text(g.findViewById(R.id.money_fanxian)));
        assertEquals("百佳长者超市", text(g.findViewById(R.id.text3)));
        assertEquals("(0)", text(g.findViewById(R.id.num)));

        // Copies shop 9's row into a new map and gives it id 99, so a market with the same name
        // but no goods exists while row 9 keeps its own id.
        Map<String, Object> bare = new LinkedHashMap<>(backend.store().find("shops", "id", "9"));
        bare.put("id", "99"); // a market with no goods yet
        backend.store().insert("shops", bare);
        // Clears the log so that only this page load's BaseObserver entries are checked; any one
        // at ERROR level fails, so an empty goods answer must show as an empty list.
        ShadowLog.clear();
        MarketDetailActivity none = open(MarketDetailActivity.class, page(MarketDetailActivity.class, "99"));
        assertEquals("百佳长者超市", text(none.findViewById(R.id.text1)));
        assertEquals(0, rows((RecyclerView) none.findViewById(R.id.grecyclerView)));
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BaseObserver")) {
            assertNotEquals("its answer is shown without an error: " + item.msg, Log.ERROR, item.type);
        }

        BusnissDetailOrderActivity g1 = open(BusnissDetailOrderActivity.class, page(BusnissDetailOrderActivity.class, "1"));
        // Goods 1 has 7 comments, shown as "(7)", and 3 of them are listed on its page.
        assertEquals("(7)", text(g1.findViewById(R.id.num)));
        assertEquals(3, rows((RecyclerView) g1.findViewById(R.id.xrecyclerView2)));
    }

    /** user 1's favourite of the type ("1" shop, "2" goods) and id, or null */
    private static Map<String, Object> favourite(String type, String id) {
        // Scans every collection row and compares userId, type and bissId as strings; it returns
        // the first match and null when none matches.
        for (Map<String, Object> c : backend.store().table("collections")) {
            if ("1".equals(c.get("userId")) && type.equals(c.get("type")) && id.equals(c.get("bissId"))) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void favouriteAndUnfavouriteAShopAndAGoodsItem() {
        BusnissDetailActivity a = open(BusnissDetailActivity.class, page(BusnissDetailActivity.class, "1"));
        TextView star = a.findViewById(R.id.other);
        // The star's drawable shows the state: shoucang_icon when not a favourite,
        // shoucang_press_icon when one. Each click flips it, and the store gains or loses the row.
        assertEquals(R.drawable.shoucang_icon, icon(star));
        click(star);
        assertEquals("收藏成功", toast());
        assertEquals(R.drawable.shoucang_press_icon, icon(star));
        assertNotNull(favourite("1", "1"));
        click(star);
        assertEquals("已取消收藏", toast());
        assertEquals(R.drawable.shoucang_icon, icon(star));
        assertNull(favourite("1", "1"));

        // goods 2 of shop 1: the favourite is the goods item's, not its shop's
        BusnissDetailOrderActivity g = open(BusnissDetailOrderActivity.class, page(BusnissDetailOrderActivity.class, "2"));
        click(g.findViewById(R.id.other));
        assertEquals("收藏成功", toast());
        // The row is of type "2" for goods 2 and none is made for its shop, shop 1.
        assertNotNull(favourite("2", "2"));
        assertNull(favourite("2", "1"));
        // A new goods page for the same item shows the pressed star, so the favourite state
        // outlasts the screen that set it.
        g = open(BusnissDetailOrderActivity.class, page(BusnissDetailOrderActivity.class, "2"));
        assertEquals(R.drawable.shoucang_press_icon, icon((TextView) g.findViewById(R.id.other)));
    }

    @Test
    public void allCommentsOfAShopPageByPageAndOfAGoodsItem() {
        BusnissDetailActivity a = open(BusnissDetailActivity.class, page(BusnissDetailActivity.class, "1"));
        click(a.findViewById(R.id.all_pingjia));
        PinglunListActivity all = follow(a, PinglunListActivity.class);
        RecyclerView list = all.findViewById(R.id.recyclerView);
        // The first page shows 10 comments. Calling onScrollStateChanged with IDLE directly loads
        // the next page, and 11 rows in all means that page brought 1 more.
        assertEquals(10, rows(list));
        assertEquals("鱼刺少，适合老人", text(row(list, 0).itemView.findViewById(R.id.content)));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(11, rows(list));

        BusnissDetailOrderActivity g = open(BusnissDetailOrderActivity.class, page(BusnissDetailOrderActivity.class, "1"));
        click(g.findViewById(R.id.all_pingjia));
        PinglunListActivity goods = follow(g, PinglunListActivity.class);
        // The goods page's list holds only goods 1's 7 comments, the same number its "(7)" count
        // shows.
        assertEquals(7, rows((RecyclerView) goods.findViewById(R.id.recyclerView)));
    }

    @Test
    public void photosAndVideosOfAShopAndOfAGoodsItem() throws Exception {
        BusnissDetailActivity a = open(BusnissDetailActivity.class, page(BusnissDetailActivity.class, "1"));
        ViewGroup banner = a.findViewById(R.id.roll_view_pager);
        // The banner is measured and laid out at 1080 by 600 so its pages are created and the
        // image view can be found and clicked.
        banner.measure(0, 0);
        banner.layout(0, 0, 1080, 600);
        click(banner.findViewById(R.id.image));
        PhotoAlbumActivity album = follow(a, PhotoAlbumActivity.class);
        // The album's first fragment lists photos and its second lists videos; shop 1 has 2 photos
        // and 1 video.
        RecyclerView photos = album.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        assertEquals(2, rows(photos));
        click(row(photos, 1).itemView);
        PhotoDetailActivity full = follow(album, PhotoDetailActivity.class);
        // Opening the second photo shows "2/2", its 1-based place out of the total.
        assertEquals("2/2", text(full.findViewById(R.id.num)));

        RecyclerView videos = album.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerview);
        assertEquals(1, rows(videos));
        click(row(videos, 0).itemView);
        Intent play = shadowOf(album).getNextStartedActivity();
        assertTrue(play.getStringExtra("video").endsWith("/files/shop1.mp4"));
        // The video's URL is fetched over HTTP to prove the backend serves the file, and the video
        // screen opened with the same intent must hold exactly that URI.
        assertEquals(200, ((HttpURLConnection) new URL(play.getStringExtra("video")).openConnection()).getResponseCode());
        VideoView video = open(VideoDetailActivity.class, play).findViewById(R.id.video);
        assertEquals(play.getStringExtra("video"), shadowOf(video).getVideoURIString());

        // the goods page's album holds the goods item's files
        BusnissDetailOrderActivity g = open(BusnissDetailOrderActivity.class, page(BusnissDetailOrderActivity.class, "1"));
        // Here the whole banner view is clicked, and the album it opens holds only goods 1's
        // single photo.
        click(g.findViewById(R.id.roll_view_pager));
        PhotoAlbumActivity goodsAlbum = follow(g, PhotoAlbumActivity.class);
        RecyclerView goodsPhotos = goodsAlbum.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        assertEquals(1, rows(goodsPhotos));
    }
}
