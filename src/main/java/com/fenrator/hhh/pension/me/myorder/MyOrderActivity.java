/*
 * Hosts a five-tab order list, paged by a ViewPager whose pages line up with the five titles in a
 * TabIndicator. Each tab is a MyOrderFragment1 given a "TYPE" argument from "0" to "4". Tapping a
 * tab moves the pager, and the intent's "position" extra picks the page shown first. The back view
 * just finishes the activity.
 */
package com.fenrator.hhh.pension.me.myorder;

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
import com.fenrator.hhh.pension.UiView.TabIndicator;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyOrderActivity extends AppCompatActivity {

    /**
     * Page i here must match title i in mTitle. Both lists hold five entries, so a new tab means
     * extending both in the same order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitle = Arrays.asList("全部", "待付款", "待使用", "待评价", "已完成");
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        // Defaults to the first tab. ViewPager clamps an out-of-range index, so a value of 7 would
        // open the last tab.
        pos = getIntent().getIntExtra("position",0);
        TextView mTitleBackView = (TextView) findViewById(R.id.titleback);
        TextView title= (TextView) findViewById(R.id.title);
        title.setText("我的订单");
        mTitleBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyOrderActivity.this.finish();
            }
        });
        // The TYPE string reaches the fragment as its order status filter; this first page (TYPE
        // "0") sits under the first title.
        Fragment fragment2 = new MyOrderFragment1();
        Bundle mBundle2 = new Bundle();
        mBundle2.putString("TYPE", "0");
        fragment2.setArguments(mBundle2);
        mFragments.add(fragment2);
        Fragment fragment3 = new MyOrderFragment1();
        Bundle mBundle3 = new Bundle();
        mBundle3.putString("TYPE", "1");
        fragment3.setArguments(mBundle3);
        mFragments.add(fragment3);
        Fragment fragment4 = new MyOrderFragment1();
        Bundle mBundle4 = new Bundle();
        mBundle4.putString("TYPE", "2");
        fragment4.setArguments(mBundle4);
        mFragments.add(fragment4);
        Fragment fragment5 = new MyOrderFragment1();
        Bundle mBundle5 = new Bundle();
        mBundle5.putString("TYPE", "3");
        fragment5.setArguments(mBundle5);
        mFragments.add(fragment5);
        Fragment fragment6 = new MyOrderFragment1();
        Bundle mBundle6 = new Bundle();
        mBundle6.putString("TYPE", "4");
        fragment6.setArguments(mBundle6);
        mFragments.add(fragment6);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        TabIndicator tabIndicator = (TabIndicator) findViewById(R.id.line_indicator);
        viewPager.setAdapter(new CusAdapter(getSupportFragmentManager()));
        tabIndicator.setViewPagerSwitchSpeed(viewPager, 600);
        // The listener gets the tapped tab's index and moves the pager to the page with the same
        // index.
        tabIndicator.setTabData(viewPager,mTitle, new TabIndicator.TabClickListener() {
            @Override
            public void onClick(int currentPos) {
                viewPager.setCurrentItem(currentPos);
            }
        });
        // Runs after the adapter is set, so the requested page exists.
        viewPager.setCurrentItem(pos);
    }

    /**
     * Returns the prebuilt fragments rather than new ones. FragmentPagerAdapter asks for an item
     * only when that page's fragment is not already in the FragmentManager.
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
