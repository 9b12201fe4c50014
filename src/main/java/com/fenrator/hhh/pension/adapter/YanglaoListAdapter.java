/*
 * Lists entries from a GetYanglaolistRsp response, each row showing the entry's name and a head
 * image loaded by Glide. Rows are supplied through adddate, and tapping a row opens
 * YnaglaoInfoActivity with the entry's id under the "ID" extra.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.yanglaoyuan.YnaglaoInfoActivity;
import com.fenrator.hhh.pension.responsebean.GetYanglaolistRsp;
import com.bumptech.glide.Glide;

import java.util.List;

public class YanglaoListAdapter extends RecyclerView.Adapter<YanglaoListAdapter.ViewHolder> {
    /**
     * An Activity is held because row clicks start the detail screen from it directly.
     */
    Activity context;
    List<GetYanglaolistRsp.DataBean> list;

    public YanglaoListAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_yanglaolist_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.text1.setText(list.get(position).name);
        Glide.with(context).load(list.get(position).headImg).into(holder.headimg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,YnaglaoInfoActivity.class);
                // The detail screen receives the id under the key "ID"; the position captured when
                // the row was bound selects the entry.
                intent.putExtra("ID",list.get(position).id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Until adddate has run the list is null, so the adapter reports zero rows.
        return list != null ? list.size() : 0;
    }


    /**
     * Replaces the whole list, keeping the caller's list by reference, and rebinds every row.
     */
    public void adddate(List<GetYanglaolistRsp.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView headimg;
        TextView text1;

        ViewHolder(View view) {
            super(view);
            headimg = view.findViewById(R.id.headimg);
            text1 = view.findViewById(R.id.text1);
        }
    }
}
