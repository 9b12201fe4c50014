/*
 * Shows a follow list with one row per user and a button whose text and background follow
 * focusStatusX. Tapping the button calls followUser with getuserLogin's userId and the row's id.
 * On success the server's new focusStatus is written back into the bean and the list is redrawn,
 * so the button flips without reloading the page. Pages arrive through adddate.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetFansRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.tools.TostUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Users I follow or who follow me: avatar, name, 福气, and a follow button. focusStatus "0" means I
 * follow the user (as MainPageActivity reads it); the button toggles it through followUser.
 */
public class FansListAdapter extends RecyclerView.Adapter<FansListAdapter.ViewHolder> {
    Activity context;
    List<GetFansRsp.DataBean> list = new ArrayList<>();
    /**
     * Shared Glide setup for avatars: centre crop, with the small drawable as placeholder.
     */
    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.small);

    public FansListAdapter(Activity context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_fans_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GetFansRsp.DataBean bean = list.get(position);
        Glide.with(context).load(bean.headImg).apply(options).into(holder.img);
        holder.name.setText(bean.userName);
        holder.text.setText("福气 " + bean.blessValue);
        // Only the exact string "0" counts as followed. Any other value, including null, shows 关注
        // on the login-button background.
        boolean following = "0".equals(bean.focusStatusX);
        holder.follow.setText(following ? "已关注" : "关注");
        holder.follow.setBackgroundResource(following ? R.drawable.shape_round_grey : R.drawable.shape_login_btn);
        // Set on every bind so a recycled holder acts on its current bean, not the one it showed
        // before.
        holder.follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null check covers adddate(null, 1), which stores null as the list.
        return list != null ? list.size() : 0;
    }

    /** Page 1 replaces the rows, later pages are appended. */
    public void adddate(List<GetFansRsp.DataBean> list, int page) {
        if (page == 1) {
            // Page 1 keeps the caller's list object itself, so later pages are appended to that
            // same object.
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    private void follow(final GetFansRsp.DataBean bean) {
        App.api.followUser(App.getInstance().getuserLogin().userId, bean.id).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetObjectRsp>(context) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> rsp) {
                        TostUtil.show(rsp.message);
                        // Stored as a string so the comparison with "0" in onBindViewHolder
                        // applies. notifyDataSetChanged then rebinds every row, not just this one.
                        bean.focusStatusX = String.valueOf(rsp.data.focusStatus);
                        notifyDataSetChanged();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> rsp) {
                        // This reply only shows its message and leaves the bean unchanged.
                        TostUtil.show(rsp.message);
                    }
                });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name, text, follow;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            name = view.findViewById(R.id.name);
            text = view.findViewById(R.id.text);
            follow = view.findViewById(R.id.follow);
        }
    }
}
