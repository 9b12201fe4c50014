/*
 * Shows the logged-in user's payment bar code and QR code images and reloads them every minute
 * while the activity lives. getData fetches the image addresses for App's current userId, and
 * Glide draws them into barimg and qrcode. The scan control opens ScanCodeActivity for a result;
 * onActivityResult parses the returned text as a GetQRcodeRsp and opens one of two order pay
 * screens with its orderNo. The handler's repeating task is dropped in onDestroy.
 */
package com.fenrator.hhh.pension.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.scan.ScanOrderPayActivity;
import com.fenrator.hhh.pension.home.scan.ScanOrderPayListActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetQRcodeRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class ImageCodeActivity extends BaseActivity {

    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.bless_code)
    TextView blesscode;
    /**
     * Shared by both image loads: scale to fit inside the view, requested at high priority.
     */
    RequestOptions options = new RequestOptions()
            .fitCenter()

            .priority(Priority.HIGH);
    @BindView(R.id.barimg)
    ImageView barimg;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_image_code;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getData();
        // handler is a field initialiser, so it already exists here even though it is declared
        // further down. The first reload comes 60 s after the immediate load above; each run then
        // posts itself again, giving one request a minute.
        handler.postDelayed(new Runnable() {
            public void run() {
                //execute the task
                getData();
                Log.e("CD", "run");
                // this is the Runnable itself, so the same task is queued again; only
                // removeCallbacksAndMessages in onDestroy ends the chain.
                handler.postDelayed(this, 1000 * 60);
            }
        }, 1000 * 60);

    }

    private void getData() {
        // The user id is read from App on each call, so each refresh uses whoever is logged in at
        // that moment.
        App.api.userPayQrCodeInfo(App.getInstance().getuserLogin().userId).compose(RetrofitUtils.<GetQRcodeRsp>toMain()).subscribe(new BaseObserver<GetQRcodeRsp>(this) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetQRcodeRsp> rsp) {
                App.logShowObj(rsp);
                Glide.with(ImageCodeActivity.this)
                        .load(rsp.data.barCodeImg)
                        .apply(options)
                        .into(barimg);
                Glide.with(ImageCodeActivity.this)
                        .load(rsp.data.qrCodeImg)
                        .apply(options)
                        .into(qrcode);
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetQRcodeRsp> rsp) {
                TostUtil.show(rsp.message);
            }
        });

    }

    @OnClick({R.id.titleback, R.id.scan, R.id.code})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.scan:
                intent = new Intent(ImageCodeActivity.this, ScanCodeActivity.class);
                // Request code 10 marks the scan; onActivityResult acts on any RESULT_OK result.
                startActivityForResult(intent, 10);
                break;
            case R.id.titleback:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The scanner returns its text under the key "result"; here it is parsed as JSON for
            // GetQRcodeRsp.
            String result = data.getStringExtra(
                    "result");
            try {
                Gson gson = new Gson();
                GetQRcodeRsp getQRcodeRsp = gson.fromJson(result, GetQRcodeRsp.class);
                // Gson yields null for a null or empty string, in which case nothing opens.
                if (getQRcodeRsp == null) {
                    return;
                }
                // Type "2" opens the single order pay screen; any other type, including null,
                // opens the list screen. Both screens get orderNo under "CODE".
                if ("2".equals(getQRcodeRsp.type)) {
                    Intent intent = new Intent(ImageCodeActivity.this, ScanOrderPayActivity.class);
                    intent.putExtra("CODE", getQRcodeRsp.orderNo);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ImageCodeActivity.this, ScanOrderPayListActivity.class);
                    intent.putExtra("CODE", getQRcodeRsp.orderNo);
                    startActivity(intent);

                }

            } catch (JsonSyntaxException e) {
                // Text that is not valid JSON is only logged, and the user stays on this screen.
                e.printStackTrace();

            }

        }
    }

    private Handler handler = new Handler();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null clears every pending callback, which ends the minute-by-minute reload
        // chain.
        handler.removeCallbacksAndMessages(null);
    }
}
