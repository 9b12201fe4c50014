/*
 * Lists shops from search results. Each row shows the name, the remark, the area with its
 * distance, a star rating, the average price per person and an image. Tapping a row opens
 * MarketDetailActivity with the shop id and the constructor's BeanrH string. Data arrives through
 * adddate: the one-argument form replaces the list, and the paged form replaces it on page 1 and
 * appends on other pages. The list is null until first set, so getItemCount reports 0 until then.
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

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.market.MarketDetailActivity;
import com.fenrator.hhh.pension.responsebean.GetShopSearchListRsp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MarketListAdapter extends RecyclerView.Adapter<MarketListAdapter.ViewHolder> {

    List<GetShopSearchListRsp.DataBean> list;

    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.small).priority(Priority.HIGH);
    Activity context;
    String BeanrH;

    public MarketListAdapter(Activity context, String BeanrH) {
        this.context = context;
        this.BeanrH = BeanrH;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_travel_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The name is set without the "null" check that the other fields get.
        holder.text1.setText(list.get(position).name);
        // These checks skip fields whose value is the text "null". A skipped view is cleared
        // so that nothing from an earlier row remains.
        if (!"null".equals(list.get(position).remark))
            holder.text2.setText(list.get(position).remark);
        else
            holder.text2.setText("");
        // The distance is turned into text and any "null" in it is removed. Area "A" with a null
        // distance shows "A ", and with distance 1.2 it shows "A 1.2".
        if (!"null".equals(list.get(position).areaName))
            holder.text3.setText(list.get(position).areaName + " " + (list.get(position).distance + "").replace("null", ""));
        else
            holder.text3.setText("");
        // A null reference and the text "null" both give 0 stars. Otherwise the score is parsed,
        // so "4.5" gives 4.5 stars, and non-numeric text throws NumberFormatException.
        if (list.get(position).score != null && !"null".equals(list.get(position).score))
            holder.ratingbar.setRating(Float.parseFloat(list.get(position).score));
        else
            holder.ratingbar.setRating(0);
        // An averagePrice of "50" is shown as "¥50/人".
        if (!"null".equals(list.get(position).averagePrice))
            holder.price.setText("¥" + list.get(position).averagePrice + "/人");
        else
            holder.price.setText("");
        Glide.with(context).load(list.get(position).shopImg).apply(options).into(holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MarketDetailActivity.class);
                // The id of the tapped row is read at tap time from the list the adapter holds
                // then.
                intent.putExtra("ID", list.get(position).id);
                intent.putExtra("BeanrH", BeanrH);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text1, text2, text3, price;
        ImageView img;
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

    public interface OnRecyclerItemClickListener {
        void onItemClick(String ID);
    }

    private OnRecyclerItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Replaces the list reference outright; a null list shows zero rows.
     */
    public void adddate(List<GetShopSearchListRsp.DataBean> l) {
        list = l;
        notifyDataSetChanged();
    }

    /**
     * Page 1 replaces the list and later pages are appended (load-more used to replace page 1).
     */
    public void adddate(List<GetShopSearchListRsp.DataBean> data, int page) {
        // Every page other than 1, including 0, falls through to append.
        if (page == 1) {
            list = data;
        } else {
            // Appending needs a non-null list already set by page 1 or by the other adddate, or it
            // throws NullPointerException. It also adds to the caller's list object itself.
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

}
