/*
 * Shows the daily check-in screen: a seven-day timeline, today's reward and current streak, and
 * buttons to check in, read the rules and exchange 福豆. getData loads the sign record and the rule
 * text in two separate requests. It is called from onCreate, from onResume and after a successful
 * check-in, so the screen refreshes whenever it comes back into view. The sign button calls
 * userSign; once the server accepts, a SignDialog appears, and closing it runs getData again,
 * which greys out the button when the server reports today as signed.
 */
package com.fenrator.hhh.pension.home.sign;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.TimeLineView;
import com.fenrator.hhh.pension.WebviewActivity;
import com.fenrator.hhh.pension.dialog.SignDialog;
import com.fenrator.hhh.pension.me.fuqi.HuanBeanActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetSignDetailRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.githang.statusbar.StatusBarCompat;

/**
 * 签到页面
 */
public class SignActivity extends BaseActivity {
    @BindView(R.id.timeline)
    TimeLineView timeline;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.my_bless)
    TextView mybless;
    /**
     * Holds the bless value from the last sign-data response and is passed to the exchange page.
     * It stays null until the first response arrives.
     */
    String blessValue;
    /**
     * Holds the rule text from findSignRule. The rules button does nothing while this is null or
     * empty.
     */
    String txt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.theme), false);
        // These are labels only. Progress along the timeline is set by setStep once the sign data
        // loads.
        String[] items = {"1天", "2天", "3天", "4天", "5天", "6天","7天"};
        timeline.setPointStrings(items,0);
        getData();
    }
    private void getData() {
        App.api.findSignDataById(App.getInstance().getuserLogin().userId)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetSignDetailRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetSignDetailRsp> getSignDetailRspBaseBeanListRsp) {
                        App.logShowObj(getSignDetailRspBaseBeanListRsp);
                        // A signCount of 0 gives step 0; any other count gives signCount minus
                        // 0.1, so 3 days gives 2.9.
                        if(getSignDetailRspBaseBeanListRsp.data.signCount==0){
                            timeline.setStep(0f);
                        }else {
                            timeline.setStep((float) (getSignDetailRspBaseBeanListRsp.data.signCount-0.1));
                        }
                        blessValue= getSignDetailRspBaseBeanListRsp.data.blessValue;
                        // The reward (for example "+5福豆") and the day count are the two pieces
                        // gettextcolor colours; the other pieces keep the view's default colour.
                        text.setText(SignActivity.gettextcolor("今日签到"
                                ,"+"+getSignDetailRspBaseBeanListRsp.data.blessValueAddCount+"福豆"
                                ,"\n"+" 您已连续签到"
                                ,getSignDetailRspBaseBeanListRsp.data.signCount+""
                                ,"天，连续签到7天会有更多奖励~"));
                        // Any non-zero isSign disables and greys the button. No path in this class
                        // re-enables it, so it stays that way for the rest of this screen's life.
                        if(getSignDetailRspBaseBeanListRsp.data.isSign!=0){
                            sign.setClickable(false);
                            sign.setBackgroundResource(R.drawable.shape_round_grey);
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetSignDetailRsp> getSignDetailRspBaseBeanListRsp) {
                        TostUtil.show( getSignDetailRspBaseBeanListRsp.message);

                    }
                });
        // This request is independent of the one above, and the responses may arrive in either
        // order.
        App.api.findSignRule()
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetSignDetailRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetSignDetailRsp> getSignDetailRspBaseBeanListRsp) {
                        App.logShowObj(getSignDetailRspBaseBeanListRsp);
                        // A null content leaves any earlier rule text in place.
                        if(getSignDetailRspBaseBeanListRsp.data.content!=null){
                            txt= getSignDetailRspBaseBeanListRsp.data.content;
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetSignDetailRsp> getSignDetailRspBaseBeanListRsp) {
                        TostUtil.show(getSignDetailRspBaseBeanListRsp.message);

                    }
                });

    }
    /**
     * Joins the five pieces and colours s3 and s5 with #36B39E, leaving s2, s4 and s6 plain. The
     * span offsets come from the piece lengths: with s2 "今日签到" (4), s3 "+5福豆" (4), s4 "\n 您已连续签到"
     * (8) and s5 "3" (1), the spans cover [4,8) and [16,17). A null s3 becomes "", so its span is
     * empty rather than failing on length().
     */
    public static SpannableStringBuilder gettextcolor(String s2, String s3,String s4,String s5,String s6) {
        if (s3==null){
            s3="";
        }
        String s1 = s2+s3+s4+s5+s6;
        SpannableStringBuilder style=new SpannableStringBuilder(s1);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#36B39E")),s2.length(),s2.length()+s3.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#36B39E")),s2.length()+s3.length()+s4.length(),s2.length()+s3.length()+s4.length()+s5.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_sign;
    }

    @OnClick({R.id.titleback, R.id.ruls, R.id.sign, R.id.duihaun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.ruls:
                if(!TextUtils.isEmpty(txt)){
                    // WebviewActivity receives the rule text under the "TXT" extra.
                    Intent intent = new Intent(this, WebviewActivity.class);
                    intent.putExtra("TXT",  txt);
                    startActivity(intent);
                }
                break;
            case R.id.sign:
                sign();
                break;
            case R.id.duihaun:
                // Opens the exchange page with the current bless value under "BLESS". If the
                // sign-data request has not answered yet, that extra is null.
                Intent intent1 = new Intent(this, HuanBeanActivity.class);
                intent1.putExtra("BLESS",blessValue);
                startActivity(intent1);
                break;
        }
    }
    private void sign() {
        // The server records the check-in. onHandleEmpty only shows the server's message and
        // leaves the screen unchanged.
        App.api.userSign(App.getInstance().getuserLogin().userId)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetSignDetailRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetSignDetailRsp> getSignDetailRspBaseBeanListRsp) {
                        App.logShowObj(getSignDetailRspBaseBeanListRsp);
                        // The listener's flag is ignored: however the dialog closes, getData
                        // reloads the streak, the reward text and the button state.
                        new SignDialog(SignActivity.this, new SignDialog.exitListener() {
                            @Override
                            public void exit(boolean exit) {
                                getData();
                            }
                        }).show();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetSignDetailRsp> getSignDetailRspBaseBeanListRsp) {
                        TostUtil.show(getSignDetailRspBaseBeanListRsp.message);

                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }
}
