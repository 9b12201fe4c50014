/*
 * Shows a list of tags as plain text rows. Tapping a row closes the current screen and opens the
 * message detail for that tag's info id. The data comes in whole through adddate.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.fuju.FujuMsgDetailActivity;
import com.fenrator.hhh.pension.responsebean.GetMessageDetailRsp;

import java.util.List;

public class InfoTagAdapter extends RecyclerView.Adapter<InfoTagAdapter.ViewHolder> {
    Activity context;
    List<GetMessageDetailRsp.InfoLxTagsBean> list;

    public InfoTagAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tag_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(list.get(position).tagName);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing before the new screen starts means the detail screen replaces this one
                // rather than stacking on top of it.
                context.finish();
                Intent intent = new Intent(context, FujuMsgDetailActivity.class);
                // The id sent is the tag's infoId, not a tag id, and the tag name goes along as
                // NAME.
                intent.putExtra("ID", list.get(position).infoId);
                intent.putExtra("NAME", list.get(position).tagName);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void adddate( List<GetMessageDetailRsp.InfoLxTagsBean> list ) {
        this.list=list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;


        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
