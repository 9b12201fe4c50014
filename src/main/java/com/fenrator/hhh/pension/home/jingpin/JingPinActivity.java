/*
 * Fetches the list returned by findQualityShopType once, when the screen is created, and builds
 * one tab title and one JingPinchild1_Fragment for each entry. Names go into mTitle and fragments
 * into mFragments in the same order, so index i of both lists refers to the same entry. CusAdapter
 * pages through mFragments, and TabIndicator3 draws mTitle and moves the pager when a tab is
 * clicked. An empty server answer only shows its message as a toast.
 */
package com.fenrator.hhh.pension.home.jingpin;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.TabIndicator3;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.GetBannerListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class JingPinActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jingpin);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        ((TextView) findViewById(R.id.title)).setText("优选商家");
        findViewById(R.id.titleback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both views are looked up before gatedate runs, because its success callback uses them to
        // attach the adapter and the tabs.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tritabIndecator = (TabIndicator3) findViewById(R.id.line_indicator);
        gatedate();
    }

    private TabIndicator3 tritabIndecator;


    private ViewPager viewPager;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();

    /**
     * Each entry's id is stored as the fragment's "ID" argument, and the fragment sends it with
     * its own list requests.
     */
    private void gatedate() {
        App.api.findQualityShopType()
                .compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetBannerListRsp>(this) {

                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetBannerListRsp> baseBeanList2Rsp) {
                        App.logShowObj(baseBeanList2Rsp);

                        for (GetBannerListRsp rsp : baseBeanList2Rsp.data) {
                            mTitle.add(rsp.name);
                            JingPinchild1_Fragment frag = new JingPinchild1_Fragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("ID", rsp.id);
                            frag.setArguments(bundle);
                            mFragments.add(frag);
                        }
                        // The adapter is set only after the loop, so getCount sees the full list;
                        // three entries, for example, give pages 0 to 2.
                        viewPager.setAdapter(new CusAdapter(getSupportFragmentManager()));
                        // The count is a fixed 4 and does not depend on how many titles came back.
                        tritabIndecator.setmCount(4);
                        tritabIndecator.setViewPagerSwitchSpeed(viewPager, 600);
                        // A tab click moves the pager to the same index, which works only because
                        // titles and fragments were added in step.
                        tritabIndecator.setTabData(viewPager, mTitle, new TabIndicator3.TabClickListener() {
                            @Override
                            public void onClick(int position) {
                                viewPager.setCurrentItem(position);
                            }
                        });
                    }


                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetBannerListRsp> baseBeanList2Rsp) {
                        TostUtil.show(baseBeanList2Rsp.message);
                    }
                });
    }

    /**
     * Serves the pre-built fragments by position. FragmentPagerAdapter keeps the fragments it has
     * created in the FragmentManager, so getItem is called only for a page the manager does not
     * hold yet.
     */
    class CusAdapter extends FragmentPagerAdapter {
        public CusAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
