/*
 * Shows saved articles with an image, a title, a read count and up to two tags taken from the
 * comma-separated infoTypeName. Rows are SwipeMenuLayouts set to swipe left. Their delete button
 * unsaves the article on the server with type "3", and the row is removed locally only when the
 * server reports success. Tapping a row opens FujuMsgDetailActivity with the article's id and
 * title. adddate pages the data: page 1 replaces the list and later pages are appended.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.SwipeMenuLayout;
import com.fenrator.hhh.pension.home.fuju.FujuMsgDetailActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetSearchListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MyCollect3ListAdapter extends RecyclerView.Adapter<MyCollect3ListAdapter.ViewHolder> {
    Activity context;

    /**
     * Shared Glide settings: crop to fill the view, show the small placeholder while loading, and
     * request high priority.
     */
    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.small).priority(Priority.HIGH);

    public MyCollect3ListAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Starts empty, so getItemCount returns 0 before loading and a later page can append into it.
     */
    List<GetSearchListRsp.DataBean> list = new ArrayList<>();

    @NonNull
    @Override
    public MyCollect3ListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mycollect3list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyCollect3ListAdapter.ViewHolder holder, final int position) {
        // headImg is loaded exactly as given, with no host prefix.
        Glide.with(context).load(list.get(position).headImg).apply(options).into(holder.img);
        holder.text1.setText(list.get(position).title);
        holder.text4.setText(list.get(position).readNumber);
        // Splits on every comma to get the tag list; for example, "health,news" gives two tags.
        String[] ss = list.get(position).infoTypeName.split(",");
        // This holds when split gives at most one part, as for "a", for "a," (split drops the
        // trailing empty part), for an empty string, or for a string of only commas.
        if (ss.length <= 1) {
            // With a single tag, the first text view shows it and the second is taken out of the
            // layout with GONE.
            holder.text2.setText(ss.length > 0 ? ss[0] : "");
            holder.text3.setVisibility(View.GONE);
        } else {
            // With three or more parts only the first two are shown, so "a,b,c" displays "a" and
            // "b".
            holder.text2.setText(ss[0]);
            holder.text3.setText(ss[1]);
            holder.text3.setVisibility(View.VISIBLE); // a reused single-tag row had hidden it
        }


        ((SwipeMenuLayout) holder.itemView).setIos(false).setLeftSwipe(true);

        // The row root is cast to SwipeMenuLayout just above, so the layout's root must be that
        // view. This button starts the server-side removal of the bound entry.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delet(position);
            }
        });

        // The detail screen receives the id as "ID" and the title as "NAME".
        holder.layout_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, FujuMsgDetailActivity.class);
                intent.putExtra("ID", list.get(position).id);
                intent.putExtra("NAME", list.get(position).title);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Page 1 adopts the caller's list object, and later pages are added into it. The whole list is
     * redrawn after either case.
     */
    public void adddate(List<GetSearchListRsp.DataBean> list, int page) {
        if (page == 1) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views, including the delete button and the tappable layout_tab area.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text1, text2, text3, text4,btnDelete;
        ImageView img;
        LinearLayout layout_tab;

        public ViewHolder(View view) {
            super(view);
            this.btnDelete = view.findViewById(R.id.btnDelete);
            this.text1 = view.findViewById(R.id.text1);
            this.text2 = view.findViewById(R.id.text2);
            this.text3 = view.findViewById(R.id.text3);
            this.text4 = view.findViewById(R.id.text4);
            this.img = view.findViewById(R.id.img);
            this.layout_tab = view.findViewById(R.id.layout_tab);
        }
    }


    /**
     * Sends "3" as the second argument, the articles' type. The row is removed only in
     * onHandleSuccess, and an empty response just shows its message.
     */
    private void delet(final int pos) {
        // Holding the object rather than the index means the success callback removes this exact
        // article, even if the positions change during the request.
        final GetSearchListRsp.DataBean item = list.get(pos);
        App.api
                .saveCollection(App.getInstance().getuserLogin().userId, "3", item.id, "0")
                .compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<String>(context) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<String> stringBaseBeanListRsp) {

                App.logShowObj(stringBaseBeanListRsp);
                TostUtil.show(stringBaseBeanListRsp.message);
                // The item is removed by object. If it is no longer in the list nothing changes,
                // but the redraw below still runs.
                list.remove(item);
                notifyDataSetChanged();
            }

            @Override
            protected void onHandleEmpty(BaseBeanListRsp<String> s) {
                TostUtil.show(s.message);
            }
        });
    }
}
