/*
 * Renders a user's orders as RecyclerView cards and wires each card's buttons to order actions.
 * onBindViewHolder fills the shop title, the first item's name, price and quantity, one thumbnail
 * per item, the item count and the total, then picks a status label and a set of action buttons
 * from orderStatus 1 to 9. Taps go through cliclistener, keyed by view id, or through the card's
 * own listener, keyed by status; both either open a detail screen with the order id or call the
 * cancel or delete API. After a successful API call the adapter only broadcasts the order refresh
 * action and leaves its list unchanged, so reloading is left to the receiver.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.food.BusnissDetailActivity;
import com.fenrator.hhh.pension.me.myorder.MyOrderFragment1;
import com.fenrator.hhh.pension.me.myorder.OrderDetailOKActivity;
import com.fenrator.hhh.pension.me.myorder.OrderDetailPayActivity;
import com.fenrator.hhh.pension.me.myorder.OrderDetailPingjiaActivity;
import com.fenrator.hhh.pension.me.myorder.OrderDetailYongActivity;
import com.fenrator.hhh.pension.me.myorder.RefundActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.responsebean.GetOrderListRsp;
import com.fenrator.hhh.pension.tools.ScreenUtil;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class OrderAllListAdapter extends RecyclerView.Adapter<OrderAllListAdapter.ViewHolder> {
    Activity context;
    /**
     * Shared Glide options for order thumbnails: centre-cropped and high priority, with no
     * placeholder.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .priority(Priority.HIGH);
    public OrderAllListAdapter(Activity context){
        this.context = context;
    }
    /**
     * Starts empty so getItemCount is zero before any data; adddate may later swap in the caller's
     * list.
     */
    List<GetOrderListRsp.DataBean> list = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_alllist_item,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(list.get(position).title);
        // The text block for the first item shows when the order has goods at all, while the
        // quantity label on the next line shows only for exactly one item, so a three-item order
        // shows the first name and price but no quantity.
        holder.text_layout.setVisibility(list.get(position).goodsList.size()>0?View.VISIBLE:View.GONE);
        holder.one.setVisibility(list.get(position).goodsList.size()==1?View.VISIBLE:View.GONE);
        // Guarded because goodsList.get(0) would throw on an empty list; the hidden views keep
        // their older text in that case.
        if(list.get(position).goodsList.size()>0){
            holder.text1.setText(list.get(position).goodsList.get(0).goodsName);
            holder.text2.setText("¥"+list.get(position).goodsList.get(0).price);
            holder.one.setText("X"+list.get(position).goodsList.get(0).goodsNumber);
        }
        // Holders are recycled, so thumbnails from the previous bind are removed before new ones
        // are added; otherwise images would pile up row after row.
        holder.img_layout.removeAllViews();
        for (GetOrderListRsp.DataBean.GoodsListBean bean : list.get(position).goodsList) {
            ImageView imageView = new ImageView(context);
            // Each thumbnail is 60 by 60 dp with a 10 dp right gap, converted to pixels for the
            // current screen density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dp2px(context, 60), ScreenUtil.dp2px(context,60));
            layoutParams.rightMargin = ScreenUtil.dp2px(context, 10);
            imageView.setLayoutParams(layoutParams);
            Glide.with(context)
                    .load(bean.headImg)
                    .apply(options)
                    .into(imageView);
            holder.img_layout.addView(imageView);
        }



        // Counts goods entries, not summed quantities: two entries with goodsNumber 3 each still
        // read 共2件商品.
        holder.num.setText("共" + list.get(position).goodsList.size() + "件商品");

        holder.total.setText("合计：¥"+list.get(position).orderAmount);
        // Each status sets its label and all seven buttons, since a recycled holder may carry
        // visibility from another status. Status 1 shows btn1 (cancel) and btn2 (pay), 2 shows
        // btn3 (refund) and btn4, 3 shows btn5 (review), 7 shows btn7 (delete), and 4, 5, 6, 8 and
        // 9 show btn6 (details). A value outside 1 to 9 matches no case and leaves the holder's
        // previous label and buttons in place.
        switch (list.get(position).orderStatus){
            case 1:
                holder.status.setText("待付款");
                holder.status.setTextColor(Color.parseColor("#E65C5C"));
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn2.setVisibility(View.VISIBLE);
                holder.btn3.setVisibility(View.GONE);
                holder.btn4.setVisibility(View.GONE);
                holder.btn5.setVisibility(View.GONE);
                holder.btn6.setVisibility(View.GONE);
                holder.btn7.setVisibility(View.GONE);
                break;
            case 2:
                holder.status.setText("待使用");
                holder.status.setTextColor(Color.parseColor("#36B39E"));
                holder.btn1.setVisibility(View.GONE);
                holder.btn2.setVisibility(View.GONE);
                holder.btn3.setVisibility(View.VISIBLE);
                holder.btn4.setVisibility(View.VISIBLE);
                holder.btn5.setVisibility(View.GONE);
                holder.btn6.setVisibility(View.GONE);
                holder.btn7.setVisibility(View.GONE);
                break;
            case 3:
                holder.status.setText("待评价");
                holder.status.setTextColor(Color.parseColor("#000000"));
                holder.btn1.setVisibility(View.GONE);
                holder.btn2.setVisibility(View.GONE);
                holder.btn3.setVisibility(View.GONE);
                holder.btn4.setVisibility(View.GONE);
                holder.btn5.setVisibility(View.VISIBLE);
                holder.btn6.setVisibility(View.GONE);
                holder.btn7.setVisibility(View.GONE);
                break;
            case 4:
                holder.status.setText("已完成");
                holder.status.setTextColor(Color.parseColor("#000000"));
                holder.btn1.setVisibility(View.GONE);
                holder.btn2.setVisibility(View.GONE);
                holder.btn3.setVisibility(View.GONE);
                holder.btn4.setVisibility(View.GONE);
                holder.btn5.setVisibility(View.GONE);
                holder.btn7.setVisibility(View.GONE);
                holder.btn6.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.status.setText("退款中");
                holder.status.setTextColor(Color.parseColor("#000000"));
                holder.btn1.setVisibility(View.GONE);
                holder.btn2.setVisibility(View.GONE);
                holder.btn3.setVisibility(View.GONE);
                holder.btn4.setVisibility(View.GONE);
                holder.btn5.setVisibility(View.GONE);
                holder.btn7.setVisibility(View.GONE);
                holder.btn6.setVisibility(View.VISIBLE);
                break;
            case 6:
                holder.status.setText("已取消");
                holder.status.setTextColor(Color.parseColor("#000000"));
                holder.btn1.setVisibility(View.GONE);
                holder.btn2.setVisibility(View.GONE);
                holder.btn3.setVisibility(View.GONE);
                holder.btn4.setVisibility(View.GONE);
                holder.btn5.setVisibility(View.GONE);
                holder.btn7.setVisibility(View.GONE);
                holder.btn6.setVisibility(View.VISIBLE);
                break;
            case 7:
                holder.status.setText("订单失效");
                holder.status.setTextColor(Color.parseColor("#000000"));
                holder.btn1.setVisibility(View.GONE);
                holder.btn2.setVisibility(View.GONE);
                holder.btn3.setVisibility(View.GONE);
                holder.btn4.setVisibility(View.GONE);
                holder.btn5.setVisibility(View.GONE);
                holder.btn6.setVisibility(View.GONE);
                holder.btn7.setVisibility(View.VISIBLE);
                break;
            case 8:
                holder.status.setText("退款成功");
                holder.status.setTextColor(Color.parseColor("#000000"));
                holder.btn1.setVisibility(View.GONE);
                holder.btn2.setVisibility(View.GONE);
                holder.btn3.setVisibility(View.GONE);
                holder.btn4.setVisibility(View.GONE);
                holder.btn5.setVisibility(View.GONE);
                holder.btn7.setVisibility(View.GONE);
                holder.btn6.setVisibility(View.VISIBLE);
                break;
            case 9:
                holder.status.setText("退款失败");
                holder.status.setTextColor(Color.parseColor("#000000"));
                holder.btn1.setVisibility(View.GONE);
                holder.btn2.setVisibility(View.GONE);
                holder.btn3.setVisibility(View.GONE);
                holder.btn4.setVisibility(View.GONE);
                holder.btn5.setVisibility(View.GONE);
                holder.btn7.setVisibility(View.GONE);
                holder.btn6.setVisibility(View.VISIBLE);
                break;
        }
        // Each listener stores the bind-time position; cliclistener then branches on the clicked
        // view's id, so one class serves the title and all seven buttons.
        holder.title.setOnClickListener(new cliclistener(position));
        holder.btn1.setOnClickListener(new cliclistener(position));
        holder.btn2.setOnClickListener(new cliclistener(position));
        holder.btn3.setOnClickListener(new cliclistener(position));
        holder.btn4.setOnClickListener(new cliclistener(position));
        holder.btn5.setOnClickListener(new cliclistener(position));
        holder.btn6.setOnClickListener(new cliclistener(position));
        holder.btn7.setOnClickListener(new cliclistener(position));
        // Tapping the card itself routes by orderStatus rather than by which buttons are visible,
        // reading the list at the captured position when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (list.get(position).orderStatus) {
                    case 1:
                        //待付款
                        Intent intent0 = new Intent(context,OrderDetailPayActivity.class);
                        intent0.putExtra("ID",list.get(position).id);
                        context.startActivity(intent0);
                        break;
                    case 2:
                        //待使用
                        Intent intent1 = new Intent(context,OrderDetailYongActivity.class);
                        intent1.putExtra("ID",list.get(position).id);
                        intent1.putExtra("BEAN",list.get(position));
                        context.startActivity(intent1);
                        break;
                    case 3:
                        //待评价
                        Intent intent2 = new Intent(context,OrderDetailPingjiaActivity.class);
                        intent2.putExtra("ID",list.get(position).id);
                        context.startActivity(intent2);
                        break;
                    // Status 4 has no break and falls into case 5, so completed and refunding
                    // orders both open OrderDetailOKActivity with the order id.
                    case 4:
                        //已完成
                    case 5:
                        //退款中
                        Intent intent4 = new Intent(context,OrderDetailOKActivity.class);
                        intent4.putExtra("ID",list.get(position).id);
                        context.startActivity(intent4);
                        break;
                    case 6:
                        //已取消
                        Intent intent6 = new Intent(context,OrderDetailOKActivity.class);
                        intent6.putExtra("ID",list.get(position).id);
                        context.startActivity(intent6);
                        break;
                    // For an expired order a plain card tap deletes it on the server straight
                    // away, just like btn7.
                    case 7:
                        //订单失效
                        deletOrder(list.get(position).id);
                        break;
                    // Refund success and refund failure cards do nothing on a card tap; their
                    // details are reached only through btn6.
                    case 8:
                        //退款成功
                        break;
                    case 9:
                        //退款失败
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null check gives zero rows if adddate was handed a null list.
        return list!=null?list.size():0;
    }


    /**
     * Callback type with a long-press flag; the adapter stores one through setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(boolean isLong);
    }


    private OnItemClickListener mClickListener;





    /**
     * Page 1 replaces the list with the caller's own object, so later pages append into that same
     * object; any other page number appends, and every call redraws all rows rather than just the
     * new range.
     */
    public void adddate(List<GetOrderListRsp.DataBean> list1,int page){
        if(page==1){
            this.list = list1;
        }else {
            this.list.addAll(list1);
        }

        notifyDataSetChanged();
    }


    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }


    /**
     * Click handler tied to one row position, chosen at bind time; the tapped view's id decides
     * the action.
     */
    class cliclistener implements View.OnClickListener {
        int pos;
        public cliclistener(int pos){
            this.pos = pos;
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title:
                    // The shop title opens the business detail screen keyed by shopId rather than
                    // the order id.
                    Intent intent = new Intent(context,BusnissDetailActivity.class);
                    intent.putExtra("ID",list.get(pos).shopId);
                    context.startActivity(intent);
                    break;
                case R.id.btn1:
                    // Cancelling happens through the API; the row changes only when the broadcast
                    // receiver reloads the list.
                    cancerOrder(list.get(pos).id);
                    break;
                case R.id.btn2:
                    //待付款
                    Intent intent0 = new Intent(context, OrderDetailPayActivity.class);
                    intent0.putExtra("ID", list.get(pos).id);
                    context.startActivity(intent0);
                    break;
                case R.id.btn3:
                    //退款
                    Intent intent1 = new Intent(context,RefundActivity.class);
                    intent1.putExtra("BEAN",list.get(pos));
                    context.startActivity(intent1);
                    break;
                case R.id.btn4:
                    //待使用
                    Intent intent2 = new Intent(context,OrderDetailYongActivity.class);
                    intent2.putExtra("ID",list.get(pos).id);
                    intent2.putExtra("BEAN",list.get(pos));
                    context.startActivity(intent2);
                    break;
                case R.id.btn5:
                    //评价
                    Intent intent3 = new Intent(context,OrderDetailPingjiaActivity.class);
                    intent3.putExtra("ID",list.get(pos).id);
                    context.startActivity(intent3);
                    break;
                case R.id.btn6:
                    //已完成
                    //退款中
                    //已取消
                    //退款成功
                    //退款失败
                    Intent intent63 = new Intent(context,OrderDetailOKActivity.class);
                    intent63.putExtra("ID",list.get(pos).id);
                    context.startActivity(intent63);
                    break;
                case R.id.btn7:
                    //订单失效
                    deletOrder(list.get(pos).id);
                    break;
            }

        }
    }

    /**
     * Holds every view one order card needs, looked up once per inflated layout instead of on
     * every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView title,status,one,text1,text2,num,total;
        /**
         * Action buttons; onBindViewHolder shows only the ones that fit the order's status.
         */
        CheckedTextView btn1,btn2,btn3,btn4,btn5,btn6,btn7;
        LinearLayout text_layout,img_layout;
        public ViewHolder(View view){
            super(view);
            title = view.findViewById(R.id.title);
            status = view.findViewById(R.id.status);
            one = view.findViewById(R.id.one);
            text1 = view.findViewById(R.id.text1);
            text2 = view.findViewById(R.id.text2);
            num = view.findViewById(R.id.num);
            total = view.findViewById(R.id.total);

            btn1 = view.findViewById(R.id.btn1);
            btn2 = view.findViewById(R.id.btn2);
            btn3 = view.findViewById(R.id.btn3);
            btn4 = view.findViewById(R.id.btn4);
            btn5 = view.findViewById(R.id.btn5);
            btn6 = view.findViewById(R.id.btn6);
            btn7 = view.findViewById(R.id.btn7);

            text_layout = view.findViewById(R.id.text_layout);
            img_layout = view.findViewById(R.id.img_layout);
        }
    }



    /**
     * Sends the cancel request for the order id through BaseObserver; on success it toasts the
     * server message and broadcasts MyOrderFragment1.ORDERREFRESH so the order list can reload,
     * and on an empty response it only toasts the message.
     */
    private void cancerOrder(String ID){
        App.api.cancelOrderById(ID)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetObjectRsp>(context) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> getObjectBaseBeanRsp) {
                        App.logShowObj(getObjectBaseBeanRsp);
                        TostUtil.show(getObjectBaseBeanRsp.message);
                        Intent intent = new Intent();
                        intent.setAction(MyOrderFragment1.ORDERREFRESH);
                        context.sendBroadcast(intent);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> baseBeanRsp) {
                        TostUtil.show(baseBeanRsp.message);
                    }
                });
    }

    /**
     * Same flow as cancerOrder but for deletion; the response arrives as BaseBeanList2Rsp through
     * Base2Observer, so the two handlers are not interchangeable.
     */
    private void deletOrder(String ID){
        App.api.deleteOrderById(ID)
                .compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetObjectRsp>(context) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetObjectRsp> getObjectBaseBeanRsp) {
                        App.logShowObj(getObjectBaseBeanRsp);
                        TostUtil.show(getObjectBaseBeanRsp.message);
                        Intent intent = new Intent();
                        // Broadcasting the refresh action is the only way the list learns the
                        // order is gone; the adapter does not remove the row itself.
                        intent.setAction(MyOrderFragment1.ORDERREFRESH);
                        context.sendBroadcast(intent);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetObjectRsp> baseBeanRsp) {
                        TostUtil.show(baseBeanRsp.message);
                    }
                });
    }
}
