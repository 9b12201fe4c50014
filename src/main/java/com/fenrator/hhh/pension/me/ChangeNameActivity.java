/*
 * Lets the logged-in user change their nickname. Tapping enter sends updateUserInfo with the
 * user's id and the typed name. On success it shows the server's message and closes the screen; on
 * failure it shows the message and stays open.
 */
package com.fenrator.hhh.pension.me;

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
import com.fenrator.hhh.pension.responsebean.GetLoginListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

import java.util.HashMap;
import java.util.Map;

//改昵称
public class ChangeNameActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    EditText name;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("修改昵称");


    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_change_name;
    }

    @OnClick({R.id.titleback, R.id.enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.enter:
                modname();
                break;
        }
    }

    private void modname() {
        // The check uses the untrimmed text, so a name made only of spaces passes and is sent as
        // typed.
        if (TextUtils.isEmpty(name.getText().toString())) {
            TostUtil.show("请输入昵称！");
            return;
        }

        // Only id and userName are sent, so the request names just the field being changed.
        Map<String, String> map = new HashMap<>();
        map.put("id", App.getInstance().getuserLogin().userId);
        map.put("userName", name.getText().toString());


        App.api
                .updateUserInfo(map)

                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetLoginListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetLoginListRsp> RspBean) {
                        App.logShowObj(RspBean);
                        TostUtil.show(RspBean.message);

                        // Closes only after the server accepts the change.
                        finish();
                    }

                    // The screen stays open, so the user can edit the name and tap enter again.
                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetLoginListRsp> RspBean) {
                        TostUtil.show(RspBean.message);


                    }
                });
    }
}
