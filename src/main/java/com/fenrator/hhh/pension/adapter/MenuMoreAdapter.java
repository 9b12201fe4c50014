/*
 * Lists entries as icon-and-name cells and turns a tap into a screen launch. adddate stores the
 * entry list and refreshes the view. Each bind sets the name, loads headImg through Glide and
 * attaches a click listener. The listener switches on the entry's id: 2 opens TravelActivity, 4
 * MarketActivity, 7 NurseLibActivity, 5 SignActivity and 38 MoreActivity, while 1, 3, 6, 37, 39
 * and every other id open FoodActivity. Launches that carry data put the id under "ID";
 * SignActivity and MoreActivity get no extras.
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

import com.fenrator.hhh.pension.MoreActivity;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.food.FoodActivity;
import com.fenrator.hhh.pension.home.market.MarketActivity;
import com.fenrator.hhh.pension.home.nurse.NurseLibActivity;
import com.fenrator.hhh.pension.home.sign.SignActivity;
import com.fenrator.hhh.pension.home.travel.TravelActivity;
import com.fenrator.hhh.pension.responsebean.GetNearListRsp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Shows one icon and name per entry. A tap opens the screen chosen by the entry's id. pageType
 * goes out as an int, the type the screens read.
 */
public class MenuMoreAdapter extends RecyclerView.Adapter<MenuMoreAdapter.MyViewHolder> {

    /**
     * Inflates rows, owns the Glide requests and starts the activities. No intent here sets
     * FLAG_ACTIVITY_NEW_TASK, so this must be an Activity context for the launches to work.
     */
    private Context context;

    /**
     * Null until adddate runs; getItemCount reports zero meanwhile.
     */
    private List<GetNearListRsp> list;

    /**
     * High priority moves these icon loads ahead of normal-priority Glide requests. No placeholder
     * is set.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .priority(Priority.HIGH);

    public MenuMoreAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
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
        // Glide cancels any earlier load aimed at the same ImageView, so a recycled cell does not
        // end up showing the previous entry's icon.
        Glide.with(context).load(list.get(position).headImg).apply(options).into(holder.img);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // The id is read when the cell is tapped, not when it is bound.
                switch (list.get(position).id) {
                    case 1:
                        intent = new Intent(context, FoodActivity.class);
                        intent.putExtra("ID", list.get(position).id);
                        // Integer.parseInt runs only on tap, so a pageType that is not a decimal
                        // integer, or is null, throws NumberFormatException at that moment rather
                        // than at bind; "3" becomes the int 3.
                        intent.putExtra("pageType", Integer.parseInt(list.get(position).pageType));
                        context.startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(context, TravelActivity.class);
                        intent.putExtra("ID", list.get(position).id);
                        intent.putExtra("pageType", Integer.parseInt(list.get(position).pageType));
                        context.startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(context, FoodActivity.class);
                        intent.putExtra("ID", list.get(position).id);
                        intent.putExtra("pageType", Integer.parseInt(list.get(position).pageType));
                        context.startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(context, MarketActivity.class);
                        intent.putExtra("ID", list.get(position).id);
                        intent.putExtra("pageType", Integer.parseInt(list.get(position).pageType));
                        context.startActivity(intent);
                        break;
                    case 5:
                        // Starts SignActivity with no extras.
                        context.startActivity(new Intent(context, SignActivity.class));
                        break;
                    case 6:
                        intent = new Intent(context, FoodActivity.class);
                        intent.putExtra("ID", list.get(position).id);
                        intent.putExtra("pageType", Integer.parseInt(list.get(position).pageType));
                        context.startActivity(intent);
                        break;
                    case 7:
                        intent = new Intent(context, NurseLibActivity.class);
                        intent.putExtra("ID", list.get(position).id);
                        intent.putExtra("pageType", Integer.parseInt(list.get(position).pageType));
                        context.startActivity(intent);
                        break;
                    case 37:
                        intent = new Intent(context, FoodActivity.class);
                        intent.putExtra("ID", list.get(position).id);
                        intent.putExtra("pageType", Integer.parseInt(list.get(position).pageType));
                        context.startActivity(intent);
                        break;
                    case 38:
                        context.startActivity(new Intent(context, MoreActivity.class));
                        break;
                    case 39:
                        intent = new Intent(context, FoodActivity.class);
                        intent.putExtra("ID", list.get(position).id);
                        intent.putExtra("pageType", Integer.parseInt(list.get(position).pageType));
                        context.startActivity(intent);
                        break;
                    // Ids without a case of their own fall here and open FoodActivity, just like
                    // 1, 3, 6, 37 and 39.
                    default:
                        intent = new Intent(context, FoodActivity.class);
                        intent.putExtra("ID", list.get(position).id);
                        intent.putExtra("pageType", Integer.parseInt(list.get(position).pageType));
                        context.startActivity(intent);
                        break;

                }
            }
        });
    }

    /**
     * Keeps the caller's list object itself and redraws every row; passing null empties the view.
     */
    public void adddate(List<GetNearListRsp> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Looks up the two views once per holder, so binds skip findViewById.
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
}
