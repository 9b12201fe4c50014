/*
 * Lists level-one menu entries as icon-and-name cells and launches a screen for the one tapped.
 * adddate stores the list and refreshes the view, and each bind sets the name, loads headImg
 * through Glide and installs a click listener. The listener switches on the entry's id: 2 opens
 * TravelActivity, 4 MarketActivity and 7 NurseLibActivity, while 5 and 38 open SignActivity and
 * MoreActivity with no extras, and every other id opens FoodActivity. The data-carrying launches
 * pass "ID" and pageType, and all of them except NurseLibActivity also pass isshow under "BeanrH".
 * changepic sets a top drawable on a TextView at its natural size.
 */
package com.fenrator.hhh.pension.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrator.hhh.pension.MoreActivity;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.food.FoodActivity;
import com.fenrator.hhh.pension.home.market.MarketActivity;
import com.fenrator.hhh.pension.home.nurse.NurseLibActivity;
import com.fenrator.hhh.pension.home.sign.SignActivity;
import com.fenrator.hhh.pension.home.travel.TravelActivity;
import com.fenrator.hhh.pension.responsebean.GetLevelOneListRsp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MenuRecyclerViewAdapter extends RecyclerView.Adapter<MenuRecyclerViewAdapter.MyViewHolder> {


    /**
     * Inflates rows, owns the Glide requests and starts the activities. No intent sets
     * FLAG_ACTIVITY_NEW_TASK, so this needs to be an Activity context.
     */
    private Context context;

    /**
     * Null until adddate runs; getItemCount reports zero meanwhile, so no bind touches it.
     */
    private List<GetLevelOneListRsp> list;

    /**
     * Centre-crops every icon and schedules it at high priority; no placeholder is set.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .priority(Priority.HIGH);

    public MenuRecyclerViewAdapter(Context context) {
        this.context = context;

    }

    @Override
    public MenuRecyclerViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.textView.setText(list.get(position).name);

        // Glide replaces any earlier request on the same ImageView, so a recycled cell shows only
        // this entry's icon once the load completes.
        Glide.with(context).load(list.get(position).headImg).apply(options).into(holder.img);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // The entry is read at tap time, from whatever list adddate last installed, at the
                // position captured during this bind.
                switch (list.get(position).id) {
                    case 1:
                        intent = new Intent(context, FoodActivity.class);
                        intent.putExtra("ID", list.get(position).id);
                        intent.putExtra("BeanrH", list.get(position).isshow);
                        // pageType goes out in the entry's own field type with no parsing, so no
                        // tap here fails on a malformed value.
                        intent.putExtra("pageType", list.get(position).pageType);
                        context.startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(context, TravelActivity.class);
                        intent.putExtra("ID", list.get(position).id);
                        intent.putExtra("BeanrH", list.get(position).isshow);
                        intent.putExtra("pageType", list.get(position).pageType);
                        context.startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(context, FoodActivity.class);
                        intent.putExtra("ID", list.get(position).id);
                        intent.putExtra("BeanrH", list.get(position).isshow);
                        intent.putExtra("pageType", list.get(position).pageType);
                        context.startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(context, MarketActivity.class);
                        intent.putExtra("ID", list.get(position).id);
                        intent.putExtra("BeanrH", list.get(position).isshow);
                        intent.putExtra("pageType", list.get(position).pageType);
                        context.startActivity(intent);
                        break;
                    case 5:
                        // SignActivity is started with no extras.
                        context.startActivity(new Intent(context, SignActivity.class));
                        break;
                    case 6:
                        intent = new Intent(context, FoodActivity.class);
                        intent.putExtra("ID", list.get(position).id);
                        intent.putExtra("BeanrH", list.get(position).isshow);
                        intent.putExtra("pageType", list.get(position).pageType);
                        context.startActivity(intent);
                        break;
                    case 7:
                        // The only data-carrying launch that leaves out "BeanrH".
                        intent = new Intent(context, NurseLibActivity.class);
                        intent.putExtra("ID", list.get(position).id);
                        intent.putExtra("pageType", list.get(position).pageType);
                        context.startActivity(intent);
                        break;
                    case 37:
                        intent = new Intent(context, FoodActivity.class);
                        intent.putExtra("ID", list.get(position).id);
                        intent.putExtra("BeanrH", list.get(position).isshow);
                        intent.putExtra("pageType", list.get(position).pageType);
                        context.startActivity(intent);
                        break;
                    case 38:
                        // MoreActivity is started with no extras.
                        context.startActivity(new Intent(context, MoreActivity.class));
                        break;
                    case 39:
                        intent = new Intent(context, FoodActivity.class);
                        intent.putExtra("ID", list.get(position).id);
                        intent.putExtra("BeanrH", list.get(position).isshow);
                        intent.putExtra("pageType", list.get(position).pageType);
                        context.startActivity(intent);
                        break;
                    // Ids without a case of their own, besides 1, 3, 6, 37 and 39, also open
                    // FoodActivity with the same three extras.
                    default:
                        intent = new Intent(context, FoodActivity.class);
                        intent.putExtra("ID", list.get(position).id);
                        intent.putExtra("BeanrH", list.get(position).isshow);
                        intent.putExtra("pageType", list.get(position).pageType);
                        context.startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Looks up the label and icon once per holder, so binds reuse them without findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.textView);
            img = (ImageView) itemView.findViewById(R.id.img);
        }
    }

    /**
     * Puts the drawable above the text of v. setBounds is needed because setCompoundDrawables
     * draws with the drawable's current bounds, and a freshly loaded drawable would draw nothing
     * without them. The minimum width and height give its natural size.
     */
    private void changepic(TextView v, int img) {
        Drawable drawable = ContextCompat.getDrawable(context, img);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        v.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Keeps the caller's list object and redraws every row; passing null empties the view.
     */
    public void adddate(List<GetLevelOneListRsp> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
