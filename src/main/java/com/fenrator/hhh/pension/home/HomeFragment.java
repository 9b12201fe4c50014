/*
 * The home tab: a banner carousel, a five-column category grid and a list that does not scroll by
 * itself, each filled by its own request fired from initdate. The three requests run
 * independently; each success feeds one adapter, and each empty response shows the server message
 * as a toast. Header taps open other screens, and the scan button starts ScanCodeActivity for a
 * result. onActivityResult parses the returned text as a GetQRcodeRsp and opens either the
 * single-order or the order-list payment screen depending on its type.
 */
package com.fenrator.hhh.pension.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.Welcome2Activity;
import com.fenrator.hhh.pension.adapter.HomeListAdapter;
import com.fenrator.hhh.pension.adapter.MenuRecyclerViewAdapter;
import com.fenrator.hhh.pension.adapter.RollPager2Adapter;
import com.fenrator.hhh.pension.home.cloud.CloudSearchActivity;
import com.fenrator.hhh.pension.home.fuju.FujuActivity;
import com.fenrator.hhh.pension.home.scan.ScanOrderPayActivity;
import com.fenrator.hhh.pension.home.scan.ScanOrderPayListActivity;
import com.fenrator.hhh.pension.home.search.HomeSearchActivity;
import com.fenrator.hhh.pension.me.MessageActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseFragment;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetBannerListRsp;
import com.fenrator.hhh.pension.responsebean.GetLevelOneListRsp;
import com.fenrator.hhh.pension.responsebean.GetQRcodeRsp;
import com.fenrator.hhh.pension.responsebean.GetSearchListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

public class HomeFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every adapter is created before initdate runs, because the request callbacks call
        // adddate on them.
        mSquareAdapter = new RollPager2Adapter(activity);
        rollViewPager.setHintView(new ColorPointHintView(activity, Color.WHITE, getResources().getColor(R.color.white2)));
        rollViewPager.setAdapter(mSquareAdapter);

        // Five menu entries per row.
        GridLayoutManager gridlayoutmanager = new GridLayoutManager(activity, 5);
        menurcycle.setLayoutManager(gridlayoutmanager);
        gadapter = new MenuRecyclerViewAdapter(activity);
        menurcycle.setAdapter(gadapter);

        // the list sits inside the page's scroll container, so it does not scroll itself
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new HomeListAdapter(activity);
        recyclerView.setAdapter(adapter);
        // Called last so that every adapter the responses feed already exists.
        initdate();
    }

    private HomeListAdapter adapter;
    private MenuRecyclerViewAdapter gadapter;

    /**
     * A single handler for every bound click target, picking the screen to open by view id.
     */
    @OnClick({R.id.message, R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.scan, R.id.search_edit, R.id.more, R.id.qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message:
                Intent intent = new Intent(activity, MessageActivity.class);
                startActivity(intent);
                break;
            case R.id.image1:
                Intent intent1 = new Intent(activity, FulisheActivity.class);
                startActivity(intent1);
                break;
            case R.id.image2:
                Intent intent2 = new Intent(activity, Welcome2Activity.class);
                startActivity(intent2);
                break;
            case R.id.image3:
                Intent intent3 = new Intent(activity, CloudSearchActivity.class);
                startActivity(intent3);
                break;
            case R.id.image4:
                Intent intent4 = new Intent(activity, FujuActivity.class);
                startActivity(intent4);
                break;
            case R.id.scan:
                Intent intent5 = new Intent(activity, ScanCodeActivity.class);
                // Request code 10 is used here, but onActivityResult does not check the code.
                startActivityForResult(intent5, 10);
                break;
            case R.id.search_edit:
                startActivity(new Intent(activity, HomeSearchActivity.class));
                break;
            case R.id.more:
                startActivity(new Intent(activity, HomeInfoListActivity.class));
                break;
            case R.id.qrcode:
                startActivity(new Intent(activity, ImageCodeActivity.class));
                break;

        }
    }

    /**
     * Fires three unrelated requests; whichever returns first fills its own view, and a failure of
     * one does not stop the others.
     */
    private void initdate() {
        App.api.findAllBanner().compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetBannerListRsp>(activity) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetBannerListRsp> listRsp) {
                        App.logShowObj(listRsp);
                        mSquareAdapter.adddate(listRsp.data);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetBannerListRsp> listRsp) {
                        TostUtil.show(listRsp.message);
                    }
                });

        App.api.findListBySearch(0, "", 1).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetSearchListRsp>(activity) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetSearchListRsp> searchListRsp) {
                        App.logShowObj(searchListRsp);
                        // The items sit one level deeper (data.data) than in the banner and
                        // category responses, and are passed to the adapter with 1.
                        adapter.adddate(searchListRsp.data.data, 1);

                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetSearchListRsp> searchListRsp) {
                        TostUtil.show(searchListRsp.message);
                    }
                });

        App.api.findLevelOneGoodType().compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetLevelOneListRsp>(activity) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetLevelOneListRsp> listRsp) {
                        App.logShowObj(listRsp);
                        gadapter.adddate(listRsp.data);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetLevelOneListRsp> listRsp) {
                        TostUtil.show(listRsp.message);
                    }
                });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home;
    }

    private RollPager2Adapter mSquareAdapter;
    @BindView(R.id.roll_view_pager)
    RollPagerView rollViewPager;
    @BindView(R.id.menu_rcycle)
    RecyclerView menurcycle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Handles any RESULT_OK result, whatever the request code, and reads the scanned text from the
     * "result" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("result");
            try {
                // Gson returns null for a null result string, and the check below turns that into
                // a silent return.
                GetQRcodeRsp qRcodeRsp = new Gson().fromJson(result, GetQRcodeRsp.class);
                if (qRcodeRsp == null) {
                    return;
                }
                // Type "2" opens the single-order payment screen, and any other type, null
                // included, opens the list screen; both receive orderNo under "CODE".
                if ("2".equals(qRcodeRsp.type)) {
                    Intent intent = new Intent(activity, ScanOrderPayActivity.class);
                    intent.putExtra("CODE", qRcodeRsp.orderNo);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, ScanOrderPayListActivity.class);
                    intent.putExtra("CODE", qRcodeRsp.orderNo);
                    startActivity(intent);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }
}
