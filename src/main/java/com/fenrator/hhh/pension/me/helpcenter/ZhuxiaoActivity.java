/*
 * Plain screen titled 账号注销 whose only behaviour is closing itself when the back view is tapped;
 * everything else it shows comes from the activity_zhuxiao layout.
 */
package com.fenrator.hhh.pension.me.helpcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.network.BaseActivity;

public class ZhuxiaoActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // title must already be bound by the time super.onCreate returns.
        title.setText("账号注销");

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_zhuxiao;
    }


    @OnClick(R.id.titleback)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            default:
                break;
        }
    }
}
