/*
 * Displays a paged list of score records in a RecyclerView, where each row shows a remark, a
 * creation date, a signed score and a round head image loaded through Glide. Callers pass in pages
 * through adddate: page 1 replaces the backing list and later pages are appended to it, and then
 * every row is redrawn. getItemCount reports zero until the first page has arrived.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.CircleImageView;
import com.fenrator.hhh.pension.responsebean.GetScoresListRsp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MyBeanListAdapter extends RecyclerView.Adapter<MyBeanListAdapter.ViewHolder> {
    Activity context;

    /**
     * Shared Glide settings for every row: crop to fill the view, show the small placeholder while
     * loading, and request high priority.
     */
    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.small).priority(Priority.HIGH);

    public MyBeanListAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Starts as null, which is why getItemCount checks for null; the first adddate call with page
     * 1 sets it.
     */
    List<GetScoresListRsp.DataBean.UserScoresBean> list;

    @NonNull
    @Override
    public MyBeanListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mybeanlist_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyBeanListAdapter.ViewHolder holder, final int position) {
        holder.text.setText(list.get(position).remark);
        holder.text1.setText(list.get(position).createDate);
        // A tradType of "1" marks a gain and gets "+", and any other value gets "-". For example,
        // score 20 with tradType "2" shows "-20".
        holder.text2.setText((list.get(position).tradType.equals("1") ? "+" : "-") + list.get(position).score);
        // relative image paths are prefixed with the server host
        Glide.with(context).load(list.get(position).headImg.contains("http://images.example") ? list.get(position).headImg : "http://images.example" + list.get(position).headImg).apply(options).into(holder.info);

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Page 1 keeps the caller's list object itself, so later pages are added into that same list.
     * notifyDataSetChanged redraws every row because no changed range is tracked.
     */
    public void adddate(List<GetScoresListRsp.DataBean.UserScoresBean> list, int page) {
        if (page == 1) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }


    /**
     * Looks up the row's views once per inflated layout, so binding does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text, text1, text2;
        CircleImageView info;

        ViewHolder(View view) {
            super(view);
            this.info = view.findViewById(R.id.info);
            this.text = view.findViewById(R.id.text);
            this.text1 = view.findViewById(R.id.text1);
            this.text2 = view.findViewById(R.id.text2);
        }
    }

}
