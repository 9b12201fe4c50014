/*
 * Shows saved goods with an image, a name and a price, and hides the third text view on every row.
 * Rows are SwipeMenuLayouts set to swipe left, and their delete button asks the server to unsave
 * the item with type "2" before the row is removed locally. Tapping a row opens
 * BusnissDetailOrderActivity with the item id. adddate pages the data: page 1 replaces the list
 * and later pages are appended.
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
import com.fenrator.hhh.pension.home.food.BusnissDetailOrderActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetCollectListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MyCollect2ListAdapter extends RecyclerView.Adapter<MyCollect2ListAdapter.ViewHolder> {
    Activity context;

    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.small).priority(Priority.HIGH);

    public MyCollect2ListAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Starts empty, so the count is 0 before loading and a later page can append into it.
     */
    List<GetCollectListRsp.DataBean> list = new ArrayList<>();

    @NonNull
    @Override
    public MyCollect2ListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mycollect2list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyCollect2ListAdapter.ViewHolder holder, final int position) {
        // goodsImg is loaded exactly as given, with no host prefix.
        Glide.with(context).load(list.get(position).goodsImg).apply(options).into(holder.img);
        holder.text1.setText(list.get(position).name);
        // INVISIBLE keeps the space that text3 takes up in the layout, unlike GONE. Every row
        // hides it.
        holder.text3.setVisibility(View.INVISIBLE);

        // For example, a price of 12.5 shows as "¥12.5".
        holder.text2.setText("¥" + list.get(position).price);
        ((SwipeMenuLayout) holder.itemView).setIos(false).setLeftSwipe(true);

        // The row root is cast to SwipeMenuLayout just above, so the layout's root must be that
        // view. The delete button triggers delet for the bound position.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delet(position);
            }
        });

        // Unlike the places list, only the id is sent here and no pageType, and there is only one
        // destination screen.
        holder.layout_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, BusnissDetailOrderActivity.class);
                intent.putExtra("ID", list.get(position).id);
                context.startActivity(intent);


            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Page 1 adopts the caller's list object and later pages are appended into it. Every row is
     * then redrawn.
     */
    public void adddate(List<GetCollectListRsp.DataBean> list, int page) {
        if (page == 1) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views; text3 exists only so that it can be hidden.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text1, text2, text3, btnDelete;
        ImageView img;
        LinearLayout layout_tab;

        public ViewHolder(View view) {
            super(view);
            this.btnDelete = view.findViewById(R.id.btnDelete);
            this.text1 = view.findViewById(R.id.text1);
            this.text2 = view.findViewById(R.id.text2);
            this.text3 = view.findViewById(R.id.text3);
            this.img = view.findViewById(R.id.img);
            this.layout_tab = view.findViewById(R.id.layout_tab);
        }
    }


    /**
     * Uses type "2", as goods are listed and saved. The row leaves the list only after
     * onHandleSuccess, while an empty response just shows its message.
     */
    private void delet(final int pos) {
        // Holding the object rather than the index lets the success callback remove this exact
        // entry, even if the positions change while the request is running.
        final GetCollectListRsp.DataBean item = list.get(pos);
        App.api
                .saveCollection(App.getInstance().getuserLogin().userId, "2", item.id, "0")
                .compose(RetrofitUtils.toMain()).subscribe(new BaseObserver<String>(context) {
            @Override
            protected void onHandleSuccess(BaseBeanListRsp<String> stringBaseBeanListRsp) {

                App.logShowObj(stringBaseBeanListRsp);
                TostUtil.show(stringBaseBeanListRsp.message);
                // The item is removed by object. If it is already gone the list stays the same,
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
