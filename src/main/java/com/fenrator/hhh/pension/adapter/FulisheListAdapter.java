/*
 * Shows a list of entries, each with a cover image, title, area, deadline and a live countdown,
 * and opens a web detail screen when an entry is tapped. The caller supplies data through adddate,
 * and getItemCount treats a missing list as empty, so the adapter can be attached before any data
 * arrives. Each bind reads the entry at its position for both the display and the click extras.
 * When a cover path lacks the fixed host prefix, that prefix is added, so relative paths from the
 * response still load.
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
import com.fenrator.hhh.pension.home.FuliWeb2Activity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.responsebean.GetFulisheListRsp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FulisheListAdapter extends RecyclerView.Adapter<FulisheListAdapter.ViewHolder> {
    Activity context;
    List<GetFulisheListRsp.DataBean> list;
    /**
     * Shared by every bind, so each cover load uses the same crop, placeholder and priority.
     */
    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.small).priority(Priority.HIGH);

    public FulisheListAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fulishe_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // An empty or null cover skips the network load and shows only the local placeholder.
        if (!TextUtils.isEmpty(list.get(position).coverImg)) {
            Glide.with(context).load(list.get(position).coverImg.contains("http://app.example") ? list.get(position).coverImg : "http://app.example" + list.get(position).coverImg).apply(options).into(holder.img);
        } else {
            // Clearing first cancels any load still pending for a recycled holder, so an older
            // cover cannot replace the placeholder later.
            Glide.with(context).clear(holder.img);
            holder.img.setImageResource(R.drawable.small);
        }
        holder.text1.setText("" + list.get(position).title);
        // The response can carry the literal text "null" for a missing value, so that text is
        // filtered out rather than displayed.
        if (!"null".equals(list.get(position).area)) {
            holder.text2.setText(list.get(position).area);
        }
        if (!"null".equals(list.get(position).endTime)) {
            holder.text3.setText("截止到" + list.get(position).endTime + "结束");
        }
        if (!TextUtils.isEmpty(list.get(position).endTime)) {
            // The remaining time is worked out again on every bind, so it only refreshes when the
            // row is bound again.
            holder.text4.setText(dateminus(list.get(position).endTime));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FuliWeb2Activity.class);
                intent.putExtra("TXT", list.get(position).title);
                intent.putExtra("ID", list.get(position).id);
                intent.putExtra("TIME", list.get(position).endTime);
                if (!TextUtils.isEmpty(list.get(position).coverImg)) {
                    // This uses the same prefix rule as the list image, so the detail screen gets
                    // a full address; with no cover, no IMG extra is sent.
                    intent.putExtra("IMG", list.get(position).coverImg.contains("http://app.example") ? list.get(position).coverImg : "http://app.example" + list.get(position).coverImg);
                }
                context.startActivity(intent);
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
     * Replaces the whole list (there is no paging append here) and redraws every row.
     */
    public void adddate(List<GetFulisheListRsp.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm" deadline and breaks the seconds until then into days, hours and
     * minutes. For example, 93,784 seconds gives 1 day, 26−24 = 2 hours, 1563−1440−120 = 3 minutes
     * and 4 seconds, and returns "1天2小时3分". The day part is dropped when it is 0. The seconds are
     * only logged. A string that fails to parse returns "", leaving the countdown blank.
     */
    private String dateminus(String otherDate) {
        try {
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date1 = s.parse(otherDate);
            long time = (date1.getTime() - System.currentTimeMillis()) / 1000;
            long days = time / 3600 / 24;
            long hours = time / 3600 - days * 24;
            long min = time / 60 - days * 24 * 60 - hours * 60;
            long s0 = time - days * 24 * 60 * 60 - hours * 60 * 60 - min * 60;
            App.logShow((days) + "天" + (hours) + "小时" + (min) + "分" + (s0) + "秒");
            if (days == 0) {
                return hours + "小时" + min + "分";
            } else {
                return days + "天" + hours + "小时" + min + "分";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView text1;
        TextView text2;
        TextView text3;
        TextView text4;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            text3 = itemView.findViewById(R.id.text3);
            text4 = itemView.findViewById(R.id.text4);
        }
    }
}
