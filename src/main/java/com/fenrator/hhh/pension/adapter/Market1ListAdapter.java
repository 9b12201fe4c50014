/*
 * Lists the goods of a market shop. Each row shows the goods image, the name and the price
 * prefixed with "¥". Tapping the row opens BusnissDetailOrderActivity with the goods id and the
 * BeanrH string given to the constructor. Tapping add_car passes the goods id to the registered
 * AddCarClickListener. adddate swaps in a new list and redraws every row.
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
import com.fenrator.hhh.pension.home.food.BusnissDetailOrderActivity;
import com.fenrator.hhh.pension.responsebean.GetMarketDetaiRsp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class Market1ListAdapter extends RecyclerView.Adapter<Market1ListAdapter.ViewHolder> {

    /**
     * Starts empty, so the adapter shows no rows until adddate runs. getItemCount also copes with
     * a null list passed to adddate.
     */
    List<GetMarketDetaiRsp.GoodsListBean.DataListBean> list=new ArrayList<>();

    /**
     * The local small drawable is shown while each image loads.
     */
    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.small).priority(Priority.HIGH);
    Activity context;
    String BeanrH;

    public Market1ListAdapter(Activity context,String BeanrH) {
        this.context = context;
        this.BeanrH= BeanrH;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_market1list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Glide.with(context).load(list.get(position).goodsImg).apply(options).into(holder.img);
        holder.name.setText(""+list.get(position).name);
        // The price is shown after a yen sign, so a price of 12.5 reads "¥12.5".
        holder.mcoler.setText("¥"+list.get(position).price);

        // INVISIBLE hides text_price but keeps its space in the row layout.
        holder.text_price.setVisibility(View.INVISIBLE);

        holder.add_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, taps on add_car do nothing.
                if (mOnClickListener != null)
                    mOnClickListener.onItemClick(list.get(position).id);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BusnissDetailOrderActivity.class);
                intent.putExtra("ID", list.get(position).id);
                // BeanrH is passed on unchanged from the constructor.
                intent.putExtra("BeanrH", BeanrH);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView add_car, name, mcoler, text_price;
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            add_car = itemView.findViewById(R.id.add_car);
            name = itemView.findViewById(R.id.name);
            mcoler = itemView.findViewById(R.id.mcoler);
            text_price = itemView.findViewById(R.id.text_price);
            img = itemView.findViewById(R.id.img);
        }
    }

    private AddCarClickListener mOnClickListener;

    /**
     * 声明自定义的接口
     */
    public interface AddCarClickListener {
        void onItemClick(String ID);
    }

    /**
     * Replaces any earlier listener; passing null turns add_car taps into no-ops.
     */
    public void setAddCarClickListener(AddCarClickListener listener) {
        this.mOnClickListener = listener;
    }

    public void adddate(List<GetMarketDetaiRsp.GoodsListBean.DataListBean> l) {
        // Keeps the caller's list itself rather than a copy of its items.
        list = l;
        notifyDataSetChanged();
    }
}
