package com.fenrator.hhh.pension.me;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.fenrator.hhh.pension.LoginActivity;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.CircleImageView;
import com.fenrator.hhh.pension.home.cloud.MyCloudActivity;
import com.fenrator.hhh.pension.me.fuqi.MyfuqiActivity;
import com.fenrator.hhh.pension.me.helpcenter.HelpCenterActivity;
import com.fenrator.hhh.pension.me.mycollect.MyCollectActivity;
import com.fenrator.hhh.pension.me.myorder.MyOrderActivity;
import com.fenrator.hhh.pension.me.myphoto.MyPhotoAlbumActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseFragment;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetLoginListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.tools.TextStringUtils;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

public class MeFragment extends BaseFragment {

    @BindView(R.id.info)
    CircleImageView info;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.attention)
    TextView attention;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.leve)
    TextView leve;
    @BindView(R.id.leveid)
    TextView leveid;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.msg)
    TextView msg;
    @BindViews({R.id.item0, R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7})
    LinearLayout[] linearLayouts;


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_me;
    }

    int[] icons = {R.drawable.huiguan, R.drawable.fd_icon, R.drawable.fuqi_icon, R.drawable.xiangce_icon, R.drawable.dt_icon, R.drawable.dd_icon, R.drawable.sc_icon, R.drawable.bz_icon};
    String[] strs = {"我的会馆", "我的福豆", "我的余额", "我的相册", "我的动态", "我的订单", "我的收藏", "帮助中心"};
    TextView[] itemNames = new TextView[strs.length];
    TextView[] versions = new TextView[strs.length];

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loops over strs.length, so linearLayouts must hold at least that many rows (eight here).
        // itemNames and versions keep each row's text views so getuserdate can fill versions
        // later.
        for (int i = 0; i < strs.length; i++) {
            itemNames[i] = (TextView) linearLayouts[i].findViewById(R.id.itemName);
            versions[i] = (TextView) linearLayouts[i].findViewById(R.id.version);
            itemNames[i].setText(strs[i]);
            Drawable drawable = ContextCompat.getDrawable(getContext(), icons[i]);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            itemNames[i].setCompoundDrawables(drawable, null, null, null);
        }
        getuserdate();
    }

    String culturalId, amount;
    GetLoginListRsp bean = new GetLoginListRsp();

    private void getuserdate() {
        // With no logged-in user an empty id is sent, so the request is still made.
        App.api.getAppUserById(App.getInstance().getuserLogin() == null ? "" : App.getInstance().getuserLogin().userId).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<GetLoginListRsp>(activity) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetLoginListRsp> rsp) {
                App.logShowObj(rsp);
                // bean, amount and culturalId are cached for the click handlers. Until the first
                // successful reply they keep their initial values, so item0 and item2 pass null
                // extras.
                bean = rsp.data;
                amount = rsp.data.amount;
                RequestOptions options = new RequestOptions().centerCrop()
                        .placeholder(R.drawable.small).priority(Priority.HIGH);
                Glide.with(activity).load(rsp.data.headImg).apply(options).into(info);
                culturalId = rsp.data.culturalId;
                versions[0].setText("会馆ID：" + rsp.data.culturalId);
                versions[1].setText(TextStringUtils.getStringBuildercolor("福豆", " " + rsp.data.blessCode));
                versions[2].setText(TextStringUtils.getStringBuildercolor("余额", " " + rsp.data.amount));
                if (!TextUtils.isEmpty(rsp.data.userName))
                    name.setText(TextStringUtils.getSpannableStringBuilder(rsp.data.userName.replace("null", ""), "", 17, 12));
                leveid.setText("ID：" + rsp.data.id);
                if (!TextUtils.isEmpty(rsp.data.remark) & !"null".equals(rsp.data.remark))
                    remark.setText(rsp.data.remark);
                // An empty count leaves the view's previous text rather than clearing it.
                if (!TextUtils.isEmpty(rsp.data.fansCount)) fans.setText(rsp.data.fansCount);
                if (!TextUtils.isEmpty(rsp.data.followCount))
                    attention.setText(rsp.data.followCount);
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetLoginListRsp> rsp) {
                TostUtil.show(rsp.message);
            }
        });
        App.api.userNoReadMsgCount(App.getInstance().getuserLogin()!=null?App.getInstance().getuserLogin().userId:"").compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<GetObjectRsp>(activity) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> rsp) {
                App.logShowObj(rsp);
                // The unread badge is hidden only when count is exactly "0"; any other value,
                // including null, shows it.
                msg.setVisibility("0".equals(rsp.data.count) ? View.GONE : View.VISIBLE);
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> rsp) {
                TostUtil.show(rsp.message);
            }
        });
    }

    @OnClick({R.id.info, R.id.cloud, R.id.fuli, R.id.name, R.id.setting, R.id.message, R.id.layout_fans, R.id.layout_attention, R.id.item0, R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.info:
                intent = new Intent(activity, MainPageActivity.class);
                // Unlike getuserdate, this assumes a logged-in user. It opens the page with the
                // user's own id, so MainPageActivity hides its follow button.
                intent.putExtra("ID", App.getInstance().getuserLogin().userId);
                startActivity(intent);
                break;
            case R.id.name:
                // Opens login only while the name view reads exactly "游客". Once a user name has
                // been loaded, this branch does nothing.
                if ("游客".equals(name.getText().toString()))
                    startActivity(new Intent(activity, LoginActivity.class));
                break;
            case R.id.cloud:
                startActivity(new Intent(activity, MyCloudActivity.class));
                break;
            case R.id.fuli:
                startActivity(new Intent(activity, FuliActivity.class));
                break;
            case R.id.setting://设置
                startActivity(new Intent(activity, MyInfoActivity.class));
                break;
            case R.id.message://消息
                startActivity(new Intent(activity, MessageActivity.class));
                break;
            case R.id.layout_fans:
                startActivity(new Intent(activity, FansActivity.class));
                break;
            case R.id.layout_attention:
                startActivity(new Intent(activity, AttentionActivity.class));
                break;
            case R.id.item0://我的会馆
                intent = new Intent(activity, MyHallActivity.class);
                intent.putExtra("ID", culturalId);
                startActivity(intent);
                break;
            case R.id.item1://我的福豆
                startActivity(new Intent(activity, MyBeanActivity.class));
                break;
            case R.id.item2://我的余额
                intent = new Intent(activity, MyfuqiActivity.class);
                intent.putExtra("YuE", amount);
                startActivity(intent);
                break;
            case R.id.item3://我的相册
                startActivity(new Intent(activity, MyPhotoAlbumActivity.class));
                break;
            case R.id.item4://我的动态
                startActivity(new Intent(activity, MyTrendActivity.class));
                break;
            case R.id.item5://我的订单
                startActivity(new Intent(activity, MyOrderActivity.class));
                break;
            case R.id.item6://我的收藏
                startActivity(new Intent(activity, MyCollectActivity.class));
                break;
            case R.id.item7://帮助中心
                startActivity(new Intent(activity, HelpCenterActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile and unread count on every resume, so changes made in the opened
        // screens show on return. On first display this runs right after the call in
        // onViewCreated, so both requests are sent twice.
        getuserdate();
    }
}
