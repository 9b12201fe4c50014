/*
 * Presents photos and videos for one ID in two swipeable tabs. onCreate reads ID and TYPE from the
 * intent and gives both to a Photochild_Fragment and a Videochild_Fragment. These go into
 * mFragments and are shown through a ViewPager whose adapter reads that list. A TabSolidIndicator
 * labelled from mTitle switches pages when tapped. mTitle and mFragments must keep the same length
 * and order, since tab position n selects fragment n.
 */
package com.fenrator.hhh.pension.home;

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
import com.fenrator.hhh.pension.UiView.TabSolidIndicator;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoAlbumActivity extends AppCompatActivity {
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Tab labels, matched by index with mFragments.
     */
    private List<String> mTitle = Arrays.asList("相册", "视频");
    private String parentid;
    int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_album);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);

        ((TextView) findViewById(R.id.other)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.titleback)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        parentid = getIntent().getStringExtra("ID");
        // TYPE defaults to 1 when absent and is passed on unchanged to both fragments.
        type = getIntent().getIntExtra("TYPE", 1);
        Photochild_Fragment Photochild_Fragment = new Photochild_Fragment();
        Bundle hot_bundle = new Bundle();
        hot_bundle.putString("ID", parentid);
        hot_bundle.putInt("TYPE", type);
        Photochild_Fragment.setArguments(hot_bundle);
        mFragments.add(Photochild_Fragment);
        Videochild_Fragment Videochild_Fragment = new Videochild_Fragment();
        Bundle video_bundle = new Bundle();
        video_bundle.putString("ID", parentid);
        video_bundle.putInt("TYPE", type);
        Videochild_Fragment.setArguments(video_bundle);
        mFragments.add(Videochild_Fragment);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        final TabSolidIndicator textIndicator = (TabSolidIndicator) findViewById(R.id.line_indicator);
        // CusAdapter serves the prebuilt fragments, so the page count follows mFragments.size(),
        // which is 2 here.
        viewPager.setAdapter(new CusAdapter(getSupportFragmentManager()));
        textIndicator.setViewPagerSwitchSpeed(viewPager, 600);
        //setTabData()方法中的TabClickListener是标签的点击回调，切换ViewPager页面
        textIndicator.setTabData(viewPager, mTitle, new TabSolidIndicator.TabClickListener() {
            @Override
            public void onClick(int position) {
                viewPager.setCurrentItem(position);
            }
        });


    }

    class CusAdapter extends FragmentPagerAdapter {

        public CusAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance each time; the list is filled before the adapter is set.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
