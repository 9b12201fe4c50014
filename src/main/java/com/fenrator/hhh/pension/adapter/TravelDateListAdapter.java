/*
 * Lists travel dates with their prices as checkable cells, at most one checked at a time. The
 * checked state lives in each bean's ischecked field, so the list handed to adddate carries the
 * selection and dateclear resets it. A tap flips the tapped cell, clears the others when checking,
 * redraws the whole list and reports the choice to the registered listener.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.responsebean.GetBusnissDetaiRsp;

import java.util.List;

public class TravelDateListAdapter extends RecyclerView.Adapter<TravelDateListAdapter.ViewHolder> {
    List<GetBusnissDetaiRsp.GoodsListBean> list;
    Activity context;
    private OnRecyclerItemClickListener mOnItemClickListener;

    public TravelDateListAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public TravelDateListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_datelist_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TravelDateListAdapter.ViewHolder holder, final int position) {
        // Two lines per cell: the setTime text, then the price after a yuan sign, e.g. price "99"
        // shows as "¥99".
        holder.text.setText(list.get(position).setTime + "\n¥" + list.get(position).price);
        // Checked state comes from the bean, not the view, so recycled cells show their own row's
        // state.
        holder.text.setChecked(list.get(position).ischecked);
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the opposite of what the cell shows now.
                boolean ischecked = !holder.text.isChecked();
                if (ischecked) {
                    // Only when checking are all beans cleared first, which keeps a single
                    // selection; unchecking touches only the tapped bean.
                    for (GetBusnissDetaiRsp.GoodsListBean bean : list) {
                        bean.ischecked = false;
                    }
                }
                list.get(position).ischecked = ischecked;
                // A full refresh is needed so that cells cleared above redraw unchecked.
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    // A selection reports the id with price, cashback, original price and beans.
                    // Deselecting reports no id (no date is chosen) with "0" for all four amounts.
                    if (ischecked)
                        mOnItemClickListener.onItemClick(list.get(position).id, list.get(position).price, list.get(position).userCashBack, list.get(position).originPrice, list.get(position).blessCodePrice);
                    else mOnItemClickListener.onItemClick(null, "0", "0", "0", "0");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView text;


        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);

        }
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        /**
         * Values arrive in the order id, price, userCashBack, originPrice and blessCodePrice, as
         * strings straight from the bean.
         */
        void onItemClick(String id, String s, String cb, String op, String bless);
    }


    public void adddate(List<GetBusnissDetaiRsp.GoodsListBean> data) {
        // Keeps the caller's list object, so the ischecked flags set by taps are visible to the
        // caller too.
        list = data;
        notifyDataSetChanged();
    }

    public void dateclear() {
        // Safe before any adddate; then it only refreshes. The listener is not told about the
        // cleared selection.
        if (list != null) {
            for (GetBusnissDetaiRsp.GoodsListBean bean : list) {
                bean.ischecked = false;
            }
        }
        notifyDataSetChanged();
    }
}
