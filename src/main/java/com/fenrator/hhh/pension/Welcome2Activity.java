/*
 * Builds one full-screen text page per PAGES entry, each on the background colour at the same
 * index in COLORS, and hands the pages to a ViewPager through GuidePageAdapter. The enter button
 * opens YanglaozhaoActivity and finishes this screen, so Back from there does not come back to the
 * guide.
 */
package com.fenrator.hhh.pension;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenrator.hhh.pension.adapter.GuidePageAdapter;
import com.fenrator.hhh.pension.home.yanglaoyuan.YanglaozhaoActivity;
import com.fenrator.hhh.pension.network.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home image2: guide pages about the nursing-home hall (GuidePageAdapter), then into the hall.
 */
public class Welcome2Activity extends BaseActivity {
    /**
     * Page texts, where the \n splits each text into two centred lines. This array must stay the
     * same length as COLORS, because one loop counter indexes both.
     */
    private static final String[] PAGES = {"养老院展馆\n汇集本市养老院", "按区域查找\n身边的养老院", "图文详情\n在线了解环境与服务"};
    private static final int[] COLORS = {R.color.welcome1, R.color.welcome2, R.color.welcome3};

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_welcome2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < PAGES.length; i++) {
            TextView page = new TextView(this);
            page.setText(PAGES[i]);
            // The value 24 is in scaled pixels, the unit TextView.setTextSize uses when none is
            // given.
            page.setTextSize(24);
            page.setTextColor(getResources().getColor(R.color.white));
            page.setGravity(Gravity.CENTER);
            page.setBackgroundResource(COLORS[i]);
            pages.add(page);
        }
        ((ViewPager) findViewById(R.id.viewpager)).setAdapter(new GuidePageAdapter(pages));
        findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Welcome2Activity.this, YanglaozhaoActivity.class));
                finish();
            }
        });
    }
}
