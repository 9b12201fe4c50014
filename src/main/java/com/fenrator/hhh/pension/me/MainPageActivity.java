/*
 * Shows one user's profile, picked by the "ID" intent extra. The page has a header (avatar, name
 * with ID, remark, follow toggle) above a three-tab ViewPager, and each tab's fragment gets that
 * same ID in its arguments. onCreate wires the views and listeners, then getData fetches the
 * profile for that ID along with the logged-in user's id and fills the header. ganzhu sends a
 * follow request and redraws the toggle from the response. The avatar URL from getData is kept in
 * headurl so that tapping the avatar can open it in PhotoDetailActivity.
 */
package com.fenrator.hhh.pension.me;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.CircleImageView;
import com.fenrator.hhh.pension.UiView.TabIndicator;
import com.fenrator.hhh.pension.me.mainpage.Mainpage1_Fragment;
import com.fenrator.hhh.pension.me.mainpage.Mainpage2_Fragment;
import com.fenrator.hhh.pension.me.mainpage.Mainpage3_Fragment;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetLoginListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.todo.PhotoDetailActivity;
import com.fenrator.hhh.pension.tools.TextStringUtils;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *我的主页
 */
public class MainPageActivity extends AppCompatActivity {
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitle = Arrays.asList("动态", "相册", "视频");
    private CircleImageView info;
    private TextView name, leve, remark;
    private CheckedTextView text3;
    /**
     * headurl stays null until getData succeeds, so the avatar click handler shows a toast instead
     * of opening the photo viewer.
     */
    String id,headurl;//用户的id
    /**
     * Shared Glide options for the avatar: center-cropped, with the small drawable shown as a
     * placeholder while loading.
     */
    RequestOptions options = new RequestOptions().centerCrop()
            .placeholder(R.drawable.small).priority(Priority.HIGH);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        id = getIntent().getStringExtra("ID");
        ((TextView)findViewById(R.id.title)).setText("个人主页");
        findViewById(R.id.titleback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {finish();
            }
        });
        //关注按钮
        text3 = (CheckedTextView) findViewById(R.id.text3);
        // The follow toggle is hidden when the shown id equals the logged-in user's own userId, so
        // nobody can follow themselves.
        text3.setVisibility(id.equals(App.getInstance().getuserLogin().userId)?View.GONE:View.VISIBLE);
        text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty id there is no target to follow, so the tap does nothing.
                if(!TextUtils.isEmpty(id))ganzhu(id);
            }
        });

        info = (CircleImageView) findViewById(R.id.info);
        name = (TextView) findViewById(R.id.name);
        leve = (TextView) findViewById(R.id.leve);
        remark = (TextView) findViewById(R.id.remark);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // headurl is empty when the tap comes before getData returns or when the profile
                // has no headImg.
                if(!TextUtils.isEmpty(headurl)){
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(headurl);
                    Intent intent = new Intent(MainPageActivity.this, PhotoDetailActivity.class);
                    // The list holds only the one avatar URL, so 0 is the only valid start
                    // position.
                    intent.putExtra("position", 0);
                    intent.putStringArrayListExtra("pictureList", arrayList);
                    startActivity(intent);
                }else{
                    TostUtil.show("他还未上传头像!");
                }
            }
        });
        // With an empty id no request is sent and the header keeps its layout defaults, but the
        // tabs below are still built.
        if(!TextUtils.isEmpty(id)){
            getData(id);
        }
        Bundle mybundle;
        // Each fragment gets its own Bundle under the key "ID", so each tab loads its content for
        // the same user as the header.
        Fragment fragment = new Mainpage1_Fragment();
        mybundle = new Bundle();
        mybundle.putString("ID", id);
        fragment.setArguments(mybundle);
        mFragments.add(fragment);

        Fragment fragment2 = new Mainpage2_Fragment();
        mybundle = new Bundle();
        mybundle.putString("ID", id);
        fragment2.setArguments(mybundle);
        mFragments.add(fragment2);

        Fragment fragment3 = new Mainpage3_Fragment();
        mybundle = new Bundle();
        mybundle.putString("ID", id);
        fragment3.setArguments(mybundle);
        mFragments.add(fragment3);

        //ViewPage绑定
        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        final TabIndicator indicator = (TabIndicator) findViewById(R.id.line_indicator);
        // Page order follows mFragments and tab titles follow mTitle, so tab i shows fragment i.
        // Adding a page needs both a fragment and a title.
        viewPager.setAdapter(new CusAdapter(getSupportFragmentManager()));
        indicator.setViewPagerSwitchSpeed(viewPager, 600);//page切换时间(600ms)
        indicator.setTabData(viewPager, mTitle, new TabIndicator.TabClickListener() {
            @Override
            public void onClick(int position) {
                viewPager.setCurrentItem(position);
            }
        });
    }

    class CusAdapter extends FragmentPagerAdapter {
        public CusAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only for positions with no fragment already
            // attached. Returning the instances built in onCreate keeps the arguments they were
            // given.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    //个人信息
    private void getData(String id) {
        // Sends both the shown user's id and the logged-in userId, and the response supplies the
        // header fields and the focusStatus used for the toggle.
        App.api.findPersonPage(id,App.getInstance().getuserLogin().userId).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<GetLoginListRsp>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetLoginListRsp> rsp) {
                App.logShowObj(rsp);
                headurl = rsp.data.headImg;
                Glide.with(MainPageActivity.this).load(rsp.data.headImg).apply(options).into(info);
                // The user name and "  ID：" plus the id are joined into one spannable text, with
                // 17 and 12 passed to TextStringUtils for the two parts.
                name.setText(TextStringUtils.getSpannableStringBuilder(rsp.data.userName,"  ID："+rsp.data.id,17,12));
                // The remark is left at its layout default when the server sends the literal
                // string "null" instead of text.
                if(!"null".equals(rsp.data.remark))remark.setText(rsp.data.remark);
                // focusStatus 0 unchecks the toggle and clears its icon. Any other value checks it
                // and puts gz_icon on the left.
                if(rsp.data.focusStatus==0){
                    text3.setChecked(false);
                    text3.setText("已关注");
                    text3.setCompoundDrawables(null,null,null,null);
                }else{
                    text3.setText("关注");
                    text3.setChecked(true);
                    Drawable drawable= getResources().getDrawable(R.drawable.gz_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                    text3.setCompoundDrawables(drawable, null, null, null);
                }
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetLoginListRsp> rsp) {
                // An empty result only toasts the server message, and the header keeps whatever it
                // showed before.
                TostUtil.show(rsp.message);
            }
        });
    }

    //关注
    private void ganzhu(String cursorId) {
        // Passes the logged-in userId first and the target id second. The toggle is redrawn from
        // the returned focusStatus rather than flipped locally, so it follows the server's answer.
        App.api.followUser(App.getInstance().getuserLogin().userId, cursorId).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<GetObjectRsp>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> rsp) {
                App.logShowObj(rsp);
                TostUtil.show(rsp.message);
                // Same branch as in getData, so any change to how the toggle looks must be made in
                // both places.
                if(rsp.data.focusStatus==0){
                    text3.setChecked(false);
                    text3.setText("已关注");
                    text3.setCompoundDrawables(null,null,null,null);
                }else{
                    text3.setText("关注");
                    text3.setChecked(true);
                    Drawable drawable= getResources().getDrawable(R.drawable.gz_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                    text3.setCompoundDrawables(drawable, null, null, null);
                }
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> rsp) {
                TostUtil.show(rsp.message);
            }
        });
    }
}
