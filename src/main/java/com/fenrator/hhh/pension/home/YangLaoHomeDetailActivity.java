/*
 * Shows the detail page for one business. onCreate reads the ID, BeanrH and pageType extras, sets
 * up the WebView and the image carousel, then calls getData. getData requests the record using the
 * id, the logged-in user's id and pageType. Its success callback fills the text views, rating,
 * carousel and HTML description, and stores the phone, coordinates, business id and collection
 * flag in fields. onViewClicked later reads those fields to open the map, dial, or toggle the
 * collection through saveCollect, which replaces the flag with the server's reply. Until a
 * successful response arrives, those fields stay null.
 */
package com.fenrator.hhh.pension.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetBusnissDetaiRsp;
import com.fenrator.hhh.pension.tools.ScreenUtil;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class YangLaoHomeDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.ratingbar)
    MaterialRatingBar ratingbar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text22)
    TextView text22;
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
    @BindView(R.id.roll_view_pager)
    RollPagerView rollViewPager;
    /**
     * Built with this page's id; getData later appends the returned image list to it through
     * adddate.
     */
    private RollPager3Adapter mSquareAdapter;
    private String id;
    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.qiao).priority(Priority.HIGH);

    /**
     * Only the success callback of getData sets tel, lat, lng, bissId and isCollection, so they
     * are null until it runs, and onViewClicked reads them as they are.
     */
    String tel;
    String lat;
    String lng;
    String bissId;
    /**
     * Holds the collection flag as a string: first "" + the int from the detail response, then the
     * string returned by saveCollect, which is sent back unchanged on the next tap.
     */
    String isCollection;
    private String BeanrH;
    private String pageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BeanrH = getIntent().getStringExtra("BeanrH");
        id = getIntent().getStringExtra("ID");
        pageType=getIntent().getStringExtra("pageType");
        // Wide viewport, overview mode and single-column layout make the remark HTML fit the
        // WebView width; JavaScript is enabled for that content.
        WebSettings s = webView.getSettings();
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        s.setJavaScriptEnabled(true);
        title.setText("商家详情");
        other.setVisibility(View.VISIBLE);
        // Default icon shown until the detail response picks between the pressed and plain icons.
        Drawable drawable = ContextCompat.getDrawable(this,
                R.drawable.shoucang_icon);
        // Bounds must be set by hand because setCompoundDrawables draws with the drawable's
        // current bounds, which start empty.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        other.setCompoundDrawables(null, null, drawable, null);
        mSquareAdapter = new RollPager3Adapter(this, id, 1);
        //设置适配器
        rollViewPager.setHintView(new ColorPointHintView(this, Color.WHITE, getResources().getColor(R.color.white2)));
        rollViewPager.setAdapter(mSquareAdapter);
        // The carousel is resized to 281 dp only when BeanrH is exactly "1"; otherwise it keeps
        // the layout's height. Calling equals on the literal also copes with a missing extra
        // (null).
        if ("1".equals(BeanrH)) {
            //设置高度
            ViewGroup.LayoutParams params = rollViewPager.getLayoutParams();
            params.height = ScreenUtil.dp2px(this, 281);
            rollViewPager.setLayoutParams(params);
        }
        getData();
    }

    private void getData() {
        // The callbacks write straight into views. onHandleEmpty only shows the server message and
        // leaves every stored field null.
        App.api.findById(id, App.getInstance().getuserLogin().userId, pageType).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<GetBusnissDetaiRsp>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetBusnissDetaiRsp> bean) {
                App.logShowObj(bean);
                mSquareAdapter.adddate(bean.data.imgList);
                ratingbar.setRating(bean.data.score);
                text1.setText(bean.data.name);
                // For example, an averagePrice of 50 gives "¥50/人".
                text22.setText("¥" + bean.data.averagePrice + "/人");
                text2.setText("粉丝：" + bean.data.fans);
                text3.setText(bean.data.remark);
                text4.setText(bean.data.businessHour);
                text5.setText(bean.data.address);
                tel = bean.data.phone;
                lat = bean.data.lat;
                lng = bean.data.lng;
                bissId = bean.data.id;
                // Concatenating turns the int into its string form, so 0 becomes "0", the same
                // form saveCollect compares against.
                isCollection = "" + bean.data.isCollection;
                Drawable drawable = ContextCompat.getDrawable(YangLaoHomeDetailActivity.this,
                        (bean.data.isCollection == 0) ? R.drawable.shoucang_press_icon : R.drawable.shoucang_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                other.setCompoundDrawables(null, null, drawable, null);
                // With a null remark nothing is loaded into the WebView, though text3 has already
                // received the raw remark.
                if (bean.data.remark != null) {
                    webView.loadDataWithBaseURL(null, getHtmlData(bean.data.remark), "text/html", "UTF-8", null);
                }
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetBusnissDetaiRsp> bean) {
                TostUtil.show(bean.message);
            }
        });
    }

    /**
     * 将html文本内容中包含img标签的图片宽度变为屏幕宽度，高度根据宽度比例自适应
     **/
    private String getHtmlData(String bodyHTML) {
        // The viewport matches the device width with zoom disabled, and the CSS caps each img at
        // 100% width with auto height. For example, a 1200px-wide image in a 360px view is drawn
        // 360px wide with proportional height.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_home_yanglaodetail;
    }

    @OnClick({R.id.titleback, R.id.other, R.id.phone, R.id.local})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.local:
                Intent intent = new Intent(this, MapActivity.class);
                // Passes the displayed address text plus the stored lat and lng strings, which are
                // null if tapped before the data loads.
                intent.putExtra("AD", text5.getText().toString());
                intent.putExtra("LAT", lat);
                intent.putExtra("LNG", lng);
                startActivity(intent);
                break;
            case R.id.other:
                // Collect type is fixed at "1". The current flag goes with the request, and the
                // reply decides the new state.
                saveCollect("1", bissId, isCollection);
                break;
            case R.id.phone:
                // The dialer opens only once a phone number has arrived. ACTION_DIAL fills in the
                // number without placing the call.
                if (!TextUtils.isEmpty(tel)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                }
                break;
            case R.id.titleback:
                finish();
                break;
        }
    }

    private void saveCollect(String collectType, String businessId, String isCollection) {
        App.api.saveCollection(App.getInstance().getuserLogin().userId,
                collectType, businessId, isCollection).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<String>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<String> bean) {
                App.logShowObj(bean);
                TostUtil.show(bean.message);
                // The reply replaces the local flag so the next tap sends the updated state.
                YangLaoHomeDetailActivity.this.isCollection = bean.data;
                Drawable drawable = ContextCompat.getDrawable(YangLaoHomeDetailActivity.this,
                        "0".equals(bean.data) ? R.drawable.shoucang_press_icon : R.drawable.shoucang_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                other.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<String> bean) {
                TostUtil.show(bean.message);
            }
        });
    }
}
