/*
 * Lists the user's prizes and lets them withdraw an amount to WeChat. onCreate sends two
 * independent requests: one fills the rule text and the other replaces the adapter's list. The
 * withdraw button runs WeChat authorisation through ShareSDK, and its success callback is moved to
 * the UI thread. There, withdraw sends the typed amount with the openid taken from the platform's
 * stored user id. Tapping a prize row opens FuliCodeActivity with that prize's winId.
 */
package com.fenrator.hhh.pension.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * 我的奖品 (getUserWin; a row opens FuliCodeActivity) and withdrawal of the balance to WeChat: the
 * rule from withdrawalwRule, then userWithdrawal with the openid WeChat sign-in gives.
 */
public class FuliActivity extends BaseActivity {
    private EditText amount;
    /**
     * Created with the activity, so its list stays null until getUserWin succeeds; getItemCount
     * returns 0 in that case.
     */
    private PrizeAdapter adapter = new PrizeAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("我的奖品");
        amount = findViewById(R.id.amount);
        findViewById(R.id.titleback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatOpenid();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        App.api.withdrawalwRule().compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<GetObjectRsp>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> rsp) {
                ((TextView) findViewById(R.id.rule)).setText(rsp.data.content);
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> rsp) {
                TostUtil.show(rsp.message);
            }
        });
        // Sent once, with no paging listener, so only this response ever fills the list.
        App.api.getUserWin(App.getInstance().getuserLogin().userId, "", "1")
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetMessageListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetMessageListRsp> rsp) {
                        // Replaces the list reference wholesale and redraws every row; nothing is
                        // appended.
                        adapter.list = rsp.data.list;
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetMessageListRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }

    /** The money goes to the WeChat account the user signs in with. */
    private void wechatOpenid() {
        // The listener is set again on each tap, so only the latest one receives the authorisation
        // result.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int action, HashMap<String, Object> res) {
                // withdraw reads the amount field and starts a request, so it runs on the UI
                // thread; the error and cancel branches use showSafe instead of show.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        withdraw(platform.getDb().getUserId());
                    }
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                TostUtil.showSafe("微信授权失败！");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                TostUtil.showSafe("已取消微信授权");
            }
        });
        // showUser with null starts the sign-in, and the outcome arrives at one of the three
        // listener methods above.
        wechat.showUser(null);
    }

    private void withdraw(String openid) {
        // The amount goes as the field's trimmed text, with no parsing or check here; the server's
        // reply message is what the user sees.
        App.api.userWithdrawal(App.getInstance().getuserLogin().userId, openid, amount.getText().toString().trim())
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetObjectRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> rsp) {
                        TostUtil.show(rsp.message);
                        // The field is cleared only on success, so after a refused withdrawal the
                        // typed amount stays for another try.
                        amount.setText("");
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_fuli;
    }

    /**
     * Inner rather than static, so it can use FuliActivity.this for Glide and for startActivity.
     */
    class PrizeAdapter extends RecyclerView.Adapter<PrizeAdapter.ViewHolder> {
        List<GetMessageListRsp.DataBean> list;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fuli_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final GetMessageListRsp.DataBean win = list.get(position);
            // Glide loads the prize image into the row's ImageView, and binding a recycled row
            // starts a new load for that view.
            Glide.with(FuliActivity.this).load(win.image).into(holder.img);
            holder.text1.setText(win.title);
            holder.text2.setText("有效期至：" + win.validityDate);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FuliCodeActivity reads this value back under the same "ID" key to load the
                    // prize.
                    startActivity(new Intent(FuliActivity.this, FuliCodeActivity.class).putExtra("ID", win.winId));
                }
            });
        }

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        /**
         * Looks up the three views once per holder, so binding only sets their content.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img;
            TextView text1, text2;

            ViewHolder(View view) {
                super(view);
                img = view.findViewById(R.id.img);
                text1 = view.findViewById(R.id.text1);
                text2 = view.findViewById(R.id.text2);
            }
        }
    }
}
