/*
 * Shows one row per shop in the shopping cart, each holding a nested non-scrolling list of that
 * shop's goods, built with ShopbagListAdapter over the same bean list. Row check state
 * (fatherischecked) and item check state (ischecked) live on the beans. Every change recomputes
 * the row's total with MathMoney and reports to the outer CheckCliclistener whether all shops are
 * checked. The checkout button gathers the checked goods of one shop and opens the order screen.
 * adddate replaces the data for page 1 and appends for later pages.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.food.BusnissDetailActivity;
import com.fenrator.hhh.pension.home.food.EnterOrderActivity;
import com.fenrator.hhh.pension.home.market.MarketDetailActivity;
import com.fenrator.hhh.pension.responsebean.GetShopCarListRsp;
import com.fenrator.hhh.pension.tools.MathMoney;

import java.util.ArrayList;
import java.util.List;

public class ShopbagfatherListAdapter extends RecyclerView.Adapter<ShopbagfatherListAdapter.ViewHolder> {
    /**
     * Beans are shared with the child adapters, so flags written there are read here.
     */
    List<GetShopCarListRsp.DataBean> list = new ArrayList<>();

    public List<GetShopCarListRsp.DataBean> getList() {
        return list;
    }

    Activity context;
    /**
     * Receives true only when every shop row is checked. It is called without a null test.
     */
    CheckCliclistener checkCliclistener = null;

    public ShopbagfatherListAdapter(Activity context, CheckCliclistener checkCliclistener) {
        this.context = context;
        this.checkCliclistener = checkCliclistener;
    }

    public interface CheckCliclistener {
        public void Getckeck(Boolean isckeck);
    }

    @Override
    public ShopbagfatherListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_shopbag_fatherlist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.name.setText(list.get(position).shopName);
        // Every bind shows the total of the row's checked goods (select-all checks them, then redraws).
        String total = "0";
        for (GetShopCarListRsp.DataBean.GoodsListBean bean1 : list.get(position).goodsList) {
            if (bean1.ischecked) total = MathMoney.add(total, MathMoney.mul(bean1.price, bean1.goodsCount));
        }
        holder.money_total.setText("合计："+"¥"+total);
        holder.check.setChecked(list.get(position).fatherischecked);
        // Vertical scrolling is turned off so the inner list does not scroll inside the outer
        // list. A fresh layout manager is set on every bind.
        holder.xrecyclerViewitemt.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new child adapter is made on each bind over the shop's own goodsList and shopId. Item
        // changes made in the child therefore change this row's beans directly.
        ShopbagListAdapter adapter = new ShopbagListAdapter(context, list.get(position).goodsList, list.get(position).shopId);
        holder.xrecyclerViewitemt.setAdapter(adapter);
        adapter.setCkeckItemCliclistener(new ShopbagListAdapter.CheckCliclistener() {
            @Override
            public void Getckeck(Boolean isckeck) {
                // true means every item of this shop is checked. The shop is marked checked, all
                // shops are counted for the outer listener, and the total is recomputed. With
                // false only the total is recomputed, and the shop's check is left as it was.
                if (isckeck) {
                    holder.check.setChecked(isckeck);
                    list.get(position).fatherischecked = isckeck;
                    int isckeckcount = 0;
                    for (GetShopCarListRsp.DataBean bean : list) {
                        if (bean.fatherischecked) {
                            isckeckcount++;
                        }
                    }
                    checkCliclistener.Getckeck(isckeckcount == list.size() ? true : false);
                    String mtotal = "0";
                    // The total in bless-code price is summed alongside the money total, but only
                    // the money total is shown here.
                    String jtotal = "0";
                    for (GetShopCarListRsp.DataBean.GoodsListBean bean1 : list.get(position).goodsList) {
                        if (bean1.ischecked) {
                            mtotal = MathMoney.add(mtotal, MathMoney.mul(bean1.price, bean1.goodsCount));
                            jtotal = MathMoney.add(jtotal, MathMoney.mul(bean1.blessCodePrice, bean1.goodsCount));
                        }
                    }
                    holder.money_total.setText("合计："+"¥"+mtotal);
                }else {
                    String mtotal = "0";
                    String jtotal = "0";
                    for (GetShopCarListRsp.DataBean.GoodsListBean bean1 : list.get(position).goodsList) {
                        if (bean1.ischecked) {
                            mtotal = MathMoney.add(mtotal, MathMoney.mul(bean1.price, bean1.goodsCount));
                            jtotal = MathMoney.add(jtotal, MathMoney.mul(bean1.blessCodePrice, bean1.goodsCount));
                        }
                    }
                    holder.money_total.setText("合计："+"¥"+mtotal);
                }

            }
        });
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the shop check sets every item to the same state. The total is
                // recomputed: all goods when checking, "0" when unchecking.
                boolean ischecked = !holder.check.isChecked();
                holder.check.setChecked(ischecked);
                list.get(position).fatherischecked = ischecked;
                String mtotal = "0";
                String jtotal = "0";
                for (GetShopCarListRsp.DataBean.GoodsListBean bean1 : list.get(position).goodsList) {
                    bean1.ischecked = ischecked;
                    if (bean1.ischecked) {
                        mtotal = MathMoney.add(mtotal, MathMoney.mul(bean1.price, bean1.goodsCount));
                        jtotal = MathMoney.add(jtotal, MathMoney.mul(bean1.blessCodePrice, bean1.goodsCount));
                    }
                }
                holder.money_total.setText("合计："+"¥"+mtotal);
                // Redraws the child list so the item check boxes show the flags just written.
                adapter.notifyDataSetChanged();
                int isckeckcount = 0;
                for (GetShopCarListRsp.DataBean bean : list) {
                    if (bean.fatherischecked) {
                        isckeckcount++;
                    }
                }
                checkCliclistener.Getckeck(isckeckcount == list.size() ? true : false);

            }
        });
        holder.jiesuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ids and counts are built in the same order as comma-prefixed strings. For
                // example, goods 12 ×2 and 15 ×1 give ids ",12,15" and counts ",2,1". A price of
                // 3.5 at count 2 adds 7 to mtotal.
                String ids = "";
                String mtotal = "0";
                String jtotal = "0";
                String counts = "";
                for (GetShopCarListRsp.DataBean.GoodsListBean bean1 : list.get(position).goodsList) {
                    if (bean1.ischecked) {
                        ids = ids + "," + bean1.goodsId;
                        counts = counts + "," + bean1.goodsCount;
                        mtotal = MathMoney.add(mtotal, MathMoney.mul(bean1.price, bean1.goodsCount));
                        jtotal = MathMoney.add(jtotal, MathMoney.mul(bean1.blessCodePrice, bean1.goodsCount));
                    }
                }
                // ids is empty only when no item is checked, and then nothing opens.
                if (!TextUtils.isEmpty(ids)) {
                    Intent intent = new Intent(context, EnterOrderActivity.class);
                    intent.putExtra("IDS", ids);
                    intent.putExtra("counts",counts);
                    intent.putExtra("myprice", mtotal);
                    intent.putExtra("bless", jtotal);
                    context.startActivity(intent);
                }


            }
        });
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pageType "1" opens the market detail screen. "3" and "7" open the business
                // detail screen with pageType passed along. Any other value does nothing.
                switch (list.get(position).pageType){
                    case "1":
                        Intent intenttt = new Intent(context, MarketDetailActivity.class);
                        intenttt.putExtra("ID", list.get(position).shopId);
                        context.startActivity(intenttt);
                        break;
                    case "3":
                        Intent intent = new Intent(context, BusnissDetailActivity.class);
                        intent.putExtra("ID", list.get(position).shopId);
                        intent.putExtra("pageType",list.get(position).pageType);
                        context.startActivity(intent);
                        break;
                    case "7":
                        Intent intentt = new Intent(context, BusnissDetailActivity.class);
                        intentt.putExtra("ID", list.get(position).shopId);
                        intentt.putExtra("pageType",list.get(position).pageType);
                        context.startActivity(intentt);
                        break;
                }
            }
        });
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
        RecyclerView xrecyclerViewitemt;
        CheckedTextView check;
        TextView name, money_total, jiesuan;

        public ViewHolder(View view) {
            super(view);
            xrecyclerViewitemt = (RecyclerView) view.findViewById(R.id.xrecyclerViewitem);
            check = (CheckedTextView) view.findViewById(R.id.check);
            name = (TextView) view.findViewById(R.id.name);
            money_total = (TextView) view.findViewById(R.id.money_total);
            jiesuan = (TextView) view.findViewById(R.id.jiesuan);

        }
    }

    /**
     * Page 1 keeps the caller's list itself, and later pages are appended into that same list. A
     * null list on page 1 makes the adapter show no rows.
     */
    public void adddate(List<GetShopCarListRsp.DataBean> list, int page) {
        if (page == 1) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }
}
