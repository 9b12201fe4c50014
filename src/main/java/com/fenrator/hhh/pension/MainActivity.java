/*
 * Hosts the four main tabs as fragments in R.id.content and switches between them by showing and
 * hiding, so each fragment keeps its state. Without a stored login it opens LoginActivity and
 * closes itself before building any UI. On a restore, the fragment manager has already re-added
 * the tab fragments, so they are found by the tags "tab0" to "tab3" and not added a second time.
 */
package com.fenrator.hhh.pension;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.fenrator.hhh.pension.book.BookFragment;
import com.fenrator.hhh.pension.home.HomeFragment;
import com.fenrator.hhh.pension.me.MeFragment;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.todo.TodoFragment;
import com.githang.statusbar.StatusBarCompat;

/**
 * 启动页：底部标签栏（首页、社区、购物车、我的）；未登录时先去登录，登录成功后再回到这里
 */
public class MainActivity extends AppCompatActivity {
    private static final int[] TABS = {R.id.tab0, R.id.tab1, R.id.tab2, R.id.tab3};
    /**
     * New fragments are made with each instance. On a restore, these entries are replaced by the
     * ones found by tag, and the unused new fragments are never added.
     */
    private final Fragment[] fragments = {new HomeFragment(), new TodoFragment(), new BookFragment(), new MeFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (App.getInstance().getuserLogin() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            // Returning here skips addActis and setContentView, so a screen that goes to login is
            // neither registered nor inflated.
            return;
        }
        // closed with the other registered screens on logout (MyInfoActivity)
        App.getInstance().addActis(this);
        setContentView(R.layout.activity_main);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            final int tab = i;
            Fragment restored = savedInstanceState == null ? null
                    : getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            } else {
                ft.add(R.id.content, fragments[i], "tab" + i);
            }
            findViewById(TABS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(tab);
                }
            });
        }
        // commitNow adds the fragments at once, so show can hide and show them in the next
        // transaction.
        ft.commitNow();
        // Starts on the first tab, also after a restore.
        show(0);
    }

    /**
     * Shows only the chosen fragment and hides the other three. The chosen tab's label gets
     * R.color.theme and the rest get R.color.gary.
     */
    private void show(int tab) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            if (i == tab) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
            ((TextView) findViewById(TABS[i])).setTextColor(getResources().getColor(i == tab ? R.color.theme : R.color.gary));
        }
        ft.commitNow();
    }
}
