/*
 * Lists albums by title with a check mark and acts as a single-select picker. Tapping an unchecked
 * row clears every item's flag before checking that row, while tapping a checked row only unchecks
 * it. The selection lives in the ischecked fields of the GetPhotoAlbumRsp items passed to the
 * constructor. Each tap reports that row's id to the listener, whether the row ended up checked or
 * unchecked.
 */
package com.fenrator.hhh.pension.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.responsebean.GetPhotoAlbumRsp;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class PhotoAlbumListAdapter extends RecyclerView.Adapter<PhotoAlbumListAdapter.MyViewHolder> {


    private Context context;
    private ArrayList<GetPhotoAlbumRsp> list;
    private OnRecyclerItemClickListener mOnItemClickListener;
    RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH);

    public ArrayList<GetPhotoAlbumRsp> getList() {
        return list;
    }

    public PhotoAlbumListAdapter(Context context, ArrayList<GetPhotoAlbumRsp> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_photo_alubmlist, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view, so onBindViewHolder is never reached.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Set from the item on every bind, so recycled rows show the current selection.
        holder.check.setChecked(list.get(position).ischecked);
        holder.name.setText(list.get(position).title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is taken from the view before anything changes. Clearing all items
                // only when checking keeps at most one checked. E.g. with A checked, tapping B
                // clears A and checks B; tapping B again leaves none checked.
                boolean b = !holder.check.isChecked();
                if (b) {
                    for (GetPhotoAlbumRsp getPhotoAlbumRsp : list) {
                        getPhotoAlbumRsp.ischecked = false;
                    }

                }
                list.get(position).ischecked = b;
                // A full refresh is needed because the previously checked row, wherever it is,
                // must redraw as unchecked.
                notifyDataSetChanged();
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(list.get(position).id);
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        CheckedTextView check;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            check = itemView.findViewById(R.id.check);
        }

    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        public void onItemClick(String id);
    }

}
