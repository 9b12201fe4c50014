/*
 * Shows entries from a GetYanglaolistRsp response as photo cells with the entry's name under each
 * picture, cropping every head image through one shared Glide option set. notifyData replaces the
 * list and refreshes all cells. A tap on a cell opens YnaglaoInfoActivity with the entry's id
 * under the "ID" extra, through the handler set in onBindViewHolder. A separate click listener can
 * be stored through setOnItemClickListener.
 */
package com.fenrator.hhh.pension.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.yanglaoyuan.YnaglaoInfoActivity;
import com.fenrator.hhh.pension.responsebean.GetYanglaolistRsp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class YanglaohotoAdapter extends RecyclerView.Adapter<YanglaohotoAdapter.MyViewHolder> {

    private Context context;
    private List<GetYanglaolistRsp.DataBean> list;
    /**
     * Center-crops each image to fill its cell and gives the load high priority; it is built once
     * and reused for every cell.
     */
    RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH);
    private OnRecyclerItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnRecyclerItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public YanglaohotoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_photo_yanglao_image, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // Reports zero cells until notifyData supplies a list.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Glide.with(context).load(list.get(position).headImg).apply(options).into(holder.img);
        holder.name.setText(list.get(position).name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,YnaglaoInfoActivity.class);
                // Passes the entry's id under "ID", the same key that YanglaoListAdapter uses for
                // this detail screen.
                intent.putExtra("ID",list.get(position).id);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Holds the given list by reference and redraws every cell; passing null empties the grid.
     */
    public void notifyData(List<GetYanglaolistRsp.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;

        public MyViewHolder(final View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name=itemView.findViewById(R.id.name);

        }
    }

    /**
     * Callback shape for a cell tap, carrying the tapped view and its adapter position.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position);
    }
}
