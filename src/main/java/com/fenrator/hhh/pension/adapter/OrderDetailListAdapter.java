/*
 * Lists the goods of one order detail as RecyclerView rows with name, price, optional quantity and
 * a Glide thumbnail, and opens the goods detail screen for a tapped row. The owning screen hands
 * over the whole goods list through adddate, which replaces any earlier list and redraws every
 * row; there is no paging.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.food.BusnissDetailOrderActivity;
import com.fenrator.hhh.pension.responsebean.GetOrderDetailRsp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailListAdapter extends RecyclerView.Adapter<OrderDetailListAdapter.ViewHolder> {
    Activity context;
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .priority(Priority.HIGH);
    public OrderDetailListAdapter(Activity context){
        this.context = context;
    }
    /**
     * Starts empty so the list can render before adddate is called.
     */
    List<GetOrderDetailRsp.GoodsListBean> list = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_detaillist_item,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.text1.setText(list.get(position).goodsName);
        holder.text2.setText("¥"+list.get(position).price);
        // The quantity is written only when goodsNumber is non-empty, e.g. "2" gives "X2".
        // Otherwise the label is cleared.
        if(!TextUtils.isEmpty(list.get(position).goodsNumber))
            holder.one.setText("X"+list.get(position).goodsNumber);
        else
            holder.one.setText("");
        // The thumbnail reloads on every bind; Glide with the activity as context ties the request
        // to that activity's lifecycle.
        Glide.with(context)
                .load(list.get(position).headImg)
                .apply(options)
                .into(holder.img);
        // The listener reads the list at the bind-time position when the tap happens, and passes
        // goodsId, not an order id, to BusnissDetailOrderActivity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BusnissDetailOrderActivity.class);
                intent.putExtra("ID", list.get(position).goodsId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows if adddate received null, instead of failing on size().
        return list!=null?list.size():0;
    }




    /**
     * Keeps the caller's list object as is, so later changes the caller makes to it show after the
     * next notify.
     */
    public void adddate(List<GetOrderDetailRsp.GoodsListBean> list1){
        this.list = list1;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView text1,text2,one;
        ImageView img;
        public ViewHolder(View view){
            super(view);
            text1 = view.findViewById(R.id.text1);
            text2 = view.findViewById(R.id.text2);
            one = view.findViewById(R.id.one);
            img = view.findViewById(R.id.img);

        }
    }

}
