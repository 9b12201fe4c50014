/*
 * Shows saved places in a RecyclerView with an image, name, average price per person, address,
 * area with distance, and a star rating. Each row is a SwipeMenuLayout set to swipe left. Its
 * delete button calls saveCollection with type "1" and flag "0", and the row is removed only when
 * the server reports success. Tapping a row opens YangLaoHomeDetailActivity when pageType is "7",
 * and BusnissDetailActivity otherwise. adddate pages the data: page 1 replaces the list and later
 * pages are appended.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.SwipeMenuLayout;
import com.fenrator.hhh.pension.home.YangLaoHomeDetailActivity;
import com.fenrator.hhh.pension.home.food.BusnissDetailActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetCollectListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MyCollect1ListAdapter extends RecyclerView.Adapter<MyCollect1ListAdapter.ViewHolder> {
    Activity context;

    /**
     * Shared Glide settings: crop to fill the view, show the small placeholder while loading, and
     * request high priority.
     */
    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.small).priority(Priority.HIGH);

    public MyCollect1ListAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Starts empty, so getItemCount returns 0 until data arrives and an append for a later page
     * has a target list.
     */
    List<GetCollectListRsp.DataBean> list = new ArrayList<>();

    @NonNull
    @Override
    public MyCollect1ListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mycollect1list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyCollect1ListAdapter.ViewHolder holder, final int position) {


        Glide.with(context).load(list.get(position).shopImg).apply(options).into(holder.img);
        holder.name.setText(list.get(position).name);
        // The price is framed as a per-person amount; for example, averagePrice 35 shows "¥35/人".
        holder.text1.setText("¥" + list.get(position).averagePrice + "/人");
        // Fields holding the text "null" leave the view empty.
        if (!"null".equals(list.get(position).address)) {
            holder.text2.setText(list.get(position).address);
        } else {
            holder.text2.setText("");
        }
        if (!"null".equals(list.get(position).areaName)) {
            // The distance is converted to text before "null" is stripped. So areaName "East" with
            // distance 1.2 shows "East 1.2", and with no distance it shows "East " with a trailing
            // space.
            holder.text3.setText(list.get(position).areaName + " " + (list.get(position).distance + "").replace("null", ""));
        } else {
            holder.text3.setText("");
        }
        // score is text that is parsed to a float, so "4.5" gives four and a half stars. Both a
        // real null and the text "null" reset the rating to 0, so a recycled row never keeps the
        // stars of an earlier entry.
        if (list.get(position).score != null && !"null".equals(list.get(position).score))
            holder.ratingbar.setRating(Float.parseFloat(list.get(position).score));
        else
            holder.ratingbar.setRating(0);


        ((SwipeMenuLayout) holder.itemView).setIos(false).setLeftSwipe(true);

        // The row root was cast to SwipeMenuLayout just above, so the item layout's root must be
        // that view. This button starts the server-side removal of the bound entry.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delet(position);
            }
        });

        holder.layout_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // "7".equals(...) needs no null check. Every other pageType, null included, goes
                // to the business detail screen, and both screens receive the id and pageType.
                if ("7".equals(list.get(position).pageType)) {
                    Intent intent = new Intent(context, YangLaoHomeDetailActivity.class);
                    intent.putExtra("ID", list.get(position).id);
                    intent.putExtra("pageType", list.get(position).pageType);
                    context.startActivity(intent);

                } else {
                    Intent intent = new Intent(context, BusnissDetailActivity.class);
                    intent.putExtra("ID", list.get(position).id);
                    intent.putExtra("pageType", list.get(position).pageType);
                    context.startActivity(intent);
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Page 1 adopts the caller's list object, and later pages are added into it. The whole list is
     * redrawn after either case.
     */
    public void adddate(List<GetCollectListRsp.DataBean> list, int page) {
        if (page == 1) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views, including the delete button and the tappable layout_tab area.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, text1, text2, text3,  btnDelete;
        MaterialRatingBar ratingbar;
        LinearLayout layout_tab;
        ImageView img;

        public ViewHolder(View view) {
            super(view);
            this.btnDelete = view.findViewById(R.id.btnDelete);
            this.name = view.findViewById(R.id.name);
            this.text1 = view.findViewById(R.id.text1);
            this.text2 = view.findViewById(R.id.text2);
            this.text3 = view.findViewById(R.id.text3);
            this.ratingbar = view.findViewById(R.id.ratingbar);
            this.img = view.findViewById(R.id.img);
            this.layout_tab = view.findViewById(R.id.layout_tab);
        }
    }


    /**
     * Takes the item object before the request starts, so the success callback removes that exact
     * entry even if the positions have shifted by then. The call sends the logged-in userId, type
     * "1", the item id and "0". Failures are left to BaseObserver.
     */
    private void delet(final int pos) {
        final GetCollectListRsp.DataBean item = list.get(pos);
        App.api
                .saveCollection(App.getInstance().getuserLogin().userId, "1", item.id, "0")
                .compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<String>(context) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<String> stringBaseBeanListRsp) {

                App.logShowObj(stringBaseBeanListRsp);
                TostUtil.show(stringBaseBeanListRsp.message);
                // remove returns false when the entry is already gone, for example after a page-1
                // reload replaced the list, and then the redraw is skipped.
                if (list.remove(item)) {
                    notifyDataSetChanged();
                }
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<String> s) {
                TostUtil.show(s.message);
            }
        });
    }

}
