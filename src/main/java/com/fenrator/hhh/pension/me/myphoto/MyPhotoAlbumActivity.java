/*
 * Shows the user's albums and videos as two swipeable pages under a tab indicator, and toggles an
 * edit mode for those pages. The 'other' button flips its label between 编辑 and 完成 and broadcasts
 * the new label with action EDITE. The album page listens for that broadcast and receives the
 * logged-in user's id as its ID argument. Tab clicks and swipes drive one ViewPager, whose adapter
 * serves the fragments in mFragments.
 */
package com.fenrator.hhh.pension.me.myphoto;

import android.content.Intent;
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
import com.fenrator.hhh.pension.network.App;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//我的相册
public class MyPhotoAlbumActivity extends AppCompatActivity {
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Order must match mFragments: index 0 is the album page and index 1 is the video page.
     */
    private List<String> mTitle = Arrays.asList("相册", "视频");  //标题
    private TextView other;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_album);

        StatusBarCompat.setStatusBarColor(this,0xFFFFFFFF);

        TextView titleback = (TextView) findViewById(R.id.titleback);
        other = (TextView) findViewById(R.id.other);
        titleback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label flips before the broadcast is built, so the broadcast carries the new
                // state: pressing while it reads 编辑 sends 完成.
                other.setText("编辑".equals(other.getText().toString())?"完成":"编辑");
                //发送广播
                Intent intent = new Intent("EDITE");
                intent.putExtra("other", other.getText().toString());
                sendBroadcast(intent);
            }
        });

        Fragment photochild_fragment = new MyPhotochild_Fragment();
        Bundle fra_b = new Bundle();
        // Needs a logged-in user; the fragment reads this ID argument in onViewCreated.
        fra_b.putString("ID", App.getInstance().getuserLogin().userId);
        photochild_fragment.setArguments(fra_b);
        mFragments.add(photochild_fragment);

        MyVideochild_Fragment videochild_fragment = new MyVideochild_Fragment();
        mFragments.add(videochild_fragment);




        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        final TabSolidIndicator mIndicator = (TabSolidIndicator) findViewById(R.id.line_indicator);
        viewPager.setAdapter(new CusAdapter(getSupportFragmentManager()));
        mIndicator.setViewPagerSwitchSpeed(viewPager, 600);
        // 点击标题时切换到对应页面
        mIndicator.setTabData(viewPager, mTitle, new TabSolidIndicator.TabClickListener() {
            @Override
            public void onClick(int position) {
                viewPager.setCurrentItem(position);
            }
        });
    }

    /**
     * Serves fragments from mFragments by position and takes its count from that list, so both
     * fragments are added before setAdapter runs.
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
