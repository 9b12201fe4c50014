/*
 * Loads one work by the ID extra in a single activityWork call and fills the screen from the
 * response. The response drives the banner pager, the author's avatar, name and code, the title,
 * the votes with rank, the remark and a media list. The pager, its adapter and the media adapter
 * are built empty in onCreate and kept final so the response callback can fill them. The plain
 * text views are looked up inside the callback.
 */
package com.fenrator.hhh.pension.home.cloud;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.RollPager4Adapter;
import com.fenrator.hhh.pension.adapter.SquareDetailAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetSquarDetailRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.githang.statusbar.StatusBarCompat;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;
import java.util.List;

/**
 * One work of a cloud stage activity (extras TXT, ID): the activity's banners, the author, and the
 * work's videos and pictures.
 */
public class SquarDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_squar_detail);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("TXT"));
        findViewById(R.id.titleback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final RollPagerView roll = findViewById(R.id.roll_view_pager);
        // Page dots: white for the current page and the white2 color for the others.
        roll.setHintView(new ColorPointHintView(this, Color.WHITE, getResources().getColor(R.color.white2)));
        final RollPager4Adapter banners = new RollPager4Adapter(this);
        roll.setAdapter(banners);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list hands its scrolling to the enclosing layout instead of scrolling on its own
        // inside the page.
        recyclerView.setNestedScrollingEnabled(false);
        final SquareDetailAdapter media = new SquareDetailAdapter(this);
        recyclerView.setAdapter(media);

        App.api.activityWork(getIntent().getStringExtra("ID")).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetSquarDetailRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetSquarDetailRsp> result) {
                        GetSquarDetailRsp work = result.data;
                        // A null or empty banner list hides the pager. The list is still passed to
                        // the adapter either way, null included.
                        boolean noBanner = work.activityBanners == null || work.activityBanners.isEmpty();
                        roll.setVisibility(noBanner ? View.GONE : View.VISIBLE);
                        banners.adddate(work.activityBanners);
                        Glide.with(SquarDetailActivity.this).load(work.userHeadImg).into((ImageView) findViewById(R.id.info));
                        ((TextView) findViewById(R.id.name)).setText(work.name);
                        ((TextView) findViewById(R.id.code)).setText("ID:" + work.code);
                        ((TextView) findViewById(R.id.text1)).setText(work.title);
                        ((TextView) findViewById(R.id.text3)).setText(work.likeNumber + "票"
                                + (work.rank > 0 ? "　第" + work.rank + "名" : ""));
                        ((TextView) findViewById(R.id.content)).setText(TextUtils.isEmpty(work.remark) ? "" : work.remark);
                        // Videos come first, then pictures, in one list. Each source is optional,
                        // so a work with neither gives an empty list.
                        List<GetSquarDetailRsp.ImgListBean> files = new ArrayList<>();
                        if (work.videoList != null) files.addAll(work.videoList);
                        if (work.imgList != null) files.addAll(work.imgList);
                        media.notifyData(files);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetSquarDetailRsp> result) {
                        TostUtil.show(result.message);
                    }
                });
    }
}
