/*
 * Shows a list of score records in a RecyclerView: each row gets a remark, a creation date, a
 * signed score and a round avatar loaded by Glide. Callers feed rows through adddate, where page 1
 * replaces the list and later pages append to it, and each call redraws the whole list.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.CircleImageView;
import com.fenrator.hhh.pension.responsebean.GetScoresListRsp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MyfuqiListAdapter extends RecyclerView.Adapter<MyfuqiListAdapter.ViewHolder> {
    Activity context;
    /**
     * Shared Glide options for every avatar; the small drawable shows while an image loads.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.small)
            .priority(Priority.HIGH);
    public MyfuqiListAdapter(Activity context){
        this.context = context;
    }
    /**
     * Stays null until the first adddate call, so getItemCount reports zero rows until then.
     */
    List<GetScoresListRsp.DataBean.UserScoresBean> list;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_mybeanlist_item,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.text.setText(list.get(position).remark);
        holder.text1.setText(list.get(position).createDate);
        // A tradType of "1" prefixes a plus sign and any other value a minus, so score 20 shows
        // "+20" or "-20".
        holder.text2.setText(list.get(position).tradType.equals("1")?"+"+list.get(position).score:"-"+list.get(position).score);

        // relative image paths are prefixed with the server host
        Glide.with(context)
                .load(list.get(position).headImg.contains("http://images.example")?list.get(position).headImg:"http://images.example"+list.get(position).headImg)
                .apply(options)
                .into(holder.info);
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }




    /**
     * With page 1 the adapter keeps the caller's list object itself, so later pages append into
     * that same object.
     */
    public void adddate(List<GetScoresListRsp.DataBean.UserScoresBean> list1,int page){
        if(page==1){
            this.list = list1;
        }else {
            this.list.addAll(list1);
        }
        notifyDataSetChanged();
    }



    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView info;
        TextView text,text1,text2;

        ViewHolder(View view) {
            super(view);
            info = view.findViewById(R.id.info);
            text = view.findViewById(R.id.text);
            text1 = view.findViewById(R.id.text1);
            text2 = view.findViewById(R.id.text2);
        }
    }

}
