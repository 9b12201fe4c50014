/*
 * Renders shop or goods comments in a RecyclerView, one row per comment with avatar, name, date,
 * star rating and text. adddate swaps in a new list and rebinds everything; since the list is
 * never left null, getItemCount reads its size directly. The list field has package access, so
 * TravelDetailListAdapter2 appends later pages to it.
 */
package com.fenrator.hhh.pension.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.responsebean.GetBusnissDetaiRsp;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Comments of a shop or goods item: avatar, name, date, stars and text.
 */
public class TravelDetailListAdapter extends RecyclerView.Adapter<TravelDetailListAdapter.ViewHolder> {
    Context context;
    /**
     * Starts empty, so the adapter shows zero rows before the first adddate.
     */
    List<GetBusnissDetaiRsp.ShopCommentListBean> list = new ArrayList<>();
    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.admine);

    public TravelDetailListAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the rows; null shows none. */
    public void adddate(List<GetBusnissDetaiRsp.ShopCommentListBean> list) {
        // A non-null list is kept by reference, not copied, so the caller's later edits show up
        // after the next notify.
        this.list = list != null ? list : new ArrayList<GetBusnissDetaiRsp.ShopCommentListBean>();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_traveldetaillist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetBusnissDetaiRsp.ShopCommentListBean bean = list.get(position);
        Glide.with(context).load(bean.headImg).apply(options).into(holder.img);
        holder.name.setText(bean.userName);
        holder.time.setText(bean.commentDate);
        // score goes straight to the rating bar; how many stars it fills depends on the bar's max
        // and step set in the row layout.
        holder.ratingbar.setRating(bean.score);
        holder.content.setText(bean.msg);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name, time, content;
        MaterialRatingBar ratingbar;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            name = view.findViewById(R.id.name);
            time = view.findViewById(R.id.time);
            content = view.findViewById(R.id.content);
            ratingbar = view.findViewById(R.id.ratingbar);
        }
    }
}
