/*
 * Shows a travel product's detail screen. onCreate reads the "BeanrH", "ID" and "pageType" extras
 * and sets up the header, web view, two lists and image pager, then getData fetches the detail and
 * fills the views plus the phone, coordinate, shop id and collection fields. A price option is
 * picked either by tapping the horizontal date list or through the calendar screen's result in
 * onActivityResult. Both paths write ids, rprice and rblessCodePrice, which the enter button
 * forwards to the order screen. saveCollect toggles the collection flag and swaps the header icon
 * to match the server reply. Fields filled by getData stay null until the response arrives, so
 * taps before then pass nulls along, except the dial button, which ignores an empty number.
 */
package com.fenrator.hhh.pension.home.travel;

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
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.MapActivity;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.RollPager3Adapter;
import com.fenrator.hhh.pension.adapter.TravelDateListAdapter;
import com.fenrator.hhh.pension.adapter.TravelDetailListAdapter;
import com.fenrator.hhh.pension.home.PinglunListActivity;
import com.fenrator.hhh.pension.home.shopcar.ShopCarActivity;
import com.fenrator.hhh.pension.home.travel.calendar.CalendarActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetBusnissDetaiRsp;
import com.fenrator.hhh.pension.responsebean.GetBusnissTimeRsp;
import com.fenrator.hhh.pension.tools.ScreenUtil;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class TravelDetailActivity extends BaseActivity {
    /**
     * Read from the "BeanrH" extra; only the value "1" changes anything, making the image pager
     * 281dp tall.
     */
    String BeanrH;
    @BindView(R.id.xrecyclerView0)
    RecyclerView xrecyclerView0;
    @BindView(R.id.xrecyclerView)
    RecyclerView xrecyclerView;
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
    @BindView(R.id.web)
    WebView webView;
    @BindView(R.id.toal_price)
    TextView toalPrice;
    @BindView(R.id.money_fanxian)
    TextView money_fanxian;
    @BindView(R.id.old_price)
    TextView oldPrice;
    @BindView(R.id.roll_view_pager)
    RollPagerView rollViewPager;
    @BindView(R.id.moretime)
    CheckedTextView moretime;
    private TravelDateListAdapter mAdapter0;
    private TravelDetailListAdapter mAdapter;
    private RollPager3Adapter mSquareAdapter;
    /**
     * Filled by getData from the detail response and read by the phone, map, reviews and
     * collection taps.
     */
    String tel;
    String lat;
    String lng;
    String bissId;
    /**
     * Collection state held as text: getData converts the response's int (0 becomes "0"), and each
     * saveCollect reply replaces it; it is sent back as the current state on the next toggle.
     */
    String isCollection;
    String id;
    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.small).priority(Priority.HIGH);

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_traveldetail;
    }

    String pageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BeanrH = getIntent().getStringExtra("BeanrH");
        // The product id is the key for the detail query, and is also handed to the image pager
        // adapter and the calendar screen.
        id = getIntent().getStringExtra("ID");


        pageType = getIntent().getStringExtra("pageType");
        title.setText("旅游");
        other.setVisibility(View.VISIBLE);
        // Starts with the same icon that getData shows for isCollection == 0, until the response
        // replaces it.
        Drawable drawableleft2 = ContextCompat.getDrawable(this, R.drawable.shoucang_press_icon);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to the drawable's minimum size first.
        drawableleft2.setBounds(0, 0, drawableleft2.getMinimumWidth(), drawableleft2.getMinimumHeight());
        //给TextView设置图片的icon，第一个代表左，第二个代表上，第三个代表右，第四个代表下
        other.setCompoundDrawables(null, null, drawableleft2, null);

        // Every later price update hides this view again, so it never becomes visible from this
        // class.
        oldPrice.setVisibility(View.INVISIBLE);
        WebSettings settings = webView.getSettings();
        //默认是false
        settings.setUseWideViewPort(true);
        // Together with the wide viewport, this scales the remark HTML to the screen width;
        // getHtmlData adds the matching viewport meta tag.
        settings.setLoadWithOverviewMode(true);
        //单列布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        LinearLayoutManager layoutManger0 = new LinearLayoutManager(this);
        //设置为一个横向排列
        layoutManger0.setOrientation(LinearLayoutManager.HORIZONTAL);
        xrecyclerView0.setLayoutManager(layoutManger0);
        mAdapter0 = new TravelDateListAdapter(TravelDetailActivity.this);
        xrecyclerView0.setAdapter(mAdapter0);
        // A date-list tap makes that item the order selection and shows its price. The cashback
        // text is replaced only when non-empty, so a blank value leaves the previous text. The
        // calendar button is reset to unchecked with its default label, undoing any earlier
        // calendar pick.
        mAdapter0.setOnItemClickListener(new TravelDateListAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(String id, String rprice, String ProcashBack, String time, String bless) {
                ids = id;
                TravelDetailActivity.this.rprice = rprice;
                rblessCodePrice = bless;
                toalPrice.setText("¥" + rprice);
                if (!TextUtils.isEmpty(ProcashBack)) {
                    money_fanxian.setText("返现¥" + ProcashBack);
                }
                oldPrice.setVisibility(View.INVISIBLE);
                moretime.setChecked(false);
                moretime.setText("更多日期");
            }
        });
        LinearLayoutManager layoutManger = new LinearLayoutManager(this);
        xrecyclerView.setLayoutManager(layoutManger);
        mAdapter = new TravelDetailListAdapter(TravelDetailActivity.this);
        xrecyclerView.setAdapter(mAdapter);
        // The pager adapter starts empty; getData supplies the image list once the detail arrives.
        mSquareAdapter = new RollPager3Adapter(TravelDetailActivity.this, id, 1);
        rollViewPager.setHintView(new ColorPointHintView(this, Color.WHITE, getResources().getColor(R.color.white2)));
        rollViewPager.setAdapter(mSquareAdapter);
        // Comparing from the literal side means a missing extra just keeps the layout height.
        if ("1".equals(BeanrH)) {
            ViewGroup.LayoutParams layoutParams = rollViewPager.getLayoutParams();
            layoutParams.height = ScreenUtil.dp2px(this, 281);
            rollViewPager.setLayoutParams(layoutParams);
        }
        // Runs last because its success callback writes into the adapters and views set up above.
        getData();
    }

    private void getData() {
        // Queries the detail by product id, the logged-in user's id and pageType; success fills
        // the screen and an empty result only shows the server message.
        App.api.findById(id, App.getInstance().getuserLogin().userId, pageType).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetBusnissDetaiRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetBusnissDetaiRsp> userRsp) {
                        App.logShowObj(userRsp);
                        GetBusnissDetaiRsp bean = userRsp.data;
                        mSquareAdapter.adddate(bean.imgList);
                        ratingbar.setRating(bean.score);
                        text1.setText(bean.name);
                        // Concatenating with "" turns a null price into "null", which replace then
                        // strips. For example, null shows as blank and 120 shows as "120".
                        text2.setText(("" + bean.averagePrice).replace("null", ""));
                        text3.setText("粉丝：" + bean.fans);
                        text4.setText(bean.shopTypeName);
                        text5.setText(bean.address);
                        tel = bean.phone;
                        lat = bean.lat;
                        lng = bean.lng;
                        bissId = bean.id;
                        isCollection = bean.isCollection + "";

                        // Same icon rule as saveCollect: a collection value of 0 shows
                        // shoucang_press_icon, and any other value shows shoucang_icon.
                        Drawable drawableleft2 = ContextCompat.getDrawable(TravelDetailActivity.this, bean.isCollection == 0 ? R.drawable.shoucang_press_icon : R.drawable.shoucang_icon);
                        drawableleft2.setBounds(0, 0, drawableleft2.getMinimumWidth(), drawableleft2.getMinimumHeight());
                        //给TextView设置图片的icon，第一个代表左，第二个代表上，第三个代表右，第四个代表下
                        other.setCompoundDrawables(null, null, drawableleft2, null);
                        mAdapter0.adddate(bean.goodsList);
                        mAdapter.adddate(bean.shopCommentList);
                        // A null remark leaves the web view blank; otherwise the fragment is
                        // wrapped into a full page and loaded with no base URL.
                        if (bean.remark != null)
                            webView.loadDataWithBaseURL(null, getHtmlData(bean.remark), "text/html", "UTF-8", null);

                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetBusnissDetaiRsp> userRsp) {
                        TostUtil.show(userRsp.message);
                    }
                });
    }

    /**
     * Current order selection, written by the date list and the calendar result. ids starts null,
     * so enter does nothing until something is picked; the prices start at "0".
     */
    String ids;
    String rprice = "0";
    String rblessCodePrice="0";

    @OnClick({R.id.titleback, R.id.enter, R.id.shopcar, R.id.other, R.id.phone, R.id.local, R.id.all_pingjia, R.id.moretime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.moretime:
                // Opens the calendar in single-date mode for this product. onActivityResult does
                // not check the request code, only the result code.
                CalendarActivity.startForResult(TravelDetailActivity.this, CalendarActivity.MODE.SINGLE.
                        toNumber(), id, null, 4132);
                break;
            case R.id.all_pingjia:
                Intent pintentq = new Intent(TravelDetailActivity.this, PinglunListActivity.class);
                pintentq.putExtra("SHOPID", bissId);
                startActivity(pintentq);
                break;
            case R.id.enter:
                if (!TextUtils.isEmpty(ids)) {
                    Intent intent = new Intent(this, TravelEnterOrderActivity.class);
                    // Both values are prefixed with a comma for one item and a count of 1. For
                    // example, ids "57" is sent as ",57" and counts as ",1".
                    intent.putExtra("IDS", "," + ids);
                    intent.putExtra("counts", "," + 1);
                    intent.putExtra("myprice", rprice);
                    intent.putExtra("bless",rblessCodePrice);
                    startActivity(intent);

                }

                break;
            case R.id.phone:
                // An empty or not-yet-loaded number is ignored; ACTION_DIAL only opens the dialer
                // with the number filled in.
                if (!TextUtils.isEmpty(tel)) {
                    Intent intent = new Intent(
                            "android.intent.action.DIAL", Uri.parse("tel:" + tel));
                    startActivity(intent);
                }
                break;
            case R.id.shopcar:
                startActivity(new Intent(this, ShopCarActivity.class));
                break;
            case R.id.local:
                Intent locatin = new Intent(TravelDetailActivity.this, MapActivity.class);
                // The address is taken from text5 as displayed, so it matches what getData showed.
                locatin.putExtra("AD", text5.getText().toString());
                locatin.putExtra("LAT", lat);
                locatin.putExtra("LNG", lng);
                startActivity(locatin);
                break;
            case R.id.other:
                // Sends type "1" with the current state; the new state comes from the server
                // reply, not from flipping it locally.
                saveCollect("1", bissId, isCollection);
                break;
        }
    }

    private void saveCollect(String type, String shopId, String collection) {
        App.api.saveCollection(App.getInstance().getuserLogin().userId, type, shopId, collection).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<String>(TravelDetailActivity.this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<String> userRsp) {
                        App.logShowObj(userRsp);
                        TostUtil.show(userRsp.message);
                        // The reply's data becomes the new state, and "0" maps to the same icon as
                        // in getData, so the two paths stay consistent.
                        isCollection = userRsp.data;
                        Drawable drawableleft2 = ContextCompat.getDrawable(TravelDetailActivity.this, "0".equals(userRsp.data) ? R.drawable.shoucang_press_icon : R.drawable.shoucang_icon);
                        drawableleft2.setBounds(0, 0, drawableleft2.getMinimumWidth(), drawableleft2.getMinimumHeight());//给TextView设置图片的icon，第一个代表左，第二个代表上，第三个代表右，第四个代表下
                        other.setCompoundDrawables(null, null, drawableleft2, null);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<String> userRsp) {
                        TostUtil.show(userRsp.message);

                    }
                });
    }

    private String getHtmlData(String bodyHTML) {
        // The style caps every image at 100% width with auto height, so wide images in the remark
        // shrink to the screen instead of overflowing.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled calendar leaves the current selection
        // unchanged.
        if (resultCode == -1) {
            GetBusnissTimeRsp bean = (GetBusnissTimeRsp) data.getSerializableExtra("resultDate");
            if (bean != null) {
                ids = bean.id;
                rprice = bean.ticketPrice;

                rblessCodePrice=bean.blessCodePrice;
                toalPrice.setText("¥" + bean.ticketPrice);
                if (!TextUtils.isEmpty(bean.userCashBack)) {
                    money_fanxian.setText("返现¥" + bean.userCashBack);
                }
                oldPrice.setVisibility(View.INVISIBLE);
                // The checked calendar button shows the chosen time on the first line and the
                // ticket price on the second.
                moretime.setChecked(true);
                moretime.setText(bean.setTime + "\n¥" + bean.ticketPrice);
            } else {
                // With no date returned, the selection resets to zero. ids becomes "0" rather than
                // null, so enter will still open the order screen.
                ids = "0";
                rprice = "0";
                rblessCodePrice="0";
                toalPrice.setText("¥" + "0");
                money_fanxian.setText("返现¥" + "0");
                oldPrice.setVisibility(View.INVISIBLE);
                moretime.setChecked(false);
                moretime.setText("更多日期");
            }
            // Called after either branch, once a calendar result has replaced the selection.
            mAdapter0.dateclear();
        }
    }
}
