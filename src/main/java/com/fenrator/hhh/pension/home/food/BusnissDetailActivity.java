/*
 * Shows one business's detail screen: the business id, a "BeanrH" flag and a pageType are read
 * from the launching Intent, two lists and an image carousel are set up, and getData asks
 * App.api.findById for the details. Its success callback fills the text fields, rating, carousel,
 * goods list and comment list, and stores tel, lat, lng, bissId and isCollection. The click
 * handlers read those stored values to dial, open the map, list comments, toggle the favourite and
 * add goods to the cart, so they hold null until the fetch has succeeded. The favourite icon in
 * the title bar switches between two drawables according to the collection state, both after
 * loading and after each toggle.
 */
package com.fenrator.hhh.pension.home.food;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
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
import com.fenrator.hhh.pension.adapter.BusDetailListAdapter;
import com.fenrator.hhh.pension.adapter.RollPager3Adapter;
import com.fenrator.hhh.pension.adapter.TravelDetailListAdapter;
import com.fenrator.hhh.pension.home.PinglunListActivity;
import com.fenrator.hhh.pension.home.shopcar.ShopCarActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetBusnissDetaiRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.tools.ScreenUtil;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.HashMap;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class BusnissDetailActivity extends BaseActivity {

    @BindView(R.id.xrecyclerView)
    RecyclerView xrecyclerView;
    @BindView(R.id.xrecyclerView2)
    RecyclerView xrecyclerView2;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.ratingbar)
    MaterialRatingBar ratingbar;
    @BindView(R.id.text1)
    TextView text1;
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
    @BindView(R.id.text_phone)
    TextView textphone;
    @BindView(R.id.roll_view_pager)
    RollPagerView rollViewPager;
    private BusDetailListAdapter mAdapter;
    private TravelDetailListAdapter mAdapter2;
    private RollPager3Adapter mSquareAdapter;

    RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH);
    /**
     * Passed to the goods adapter; when it equals "1" the carousel is made taller in onCreate.
     */
    String BeanrH;
    String parentid;
    /**
     * tel, lat, lng and bissId are copied from the findById response and stay null until it
     * arrives.
     */
    String tel;
    String lat;
    String lng;
    String bissId;
    String pageType;
    /**
     * Collection state kept as text: it starts from the numeric field in the details response (0
     * becomes "0"), is sent back as collectionState by saveCollect, and is replaced with the
     * server's reply after each toggle.
     */
    String isCollection;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_busdetail;
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null for a missing extra, and these values go straight into the
        // findById request and the carousel adapter.
        BeanrH = getIntent().getStringExtra("BeanrH");
        parentid = getIntent().getStringExtra("ID");
        pageType = getIntent().getStringExtra("pageType");
        title.setText("商家详情");
        other.setVisibility(View.VISIBLE);
        // setCompoundDrawables draws the drawable at its current bounds, so the bounds are set to
        // its minimum size first or the icon would not get a visible size.
        Drawable img = ContextCompat.getDrawable(this, R.drawable.shoucang_press_icon);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        other.setCompoundDrawables(null, null, img, null);


        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        xrecyclerView.setLayoutManager(linearLayoutManager1);
        mAdapter = new BusDetailListAdapter(this, BeanrH);
        xrecyclerView.setAdapter(mAdapter);
        // Each add-to-cart tap sends a null cart id, so addCar leaves out "id", plus the shop id
        // from the loaded details and a count of "1".
        mAdapter.setAddCarClickListener(new BusDetailListAdapter.AddCarClickListener() {
            @Override
            public void onItemClick(String id) {
                addCar(null, bissId, id, "1");
            }
        });


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        xrecyclerView2.setLayoutManager(linearLayoutManager2);
        mAdapter2 = new TravelDetailListAdapter(this);
        xrecyclerView2.setAdapter(mAdapter2);

        // The carousel starts empty; images are added when the details response arrives.
        mSquareAdapter = new RollPager3Adapter(this, parentid, 1);
        rollViewPager.setHintView(new ColorPointHintView(this, Color.WHITE, getResources().getColor(R.color.white2)));
        rollViewPager.setAdapter(mSquareAdapter);

        // Comparing from the literal side keeps a missing extra (null) from throwing; only "1"
        // changes the height to 281dp, otherwise the layout's height stays.
        if ("1".equals(BeanrH)) {
            ViewGroup.LayoutParams layoutParams = rollViewPager.getLayoutParams();
            layoutParams.height = ScreenUtil.dp2px(this, 281);
            rollViewPager.setLayoutParams(layoutParams);
        }
        getData();
    }

    private void getData() {
        // The request carries the business id, the logged-in user's id and the pageType taken from
        // the Intent.
        App.api.findById(parentid, App.getInstance().getuserLogin().userId, pageType).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<GetBusnissDetaiRsp>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetBusnissDetaiRsp> detaiRspBaseBeanListRsp) {
                App.logShowObj(detaiRspBaseBeanListRsp);
                mSquareAdapter.adddate(detaiRspBaseBeanListRsp.data.imgList);
                ratingbar.setRating(detaiRspBaseBeanListRsp.data.score);
                text1.setText(detaiRspBaseBeanListRsp.data.name);
                // Concatenating a null field gives the text "null", which replace removes; e.g. a
                // null averagePrice shows as "¥/人" rather than "¥null/人".
                text2.setText("¥" + (detaiRspBaseBeanListRsp.data.averagePrice + "").replace("null", "") + "/人");
                text3.setText("粉丝：" + (detaiRspBaseBeanListRsp.data.fans + "").replace("null", ""));
                text4.setText((detaiRspBaseBeanListRsp.data.remark + "").replace("null", ""));
                text5.setText((detaiRspBaseBeanListRsp.data.businessHour + "").replace("null", ""));
                text6.setText((detaiRspBaseBeanListRsp.data.address + "").replace("null", ""));
                textphone.setText("商家电话：" + (detaiRspBaseBeanListRsp.data.phone + "").replace("null", ""));
                tel = detaiRspBaseBeanListRsp.data.phone;
                lat = detaiRspBaseBeanListRsp.data.lat;
                lng = detaiRspBaseBeanListRsp.data.lng;
                bissId = detaiRspBaseBeanListRsp.data.id;
                // The numeric state is turned into text so it matches the string reply that
                // saveCollect stores later.
                isCollection = detaiRspBaseBeanListRsp.data.isCollection + "";
                Drawable img;
                // A state of 0 picks shoucang_press_icon, which is also the icon set in onCreate;
                // any other value picks shoucang_icon, the same mapping saveCollect uses.
                if (detaiRspBaseBeanListRsp.data.isCollection == 0) {
                    img = ContextCompat.getDrawable(BusnissDetailActivity.this, R.drawable.shoucang_press_icon);
                } else {
                    img = ContextCompat.getDrawable(BusnissDetailActivity.this, R.drawable.shoucang_icon);
                }
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                other.setCompoundDrawables(null, null, img, null);
                mAdapter.adddate(detaiRspBaseBeanListRsp.data.goodsList);
                mAdapter2.adddate(detaiRspBaseBeanListRsp.data.shopCommentList);
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetBusnissDetaiRsp> detaiRspBaseBeanListRsp) {
                // When the response is empty only the server's message is shown, and the fields
                // keep their earlier contents.
                TostUtil.show(detaiRspBaseBeanListRsp.message);
            }
        });
    }

    /**
     * One handler serves the six clickable views, choosing the action by view id.
     */
    @OnClick({R.id.titleback, R.id.other, R.id.shopcar, R.id.phone, R.id.local, R.id.all_pingjia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.other:
                // Collection type "1" is sent along with the current state, and the server's reply
                // becomes the new state.
                saveCollect("1", bissId, isCollection);
                break;
            case R.id.shopcar:
                startActivity(new Intent(this, ShopCarActivity.class));
                break;
            case R.id.phone:

                // ACTION_DIAL only opens the dialer with the number filled in, and nothing happens
                // while no phone number has loaded.
                if (!TextUtils.isEmpty(tel)) {
                    Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tel));
                    startActivity(phoneIntent);
                }
                break;
            case R.id.local:
                Intent intent = new Intent(this, MapActivity.class);
                // The address is read from the displayed text, so any "null" has already been
                // stripped from it.
                intent.putExtra("AD", text6.getText().toString());
                intent.putExtra("LAT", lat);
                intent.putExtra("LNG", lng);
                startActivity(intent);
                break;
            case R.id.all_pingjia:
                Intent intent2 = new Intent(this, PinglunListActivity.class);
                // The comment list is opened for the business id taken from the loaded details.
                intent2.putExtra("SHOPID", bissId);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Sends the user id, collection type, business id and current state; on success the string
     * reply replaces isCollection and picks the icon, with "0" mapped to shoucang_press_icon as in
     * getData.
     */
    private void saveCollect(String collectionType, String objectId, String collectionState) {
        App.api.saveCollection(App.getInstance().getuserLogin().userId, collectionType, objectId, collectionState).compose(RetrofitUtils.<String>toMain()).subscribe(new BaseObserver<String>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<String> stringBaseBeanListRsp) {
                App.logShowObj(stringBaseBeanListRsp);
                TostUtil.show(stringBaseBeanListRsp.message);
                isCollection = stringBaseBeanListRsp.data;
                Drawable img;
                // Comparing from the literal side keeps a null reply from throwing; it then counts
                // as collected.
                if ("0".equals(stringBaseBeanListRsp.data)) {
                    img = ContextCompat.getDrawable(BusnissDetailActivity.this, R.drawable.shoucang_press_icon);
                } else {
                    img = ContextCompat.getDrawable(BusnissDetailActivity.this, R.drawable.shoucang_icon);
                }
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                other.setCompoundDrawables(null, null, img, null);
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<String> stringBaseBeanListRsp) {
                TostUtil.show(stringBaseBeanListRsp.message);
            }
        });
    }

    /**
     * Builds the request parameters as a map; "id" is added only when idStr is non-empty, and the
     * cart screen is not refreshed, since success only shows the server's message.
     */
    private void addCar(String idStr, String shopIdStr, String goodsIdStr, String goodsCountStr) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", App.getInstance().getuserLogin().userId);
        if (!TextUtils.isEmpty(idStr)) {
            params.put("id", idStr);
        }
        params.put("shopId", shopIdStr);
        params.put("goodsId", goodsIdStr);
        params.put("goodsCount", goodsCountStr);
        App.api.saveOrUpdateShoppingCart(params).compose(RetrofitUtils.<GetObjectRsp>toMain()).subscribe(new BaseObserver<GetObjectRsp>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> getObjectRspBaseBeanListRsp) {
                App.logShowObj(getObjectRspBaseBeanListRsp);
                TostUtil.show(getObjectRspBaseBeanListRsp.message);

            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> detaiRspBaseBeanListRsp) {
                TostUtil.show(detaiRspBaseBeanListRsp.message);
            }
        });
    }
}
