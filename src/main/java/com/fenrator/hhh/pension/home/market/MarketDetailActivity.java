/*
 * Shows one merchant's detail page. It reads the merchant id and a display flag from the launching
 * intent and builds a banner, a goods list and a comment list. It then requests the merchant
 * detail once and fills the views from the reply. The success callback also stores the phone,
 * coordinates, merchant id and favourite flag in fields, which the click handler and the favourite
 * and add-to-cart requests read later; until that reply arrives those fields are null. Goods are
 * grouped under tabs, and picking a tab swaps the goods list to that group's items.
 */
package com.fenrator.hhh.pension.home.market;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.MapActivity;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.TabIndicator2;
import com.fenrator.hhh.pension.adapter.Market1ListAdapter;
import com.fenrator.hhh.pension.adapter.RollPager3Adapter;
import com.fenrator.hhh.pension.adapter.TravelDetailListAdapter;
import com.fenrator.hhh.pension.home.PinglunListActivity;
import com.fenrator.hhh.pension.home.shopcar.ShopCarActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetMarketDetaiRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.tools.ScreenUtil;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MarketDetailActivity extends BaseActivity {

    @BindView(R.id.grecyclerView)
    RecyclerView grecyclerView;
    @BindView(R.id.xrecyclerView)
    RecyclerView xrecyclerView;
    @BindView(R.id.line_indicator)
    TabIndicator2 tritabIndecator;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.ratingbar)
    MaterialRatingBar ratingbar;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.roll_view_pager)
    RollPagerView rollViewPager;
    /**
     * Display flag from the intent extra "BeanrH". It is handed to the goods adapter, and the
     * value "1" also makes the banner 281dp tall.
     */
    String BeanrH;
    private TravelDetailListAdapter mAdapter;
    private Market1ListAdapter gAdapter;
    private List<Fragment> mFragments = new ArrayList();
    private List<String> mTitle = new ArrayList();
    private RollPager3Adapter mSquareAdapter;
    /**
     * Merchant id from the intent extra "ID", used both as the detail request key and by the
     * banner adapter.
     */
    String parentid;
    RequestOptions options = new RequestOptions().centerCrop()
            .placeholder(R.drawable.small)
            .priority(Priority.HIGH);
    /**
     * Set only by a successful detail response and null until then; tel feeds the dial action, and
     * lat and lng are passed to the map screen.
     */
    String tel;
    String lng;
    String lat;
    /**
     * Merchant id as the server returns it: the objId for favourites, the shopId for cart requests
     * and the SHOPID extra for the comment list.
     */
    String bissId;
    /**
     * Favourite state kept as a string. It is set from the detail's integer flag, sent as-is by
     * saveCollect, and then replaced by the string that request returns.
     */
    String isCollection;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_marketdetail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The @BindView fields are used right after super.onCreate, so they must already be bound
        // by then.
        title.setText("商家详情");
        other.setVisibility(View.VISIBLE);
        // Starts with the same icon a zero favourite flag produces, until the detail response sets
        // the real one.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shoucang_press_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
        other.setCompoundDrawables(null, null, drawable, null);

        parentid = getIntent().getStringExtra("ID");

        BeanrH = getIntent().getStringExtra("BeanrH");
        grecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        });
        gAdapter = new Market1ListAdapter(this, BeanrH);
        grecyclerView.setAdapter(gAdapter);
        // Each add-to-cart tap sends the tapped goods id with count "1" and no cart id, under
        // bissId, which is still null if tapped before the detail loads.
        gAdapter.setAddCarClickListener(new Market1ListAdapter.AddCarClickListener() {
            @Override
            public void onItemClick(String data) {
                addCar(null, bissId, data, "1");
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        xrecyclerView.setLayoutManager(manager);
        mAdapter = new TravelDetailListAdapter(this);
        xrecyclerView.setAdapter(mAdapter);

        // The banner starts empty; getData appends its images once the detail arrives.
        mSquareAdapter = new RollPager3Adapter(this, parentid, 1);
        rollViewPager.setHintView(new ColorPointHintView(this, getResources().getColor(android.R.color.white), getResources().getColor(R.color.white2)));
        rollViewPager.setAdapter(mSquareAdapter);

        // Only the exact string "1" enlarges the banner; any other value, including a missing
        // extra, keeps the layout's height, and dp2px turns 281dp into pixels for the screen.
        if ("1".equals(BeanrH)) {
            ViewGroup.LayoutParams layoutParams = rollViewPager.getLayoutParams();
            layoutParams.height = ScreenUtil.dp2px(this, 281);
            rollViewPager.setLayoutParams(layoutParams);
        }

        // Called last because the success callback writes into all three adapters created above.
        getData();
    }


    /**
     * Fetches the detail for parentid as the logged-in user with type "1"; the reply lands in
     * onHandleSuccess or onHandleEmpty below.
     */
    private void getData() {
        App.api.marketfindById(parentid, App.getInstance().getuserLogin().userId, "1")
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetMarketDetaiRsp>(this) {

                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetMarketDetaiRsp> rsp) {
                        App.logShowObj(rsp);
                        mSquareAdapter.adddate(rsp.data.imgList);
                        ratingbar.setRating(rsp.data.score);
                        text1.setText(rsp.data.name);
                        // String building gives, for an averagePrice of 35, the text "¥35/人".
                        text2.setText("¥" + rsp.data.averagePrice + "/人");
                        text3.setText("粉丝：" + rsp.data.fans);
                        // Concatenating with "" turns a null into the text "null", which replace
                        // then strips, so a null remark or hour shows as empty; any "null" inside
                        // real text is removed as well.
                        text4.setText((rsp.data.remark + "").replace("null", ""));
                        text5.setText((rsp.data.businessHour + "").replace("null", ""));
                        text6.setText(rsp.data.address);


                        tel = rsp.data.phone;
                        lat = rsp.data.lat;
                        lng = rsp.data.lng;
                        bissId = rsp.data.id;
                        // Turns the integer flag into the string form saveCollect sends, for
                        // example 0 becomes "0".
                        isCollection = rsp.data.isCollection + "";
                        // A flag of 0 picks shoucang_press_icon and any other value picks
                        // shoucang_icon, matching the "0" test in saveCollect.
                        Drawable drawable = ContextCompat.getDrawable(MarketDetailActivity.this, rsp.data.isCollection == 0 ? R.drawable.shoucang_press_icon : R.drawable.shoucang_icon);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                        other.setCompoundDrawables(null, null, drawable, null);

                        mAdapter.adddate(rsp.data.shopCommentList);//评论

                        // When there is at least one goods group, the first group's goods are
                        // shown until a tab is picked.
                        if (!rsp.data.goodsList.isEmpty())
                            gAdapter.adddate(rsp.data.goodsList.get(0).dataList);//dataList
                        // Titles are appended in goodsList order, so a tab's index equals the
                        // goodsList index the tab listener reads; mTitle is only ever appended to
                        // here.
                        for (GetMarketDetaiRsp.GoodsListBean m : rsp.data.goodsList) {
                            mTitle.add(m.title);
                        }
                        tritabIndecator.setmCount(mTitle.size());
                        tritabIndecator.setTabData(mTitle, new TabIndicator2.TabClickListener() {
                            @Override
                            public void onClick(int position) {
                                // The listener keeps this response, so tab clicks always read
                                // groups from the reply that built the tabs.
                                gAdapter.adddate(rsp.data.goodsList.get(position).dataList);
                            }
                        });
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetMarketDetaiRsp> rsp) {
                        // Only the server message is shown; views and stored fields keep their
                        // earlier values.
                        TostUtil.show(rsp.message);
                    }

                });
    }


    /**
     * One handler for six views, chosen by the clicked view's id.
     */
    @OnClick({R.id.titleback, R.id.other, R.id.shopcar, R.id.phone, R.id.local, R.id.all_pingjia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.other:// 收藏
                // Sends the current flag; the flag returned by the server then replaces
                // isCollection and the icon.
                saveCollect("1", bissId, isCollection);
                break;
            case R.id.shopcar:
                startActivity(new Intent(this, ShopCarActivity.class));
                break;
            case R.id.phone:
                // Nothing happens until a non-empty phone has arrived; ACTION_DIAL opens the
                // dialer with the number filled in rather than placing the call.
                if (!TextUtils.isEmpty(tel))
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                break;
            case R.id.local:
                // Passes the address exactly as displayed plus the raw lat and lng strings, which
                // are null before the detail loads.
                Intent intent = new Intent(this, MapActivity.class);
                intent.putExtra("AD", text6.getText().toString());
                intent.putExtra("LAT", lat);
                intent.putExtra("LNG", lng);
                startActivity(intent);
                break;
            case R.id.all_pingjia:
                Intent in = new Intent(this, PinglunListActivity.class);
                in.putExtra("SHOPID", bissId);
                startActivity(in);
                break;
        }
    }


    /**
     * Posts the favourite request with the state given. On success the returned string becomes
     * isCollection and picks the icon: "0" gives shoucang_press_icon, anything else shoucang_icon.
     */
    private void saveCollect(String type, String objId, String isCollection) {
        App.api.saveCollection(App.getInstance().getuserLogin().userId, type, objId, isCollection)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<String> rsp) {
                        App.logShowObj(rsp);
                        TostUtil.show(rsp.message);
                        MarketDetailActivity.this.isCollection = rsp.data;
                        Drawable drawable = ContextCompat.getDrawable(MarketDetailActivity.this, "0".equals(rsp.data) ? R.drawable.shoucang_press_icon : R.drawable.shoucang_icon);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                        other.setCompoundDrawables(null, null, drawable, null);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<String> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }


    /**
     * Builds the cart request as a form map. For goods "g7" of merchant "m3" with no cart id it
     * sends userId, shopId=m3, goodsId=g7 and goodsCount=1.
     */
    private void addCar(String shopcarId, String shopId, String goodsId, String goodsCount) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", App.getInstance().getuserLogin().userId);
        // The id key is added only for a non-empty shopcarId; the single caller passes null, so it
        // never sends one.
        if (!TextUtils.isEmpty(shopcarId))
            params.put("id", shopcarId);
        params.put("shopId", shopId);
        params.put("goodsId", goodsId);
        params.put("goodsCount", goodsCount);
        App.api.saveOrUpdateShoppingCart(params)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetObjectRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> rsp) {
                        App.logShowObj(rsp);
                        TostUtil.show(rsp.message);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }
}
