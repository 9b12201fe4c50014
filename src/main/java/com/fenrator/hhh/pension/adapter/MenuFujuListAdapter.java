/*
 * Shows a list of categories, each row holding a title and up to three article tabs, and opens a
 * detail screen on tap. adddate installs the list and triggers a rebind. onBindViewHolder first
 * hides all three tabs, then reveals and fills one tab per entry of the row's infoList, loading
 * its image through Glide and splitting its comma-separated tag names into two labels. A tap on a
 * tab opens FujuMsgDetailActivity for that article, while a tap elsewhere on the row opens
 * FujuDetailActivity for the whole category.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.fuju.FujuDetailActivity;
import com.fenrator.hhh.pension.home.fuju.FujuMsgDetailActivity;
import com.fenrator.hhh.pension.responsebean.GetQfjListRsp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MenuFujuListAdapter extends RecyclerView.Adapter<MenuFujuListAdapter.ViewHolder> {

    /**
     * Serves both as Glide's lifecycle owner and as the starter of the detail activities.
     */
    Activity context;

    /**
     * Null until adddate runs; getItemCount reports zero meanwhile, so no bind reads it.
     */
    List<GetQfjListRsp> list;

    /**
     * Shared by every image load: crops the image to fill the view and shows the small drawable
     * until the image arrives.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.small);

    public MenuFujuListAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_menu_fujulist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(list.get(position).typeName);

        for (int i = 0; i < 3; i++) {
            holder.layout_tab[i].setVisibility(View.GONE); // a recycled row's earlier slots
        }
        // One pass per article. infoList is expected to hold at most three entries, one for each
        // slot of the holder arrays.
        for (int i = 0; i < list.get(position).infoList.size(); i++) {
            holder.layout_tab[i].setVisibility(View.VISIBLE);

            Glide.with(context).load(list.get(position).infoList.get(i).headImg).apply(options)
                    .into(holder.img[i]);

            holder.text[i].setText(list.get(position).infoList.get(i).title);
            holder.text4[i].setText(list.get(position).infoList.get(i).readNumber);

            // Example: "a" splits into one part, so the second label is hidden; "a,b,c" splits
            // into three parts, and only "a" and "b" are shown.
            String[] ss = list.get(position).infoList.get(i).tagNames.split(",");
            if (ss.length > 0 && ss.length == 1) {
                holder.text2[i].setText(ss[0]);
                holder.text3[i].setVisibility(View.GONE);
            } else {
                holder.text2[i].setText(ss[0]);
                holder.text3[i].setVisibility(View.VISIBLE); // hidden when the row was bound before
                holder.text3[i].setText(ss[1]);
            }

            final int finalI = i;
            // The listener reads the list at tap time, using the position and index captured here.
            holder.layout_tab[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, FujuMsgDetailActivity.class);
                    // The article id goes out as a String extra, built by concatenation.
                    intent.putExtra("ID", "" + list.get(position).infoList.get(finalI).id);
                    intent.putExtra("NAME", list.get(position).infoList.get(finalI).title);
                    context.startActivity(intent);
                }
            });
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FujuDetailActivity.class);
                intent.putExtra("ID", list.get(position).typeId);
                intent.putExtra("NAME", list.get(position).typeName);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void adddate(List<GetQfjListRsp> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills these fields. Slot i of every array belongs to the i-th tab of the
     * row layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        @BindViews({R.id.img1, R.id.img2, R.id.img3})
        ImageView[] img;

        @BindViews({R.id.text1, R.id.text2_1, R.id.text3_1})
        TextView[] text;

        @BindViews({R.id.text2, R.id.text2_2, R.id.text3_2})
        TextView[] text2;

        @BindViews({R.id.text3, R.id.text2_3, R.id.text3_3})
        TextView[] text3;

        @BindViews({R.id.text4, R.id.text2_4, R.id.text3_4})
        TextView[] text4;

        @BindViews({R.id.layout_tab1, R.id.layout_tab2, R.id.layout_tab3})
        LinearLayout[] layout_tab;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
