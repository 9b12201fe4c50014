/*
 * Shows a fixed "recharge succeeded" screen, which FuDouChongActivity opens after a payment
 * completes; it sets its title and closes on either of its two buttons.
 */
package com.fenrator.hhh.pension.home.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.network.BaseActivity;

/**
 * 充值成功页面
 */
public class ChongSuccessActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("充值成功");
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_chong_success;
    }

    /**
     * The back arrow and the confirm button do the same thing. finish returns to the screen below,
     * because the recharge screen finished itself before starting this one.
     */
    @OnClick({R.id.titleback, R.id.enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.enter:
                finish();
                break;
        }
    }
}
