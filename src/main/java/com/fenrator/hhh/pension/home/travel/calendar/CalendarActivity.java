/*
 * Lists the departure dates for one offer id in a single-choice list and returns the tapped one.
 * startForResult puts mode, id and the current selection into the Intent. onCreate uses id to
 * request the dates and selected to pre-check the row with the same id. The dates field is
 * replaced by the response, and the rows are built from it in the same order, so a tapped position
 * indexes straight into dates.
 */
package com.fenrator.hhh.pension.home.travel.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.GetBusnissTimeRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every departure date of a travel offer (findSetTimesByGoodsId with the id given). A tap returns
 * RESULT_OK with the date as the Serializable extra "resultDate"; back returns nothing.
 */
public class CalendarActivity extends BaseActivity {

    /**
     * Numbers for startForResult's int mode; SINGLE maps to 0 through toNumber().
     */
    public enum MODE {
        SINGLE(0);

        private final int number;

        MODE(int number) {
            this.number = number;
        }

        public int toNumber() {
            return number;
        }
    }

    /** selected: the date to show as picked, or null. */
    public static void startForResult(Activity activity, int mode, String id, GetBusnissTimeRsp selected, int requestCode) {
        // selected is read back with getSerializableExtra, so GetBusnissTimeRsp travels as a
        // Serializable, and a null selected comes back as null.
        Intent intent = new Intent(activity, CalendarActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("id", id);
        intent.putExtra("selected", selected);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts empty and is replaced by the response. Until then the list has no adapter, so no row
     * can be tapped.
     */
    private List<GetBusnissTimeRsp> dates = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("选择日期");
        findViewById(R.id.titleback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final ListView list = findViewById(R.id.dates);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position maps straight to dates because the rows were built from dates in the
                // same order.
                setResult(RESULT_OK, new Intent().putExtra("resultDate", dates.get(position)));
                finish();
            }
        });
        final GetBusnissTimeRsp selected = (GetBusnissTimeRsp) getIntent().getSerializableExtra("selected");
        App.api.findSetTimesByGoodsId(getIntent().getStringExtra("id")).compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetBusnissTimeRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetBusnissTimeRsp> rsp) {
                        dates = rsp.data;
                        List<String> rows = new ArrayList<>();
                        for (GetBusnissTimeRsp d : dates) {
                            // Each row shows the date, four spaces, then the price after a yen
                            // sign; a ticketPrice of 199, for example, ends the row in "¥199".
                            rows.add(d.setTime + "    ¥" + d.ticketPrice);
                        }
                        list.setAdapter(new ArrayAdapter<>(CalendarActivity.this, android.R.layout.simple_list_item_single_choice, rows));
                        // The null check is part of the loop condition, so with no selection the
                        // loop doesn't run and no row is set. Otherwise each row is checked or
                        // unchecked by comparing its id with the selected id.
                        for (int i = 0; selected != null && i < dates.size(); i++) {
                            list.setItemChecked(i, dates.get(i).id.equals(selected.id));
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetBusnissTimeRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }
}
