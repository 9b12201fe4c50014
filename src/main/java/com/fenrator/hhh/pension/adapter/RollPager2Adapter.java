/*
 * Supplies the banner pages for a rolling view pager and turns a tap on a banner into navigation.
 * Each page inflates a fresh image view and loads the banner's path. The click handler reads
 * urlType from the GetBannerListRsp item and picks a destination screen, passing the item's urlId
 * and other fields as extras under fixed string keys. Banners with an empty urlType, or a value
 * outside the handled cases, ignore taps. adddate swaps in the whole list and asks the pager to
 * rebuild its pages.
 */
package com.fenrator.hhh.pension.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.FuliWeb2Activity;
import com.fenrator.hhh.pension.home.cloud.CloudWebActivity;
import com.fenrator.hhh.pension.home.food.BusnissDetailActivity;
import com.fenrator.hhh.pension.home.food.BusnissDetailOrderActivity;
import com.fenrator.hhh.pension.home.fuju.FujuMsgDetailActivity;
import com.fenrator.hhh.pension.home.market.MarketDetailActivity;
import com.fenrator.hhh.pension.responsebean.GetBannerListRsp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RollPager2Adapter extends StaticPagerAdapter {
    /**
     * Starts empty so getCount and getView work before adddate; if adddate later sets it to null,
     * getCount treats that as no pages.
     */
    private List<GetBannerListRsp> list = new ArrayList<>();
    /**
     * Crops banners to fill the page and shows a placeholder drawable until each image arrives.
     */
    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.qiao).priority(Priority.HIGH);
    Context context;

    public RollPager2Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // A new view is inflated on each call, with no reuse of earlier pages.
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_image2, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        Glide.with(context).load(list.get(position).path).apply(options).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked first because a switch on a null string throws; an empty string also
                // stops here.
                if (TextUtils.isEmpty(list.get(position).urlType))
                    return;
                // urlType picks the screen: 1 MarketDetailActivity or BusnissDetailActivity, 2
                // BusnissDetailOrderActivity, 3 FuliWeb2Activity with title, end time and image, 4
                // CloudWebActivity with title, 5 FujuMsgDetailActivity with name. Any other value
                // falls through with no action.
                switch (list.get(position).urlType) {
                    case "1":
                        // pageType "1" opens the market detail, any other pageType the business
                        // detail (with pageType); both with urlId.
                        if ("1".equals(list.get(position).pageType)) {
                            Intent intent = new Intent(context, MarketDetailActivity.class);
                            intent.putExtra("ID", list.get(position).urlId);
                            intent.putExtra("BeanrH", list.get(position).isShow);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, BusnissDetailActivity.class);
                            intent.putExtra("ID", list.get(position).urlId);
                            intent.putExtra("BeanrH", list.get(position).isShow);
                            intent.putExtra("pageType", list.get(position).pageType);
                            context.startActivity(intent);
                        }
                        break;
                    case "2":
                        // The intent variable declared here is reused by the later cases, which
                        // share the switch's scope.
                        Intent intent = new Intent(context, BusnissDetailOrderActivity.class);
                        intent.putExtra("ID", list.get(position).urlId);
                        intent.putExtra("BeanrH", list.get(position).isShow);
                        context.startActivity(intent);
                        break;
                    case "3":
                        intent = new Intent(context, FuliWeb2Activity.class);
                        intent.putExtra("TXT", list.get(position).title);
                        intent.putExtra("ID", list.get(position).urlId);
                        intent.putExtra("TIME", list.get(position).endTime);
                        String str = list.get(position).path;
                        // The image address passed on is made absolute: a path that lacks the
                        // fixed image host gets that host put in front, e.g. /a.jpg becomes the
                        // host followed by /a.jpg, while a full address goes through unchanged.
                        String imgUrl = str.contains("http://images.example") ? str : "http://images.example" + str;
                        intent.putExtra("IMG", imgUrl);
                        context.startActivity(intent);
                        break;
                    case "4":
                        intent = new Intent(context, CloudWebActivity.class);
                        intent.putExtra("TXT", list.get(position).title);
                        intent.putExtra("ID", list.get(position).urlId);
                        context.startActivity(intent);
                        break;
                    case "5":
                        intent = new Intent(context, FujuMsgDetailActivity.class);
                        intent.putExtra("ID", list.get(position).urlId);
                        intent.putExtra("NAME", list.get(position).title);
                        context.startActivity(intent);
                        break;
                }
            }
        });
        return view;
    }

    /**
     * Stores the given list itself and rebuilds the pages; passing null leaves a pager with no
     * pages.
     */
    public void adddate(List<GetBannerListRsp> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }


}
