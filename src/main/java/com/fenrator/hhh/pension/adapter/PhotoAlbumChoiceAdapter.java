/*
 * Shows a grid of photo albums followed by one extra trailing tile for creating a new album. The
 * list arrives later through notifyData, and until then only the trailing tile is shown. showcheck
 * toggles a checkbox on every album tile. Taps on those boxes write the checked state straight
 * into the GetPhotoAlbumRsp items, which getList hands back to the caller. Taps on any image, the
 * trailing tile included, go to the registered listener with the holder's layout position, where a
 * position equal to the list size means the trailing tile.
 */
package com.fenrator.hhh.pension.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.responsebean.GetPhotoAlbumRsp;
import com.fenrator.hhh.pension.tools.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class PhotoAlbumChoiceAdapter extends RecyclerView.Adapter<PhotoAlbumChoiceAdapter.MyViewHolder> {


    private Context context;
    private ArrayList<GetPhotoAlbumRsp> list;
    private OnRecyclerItemClickListener mOnItemClickListener;
    /**
     * Whether the per-album checkboxes are visible; it changes only through showcheck, which
     * rebinds every row.
     */
    boolean isshow = false;
    /**
     * Shared Glide options for album covers: crop to fill the tile and load at high priority; the
     * trailing tile loads without them.
     */
    RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH);

    public ArrayList<GetPhotoAlbumRsp> getList() {
        return list;
    }

    /**
     * The list starts null, so notifyData must supply it before any album tiles appear.
     */
    public PhotoAlbumChoiceAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_photo_myalbun_image, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // One more than the album count, for the trailing new-album tile; a null list gives 1, so
        // only that tile shows. E.g. 3 albums give 4 items.
        return list != null ? list.size() + 1 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull  final MyViewHolder holder, final int position) {
        // Each image's height is forced to half the screen width, e.g. 540 px on a 1080 px wide
        // screen, whatever the layout declares.
        ViewGroup.LayoutParams params = holder.img.getLayoutParams();
        params.height = ScreenUtil.getScreenWidth(context) / 2;
        holder.img.setLayoutParams(params);
        // A position equal to list.size() is the trailing tile; with a null list the only
        // position, 0, also lands in the else branch.
        if (list != null && position != list.size()) {
            holder.name.setText(list.get(position).title);
            holder.num.setText(list.get(position).photoCount + "张照片");
            // photoCount is compared as the string "0"; an empty album gets a fixed placeholder
            // drawable instead of its headImg.
            if ("0".equals(list.get(position).photoCount)) {
                Glide.with(context).load(R.drawable.zanwusj_img).apply(options).into(holder.img);
            } else {
                Glide.with(context).load(list.get(position).headImg).apply(options).into(holder.img);
            }
            // Checked state is restored from the data item on every bind, because a recycled
            // holder would otherwise keep the previous album's state.
            holder.check.setChecked(list.get(position).ischecked);
            holder.check.setVisibility(isshow ? View.VISIBLE : View.GONE);
            holder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the view and writes the new state back to the item, so it survives
                    // rebinding and can be read through getList.
                    boolean b = !holder.check.isChecked();
                    holder.check.setChecked(b);
                    list.get(position).ischecked = b;
                }
            });
        } else {
            holder.name.setText("新建相册");
            holder.num.setText("");
            // The trailing tile never shows a checkbox, even in selection mode.
            holder.check.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.add_pic).into(holder.img);
        }
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read from the holder at click time rather than taken from
                    // the bound parameter.
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView num;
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

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        public void onItemClick(View v, int position);
    }

    /**
     * Keeps the caller's list reference itself and redraws every row.
     */
    public void notifyData(ArrayList<GetPhotoAlbumRsp> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Changes checkbox visibility for all album tiles at once; the checked flags already in the
     * items are kept.
     */
    public void showcheck(boolean isshow) {
        this.isshow = isshow;
        notifyDataSetChanged();
    }
}
