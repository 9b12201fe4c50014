/*
 * Shows the detail page of one goods item. onCreate reads the "ID" and "BeanrH" extras, sets up
 * the image pager, the comment list and the WebView, and then getData fetches the detail for the
 * logged-in user and fills the views. The success callback also stores the phone, coordinates,
 * goods id, shop id and collection state in fields that onViewClicked reads later, so those fields
 * are null until the first successful response. Taps go through onViewClicked, which toggles the
 * favourite (saveCollect), adds one unit to the cart (addCar) or opens the album, cart, comment
 * list, dialer or map screen.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.MapActivity;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.RollPager3Adapter;
import com.fenrator.hhh.pension.adapter.TravelDetailListAdapter;
import com.fenrator.hhh.pension.home.PhotoAlbumActivity;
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

public class BusnissDetailOrderActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.xrecyclerView2)
    RecyclerView xrecyclerView2;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.web)
    WebView webView;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.num)
    TextView num;

    @BindView(R.id.roll_view_pager)
    RollPagerView rollViewPager;
    private RollPager3Adapter mSquareAdapter;
    @BindView(R.id.money_total)
    TextView moneyTotal;
    @BindView(R.id.money_fanxian)
    TextView money_fanxian;
    @BindView(R.id.money)
    TextView money;
    private String id;

    private TravelDetailListAdapter mAdapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lines below use the bound view fields straight away, so they have to be set by the
        // time this call returns.
        super.onCreate(savedInstanceState);
        BeanrH = getIntent().getStringExtra("BeanrH");
        id = getIntent().getStringExtra("ID");
        title.setText("商品详情");
        other.setVisibility(View.VISIBLE);
        // This is the icon shown before the detail loads; getData swaps it for the one that
        // matches the server's collection state.
        Drawable img_right = ContextCompat.getDrawable(this, R.drawable.shoucang_press_icon);
        // setCompoundDrawables draws a drawable using its own bounds, so without this line the
        // icon would have zero size and not show.
        img_right.setBounds(0, 0, img_right.getMinimumWidth(), img_right.getMinimumHeight());
        other.setCompoundDrawables(null, null, img_right, null);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        xrecyclerView2.setLayoutManager(layoutManager2);
        mAdapter2 = new TravelDetailListAdapter(this);
        xrecyclerView2.setAdapter(mAdapter2);

        // The pager starts empty; getData hands it the image list through adddate once the
        // response arrives.
        mSquareAdapter = new RollPager3Adapter(this, id, 2);
        rollViewPager.setHintView(new ColorPointHintView(this, Color.WHITE, getResources().getColor(R.color.white2)));
        rollViewPager.setAdapter(mSquareAdapter);

        // A wide viewport with overview mode scales the page to the screen width, and the
        // single-column layout keeps text from running past the edge.
        WebSettings setting = webView.getSettings();
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setJavaScriptEnabled(true);
        // Comparing with the constant first means a missing extra (null) simply skips the resize.
        // In that case the pager keeps the height set in the layout, and only "1" gets 281dp.
        if ("1".equals(BeanrH)) {
            ViewGroup.LayoutParams params = rollViewPager.getLayoutParams();
            params.height = ScreenUtil.dp2px(this, 281);
            rollViewPager.setLayoutParams(params);
        }
        getData();
    }

    private void getData() {
        // The item id comes from the launching intent and the user id from the stored login. Every
        // view update happens in the callback on the main thread.
        App.api.goodsfindById(id, App.getInstance().getuserLogin().userId)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetBusnissDetaiRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetBusnissDetaiRsp> rsp) {
                        App.logShowObj(rsp);
                        mSquareAdapter.adddate(rsp.data.imgList);
                        text1.setText(rsp.data.name);
                        // Both an empty remark and the literal text "null" are skipped, so in
                        // those cases the WebView stays blank.
                        if (!TextUtils.isEmpty(rsp.data.remark) && !"null".equals(rsp.data.remark)) {
                            String data = getHtmlData(rsp.data.remark);
                            // The HTML is loaded as is, not parsed as a URL, with UTF-8 as its
                            // encoding.
                            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                        }
                        text3.setText(rsp.data.shopName);
                        text4.setText(rsp.data.shopAddress);
                        // The comment count is wrapped in brackets, so a total of 12 is shown as
                        // "(12)".
                        num.setText("(" + rsp.data.goodsCommentTotal + ")");
                        moneyTotal.setText("¥" + rsp.data.price);
                        money_fanxian.setText("返现¥" + rsp.data.userCashBack);
                        // INVISIBLE hides the view but keeps its space, so the views around it
                        // don't move.
                        money.setVisibility(View.INVISIBLE);
                        tel = rsp.data.phone;
                        lat = rsp.data.lat;
                        lng = rsp.data.lng;
                        goodsid = rsp.data.id;
                        bissId = rsp.data.shopId;
                        // The number is turned into a string, so 0 becomes "0". saveCollect sends
                        // this string as is.
                        isCollection = rsp.data.isCollection + "";
                        // A collection state of 0 picks shoucang_press_icon and any other value
                        // picks shoucang_icon, the same rule saveCollect applies to the string
                        // reply.
                        Drawable img_right = ContextCompat.getDrawable(BusnissDetailOrderActivity.this, rsp.data.isCollection == 0 ?
                                R.drawable.shoucang_press_icon : R.drawable.shoucang_icon);
                        img_right.setBounds(0, 0, img_right.getMinimumWidth(), img_right.getMinimumHeight());
                        other.setCompoundDrawables(null, null, img_right, null);
                        mAdapter2.adddate(rsp.data.goodsCommentList);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetBusnissDetaiRsp> rsp) {
                        // When the reply is empty only its message is shown, and the views keep
                        // their starting content.
                        TostUtil.show(rsp.message);
                    }
                });
    }

    /**
     * These fields are written only by getData's success callback, and isCollection also by
     * saveCollect. They are read by the click handler.
     */
    String goodsid;
    String tel;
    String bissId;
    String lat;
    String lng;
    String isCollection;

    /**
     * All eight ids share this one handler, and the switch picks the action by the id of the
     * clicked view.
     */
    @OnClick({R.id.titleback, R.id.other, R.id.roll_view_pager, R.id.order, R.id.shopcar, R.id.all_pingjia, R.id.phone, R.id.local})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.other:
                // A goods favourite: the goods id, with the collection state from the last response.
                saveCollect("2", goodsid, isCollection);
                break;
            case R.id.roll_view_pager:
                Intent intent;
                // Uses the id from the launching intent, so this works before the detail has
                // loaded. TYPE 2: the album of a goods item (without it the shop's files load).
                intent = new Intent(this, PhotoAlbumActivity.class);
                intent.putExtra("ID", id);
                intent.putExtra("TYPE", 2);
                startActivity(intent);
                break;
            case R.id.order:
                // No cart entry id is passed, so addCar leaves "id" out of the request. The count
                // is always "1", and bissId stays null until the detail has loaded.
                addCar(null, bissId, id, "1");
                break;
            case R.id.shopcar:
                startActivity(new Intent(this, ShopCarActivity.class));
                break;
            case R.id.all_pingjia:
                intent = new Intent(this, PinglunListActivity.class);
                // Unlike the album case, this uses the goods id from the response, which stays
                // null until the detail has loaded.
                App.logShow("GOODSID===" + goodsid);
                intent.putExtra("GOODSID", goodsid);
                startActivity(intent);
                break;
            case R.id.phone:
                // No dialer opens while the phone number is null or empty.
                if (!TextUtils.isEmpty(tel)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                }
                break;
            case R.id.local:
                intent = new Intent(this, MapActivity.class);
                // The address is read back from text4, which is empty until the detail has loaded.
                intent.putExtra("AD", text4.getText().toString());
                intent.putExtra("LAT", lat);
                intent.putExtra("LNG", lng);
                startActivity(intent);
                break;
        }
    }

    /**
     * The request sends the user id, the target type, the target id and the current state in i.
     * The server's reply data is taken as the new state.
     */
    private void saveCollect(final String type, String targetId, String i) {
        App.api.saveCollection(App.getInstance().getuserLogin().userId, type, targetId, i)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<String> rsp) {
                        App.logShowObj(rsp);
                        TostUtil.show(rsp.message);
                        // Storing the reply means the next tap sends the new state, so repeated
                        // taps keep switching between the two states.
                        isCollection = rsp.data;
                        Drawable img_right = ContextCompat.getDrawable(BusnissDetailOrderActivity.this, "0".equals(rsp.data) ?
                                R.drawable.shoucang_press_icon : R.drawable.shoucang_icon);
                        img_right.setBounds(0, 0, img_right.getMinimumWidth(), img_right.getMinimumHeight());
                        other.setCompoundDrawables(null, null, img_right, null);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<String> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }

    /**
     * The request map is sent as it is built. "id" is added only when the id is not null or empty,
     * and the other values, null ones included, are always put in.
     */
    private void addCar(String id, String shopId, String goodsId, String goodsCount) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", App.getInstance().getuserLogin().userId);
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        map.put("shopId", shopId);
        map.put("goodsId", goodsId);
        map.put("goodsCount", goodsCount);
        App.api.saveOrUpdateShoppingCart(map)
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

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_busdetail_order;
    }

    /**
     * The only use of this extra is the check against "1" in onCreate.
     */
    private String BeanrH;

    //此方法只是关于css样式的
    private String getHtmlData(String bodyHTML) {
        // The head sets a device-width viewport and limits images and videos to the page width.
        // For example, "<p>x</p>" comes back as that head followed by
        // "<body><p>x</p></body></html>".
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style><style>video{max-width: 100%; width:auto; height:auto!important;}</style></head>";

        return head + "<body>" + bodyHTML + "</body></html>";
    }

    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.small).priority(Priority.HIGH);

}
