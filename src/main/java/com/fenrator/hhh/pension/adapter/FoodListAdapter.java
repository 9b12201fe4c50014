/*
 * Lists shops from a search, showing image, name, remark, area with distance, score as a rating,
 * and average price per person. The pageType and BeanrH given at construction are passed unchanged
 * to every shop page opened from a row, and pageType also picks which activity opens. Rows come in
 * through the two adddate overloads, and the one-argument form counts as page 1.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.YangLaoHomeDetailActivity;
import com.fenrator.hhh.pension.home.food.BusnissDetailActivity;
import com.fenrator.hhh.pension.responsebean.GetShopSearchListRsp;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Shops of a category. A row opens the shop page: YangLaoHomeDetailActivity for the elder-care
 * page type "7", else BusnissDetailActivity, with the String extras ID, BeanrH and pageType.
 */
public class FoodListAdapter extends RecyclerView.Adapter<FoodListAdapter.ViewHolder> {
    Activity context;
    String pageType, BeanrH;
    List<GetShopSearchListRsp.DataBean> list = new ArrayList<>();
    /**
     * Shared by every row image: centre crop, small drawable while loading, and high Glide
     * priority.
     */
    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.small).priority(Priority.HIGH);

    public FoodListAdapter(Activity context, String pageType, String BeanrH) {
        this.context = context;
        this.pageType = pageType;
        this.BeanrH = BeanrH;
    }

    /**
     * Uses the travel item layout, whose views img, text1, text2, text3, ratingbar and price the
     * holder looks up.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_travel_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GetShopSearchListRsp.DataBean bean = list.get(position);
        Glide.with(context).load(bean.shopImg).apply(options).into(holder.img);
        holder.text1.setText(bean.name);
        holder.text2.setText(bean.remark);
        // Area and distance are joined by one space and shown as the server sends them.
        holder.text3.setText(bean.areaName + " " + bean.distance);
        // score must be numeric text. It is parsed on each bind, so "4.5" gives a rating of 4.5.
        holder.ratingbar.setRating(Float.parseFloat(bean.score));
        // An averagePrice of 30 shows as ¥30/人.
        holder.price.setText("¥" + bean.averagePrice + "/人");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the test is a string comparison, a null pageType opens
                // BusnissDetailActivity.
                Intent intent = new Intent(context, "7".equals(pageType) ? YangLaoHomeDetailActivity.class : BusnissDetailActivity.class);
                intent.putExtra("ID", bean.id);
                intent.putExtra("BeanrH", BeanrH);
                intent.putExtra("pageType", pageType);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null check covers page 1 with null data, which stores null as the list.
        return list != null ? list.size() : 0;
    }

    /** Replaces the rows; null shows none. */
    public void adddate(List<GetShopSearchListRsp.DataBean> data) {
        adddate(data, 1);
    }

    /** Page 1 replaces the rows, later pages are appended. */
    public void adddate(List<GetShopSearchListRsp.DataBean> data, int page) {
        if (page == 1) {
            // Keeps the caller's list object, so later pages are appended into that same object
            // and the caller sees those additions too.
            list = data;
        } else {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView text1, text2, text3, price;
        MaterialRatingBar ratingbar;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            text3 = itemView.findViewById(R.id.text3);
            ratingbar = itemView.findViewById(R.id.ratingbar);
            price = itemView.findViewById(R.id.price);
        }
    }
}
