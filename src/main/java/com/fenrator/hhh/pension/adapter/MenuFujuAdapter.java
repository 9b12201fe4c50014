/*
 * Shows one text row per info type from a list handed in by adddate, and a tap starts
 * FujuDetailActivity for that type. The list is null until adddate runs, which getItemCount treats
 * as zero rows.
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
import com.fenrator.hhh.pension.home.fuju.FujuDetailActivity;
import com.fenrator.hhh.pension.responsebean.GetBannerListRsp;

import java.util.List;

/**
 * FujuActivity's strip of info types (findAllInfoType). A tap opens that type's article list.
 */
public class MenuFujuAdapter extends RecyclerView.Adapter<MenuFujuAdapter.ViewHolder> {
    Activity context;
    List<GetBannerListRsp> list;

    public MenuFujuAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_menufuju_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below can use it; the listener is replaced on every bind, so
        // a recycled row opens the type it now shows.
        final GetBannerListRsp type = list.get(position);
        holder.name.setText(type.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FujuDetailActivity.class);
                // The type's id goes under the "ID" extra and its name under "NAME", the keys the
                // receiving screen has to read.
                intent.putExtra("ID", type.id);
                intent.putExtra("NAME", type.name);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void adddate(List<GetBannerListRsp> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
        }
    }
}
