/*
 * Shows search results as rows with image, name, remark, distance, rating and price per person,
 * and opens TravelDetailActivity for the tapped row. The pageType and BeanrH values given to the
 * constructor are forwarded unchanged to every detail screen. Data comes in through adddate,
 * either replacing the list or, with a page number, appending later pages to it.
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
import com.fenrator.hhh.pension.home.travel.TravelDetailActivity;
import com.fenrator.hhh.pension.responsebean.GetShopSearchListRsp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class TravelListAdapter extends RecyclerView.Adapter<TravelListAdapter.ViewHolder> {
    List<GetShopSearchListRsp.DataBean> list;
    Activity context;
    /**
     * Passed through to TravelDetailActivity as extras; this adapter never reads their content.
     */
    String BeanrH, pageType;
    /**
     * Center-crop with the small placeholder while loading, shared by all rows.
     */
    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.small).priority(Priority.HIGH);
    private OnRecyclerItemClickListener mOnItemClickListener;

    public TravelListAdapter(Activity context, String pageType, String BeanrH) {
        this.context = context;
        this.pageType = pageType;
        this.BeanrH = BeanrH;
    }

    @Override
    public TravelListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_travel_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TravelListAdapter.ViewHolder holder, final int position) {
        Glide.with(context).load(list.get(position).goodsImg)
                .apply(options).into(holder.img);
        holder.text1.setText(list.get(position).name);
        // A field holding the text "null" counts as absent, and its view is cleared.
        if (!"null".equals(list.get(position).remark))
            holder.text2.setText(list.get(position).remark);
        else
            holder.text2.setText("");
        // Distance follows the same "null" rule; a Java null still reaches setText, which shows it
        // as empty.
        if (!"null".equals(list.get(position).distance))
            holder.text3.setText(list.get(position).distance);
        else
            holder.text3.setText("");
        // Any score other than "null" or none must parse as a float. Other text throws
        // NumberFormatException.
        if (list.get(position).score != null && !"null".equals(list.get(position).score))
            holder.ratingbar.setRating(Float.parseFloat(list.get(position).score));
        else
            holder.ratingbar.setRating(0);
        // Price reads as yen sign, value, then per person, e.g. averagePrice "80" shows "¥80/人".
        if (!"null".equals(list.get(position).averagePrice))
            holder.price.setText("¥" + list.get(position).averagePrice + "/人");
        else
            holder.price.setText("");
        // The listener captures position at bind time and sends the row's id under "ID" along with
        // the two constructor values.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TravelDetailActivity.class);
                intent.putExtra("ID", list.get(position).id);
                intent.putExtra("BeanrH", BeanrH);
                intent.putExtra("pageType", pageType);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text1, text2, text3;
        MaterialRatingBar ratingbar;
        ImageView img;
        TextView price;

        ViewHolder(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            text3 = itemView.findViewById(R.id.text3);
            ratingbar = itemView.findViewById(R.id.ratingbar);
            price = itemView.findViewById(R.id.price);
            img = itemView.findViewById(R.id.img);
        }
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(String id);
    }


    /**
     * Stores the caller's list itself, so a later paged adddate grows that same list with addAll.
     */
    public void adddate(List<GetShopSearchListRsp.DataBean> data) {
        list = data;
        notifyDataSetChanged();
    }

    /**
     * Page 1 replaces the list and later pages are appended (load-more used to replace page 1).
     */
    public void adddate(List<GetShopSearchListRsp.DataBean> data, int page) {
        // Page 1 replaces the list; e.g. pages 1, 2 and 3 of 10 rows each leave 30 rows.
        if (page == 1) {
            list = data;
        } else {
            // A list must already be held, from page 1 or the one-argument adddate, since a null
            // list cannot be appended to.
            list.addAll(data);
        }
        notifyDataSetChanged();
    }
}
