/*
 * Lists cloud entries with their title and image, and gives every row the same white label styled
 * as a button. Tapping the row opens CloudWebActivity with the entry's title and id. Tapping the
 * label opens UpdateActivity only when the entry's status is 1, and otherwise shows a toast. Pages
 * arrive through adddate: page 1 replaces the list and later pages are appended, then the view is
 * refreshed.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.RoundImageView;
import com.fenrator.hhh.pension.home.cloud.CloudWebActivity;
import com.fenrator.hhh.pension.home.cloud.UpdateActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.responsebean.GetCloudListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MyCloudListAdapter extends RecyclerView.Adapter<MyCloudListAdapter.ViewHolder> {
    Activity context;

    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.small).priority(Priority.HIGH);

    public MyCloudListAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Starts as an empty list, so getItemCount returns 0 and an append for a later page has a list
     * to add to. adddate can swap it for the caller's list.
     */
    List<GetCloudListRsp.DataBean> list = new ArrayList<>();

    @NonNull
    @Override
    public MyCloudListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cloudlist_myitem, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyCloudListAdapter.ViewHolder holder, final int position) {

        // headImg is loaded exactly as given, with no host prefix added.
        Glide.with(context).load(list.get(position).headImg).apply(options).into(holder.img);
        // Every bind sets the label's color, background and text to the same values, so each row
        // shows an identical label whatever the entry.
        holder.text4.setTextColor(Color.WHITE);
        holder.text4.setBackgroundResource(R.drawable.shape_login_btn);
        holder.text4.setText("修改参赛作品");
        // Logs the entry's status, which decides what a tap on the label does.
        App.logShow(list.get(position).status + "");
        holder.name.setText(list.get(position).title);
        // Every bind sets fresh listeners. They read the entry at the position captured here when
        // they are tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CloudWebActivity.class);
                // The title is sent as extra "TXT" and the entry id as "ID".
                intent.putExtra("TXT", list.get(position).title);
                intent.putExtra("ID", list.get(position).id);
                context.startActivity(intent);
            }
        });
        holder.text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only status 1 opens the edit screen; any other status, for example 0 or 2, shows
                // the toast instead.
                if (list.get(position).status == 1) {
                    Intent intent = new Intent(context, UpdateActivity.class);
                    // Sends activityWorkId under the "ID" key, which is a different field from the
                    // id that the row click sends.
                    intent.putExtra("ID", list.get(position).activityWorkId);
                    context.startActivity(intent);
                } else {
                    TostUtil.show("活动已停止报名！");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Page 1 adopts the caller's list object and later pages are appended into it, and then all
     * rows are redrawn.
     */
    public void adddate(List<GetCloudListRsp.DataBean> list, int page) {
        if (page == 1) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views; text3 is looked up here, but onBindViewHolder never sets it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, text3, text4;
        RoundImageView img;

        public ViewHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.name);
            this.text3 = view.findViewById(R.id.text3);
            this.text4 = view.findViewById(R.id.text4);
            this.img = view.findViewById(R.id.img);
        }
    }

}
