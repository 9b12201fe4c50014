/*
 * Shows the comments on a community detail: a round avatar loaded with Glide with a placeholder,
 * the user name, the date and the message text, with no tap handling. adddate replaces the list
 * and rebinds every row; before that the list is null and the count is 0.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.CircleImageView;
import com.fenrator.hhh.pension.responsebean.GetCommunityDetaiRsp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {
    Activity context;
    List<GetCommunityDetaiRsp.CommentListBean> list;

    public CommentListAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_comment_list_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A new options object is built on every bind; the admine drawable shows while the avatar
        // loads.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.admine);
        Glide.with(context).load(list.get(position).headImg).apply(options).into(holder.ivAvatar);
        holder.name.setText(list.get(position).userName);
        // The comment date goes into text2 and the message into content.
        holder.text2.setText(list.get(position).commentDate);
        holder.content.setText(list.get(position).msg);

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show after the
     * next rebind.
     */
    public void adddate(List<GetCommunityDetaiRsp.CommentListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views once per holder so binds skip the lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        TextView name;
        TextView text1;
        TextView text2;
        CircleImageView ivAvatar;

        ViewHolder(View view) {
            super(view);
            content = (TextView) view.findViewById(R.id.content);
            name = (TextView) view.findViewById(R.id.name);
            text1 = (TextView) view.findViewById(R.id.text1);
            text2 = (TextView) view.findViewById(R.id.text2);
            ivAvatar = (CircleImageView) view.findViewById(R.id.ivAvatar);
        }
    }
}
