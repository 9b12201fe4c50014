/*
 * Shows a confirmation screen titled as an application success. When the launching intent carries
 * a non-empty "PING" extra, the main line switches to a thanks-for-rating message and the second
 * line is blanked. Both the back control and the enter button only finish the activity.
 */
package com.fenrator.hhh.pension.me.myorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.network.BaseActivity;

public class ApplySuccessActivity extends BaseActivity {


    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.name2)
    TextView name2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("申请成功");
        String s = getIntent().getStringExtra("PING");
        // TextUtils.isEmpty treats a missing extra (null) and an empty string alike, so either one
        // leaves the layout's default texts in place.
        if (!TextUtils.isEmpty(s)){
            name.setText("感谢您的评价");
            name2.setText("");
        }

    }


    @OnClick({ R.id.titleback, R.id.enter})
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


    @BindView(R.id.title)
    TextView title;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_apply_success;
    }
}
