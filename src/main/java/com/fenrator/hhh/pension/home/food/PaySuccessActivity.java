/*
 * Shows a "payment complete" screen in which both the back button and the confirm button just
 * close the screen.
 */
package com.fenrator.hhh.pension.home.food;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.network.BaseActivity;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("支付完成");
    }

    @OnClick({R.id.titleback, R.id.enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both buttons do the same thing: they finish and return to whatever screen is below.
            case R.id.titleback:finish();
                break;
            case R.id.enter:finish();
                break;
        }
    }
}
