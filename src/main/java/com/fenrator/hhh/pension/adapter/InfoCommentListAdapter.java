/*
 * Shows an article's comments in a RecyclerView. adddate hands in the list and rebinds every row,
 * onCreateViewHolder inflates the shared comment row, and onBindViewHolder fills avatar, name,
 * date and message by position. The list stays null until the first adddate, so the adapter
 * reports zero rows before then.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.CircleImageView;
import com.fenrator.hhh.pension.responsebean.GetInfoCommentRsp;

import java.util.List;

/**
 * An article's comments (infoComment): avatar, user name, date and message, in CommentListAdapter's
 * row layout.
 */
public class InfoCommentListAdapter extends RecyclerView.Adapter<InfoCommentListAdapter.ViewHolder> {
    Activity context;
    /**
     * Holds the caller's list itself, not a copy, so later edits to it show only after the next
     * notify.
     */
    List<GetInfoCommentRsp.DataBean> list;
    /**
     * One shared request config for every row: the avatar is centre-cropped, and the admine
     * drawable shows until the image loads.
     */
    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.admine);

    public InfoCommentListAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_comment_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetInfoCommentRsp.DataBean c = list.get(position);
        // Glide ties the load to the Activity's lifecycle, so pending loads stop when it is
        // destroyed.
        Glide.with(context).load(c.headImg).apply(options).into(holder.ivAvatar);
        holder.name.setText(c.userName);
        holder.text2.setText(c.commentDate);
        holder.content.setText(c.msg);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void adddate(List<GetInfoCommentRsp.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, text2, content;
        CircleImageView ivAvatar;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            text2 = view.findViewById(R.id.text2);
            content = view.findViewById(R.id.content);
            ivAvatar = view.findViewById(R.id.ivAvatar);
        }
    }
}
