/*
 * Lists one shop's shopping-cart goods, with a check box, a count stepper and a price on each row.
 * Check clicks flip the item's ischecked flag and tell the parent, through CheckCliclistener,
 * whether every item is now checked. Stepper clicks change goodsCount within 1 to 100, send the
 * new count to the server with addCar, and signal false so the parent recomputes its total. Taps
 * on the image, name or price open the goods detail screen. Check flags and counts are written
 * straight into the beans of the list given to the constructor.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.food.BusnissDetailOrderActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.responsebean.GetShopCarListRsp;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopbagListAdapter extends RecyclerView.Adapter<ShopbagListAdapter.ViewHolder> {
    /**
     * Returns the live list, so flags and counts changed here are visible to the caller.
     */
    public List<GetShopCarListRsp.DataBean.GoodsListBean> getList() {
        return list;
    }

    List<GetShopCarListRsp.DataBean.GoodsListBean> list = new ArrayList<>();
    Activity context;
    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.small).priority(Priority.HIGH);
    ItemCliclistener itemCliclistener = null;
    /**
     * Stays null until setCkeckItemCliclistener is called. Check and stepper clicks call it
     * without a null test, so it must be set before the user can click.
     */
    CheckCliclistener checkCliclistener = null;

    public void setCkeckItemCliclistener(CheckCliclistener checkCliclistener) {
        this.checkCliclistener = checkCliclistener;
    }

    public interface CheckCliclistener {
        public void Getckeck(Boolean isckeck);
    }

    public interface ItemCliclistener {
        public void Getitemdate(String date);
    }

    /**
     * Sent with every cart update made by addCar.
     */
    String shopId;

    /**
     * The list is kept as given, not copied. When the parent passes a shop's goodsList, both
     * adapters read and write the same beans.
     */
    public ShopbagListAdapter(Activity context, List<GetShopCarListRsp.DataBean.GoodsListBean> list, String shopId) {
        this.context = context;
        this.list = list;
        this.shopId = shopId;
    }

    @Override
    public ShopbagListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_shopbag_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Glide.with(context).load(list.get(position).goodsImg).apply(options).into(holder.img);
        holder.text_number.setText(list.get(position).goodsCount + "");
        holder.name.setText(list.get(position).goodsName);
        holder.text_price.setText("¥" + list.get(position).price);
        // The checked state comes from the bean on every bind, so a recycled row never keeps
        // another item's check.
        holder.check.setChecked(list.get(position).ischecked);
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the opposite of the widget's current state. It is applied to
                // the view and then mirrored into the bean.
                boolean ischecked = !holder.check.isChecked();
                holder.check.setChecked(ischecked);
                list.get(position).ischecked = ischecked;
                // Counts checked items across the whole list. The result is true only when every
                // item is checked: 3 of 3 reports true, 2 of 3 reports false.
                int isckeckcount = 0;
                for (GetShopCarListRsp.DataBean.GoodsListBean bean : list) {
                    if (bean.ischecked) {
                        isckeckcount++;
                    }
                }
                checkCliclistener.Getckeck(isckeckcount == list.size() ? true : false);
            }
        });
        // One listener class serves five views and branches on the clicked view's id. Each
        // instance captures the count label and position of this bind.
        holder.btn_cut.setOnClickListener(new onclicklistener(holder.text_number, position));
        holder.btn_add.setOnClickListener(new onclicklistener(holder.text_number, position));
        holder.name.setOnClickListener(new onclicklistener(holder.text_number, position));
        holder.img.setOnClickListener(new onclicklistener(holder.text_number, position));
        holder.text_price.setOnClickListener(new onclicklistener(holder.text_number, position));
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView check;
        ImageView img;
        TextView name, mcoler, text_price, btn_cut, text_number, btn_add;

        public ViewHolder(View view) {
            super(view);
            check = (CheckedTextView) view.findViewById(R.id.check);
            img = (ImageView) view.findViewById(R.id.img);
            name = (TextView) view.findViewById(R.id.name);
            mcoler = (TextView) view.findViewById(R.id.mcoler);
            text_price = (TextView) view.findViewById(R.id.text_price);
            btn_cut = (TextView) view.findViewById(R.id.btn_cut);
            text_number = (TextView) view.findViewById(R.id.text_number);
            btn_add = (TextView) view.findViewById(R.id.btn_add);

        }
    }

    /**
     * Handles detail navigation and the count stepper for one row, using the captured position to
     * find its bean.
     */
    class onclicklistener implements View.OnClickListener {
        TextView text_number;
        int pos;

        public onclicklistener(TextView text_number, int pos) {
            this.text_number = text_number;
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            Boolean ischeck = false;
            switch (id) {
                case R.id.text_price:
                case R.id.name:
                case R.id.img:
                    // The goods id is passed under the extra "ID".
                    Intent intent = new Intent(context, BusnissDetailOrderActivity.class);
                    intent.putExtra("ID", list.get(pos).goodsId);
                    context.startActivity(intent);
                    break;
                case R.id.btn_cut:
                    // The count is read back from the label, so the label must hold a plain
                    // integer. It is set from goodsCount on each bind.
                    int min = Integer.parseInt(text_number.getText().toString());
                    // The count never drops below 1. At 1 the minus button does nothing.
                    if (min > 1) {
                        text_number.setText(Integer.toString(min - 1));
                        // The bean keeps the count as a string, copied from the label so the view
                        // and the data match.
                        list.get(pos).goodsCount = text_number.getText().toString();
                        // ischeck is always false here. The parent treats false as a request to
                        // recompute the shop total without touching the shop's check state.
                        checkCliclistener.Getckeck(ischeck);
                        addCar(list.get(pos).id, shopId, list.get(pos).goodsId, text_number.getText().toString());
                    }
                    break;
                case R.id.btn_add:
                    int max = Integer.parseInt(text_number.getText().toString());
                    // The count is capped at 100. For example, 99 becomes 100 and is sent, and
                    // another plus at 100 goes to the else branch.
                    if (max < 100) {
                        text_number.setText(Integer.toString(max + 1));
                        list.get(pos).goodsCount = text_number.getText().toString();
                        checkCliclistener.Getckeck(ischeck);
                        addCar(list.get(pos).id, shopId, list.get(pos).goodsId, text_number.getText().toString());
                    } else {
                        // The out-of-stock toast appears at most once per MIN_CLICK_DELAY_TIME.
                        // lastClickTime starts at 0, so the first press at the cap shows it. A
                        // press 1 s later is silent, and one 3.5 s after the last toast shows it
                        // again.
                        long curTime = Calendar.getInstance().getTimeInMillis();
                        if (curTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                            lastClickTime = curTime;
                            TostUtil.show("亲，库存量不足了！");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Milliseconds between out-of-stock toasts. It is shared by all rows of this adapter.
     */
    private int MIN_CLICK_DELAY_TIME = 3000;
    private long lastClickTime = 0;

    /**
     * G购物车的添加和修改
     *
     * @param shopCarId 购物车id
     * @param shopId    商家id
     * @param goodsId   商品id
     * @param goodCount 商品数量
     */
    private void addCar(String shopCarId, String shopId, String goodsId, String goodCount) {

        // The request always carries the logged-in userId, shopId, goodsId and the new count.
        Map<String, String> params = new HashMap<>();
        params.put("userId", App.getInstance().getuserLogin().userId);
        // The cart entry id is sent only when present, so an empty id leaves it out of the
        // request.
        if (!TextUtils.isEmpty(shopCarId)) {
            params.put("id", shopCarId);
        }
        params.put("shopId", shopId);
        params.put("goodsId", goodsId);
        params.put("goodsCount", goodCount);
        App.api.saveOrUpdateShoppingCart(params).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetObjectRsp>(context) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> baseBeanRsp) {
                        // A successful reply is only logged, since the row already shows the new
                        // count.
                        App.logShowObj(baseBeanRsp);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> baseBeanRsp) {
                        // An empty reply shows the server's message, but the displayed count is
                        // not rolled back.
                        TostUtil.show(baseBeanRsp.message);
                    }
                });
    }
}
