/*
 * Binds info article beans to rows that show a cover image, title, type name and read count.
 * Tapping a row starts FujuMsgDetailActivity with the article id under ID and its title under
 * NAME. adddate is the only way rows arrive, and each call redraws all rows.
 */
package com.fenrator.hhh.pension.adapter;

import android.content.Context;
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
import com.fenrator.hhh.pension.home.fuju.FujuMsgDetailActivity;
import com.fenrator.hhh.pension.responsebean.GetSearchListRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * Info article rows (image, title, type names, reads). A tap opens FujuMsgDetailActivity with the
 * article's id and title, as MyCollect3ListAdapter does for the same bean.
 */
public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.ViewHolder> {
    Context context;
    List<GetSearchListRsp.DataBean> list = new ArrayList<>();
    /**
     * One Glide setup for every cover: centre crop, small drawable while loading, and high
     * priority.
     */
    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.small).priority(Priority.HIGH);

    public HomeListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_homelist_item, parent, false));
    }

    /**
     * The listener captures bean rather than position, so a tap opens the article this holder was
     * last bound to.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GetSearchListRsp.DataBean bean = list.get(position);
        Glide.with(context).load(bean.headImg).apply(options).into(holder.img);
        holder.text1.setText(bean.title);
        holder.text2.setText(bean.infoTypeName);
        // A readNumber of 120 shows as 阅读 120.
        holder.text3.setText("阅读 " + bean.readNumber);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FujuMsgDetailActivity.class);
                intent.putExtra("ID", bean.id);
                intent.putExtra("NAME", bean.title);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null check is there because page 1 stores the caller's list as it is, and that list
        // may be null.
        return list != null ? list.size() : 0;
    }

    /**
     * Page 1 replaces the rows, later pages are appended.
     */
    public void adddate(List<GetSearchListRsp.DataBean> data, int page) {
        if (page == 1) {
            // Keeps the caller's list object, so appending later pages also changes that list.
            list = data;
        } else {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView text1, text2, text3;

        /**
         * Looks up the views once per inflated row, so binding does no view lookups.
         */
        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            text3 = itemView.findViewById(R.id.text3);
        }
    }
}
