/*
 * Shows a grid of photos whose height is tied to the screen width, with optional check boxes for
 * picking photos. A tapped photo opens a detail screen. showcheck toggles whether every check box
 * is visible. Check changes are written into the list entries, and getList returns that same list,
 * so a caller can read which entries are selected. Tapping a photo sends every path plus the
 * tapped index, so the detail screen can page through the full set.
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
import com.fenrator.hhh.pension.responsebean.GetupphotoRsp;
import com.fenrator.hhh.pension.todo.PhotoDetailActivity;
import com.fenrator.hhh.pension.tools.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {

    private ArrayList<GetupphotoRsp> list;

    public ArrayList<GetupphotoRsp> getList() {
        return list;
    }

    private Context context;
    /**
     * Read on every bind, so showcheck must redraw all rows for a change to take effect.
     */
    boolean isshow = false;

    public ImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_photo_image, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH);
        ViewGroup.LayoutParams layoutParams = holder.img.getLayoutParams();
        // Each image is made half the screen width tall on every bind, so the size follows the
        // current screen rather than the layout file.
        layoutParams.height = ScreenUtil.getScreenWidth(context) / 2;
        holder.img.setLayoutParams(layoutParams);
        Glide.with(context).load(list.get(position).path).apply(options).into(holder.img);
        holder.check.setChecked(list.get(position).ischecked);
        holder.check.setVisibility(isshow ? View.VISIBLE : View.GONE);
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckedTextView does not toggle itself on click, so the new state is computed
                // and set here.
                boolean isChecked = !holder.check.isChecked();
                holder.check.setChecked(isChecked);
                // Stored in the model so the check survives row recycling and is visible through
                // getList.
                list.get(position).ischecked = isChecked;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> pictureList = new ArrayList<>();
                // Paths are collected in list order, so the position extra indexes directly into
                // pictureList.
                for (GetupphotoRsp rsp : list) {
                    pictureList.add(rsp.path);
                }
                Intent intent = new Intent(context, PhotoDetailActivity.class);
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("pictureList", pictureList);
                context.startActivity(intent);
            }
        });
    }

    public void adddate(ArrayList<GetupphotoRsp> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void showcheck(boolean isshow) {
        this.isshow = isshow;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView video;
        CheckedTextView check;

        public MyViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.check);
            img = itemView.findViewById(R.id.img);
            video = itemView.findViewById(R.id.video);
        }
    }
}
