/*
 * Collects a sign-up for one cloud stage activity. onCreate puts the TXT extra under the title.
 * The sex row opens a two-item chooser. The submit button first checks that all four fields have
 * text, then sends them with the ID extra and the logged-in user's id. On success the response
 * message is shown and the screen closes; on an empty response only the message is shown and the
 * form stays open.
 */
package com.fenrator.hhh.pension.home.cloud;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-up form of a cloud stage activity (extras TXT, ID): name, sex, age and position, sent
 * through the activity sign-up call.
 */
public class CloudBaomingActivity extends BaseActivity {
    /**
     * The chooser lists these in this order, and the picked entry's text is what later goes out as
     * sex.
     */
    private static final String[] SEXES = {"男", "女"};
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.age)
    EditText age;
    @BindView(R.id.pos)
    EditText pos;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_cloud_baoming;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("活动报名");
        other.setText(getIntent().getStringExtra("TXT"));
    }

    @OnClick({R.id.titleback, R.id.enter1, R.id.sexlayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.sexlayout:
                new AlertDialog.Builder(this).setItems(SEXES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped item, 0 or 1, so it lines up with
                        // SEXES.
                        sex.setText(SEXES[which]);
                    }
                }).show();
                break;
            case R.id.enter1:
                // TextUtils.isEmpty counts null and zero-length text alike; input made only of
                // spaces passes, since nothing is trimmed.
                if (TextUtils.isEmpty(name.getText()) || TextUtils.isEmpty(sex.getText())
                        || TextUtils.isEmpty(age.getText()) || TextUtils.isEmpty(pos.getText())) {
                    TostUtil.show("请填写完整的报名信息！");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("activityId", getIntent().getStringExtra("ID"));
                // With no logged-in user the request still goes out, carrying an empty userId
                // instead of failing here.
                map.put("userId", App.getInstance().getuserLogin() == null ? "" : App.getInstance().getuserLogin().userId);
                map.put("name", name.getText().toString());
                map.put("sex", sex.getText().toString());
                map.put("age", age.getText().toString());
                map.put("position", pos.getText().toString());
                // After success, finish() returns to CloudWebActivity, whose onResume reloads the
                // activity and so switches its button from sign-up to upload.
                App.api.activityuserRegister(map, null).compose(RetrofitUtils.toMain())
                        .subscribe(new BaseObserver<GetObjectRsp>(this) {
                            @Override
                            protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> result) {
                                TostUtil.show(result.message);
                                finish();
                            }

                            @Override
                            protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> result) {
                                TostUtil.show(result.message);
                            }
                        });
                break;
        }
    }
}
