/*
 * Renders the filter panel: each row is a group title plus one checkable chip per tag, and the
 * chips are inflated afresh on every bind. The checked state lives in each tag bean's ischeck, not
 * in the views, so it survives scrolling and can be read back through getList when the user is
 * done. adddate swaps in the groups.
 */
package com.fenrator.hhh.pension.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.responsebean.GetshaixuanRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter panel's tag groups: a title per group and its tags as chips. A tap toggles the tag's
 * ischeck, which the panel's ok button reads through getList.
 */
public class FoodchildAdapter extends RecyclerView.Adapter<FoodchildAdapter.ViewHolder> {
    private Context context;
    private List<GetshaixuanRsp> list = new ArrayList<>();

    public FoodchildAdapter(Context context) {
        this.context = context;
    }

    public void adddate(ArrayList<GetshaixuanRsp> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list the adapter shows, so its beans carry whatever ischeck values the
     * chips have set.
     */
    public List<GetshaixuanRsp> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_foodchild_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(list.get(position).name);
        // Clears the chips a recycled row built for its previous group before this group's chips
        // are added.
        holder.tags.removeAllViews();
        for (final GetshaixuanRsp.TagBean tag : list.get(position).list) {
            final CheckedTextView chip = (CheckedTextView) LayoutInflater.from(context).inflate(R.layout.layout_datelist_item, holder.tags, false);
            chip.setText(tag.name);
            chip.setChecked(tag.ischeck);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the bean first and then sets the chip from it, so the view and the
                    // data stay in step. Only this chip changes, and no rebind happens.
                    tag.ischeck = !tag.ischeck;
                    chip.setChecked(tag.ischeck);
                }
            });
            holder.tags.addView(chip);
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout tags;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            tags = itemView.findViewById(R.id.tags);
        }
    }
}
