/*
 * Lists goods found by the home search and opens the goods detail screen when a row is tapped.
 * adddate feeds pages in: the first page swaps the backing list, later pages are appended to it,
 * and either way every row is rebound. Each bind captures that row's bean, so a click launches
 * with the ID of the item the row was last bound to.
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
import com.fenrator.hhh.pension.home.food.BusnissDetailOrderActivity;
import com.fenrator.hhh.pension.responsebean.GetCollectListRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods rows of the home search (image, name, price); a row opens the goods page with its ID, as
 * MyCollect2ListAdapter does.
 */
public class Market2ListAdapter extends RecyclerView.Adapter<Market2ListAdapter.ViewHolder> {
    Activity context;
    /**
     * Starts empty rather than null, so an append before any page-1 call has a list to add to.
     */
    List<GetCollectListRsp.DataBean> list = new ArrayList<>();
    /**
     * Centre-cropped goods image with the small drawable as placeholder, loaded at high priority.
     */
    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.small).priority(Priority.HIGH);

    public Market2ListAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_market2list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GetCollectListRsp.DataBean bean = list.get(position);
        Glide.with(context).load(bean.goodsImg).apply(options).into(holder.img);
        holder.name.setText(bean.name);
        // The price is joined to the yuan sign by plain string concatenation, so a price of 12.5
        // shows as ¥12.5, with no rounding or formatting.
        holder.price.setText("¥" + bean.price);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BusnissDetailOrderActivity.class);
                intent.putExtra("ID", bean.id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /** Page 1 replaces the rows, later pages are appended. */
    public void adddate(List<GetCollectListRsp.DataBean> data, int page) {
        // Only a page of exactly 1 replaces; any other value, including 0, appends, and page 1
        // keeps the caller's list object itself.
        if (page == 1) {
            list = data;
        } else {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name, price;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
        }
    }
}
