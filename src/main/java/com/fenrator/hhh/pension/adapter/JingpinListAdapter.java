/*
 * Shows paged results with an image, name, remark, price and area plus distance. Each tap routes
 * to a different detail screen depending on the current tab id and the item's pageType. adddate
 * sets the tab and either replaces or extends the list, and both binding and clicks read tabId at
 * that moment. As a result, a tab change always needs a page-1 call so the rows and the routing
 * match.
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
import com.fenrator.hhh.pension.home.YangLaoHomeDetailActivity;
import com.fenrator.hhh.pension.home.food.BusnissDetailActivity;
import com.fenrator.hhh.pension.home.market.MarketDetailActivity;
import com.fenrator.hhh.pension.home.travel.TravelDetailActivity;
import com.fenrator.hhh.pension.responsebean.GetCollectListRsp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class JingpinListAdapter extends RecyclerView.Adapter<JingpinListAdapter.ViewHolder> {
    Activity context;
    List<GetCollectListRsp.DataBean> list;
    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.small).priority(Priority.HIGH);
    /**
     * Holds the tab id as a string. "2" hides the area line and opens travel details, "4" opens
     * market details, and any other value routes by pageType.
     */
    String tabId="1";

    public JingpinListAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_jingpin_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Uses the shop image when there is one and falls back to the goods image otherwise.
        Glide.with(context).load(TextUtils.isEmpty(list.get(position).shopImg) ? list.get(position).goodsImg : list.get(position).shopImg).apply(options).into(holder.img);
        holder.text1.setText(list.get(position).name);
        holder.text2.setText(list.get(position).remark);
        holder.price.setText("¥" + list.get(position).averagePrice);
        holder.text3.setText(list.get(position).areaName + " " + list.get(position).distance);
        // Visibility is set both ways on every bind, so recycled rows do not carry over the state
        // from another tab.
        holder.text3.setVisibility("2".equals(tabId)?View.GONE:View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (tabId) {
                    case "2":
                        Intent intent = new Intent(context, TravelDetailActivity.class);
                        intent.putExtra("ID", list.get(position).id);
                        intent.putExtra("pageType", list.get(position).pageType);
                        context.startActivity(intent);
                        break;
                    case "4":
                        Intent intent1 = new Intent(context, MarketDetailActivity.class);
                        intent1.putExtra("ID", list.get(position).id);
                        context.startActivity(intent1);
                        break;
                    default:
                        // Under the default tab, a pageType of "7" opens the elderly-home detail
                        // screen and every other value opens the business detail screen; both
                        // receive the same ID and pageType extras.
                        if ("7".equals(list.get(position).pageType)) {
                            Intent intent2 = new Intent(context, YangLaoHomeDetailActivity.class);
                            intent2.putExtra("ID", list.get(position).id);
                            intent2.putExtra("pageType", list.get(position).pageType);
                            context.startActivity(intent2);
                        } else {
                            Intent intent3 = new Intent(context, BusnissDetailActivity.class);
                            intent3.putExtra("ID", list.get(position).id);
                            intent3.putExtra("pageType", list.get(position).pageType);
                            context.startActivity(intent3);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    private OnRecyclerItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(String type);
    }

    /**
     * Page 1 replaces the list. Any later page is appended with addAll to the list object held
     * from the last page-1 call, which changes the caller's list. A later page therefore needs
     * page 1 to have set a non-null list first. The tab id is updated even when appending.
     */
    public void adddate(List<GetCollectListRsp.DataBean> list , int page,String tabId) {
        this.tabId=tabId;
        if (page == 1) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView text1;
        TextView text2;
        TextView text3;
        MaterialRatingBar ratingbar;
        TextView price;

        ViewHolder(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            text3 = itemView.findViewById(R.id.text3);
            ratingbar = itemView.findViewById(R.id.ratingbar);
            price = itemView.findViewById(R.id.price);
            img = itemView.findViewById(R.id.img);
        }
    }
}
