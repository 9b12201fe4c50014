/*
 * Shows one prize's detail. onCreate sends getWinInfo with the "ID" extra that FuliActivity puts
 * on its intent. A successful reply fills the image and four text views, and an empty reply only
 * shows the server message.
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
import com.fenrator.hhh.pension.responsebean.GetMessageListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

/**
 * 奖品详情: the prize of the "ID" extra (getWinInfo), with its redeem code and validity.
 */
public class FuliCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("奖品详情");
        findViewById(R.id.titleback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra gives null when the activity is started without an "ID" extra, and that
        // null is what goes to the request.
        App.api.getWinInfo(getIntent().getStringExtra("ID"))
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetMessageListRsp.DataBean>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetMessageListRsp.DataBean> rsp) {
                        // No view is kept in a field, so each is looked up by id when the reply
                        // arrives; text2 and text3 carry fixed prefixes before the code and the
                        // validity date.
                        Glide.with(FuliCodeActivity.this).load(rsp.data.image).into((ImageView) findViewById(R.id.img));
                        ((TextView) findViewById(R.id.text1)).setText(rsp.data.title);
                        ((TextView) findViewById(R.id.text2)).setText("兑换码：" + rsp.data.checkBlessCode);
                        ((TextView) findViewById(R.id.text3)).setText("有效期至：" + rsp.data.validityDate);
                        ((TextView) findViewById(R.id.text4)).setText(rsp.data.context);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetMessageListRsp.DataBean> rsp) {
                        // When the reply is empty, the screen stays blank except for the title.
                        TostUtil.show(rsp.message);
                    }
                });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_fuli_code;
    }
}
