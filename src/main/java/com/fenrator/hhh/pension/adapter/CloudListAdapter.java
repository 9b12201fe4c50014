/*
 * Binds cloud stage activity beans to rows that show a cover image, title, sign-up count and end
 * time. A tap on a row opens CloudWebActivity with the bean's title and id. Callers feed pages
 * through adddate, which fills the one backing list this adapter owns and redraws the whole list
 * after each call.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.RoundImageView;
import com.fenrator.hhh.pension.home.cloud.CloudWebActivity;
import com.fenrator.hhh.pension.responsebean.GetCloudListRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of cloud stage activities; a row opens the activity's page.
 */
public class CloudListAdapter extends RecyclerView.Adapter<CloudListAdapter.ViewHolder> {
    private final Activity context;
    private List<GetCloudListRsp.DataBean> list = new ArrayList<>();
    /**
     * Shared by every row: crop to fill the image, show the small drawable while loading, and ask
     * Glide to serve these images ahead of lower-priority requests.
     */
    private final RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.small).priority(Priority.HIGH);

    public CloudListAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cloudlist_myitem, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below captures this binding's bean. A recycled holder gets a
        // new listener on its next bind.
        final GetCloudListRsp.DataBean bean = list.get(position);
        Glide.with(context).load(bean.headImg).apply(options).into(holder.img);
        holder.name.setText(bean.title);
        holder.text3.setText("报名人数：" + bean.signCount);
        holder.text4.setText("截止时间：" + bean.endTime);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CloudWebActivity.class);
                intent.putExtra("TXT", bean.title);
                intent.putExtra("ID", bean.id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** Page 1 replaces the rows, later pages are added after them. */
    public void adddate(List<GetCloudListRsp.DataBean> data, int page) {
        // Clearing the same list rather than replacing it keeps the field non-null. A null page
        // adds nothing, so adddate(null, 1) just empties the rows.
        if (page == 1) {
            list.clear();
        }
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the four views found once per inflated row, so binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView img;
        TextView name, text3, text4;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            name = view.findViewById(R.id.name);
            text3 = view.findViewById(R.id.text3);
            text4 = view.findViewById(R.id.text4);
        }
    }
}
