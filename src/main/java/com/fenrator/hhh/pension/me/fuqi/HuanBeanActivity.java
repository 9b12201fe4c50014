/*
 * Turns 福气 into 福豆. onCreate shows the balance passed in, and the confirm button sends
 * exchangeBlessCode with the logged-in user's id and the typed amount. On success it shows the
 * server message and closes the screen; on an empty result it shows the message and leaves the
 * input for another try.
 */
package com.fenrator.hhh.pension.me.fuqi;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

/**
 * 兑换福豆: spends 福气 (the "BLESS" extra, from SignActivity) on 福豆 through exchangeBlessCode.
 */
public class HuanBeanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("兑换福豆");
        ((TextView) findViewById(R.id.text1)).setText("我的福气值：" + getIntent().getStringExtra("BLESS"));
        // Declared final so the click listener below can read it when the button is pressed.
        final EditText num = findViewById(R.id.num);
        findViewById(R.id.titleback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text goes out with no local check, so an empty or non-numeric entry
                // is still sent. Each tap makes its own request, so a quick double tap can send
                // two.
                App.api.exchangeBlessCode(App.getInstance().getuserLogin().userId, num.getText().toString().trim())
                        .compose(RetrofitUtils.toMain())
                        .subscribe(new BaseObserver<GetObjectRsp>(HuanBeanActivity.this) {
                            @Override
                            protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> rsp) {
                                TostUtil.show(rsp.message);
                                // finish runs only on success, so the screen stays open after a
                                // refused exchange.
                                finish();
                            }

                            @Override
                            protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> rsp) {
                                TostUtil.show(rsp.message);
                            }
                        });
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_huan_bean;
    }
}
