/*
 * Supplies rolling banner pages whose taps all open PhotoAlbumActivity. The id and type sent with
 * it are fixed at construction, not taken from the tapped banner. Banner data only supplies the
 * image paths, and adddate replaces it as a whole.
 */
package com.fenrator.hhh.pension.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.PhotoAlbumActivity;
import com.fenrator.hhh.pension.responsebean.GetBannerListRsp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RollPager3Adapter extends StaticPagerAdapter {
    private List<GetBannerListRsp> list = new ArrayList<>();
    /**
     * fitCenter shows the whole image inside the page, unlike the crop used by RollPager2Adapter
     * and RollPager4Adapter.
     */
    RequestOptions options = new RequestOptions().fitCenter().placeholder(R.drawable.qiao).priority(Priority.HIGH);
    Context context;
    String id;
    /**
     * Defaults to 1, but the constructor always overwrites it.
     */
    int type = 1;

    public RollPager3Adapter(Context context, String id, int type) {
        this.type = type;
        this.id = id;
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
        Glide.with(context).load(list.get(position).path).apply(options).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every banner launches the same destination; the tapped position is not used
                // here.
                Intent intent = new Intent(context, PhotoAlbumActivity.class);
                intent.putExtra("ID", id);
                intent.putExtra("TYPE", type);
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Keeps the passed list reference and asks the pager to rebuild its pages; null gives zero
     * pages.
     */
    public void adddate(List<GetBannerListRsp> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }


}
