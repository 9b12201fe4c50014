/*
 * Shows a grid of photo tiles that each load one fixed remote image, with the video marker
 * visible. The contents of the list are never read; only its size sets the number of tiles. Before
 * adddate is called the list is null and three tiles show.
 */
package com.fenrator.hhh.pension.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.tools.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 个人主页
 */
public class Mainpage3ListAdapter extends RecyclerView.Adapter<Mainpage3ListAdapter.MyViewHolder> {

    private Context context;

    public Mainpage3ListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_photo_image, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list gives three rows, while an empty list gives none.
        return list != null ? list.size() : 3;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Centre crop at high priority, built again on every bind.
        RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH);
        ViewGroup.LayoutParams layoutParams = holder.img.getLayoutParams();
        // Each tile is half the screen width tall, for example 540 pixels on a 1080-pixel-wide
        // screen.
        layoutParams.height = ScreenUtil.getScreenWidth(context) / 2;
        holder.img.setLayoutParams(layoutParams);
        // The video marker is shown on every tile.
        holder.video.setVisibility(View.VISIBLE);
        Glide.with(context).load("http://pic1.nipic.com/2008-08-14/2008814183939909_2.jpg").apply(options).into(holder.img);
    }

    private List<String> list;

    public void adddate(List<String> l) {
        // Only the size of the new list changes what is displayed.
        list = l;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img, video;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            video = itemView.findViewById(R.id.video);
        }
    }

}
