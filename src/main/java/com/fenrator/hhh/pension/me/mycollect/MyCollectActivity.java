/*
 * Builds a three-page swipe screen for the user's collected items. onCreate sets a white status
 * bar, shows a title and makes the back view finish the activity. It then fills mFragments with
 * one MyCollectFragment1, 2 and 3 each and gives them to a ViewPager through CusAdapter. The
 * TabIndicator is bound to the same pager with mTitle as its labels, and tapping a tab moves the
 * pager to that position. mFragments and mTitle are index-aligned, so position 0 pairs the first
 * title with MyCollectFragment1.
 */
package com.fenrator.hhh.pension.me.mycollect;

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

public class MyCollectActivity extends AppCompatActivity {
    /**
     * Filled only once, in onCreate, and read by position in CusAdapter, so its order is the page
     * order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Fixed-size list from Arrays.asList whose three entries label pages 0, 1 and 2 in order.
     */
    private List<String> mTitle = Arrays.asList("店铺", "商品", "内容");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        StatusBarCompat.setStatusBarColor(this,Color.WHITE);
        final TextView titleBack = (TextView) findViewById(R.id.titleback);
        ((TextView)findViewById(R.id.title)).setText("我的收藏");
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The fragments are added before setAdapter, so the pager sees a count of 3 when it first
        // lays out its pages.
        MyCollectFragment1 fragment1 = new MyCollectFragment1();
        mFragments.add(fragment1);
        MyCollectFragment2 fragment2 = new MyCollectFragment2();
        mFragments.add(fragment2);
        MyCollectFragment3 fragment3 = new MyCollectFragment3();
        mFragments.add(fragment3);
        final ViewPager viewPager= (ViewPager) findViewById(R.id.viewpager);
        final TabIndicator indicator= (TabIndicator) findViewById(R.id.line_indicator);
        viewPager.setAdapter(new CusAdapter(getSupportFragmentManager()));
        indicator.setViewPagerSwitchSpeed(viewPager, 600);
        // The tab listener only moves the pager; the tab data is built from mTitle, whose three
        // entries match the three fragments.
        indicator.setTabData(viewPager, mTitle, new TabIndicator.TabClickListener() {
            @Override
            public void onClick(int position) {
                viewPager.setCurrentItem(position);
            }
        });

    }
    /**
     * Inner, non-static class, so it reads the enclosing activity's mFragments and hands back the
     * instances built in onCreate instead of creating new ones.
     */
    class CusAdapter extends FragmentPagerAdapter{

        public CusAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only for a position whose fragment the
            // FragmentManager does not already hold.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
