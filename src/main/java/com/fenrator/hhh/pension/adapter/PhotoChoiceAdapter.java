/*
 * Shows picked image paths in a grid, each with a delete badge, followed by one trailing add tile.
 * The list of strings is handed in through notifyData and edited in place. The delete badge
 * removes the entry from that same list, so the caller sees the removal through its own reference
 * or through getList. Image taps, the add tile included, go to the listener with the layout
 * position, where a position equal to the list size means the add tile.
 */
package com.fenrator.hhh.pension.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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

import java.util.ArrayList;

public class PhotoChoiceAdapter extends RecyclerView.Adapter<PhotoChoiceAdapter.MyViewHolder> {


    private Context context;
    private ArrayList<String> list;
    private OnRecyclerItemClickListener mOnItemClickListener;
    RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH);

    public ArrayList<String> getList() {
        return list;
    }

    public PhotoChoiceAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_show_addgrid_picture_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // One slot beyond the images for the add tile; with no list yet, only the add tile shows.
        // E.g. 2 paths give 3 items.
        return list != null ? list.size() + 1 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        ViewGroup.LayoutParams params = holder.img.getLayoutParams();
        // Height is a quarter of the screen width, e.g. 270 px on a 1080 px wide screen.
        params.height = ScreenUtil.getScreenWidth(context) / 4;
        holder.img.setLayoutParams(params);
        // A position equal to list.size() is the add tile, which hides the delete badge.
        if (list != null && position != list.size()) {
            holder.deletimg.setVisibility(View.VISIBLE);
            Glide.with(context).load(list.get(position)).apply(options).into(holder.img);
        } else {
            holder.deletimg.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.add_pic).into(holder.img);
        }
        // The listener is attached on every row, but the badge is visible, and so clickable, only
        // on image rows.
        holder.deletimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position held at bind time, then redraws everything so the later
                // rows rebind with their shifted positions.
                list.remove(position);
                notifyDataSetChanged();
            }
        });
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        ImageView deletimg;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            deletimg = itemView.findViewById(R.id.deletimg);
        }

    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        public void onItemClick(View v, int position);
    }

    /**
     * Keeps the caller's list itself, so deletions made here change it directly.
     */
    public void notifyData(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
