/*
 * Builds the image pages of a rolling pager from a nurse-detail image list, loading each picture's
 * path with Glide into an inflated item layout. adddate swaps in a new list and refreshes the
 * pager.
 */
package com.fenrator.hhh.pension.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.responsebean.GetNurseDetailRsp;
import com.bumptech.glide.Glide;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RollPagerAdapter extends StaticPagerAdapter {
    private List<GetNurseDetailRsp.ImgListBean> list = new ArrayList<>();
    Context context;

    public RollPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public View getView(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_image, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        Glide.with(context).load(list.get(position).path).into(imageView);
        return view;
    }

    /**
     * The adapter keeps the caller's list itself. A null list makes getCount report no pages.
     */
    public void adddate(List<GetNurseDetailRsp.ImgListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
