/*
 * Shows one hall's details on a single screen: onCreate sets the title and back button, then
 * requests fundCulturaById with the "ID" extra and fills the header image, QR code, name, address
 * and remark views from the response. Nothing is cached, so each onCreate makes a fresh request.
 */
package com.fenrator.hhh.pension.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetCultureRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

/**
 * 我的会馆: the hall of the "ID" extra (the user's culturalId), from fundCulturaById.
 */
public class MyHallActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("我的会馆");
        findViewById(R.id.titleback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // If the "ID" extra is missing, getStringExtra yields null and that null is sent as the
        // id.
        App.api.fundCulturaById(getIntent().getStringExtra("ID"))
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetCultureRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetCultureRsp> rsp) {
                        // Glide.with(this activity) ties both image loads to the activity's
                        // lifecycle, so loads still pending when it finishes are dropped.
                        Glide.with(MyHallActivity.this).load(rsp.data.headImg).into((ImageView) findViewById(R.id.img));
                        Glide.with(MyHallActivity.this).load(rsp.data.qerCodeImg).into((ImageView) findViewById(R.id.qrcode));
                        ((TextView) findViewById(R.id.text1)).setText(rsp.data.name);
                        ((TextView) findViewById(R.id.text2)).setText("地址：" + rsp.data.address);
                        ((TextView) findViewById(R.id.text3)).setText(rsp.data.remark);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetCultureRsp> rsp) {
                        // With no data, only the server's message is shown and the views keep
                        // whatever the layout gives them.
                        TostUtil.show(rsp.message);
                    }
                });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_hall;
    }
}
