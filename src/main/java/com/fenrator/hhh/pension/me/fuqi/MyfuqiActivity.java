/*
 * Shows the balance from the launching intent and loads the user's 福气 value and its score records
 * into a list. Giving takes two steps that share the giving field: find looks the target up and
 * stores it, and give is allowed only while giving is non-null. After a successful gift, find runs
 * again for the same target so the shown 福豆 count refreshes.
 */
package com.fenrator.hhh.pension.me.fuqi;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.MyfuqiListAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.requestbean.UserLoginReq;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.responsebean.GetScoresListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

/**
 * 我的余额: the balance ("YuE" extra), my 福气 and its records (findScoreListBySearch, scoreType
 * "2"), and giving 福豆 to another user: findBlessCodeGiving looks the user up by ID, then
 * giveBlessCode sends a UserLoginReq's fields.
 */
public class MyfuqiActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Inputs for the target user's id, the amount to give and a note; num and remark are cleared
     * after each successful gift.
     */
    private EditText userid, num, remark;
    private TextView name;
    private MyfuqiListAdapter adapter;
    /** The user found by findBlessCodeGiving; null until then. */
    private GetObjectRsp giving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("我的余额");
        ((TextView) findViewById(R.id.yue)).setText("¥" + getIntent().getStringExtra("YuE"));
        userid = findViewById(R.id.userid);
        num = findViewById(R.id.num);
        remark = findViewById(R.id.remark);
        name = findViewById(R.id.name);
        findViewById(R.id.titleback).setOnClickListener(this);
        findViewById(R.id.find).setOnClickListener(this);
        findViewById(R.id.give).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyfuqiListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Runs once per onCreate; giving does not reload this list.
        getData();
    }

    private void getData() {
        // Passes the fixed arguments "2" and "1". The payload sits one level deeper, under
        // rsp.data.data, which holds blessValue and the userScores list.
        App.api.findScoreListBySearch(App.getInstance().getuserLogin().userId, "2", "1")
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetScoresListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetScoresListRsp> rsp) {
                        ((TextView) findViewById(R.id.bless)).setText("我的福气值：" + rsp.data.data.blessValue);
                        adapter.adddate(rsp.data.data.userScores, 1);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetScoresListRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.find:
                find(userid.getText().toString().trim());
                break;
            case R.id.give:
                // giving is null before any lookup and while each new lookup runs, so a gift only
                // goes to a user returned by a successful find.
                if (giving == null) {
                    TostUtil.show("请先查找赠送对象");
                    return;
                }
                give();
                break;
        }
    }

    private void find(String id) {
        // Clearing first means an empty or failed lookup leaves no stale target, and the give
        // button is refused until a lookup succeeds.
        giving = null;
        App.api.findBlessCodeGiving(App.getInstance().getuserLogin().userId, id)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetObjectRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> rsp) {
                        giving = rsp.data;
                        name.setText("赠送给：" + giving.name + "（我的福豆：" + giving.count + "）");
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> rsp) {
                        name.setText("");
                        TostUtil.show(rsp.message);
                    }
                });
    }

    private void give() {
        UserLoginReq req = new UserLoginReq();
        // parseInt throws NumberFormatException if the logged-in userId is not a decimal integer.
        // The value is then turned back into a String for the call, so for example "007" is sent
        // as "7".
        req.activeUserId = Integer.parseInt(App.getInstance().getuserLogin().userId);
        req.userId = giving.giveUserId;
        req.blessCode = num.getText().toString().trim();
        req.remark = remark.getText().toString().trim();
        App.api.giveBlessCode(String.valueOf(req.activeUserId), req.userId, req.blessCode, req.remark)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetObjectRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> rsp) {
                        TostUtil.show(rsp.message);
                        num.setText("");
                        remark.setText("");
                        // Looks the same target up again by giveUserId to show the updated count.
                        // Because find clears giving first, another gift has to wait until that
                        // lookup succeeds.
                        find(giving.giveUserId);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_myfuqi;
    }
}
