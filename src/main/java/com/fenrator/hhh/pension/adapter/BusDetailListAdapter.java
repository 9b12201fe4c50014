/*
 * Shows a goods list: an image loaded with Glide, the name, the price after a ¥ sign, and the
 * stock. Tapping a row opens BusnissDetailOrderActivity with the goods id and the BeanrH string
 * given to the constructor. Tapping the add_car view passes only the id to AddCarClickListener,
 * and that tap is ignored when no listener is set. adddate replaces the list and rebinds; until it
 * is called the list is null and the count is 0.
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
import com.fenrator.hhh.pension.responsebean.GetBusnissDetaiRsp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class BusDetailListAdapter extends RecyclerView.Adapter<BusDetailListAdapter.ViewHolder> {
    Activity context;
    List<GetBusnissDetaiRsp.GoodsListBean> list;

    /**
     * BeanrH is stored unchanged and forwarded to every detail screen this adapter opens.
     */
    public BusDetailListAdapter(Activity context, String BeanrH) {
        this.context = context;
        this.BeanrH = BeanrH;
    }

   String BeanrH;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_busdetaillist_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * One options object shared by all rows: centre-crop, the small placeholder while loading, and
     * high load priority.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.small)
            .priority(Priority.HIGH);

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // Glide.with(context) ties the image load to the activity's lifecycle.
        Glide.with(context).load(list.get(position).goodsImg).apply(options).into(holder.img);
        holder.text1.setText(list.get(position).name);
        holder.text2.setText("¥" + list.get(position).price);
        holder.text3.setText("库存：" + list.get(position).inventory);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen receives the goods id under "ID" and the constructor's string
                // under "BeanrH".
                Intent intent = new Intent(context, BusnissDetailOrderActivity.class);
                intent.putExtra("ID", list.get(position).id);
                intent.putExtra("BeanrH", BeanrH);
                context.startActivity(intent);
            }
        });

        // The add_car view has its own handler apart from the row tap and reports only the goods
        // id.
        holder.add_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(list.get(position).id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView text1;
        TextView text2;
        TextView text3;
        TextView add_car;

        ViewHolder(View view) {
            super(view);

            img = (ImageView) view.findViewById(R.id.image);
            text1 = (TextView) view.findViewById(R.id.text1);
            text2 = (TextView) view.findViewById(R.id.text2);
            text3 = (TextView) view.findViewById(R.id.text3);
            add_car = (TextView) view.findViewById(R.id.add_car);
        }
    }

    private AddCarClickListener mOnClickListener;

    public void setAddCarClickListener(AddCarClickListener listener) {
        this.mOnClickListener = listener;
    }

    public interface AddCarClickListener {
        void onItemClick(String id);
    }

    /**
     * Replaces the list reference with the caller's list and rebinds every row.
     */
    public void adddate(List<GetBusnissDetaiRsp.GoodsListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
