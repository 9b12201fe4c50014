/*
 * Exercises the shopping cart through its screens against the ShopTest backend store. It covers
 * adding goods from a shop page, a market page and a goods page, then the grouping by shop with
 * totals, quantity limits, deleting checked goods, select-all over two loaded pages, and checkout
 * through EnterOrderActivity into OrderPayActivity. Tests seed the "carts" table directly with
 * inCart and read it back with count, so each assertion is checked both on screen and in the
 * store.
 */
package com.fenrator.hhh.pension.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.book.BookFragment;
import com.fenrator.hhh.pension.home.food.BusnissDetailActivity;
import com.fenrator.hhh.pension.home.food.BusnissDetailOrderActivity;
import com.fenrator.hhh.pension.home.food.EnterOrderActivity;
import com.fenrator.hhh.pension.home.food.OrderPayActivity;
import com.fenrator.hhh.pension.home.market.MarketDetailActivity;
import com.fenrator.hhh.pension.home.shopcar.ShopCarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** The cart (adding, grouping, totals, quantities, deleting) and checking out. */
public class CartJobsTest extends ShopTest {

    /** Puts count of the goods into user 1's cart, as adding it would. */
    static void inCart(String goodsId, int count) {
        // The shopId is copied from the goods row so the cart groups the goods under its own shop;
        // goodsCount is stored as a string, which is the form count reads back.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", "1");
        row.put("shopId", backend.store().find("goods", "id", goodsId).get("shopId"));
        row.put("goodsId", goodsId);
        row.put("goodsCount", String.valueOf(count));
        backend.store().insert("carts", row);
    }

    /**
     * Returns the count of the first cart row with this goodsId, as a string.
     */
    private static String count(String goodsId) {
        return (String) backend.store().find("carts", "goodsId", goodsId).get("goodsCount");
    }

    /**
     * Every detail screen here takes the goods or shop id in the "ID" extra.
     */
    private static Intent id(Class<?> c, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), c).putExtra("ID", id);
    }

    /** The goods rows of the cart's i-th shop. */
    private static RecyclerView goodsOf(RecyclerView shops, int i) {
        // Each shop row holds its own RecyclerView of goods.
        return row(shops, i).itemView.findViewById(R.id.xrecyclerViewitem);
    }

    @Test
    public void addFromShopMarketAndGoodsPageThenSeeTheCartByShopWithTotals() {
        BusnissDetailActivity shop = open(BusnissDetailActivity.class, id(BusnissDetailActivity.class, "1"));
        // Adds the first goods listed on shop 1's page.
        click(row((RecyclerView) shop.findViewById(R.id.xrecyclerView), 0).itemView.findViewById(R.id.add_car));
        assertEquals("加入购物车成功", toast());
        MarketDetailActivity market = open(MarketDetailActivity.class, id(MarketDetailActivity.class, "9"));
        click(row((RecyclerView) market.findViewById(R.id.grecyclerView), 0).itemView.findViewById(R.id.add_car));
        BusnissDetailOrderActivity goods = open(BusnissDetailOrderActivity.class, id(BusnissDetailOrderActivity.class, "2"));
        // Two clicks on order for goods 2 leave a count of 2 in the store.
        click(goods.findViewById(R.id.order));
        click(goods.findViewById(R.id.order));
        assertEquals("2", count("2"));

        click(goods.findViewById(R.id.shopcar));
        // follow returns the activity that the shopcar button started.
        ShopCarActivity cart = follow(goods, ShopCarActivity.class);
        RecyclerView shops = cart.findViewById(R.id.recyclerview);
        // The added goods come from two shops, so the cart shows two shop rows.
        assertEquals(2, rows(shops));
        View first = row(shops, 0).itemView;
        assertEquals("老街坊粤菜馆", text(first.findViewById(R.id.name)));
        assertEquals(2, rows(goodsOf(shops, 0)));
        // The total stays at zero until something is checked.
        assertEquals("合计：¥0", text(first.findViewById(R.id.money_total)));
        // Checking the shop checks all of its goods.
        click(first.findViewById(R.id.check));
        // 48.00 x 1 + 38.50 x 2
        assertEquals("合计：¥125.00", text(first.findViewById(R.id.money_total)));
        // Unchecking the first goods (48.00) leaves 38.50 x 2 = 77.00.
        click(row(goodsOf(shops, 0), 0).itemView.findViewById(R.id.check));
        assertEquals("合计：¥77.00", text(first.findViewById(R.id.money_total)));
    }

    @Test
    public void quantityStaysWithinOneToHundred() {
        inCart("1", 1);
        ShopCarActivity cart = open(ShopCarActivity.class, new Intent());
        View item = row(goodsOf((RecyclerView) cart.findViewById(R.id.recyclerview), 0), 0).itemView;
        // At a quantity of 1 the cut button changes nothing.
        click(item.findViewById(R.id.btn_cut));
        assertEquals("1", text(item.findViewById(R.id.text_number)));
        click(item.findViewById(R.id.btn_add));
        assertEquals("2", text(item.findViewById(R.id.text_number)));
        // The new quantity is also saved to the backend.
        assertEquals("2", count("1"));

        // Editing the stored row before reopening the cart puts the quantity at its limit of 100.
        backend.store().find("carts", "goodsId", "1").put("goodsCount", "100");
        cart = open(ShopCarActivity.class, new Intent());
        item = row(goodsOf((RecyclerView) cart.findViewById(R.id.recyclerview), 0), 0).itemView;
        // At 100 the add button only shows the stock toast; neither the screen nor the store
        // changes.
        click(item.findViewById(R.id.btn_add));
        assertEquals("亲，库存量不足了！", toast());
        assertEquals("100", text(item.findViewById(R.id.text_number)));
        assertEquals("100", count("1"));
    }

    @Test
    public void deleteOnlyTheCheckedGoodsAfterTheConfirmDialog() {
        inCart("1", 1);
        inCart("2", 1);
        inCart("13", 1);
        ShopCarActivity cart = open(ShopCarActivity.class, new Intent());
        // The other button switches the cart to edit mode and shows the edit bar.
        click(cart.findViewById(R.id.other));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.edit_layout).getVisibility());
        // nothing checked: nothing is sent
        click(cart.findViewById(R.id.delete));
        confirmDialog();
        assertEquals(3, backend.store().table("carts").size());

        RecyclerView shops = cart.findViewById(R.id.recyclerview);
        // The second goods row of the first shop is goods 2, as the check below confirms.
        click(row(goodsOf(shops, 0), 1).itemView.findViewById(R.id.check));
        click(cart.findViewById(R.id.delete));
        confirmDialog();
        assertEquals(2, backend.store().table("carts").size());
        assertNull(backend.store().find("carts", "goodsId", "2"));
        // Only the deleted goods leaves the shop's list.
        assertEquals(1, rows(goodsOf(shops, 0)));
    }

    /** Goods of eleven shops in the cart: two pages of shops. */
    private static void elevenShopsInCart() {
        // Each id is one cart row of quantity 1, and the eleven rows make two pages of shops.
        for (String g : new String[]{"1", "3", "4", "5", "6", "7", "8", "11", "13", "16", "17"}) {
            inCart(g, 1);
        }
    }

    /** Loads page 2 of the eleven shops, selects all and deletes them. */
    private static void selectAllAndDeleteAfterPageTwo(View root) {
        RecyclerView shops = root.findViewById(R.id.recyclerview);
        // The first page shows ten shops; an idle scroll state loads the next page with the
        // eleventh.
        assertEquals(10, rows(shops));
        shops.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(11, rows(shops));

        click(root.findViewById(R.id.other));
        CheckedTextView all = root.findViewById(R.id.edit_layout).findViewById(R.id.check);
        // The edit bar's check selects everything.
        click(all);
        assertTrue(all.isChecked());
        assertEquals(11, rows(shops));
        // The shop loaded from page two is checked too, so select-all reaches rows loaded later.
        assertTrue(((CheckedTextView) row(shops, 10).itemView.findViewById(R.id.check)).isChecked());
        // Select-all also fills in each shop's total, not only the check marks.
        assertEquals("合计：¥48.00", text(row(shops, 0).itemView.findViewById(R.id.money_total)));

        click(root.findViewById(R.id.delete));
        confirmDialog();
        // Delete removes every cart row, including the one from page two.
        assertEquals(0, backend.store().table("carts").size());
        assertEquals(0, rows(shops));
    }

    @Test
    public void selectAllAndDeleteAfterLoadingPageTwoInTheCartAndTheCartTab() {
        elevenShopsInCart();
        // The same steps run against the cart activity's view and then the cart tab's view; the
        // helper needs only a root view.
        selectAllAndDeleteAfterPageTwo(open(ShopCarActivity.class, new Intent()).getWindow().getDecorView());

        // Seeded again because the first run emptied the cart.
        elevenShopsInCart();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BookFragment tab = new BookFragment();
        // commitNow attaches the fragment at once, so getView is ready for the helper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        selectAllAndDeleteAfterPageTwo(tab.getView());
    }

    @Test
    public void checkOutAShopsCheckedGoodsConfirmAndPlaceTheOrder() {
        inCart("1", 2);
        inCart("2", 1);
        inCart("13", 1);
        ShopCarActivity cart = open(ShopCarActivity.class, new Intent());
        RecyclerView shops = cart.findViewById(R.id.recyclerview);
        View first = row(shops, 0).itemView;
        // Checkout with nothing checked starts no activity.
        click(first.findViewById(R.id.jiesuan));
        assertNull(shadowOf(cart).getNextStartedActivity());

        click(first.findViewById(R.id.check));
        click(first.findViewById(R.id.jiesuan));
        EnterOrderActivity confirm = follow(cart, EnterOrderActivity.class);
        // IDS and counts are comma-joined with a leading comma and kept in the same order: goods 1
        // x 2, then goods 2 x 1.
        assertEquals(",1,2", confirm.getIntent().getStringExtra("IDS"));
        assertEquals(",2,1", confirm.getIntent().getStringExtra("counts"));
        assertEquals("老街坊粤菜馆", text(confirm.findViewById(R.id.shopname)));
        // 2 + 1 = 3 items, from the one shop only; goods 13 stays behind.
        assertEquals("共3件商品", text(confirm.findViewById(R.id.num)));
        // cash back 2.00 x 2 + 1.50
        assertEquals("¥5.50", text(confirm.findViewById(R.id.fanxian)));
        // The amount due is the full 48.00 x 2 + 38.50 = 134.50; the cash back is shown apart from
        // it and not subtracted.
        assertEquals("还需支付¥134.50", text(confirm.findViewById(R.id.text7)));
        assertEquals(2, rows((RecyclerView) confirm.findViewById(R.id.recyclerview)));
        assertEquals(View.GONE, confirm.findViewById(R.id.add).getVisibility());

        click(confirm.findViewById(R.id.order));
        // Placing the order finishes the confirm screen and opens payment with the new order's
        // code.
        assertTrue(confirm.isFinishing());
        OrderPayActivity pay = follow(confirm, OrderPayActivity.class);
        Map<String, Object> order = order(pay.getIntent().getStringExtra("code"));
        assertEquals("134.50", order.get("orderAmount"));
        // The stored order keeps the same 134.50 and has status "1".
        assertEquals("1", order.get("orderStatus"));
        assertEquals("¥134.50", text(pay.findViewById(R.id.paytotal)));
        assertEquals("我的余额:100.00元", text(pay.findViewById(R.id.yue)));
        // the ordered goods left the cart
        assertEquals(1, backend.store().table("carts").size());
    }
}
