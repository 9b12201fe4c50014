/*
 * Shows a list of photo albums held as GetPhotoAlbumRsp items. Each row shows the title, a count
 * such as "12张照片" and a cover image, and tapping a row opens PicDetailActivity in view-only mode
 * for that album. The list is null until notifyData supplies one, so before then getItemCount
 * reports 0 and nothing is bound. notifyData keeps the caller's list reference and redraws every
 * row.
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
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.me.mainpage.PicDetailActivity;
import com.fenrator.hhh.pension.responsebean.GetPhotoAlbumRsp;
import com.fenrator.hhh.pension.tools.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * 个人主页
 */
public class Mainpage2ListAdapter extends RecyclerView.Adapter<Mainpage2ListAdapter.MyViewHolder> {

    private Context context;

    public Mainpage2ListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_photo_myalbun_image, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * One options object, with centre crop and high priority, is shared by every image load in
     * this adapter.
     */
    RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH);

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ViewGroup.LayoutParams layoutParams = holder.img.getLayoutParams();
        // The cover height is half the screen width; a 1080-pixel-wide screen gives covers 540
        // pixels tall.
        layoutParams.height = ScreenUtil.getScreenWidth(context) / 2;
        holder.img.setLayoutParams(layoutParams);
        holder.name.setText(list.get(position).title);
        holder.num.setText(list.get(position).photoCount + "张照片");
        // An album whose photoCount equals the string "0" shows the local zanwusj_img drawable
        // instead of loading headImg.
        if ("0".equals(list.get(position).photoCount)) {
            Glide.with(context).load(R.drawable.zanwusj_img).apply(options).into(holder.img);
        } else {
            Glide.with(context).load(list.get(position).headImg).apply(options).into(holder.img);
        }
        // The check mark is always hidden, because this adapter only displays albums.
        holder.check.setVisibility(View.GONE);

        // The listener reads list.get(position) at tap time, so it uses whatever list the adapter
        // holds then.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PicDetailActivity.class);
                intent.putExtra("NAME", list.get(position).title);
                intent.putExtra("ID", list.get(position).id);
                // Appending "" makes the USERID extra a String whatever type userId has.
                intent.putExtra("USERID", list.get(position).userId + "");
                intent.putExtra("justsee", true);//仅用于查看，不是上传
                context.startActivity(intent);
            }
        });

    }

    private ArrayList<GetPhotoAlbumRsp> list;

    public void notifyData(ArrayList<GetPhotoAlbumRsp> myalbunList) {
        // A null list is accepted and shows zero rows.
        list = myalbunList;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, num;
        ImageView img;
        CheckedTextView check;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            num = itemView.findViewById(R.id.num);
            img = itemView.findViewById(R.id.img);
            check = itemView.findViewById(R.id.check);
        }
    }

}
