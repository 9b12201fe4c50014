/*
 * Lists GetNearListRsp areas as checkable text rows. A tap that checks a row first unchecks every
 * other row. Each tap also redraws the list and opens YanglaoActivity with that area's id under
 * the "AreaID" extra.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.yanglaoyuan.YanglaoActivity;
import com.fenrator.hhh.pension.responsebean.GetNearListRsp;

import java.util.ArrayList;

public class YanglaozhaoListAdapter extends RecyclerView.Adapter<YanglaozhaoListAdapter.ViewHolder> {
    Activity context;
    ArrayList<GetNearListRsp> list;

    public YanglaozhaoListAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_locallist_item, parent, false);
       ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.text.setText(list.get(position).name);
        // The check mark comes from the entry rather than the view, so recycled rows show the
        // right state.
        holder.text.setChecked(list.get(position).ischecked);
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the inverse of the one shown. Checking clears every entry's
                // flag first, so only the tapped entry stays checked, while unchecking changes
                // just this entry. In both cases the area screen opens.
                boolean b = holder.text.isChecked();
                b = !b;
                if (b)
                    for (GetNearListRsp rsp : list) rsp.ischecked = false;
                list.get(position).ischecked = b;
                // Redraws all rows because the flags of other rows may have changed.
                notifyDataSetChanged();
                Intent intent=new Intent(context, YanglaoActivity.class).putExtra("AreaID",list.get(position).id);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    /**
     * Replaces the list by reference and redraws; a null list gives zero rows.
     */
    public void adddate(ArrayList<GetNearListRsp> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        CheckedTextView text;

        ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.text);
        }
    }
}
