/*
 * Shows one nursing home's details. onCreate reads the ID extra, attaches a RollPagerAdapter to
 * the carousel and then calls getData. The getData callback fills three text views and passes the
 * image list to the carousel adapter. The adapter is attached before the request so that the
 * images arrive in a pager that already has it.
 */
package com.fenrator.hhh.pension.home.yanglaoyuan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.RollPagerAdapter;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetNurseDetailRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.jude.rollviewpager.RollPagerView;

public class YnaglaoInfoActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.roll_view_pager)
    RollPagerView rollViewPager;
    //轮播
    private RollPagerAdapter mSquareAdapter;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("养老院展馆");
        // getStringExtra returns null when ID is absent, and that null goes unchanged into
        // nursingHomefindById.
        id = getIntent().getStringExtra("ID");

        mSquareAdapter = new RollPagerAdapter(this);
        rollViewPager.setHintView(null);
        rollViewPager.setAdapter(mSquareAdapter);
        getData();

    }

    private void getData() {
        // Unlike the list screens, the detail object sits directly at data.data and carries name,
        // remark, content and imgList.
        App.api.nursingHomefindById(id).compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<GetNurseDetailRsp>(YnaglaoInfoActivity.this) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<GetNurseDetailRsp> data) {
                App.logShowObj(data);
                // The views are written inside the callback, so it has to run on the main thread.
                text1.setText(data.data.name);
                text2.setText(data.data.remark);
                text3.setText(data.data.content);
                mSquareAdapter.adddate(data.data.imgList);
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<GetNurseDetailRsp> data) {
                // On an empty result the text views and carousel stay as they were, and only the
                // toast appears.
                TostUtil.show(data.message);
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_yanglao_info;
    }

    @OnClick(R.id.titleback)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.titleback){
            finish();
        }
    }
}
