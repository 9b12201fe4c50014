/*
 * Lists the goods of an order awaiting confirmation, one row per goods bean with its image, name,
 * price prefixed with ¥ and count prefixed with x. adddate replaces the whole list and redraws it,
 * and it is the only way rows arrive, since the list starts empty.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.responsebean.GetEnterOrderRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of the order being confirmed: image, name, price and count.
 */
public class EnterOrderListAdapter extends RecyclerView.Adapter<EnterOrderListAdapter.ViewHolder> {
    Activity context;
    List<GetEnterOrderRsp.DataBean.GoodsListBean> list = new ArrayList<>();
    /**
     * One request setup for every row image: centre crop, with the small drawable shown while
     * loading.
     */
    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.small);

    public EnterOrderListAdapter(Activity context) {
        this.context = context;
    }

    public void adddate(List<GetEnterOrderRsp.DataBean.GoodsListBean> list) {
        // A null list becomes an empty one, so getItemCount can call size without a null check.
        this.list = list != null ? list : new ArrayList<GetEnterOrderRsp.DataBean.GoodsListBean>();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_enterorderlist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetEnterOrderRsp.DataBean.GoodsListBean bean = list.get(position);
        Glide.with(context).load(bean.goodsImg).apply(options).into(holder.img);
        holder.name.setText(bean.goodsName);
        // For example, price 12.5 and count 2 show as ¥12.5 and x2. The price is shown as sent and
        // is not multiplied by the count.
        holder.price.setText("¥" + bean.price);
        holder.count.setText("x" + bean.goodsCount);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name, price, count;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            name = view.findViewById(R.id.name);
            price = view.findViewById(R.id.price);
            count = view.findViewById(R.id.count);
        }
    }
}
