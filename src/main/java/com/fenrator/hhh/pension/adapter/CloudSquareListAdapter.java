/*
 * Shows cloud square entries: the uploader's avatar, a cover image, name, title, an "ID:" code, a
 * rank label that is visible only for ranks 1 to 3, and a vote count. The vote button posts
 * activityVote with the logged-in user id and the entry id, then updates that row's count from the
 * response. The share button opens ShareSquare2Dialog and a row tap opens SquarDetailActivity.
 * adddate replaces the rows on page 1 and appends to them on later pages.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.CircleImageView;
import com.fenrator.hhh.pension.UiView.RoundImageView;
import com.fenrator.hhh.pension.dialog.ShareSquare2Dialog;
import com.fenrator.hhh.pension.home.cloud.SquarDetailActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetCloudListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudSquareListAdapter extends RecyclerView.Adapter<CloudSquareListAdapter.ViewHolder> {
    Activity context;
   /**
    * Starts as an empty list, so the count is 0 before any data arrives.
    */
   List<GetCloudListRsp.DataBean> list =new ArrayList<>();

    public CloudSquareListAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public CloudSquareListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cloudsquare_item, parent, false);
        CloudSquareListAdapter.ViewHolder vh = new CloudSquareListAdapter.ViewHolder(v);
        return vh;
    }

    RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.small)
            .priority(Priority.HIGH);
    @Override
    public void onBindViewHolder(final CloudSquareListAdapter.ViewHolder holder, final int position) {
        // info shows the uploader's head image and img shows the entry's head image, both with the
        // shared options.
        Glide.with(context).load(list.get(position).userHeadImg).apply(options).into(holder.info);
        Glide.with(context).load(list.get(position).headImg).apply(options).into(holder.img);
        holder.name.setText("" + list.get(position).name);
        holder.text1.setText("" + list.get(position).title);
        holder.code.setText("ID:"+list.get(position).code);
        // Rank is rendered as "第N名".
        holder.text2.setText("第" + list.get(position).rank + "名");
        // A rank above 3 hides the rank label; a top-3 row shows it again, as its holder may be a
        // recycled one that hid it.
        if(list.get(position).rank>3){
            holder.text2.setVisibility(View.GONE);
        }else {
            holder.text2.setVisibility(View.VISIBLE);
        }
        holder.text3.setText(list.get(position).likeNumber+"票");

        holder.enter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's own vote-count TextView is passed in, so the server's reply updates
                // only this row.
                getData(list.get(position).id, holder.text3);
            }
        });
        holder.enter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets the activity name, remark, entry id and cover image of this row.
                ShareSquare2Dialog dialog = new ShareSquare2Dialog(context, ""+list.get(position).activityName, list.get(position).remark, list.get(position).id, list.get(position).headImg);
                dialog.show();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen receives the title under "TXT" and the entry id under "ID".
                Intent intent = new Intent(context, SquarDetailActivity.class);
                intent.putExtra("TXT", list.get(position).title);
                intent.putExtra("ID", list.get(position).id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    public  static  class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView text1;
        TextView code;
        TextView text2;
        TextView text3;
        TextView enter1;
        TextView enter2;
        CircleImageView info;
        RoundImageView img;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            text1 = (TextView) view.findViewById(R.id.text1);
            code = (TextView) view.findViewById(R.id.code);
            text2 = (TextView) view.findViewById(R.id.text2);
            text3 = (TextView) view.findViewById(R.id.text3);
            enter1 = (TextView) view.findViewById(R.id.enter1);
            enter2 = (TextView) view.findViewById(R.id.enter2);
            info = (CircleImageView) view.findViewById(R.id.info);
            img = (RoundImageView) view.findViewById(R.id.img);
        }
    }


    /**
     * Pages are 1-based: page 1 takes the caller's list as the data, and later pages are added
     * onto that same list object, e.g. 10 rows on page 1 and 10 on page 2 give 20 rows. Every call
     * rebinds all rows.
     */
    public void adddate(List<GetCloudListRsp.DataBean> list,int page){
        if(page==1){
            this.list=list;
        }else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Posts a vote for one entry. A user who is not logged in is sent with an empty userId.
     */
    private void getData( String activityWorkId,final  TextView likeTextView) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", App.getInstance().getuserLogin() == null ? "" : App.getInstance().getuserLogin().userId);
        hashMap.put("activityWorkId", activityWorkId);
        App.api.activityVote(hashMap)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetObjectRsp>(context) {

                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> getResponseInfo) {
                        // On success the server's message is shown, and the count comes from the
                        // returned likeNumber rather than being added to locally.
                        App.logShowObj(getResponseInfo);
                       TostUtil.show(getResponseInfo.message);
                        likeTextView.setText(getResponseInfo.data.likeNumber+"票");

                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> rsp) {
                        // The empty-data branch only shows the message and leaves the count as it
                        // was.
                        TostUtil.show(rsp.message);
                    }

                });
    }
}
