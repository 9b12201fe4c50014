/*
 * Shows album videos as cells whose thumbnails Glide loads from each entry's path, with the video
 * marker made visible on every cell. The caller fills the cells through adddate and turns
 * selection mode on or off with showcheck. In selection mode each cell shows a check box, and its
 * state is written into the entry's ischecked flag, which the caller can read back through
 * getList. Tapping a cell opens VideoDetailActivity with that entry's path.
 */
package com.fenrator.hhh.pension.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.me.myphoto.VideoDetailActivity;
import com.fenrator.hhh.pension.responsebean.GetPhotoAlbumRsp;
import com.fenrator.hhh.pension.tools.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class Videodapter extends RecyclerView.Adapter<Videodapter.MyViewHolder> {
    /**
     * When true, onBindViewHolder shows every cell's check box; it changes only through showcheck,
     * which then rebinds all cells.
     */
    boolean isshow = false;
    private Context context;
    private ArrayList<GetPhotoAlbumRsp> list;
    /**
     * Built once and used for every thumbnail load: it crops the image to fill the cell and gives
     * the request high priority.
     */
    RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH);

    public ArrayList<GetPhotoAlbumRsp> getList() {
        return list;
    }

    public Videodapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_photo_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ViewGroup.LayoutParams params = holder.img.getLayoutParams();
        // Each image is as tall as half the screen width, whatever the cell width: on a
        // 1080-pixel-wide screen it is 540 pixels tall.
        params.height = ScreenUtil.getScreenWidth(context) / 2;
        holder.img.setLayoutParams(params);
        holder.video.setVisibility(View.VISIBLE);
        Glide.with(context).load(list.get(position).path).apply(options).into(holder.img);
        holder.check.setChecked(list.get(position).ischecked);
        holder.check.setVisibility(isshow ? View.VISIBLE : View.GONE);
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check state is read, inverted and set by hand, then stored in the entry so
                // that a recycled cell rebinds with the same mark.
                boolean b = holder.check.isChecked();
                b = !b;
                holder.check.setChecked(b);
                list.get(position).ischecked=b;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, VideoDetailActivity.class);
                intent.putExtra("video",list.get(position).path);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Keeps the caller's list itself, so ischecked changes made here show up in it; a null list
     * gives zero cells.
     */
    public void adddate(ArrayList<GetPhotoAlbumRsp> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    public void showcheck(boolean b){
        this.isshow=b;
        notifyDataSetChanged();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img,video;
        CheckedTextView check;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            video = itemView.findViewById(R.id.video);
            check = itemView.findViewById(R.id.check);
        }
    }
}
