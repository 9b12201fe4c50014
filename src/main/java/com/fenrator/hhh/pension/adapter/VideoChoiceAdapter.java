/*
 * Shows a grid of chosen video paths followed by one add cell, so the count is always the list
 * size plus one. Every chosen cell shows the video overlay and a delete button, whatever its path.
 * Deleting removes the path from the list given to notifyData, which getList returns. Taps on any
 * cell, including the add cell, go to the registered listener with the layout position; the add
 * cell sits at the list size.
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

import java.util.ArrayList;

public class VideoChoiceAdapter extends RecyclerView.Adapter<VideoChoiceAdapter.MyViewHolder> {
    RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH);
    private Context context;
    private ArrayList<String> list;
    private OnRecyclerItemClickListener mOnItemClickListener;

    public ArrayList<String> getList() {
        return list;
    }

    public VideoChoiceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public VideoChoiceAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_show_addgrid_video_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // With no list only the add cell is shown.
        return list != null ? (list.size() + 1) : 1;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ViewGroup.LayoutParams layoutParams = holder.img.getLayoutParams();
        // Cell height is a quarter of the screen width, e.g. 1080 / 4 = 270 px.
        layoutParams.height = ScreenUtil.getScreenWidth(context) / 4;
        holder.img.setLayoutParams(layoutParams);
        // Position list.size() is the add cell; all earlier positions are chosen videos.
        if (list != null && position != list.size()) {
            holder.deletimg.setVisibility(View.VISIBLE);
            // The overlay shows on every chosen path, with no check of the file type.
            holder.video.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(list.get(position))
                    .apply(options)
                    .into(holder.img);
        } else {
            holder.deletimg.setVisibility(View.GONE);
            holder.video.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.add_pic)
                    .into(holder.img);
        }
        holder.deletimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes from the caller's own list; the button is hidden on the add cell, so
                // only real items reach this.
                list.remove(position);
                // A full refresh rebinds all cells so each captured position matches the shortened
                // list.
                notifyDataSetChanged();
            }
        });
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the holder's current layout position, not the position captured at bind
                // time.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img, video;
        ImageView deletimg;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            video = itemView.findViewById(R.id.video);
            deletimg = itemView.findViewById(R.id.deletimg);
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public void notifyData(ArrayList<String> list) {
        // Keeps the caller's list object, so deletions change it and getList returns the same
        // object.
        this.list = list;
        notifyDataSetChanged();
    }
}
