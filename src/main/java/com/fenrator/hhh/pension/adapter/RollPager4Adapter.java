/*
 * Supplies rolling banner pages from the banner entries of GetSquarDetailRsp, loading each
 * imagePath. On tap it opens CloudWe2bActivity with the banner's name and urlPath. Banners without
 * a urlPath show their image but ignore taps. adddate replaces the whole list and has the pager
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
import com.fenrator.hhh.pension.home.cloud.CloudWe2bActivity;
import com.fenrator.hhh.pension.responsebean.GetSquarDetailRsp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RollPager4Adapter extends StaticPagerAdapter {
    /**
     * Starts empty so the pager can query it before adddate runs; a null set later counts as zero
     * pages.
     */
    private List<GetSquarDetailRsp.BannerBean> list = new ArrayList<>();
    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.qiao).priority(Priority.HIGH);
    Context context;

    public RollPager4Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_image2, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        Glide.with(context).load(list.get(position).imagePath).apply(options).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty covers both a null and an empty urlPath, so such a banner does
                // nothing when tapped.
                if (!TextUtils.isEmpty(list.get(position).urlPath)) {
                    Intent intent = new Intent(context, CloudWe2bActivity.class);
                    intent.putExtra("TXT", list.get(position).name);
                    intent.putExtra("URL", list.get(position).urlPath);
                    context.startActivity(intent);
                }


            }
        });
        return view;
    }

    /**
     * Keeps the passed list reference itself and asks the pager to rebuild its pages.
     */
    public void adddate(List<GetSquarDetailRsp.BannerBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }


}
