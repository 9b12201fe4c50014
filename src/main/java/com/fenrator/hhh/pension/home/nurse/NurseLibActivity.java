/*
 * Shows the nurses from one findListBySearch request. Tapping a row loads that nurse by id and
 * fills the detail panel. The two parts meet only through the adapter's click handler calling
 * showNurse. Only a successful detail response makes the panel visible, and each later tap
 * overwrites its text. Empty responses on either call just show the server message.
 */
package com.fenrator.hhh.pension.home.nurse;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetNurseDetailRsp;
import com.fenrator.hhh.pension.responsebean.GetNurseSearchListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The nurse category (menu id 7, extras ID and pageType): the nurses, and a tapped nurse's details
 * above the list.
 */
public class NurseLibActivity extends BaseActivity {
    private View detail;
    private TextView detailName, detailText;
    /**
     * Created with the field so it exists before setAdapter. Its list stays null, and its item
     * count 0, until the search returns.
     */
    private NurseAdapter adapter = new NurseAdapter();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_nurse_lib;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("护理员");
        findViewById(R.id.titleback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        detail = findViewById(R.id.detail);
        detailName = findViewById(R.id.detail_name);
        detailText = findViewById(R.id.detail_text);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        Map<String, String> map = new HashMap<>();
        // Only page 1 is requested, and there is no load-more on this screen.
        map.put("page", "1");
        App.api.findListBySearch(map).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetNurseSearchListRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetNurseSearchListRsp> rsp) {
                        // The whole list is swapped in, so the full-change notification is used.
                        adapter.list = rsp.data.data;
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetNurseSearchListRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }

    /**
     * Each tap sends its own request, and all responses write to the same panel, so whichever
     * arrives last is what stays shown.
     */
    private void showNurse(String id) {
        App.api.findById(id).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetNurseDetailRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetNurseDetailRsp> rsp) {
                        // For example, a startSchoolTime of 5 shows as "从业5年" after the name, with
                        // two spaces between.
                        detailName.setText(rsp.data.name + "  从业" + rsp.data.startSchoolTime + "年");
                        // The introduce text comes first, then a newline, then the content parsed
                        // by Html.fromHtml.
                        detailText.setText(rsp.data.introduce + "\n" + Html.fromHtml(rsp.data.content));
                        detail.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetNurseDetailRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }

    class NurseAdapter extends RecyclerView.Adapter<NurseAdapter.ViewHolder> {
        List<GetNurseSearchListRsp.DataBean> list;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_homelist_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // bean is final so the click listener keeps this row's item. A recycled view gets a
            // new listener on every bind, so a tap always reaches the row now shown.
            final GetNurseSearchListRsp.DataBean bean = list.get(position);
            Glide.with(NurseLibActivity.this).load(bean.headImg).into(holder.img);
            holder.text1.setText(bean.name);
            holder.text2.setText(bean.remark);
            holder.text3.setText("从业" + bean.startSchoolTime + "年");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNurse(bean.id);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, which covers the time before the search responds.
            return list != null ? list.size() : 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img;
            TextView text1, text2, text3;

            /**
             * Looks up the four child views once for each inflated layout_homelist_item row.
             */
            ViewHolder(View itemView) {
                super(itemView);
                img = itemView.findViewById(R.id.img);
                text1 = itemView.findViewById(R.id.text1);
                text2 = itemView.findViewById(R.id.text2);
                text3 = itemView.findViewById(R.id.text3);
            }
        }
    }
}
