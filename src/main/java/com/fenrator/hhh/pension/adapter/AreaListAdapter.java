/*
 * Lists area names from GetNearListRsp items, one text row each, and on a row tap passes that
 * item's id, areaName, parentId and suffix to the registered OnRecyclerItemClickListener. The list
 * is null until adddate supplies one, so the item count is 0 until then, and each adddate replaces
 * the whole list and rebinds.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.responsebean.GetNearListRsp;

import java.util.ArrayList;
import java.util.List;

public class AreaListAdapter extends RecyclerView.Adapter<AreaListAdapter.ViewHolder> {
    Activity context;
    List<GetNearListRsp> list;

    public AreaListAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text_list_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The click handler reads list at click time, using the position captured when the row was
        // bound.
        holder.text.setText(list.get(position).areaName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while no listener is set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(list.get(position).id,list.get(position).areaName,list.get(position).parentId,list.get(position).suffix);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        ViewHolder(View view) {
            super(view);

            text = (TextView) view.findViewById(R.id.text);
        }
    }


    /**
     * Keeps the caller's list itself rather than a copy, then rebinds every row.
     */
    public void adddate(ArrayList<GetNearListRsp> list) {
        this.list = list;
        notifyDataSetChanged();
    }

  private OnRecyclerItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int id, String areaName, String parentId, String suffix);
    }
}
