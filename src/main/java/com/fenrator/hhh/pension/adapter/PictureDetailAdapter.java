/*
 * Pages through a list of image addresses full screen, building a zoomable PhotoView for each page
 * on demand and loading it with Glide through the activity. Each page's view is itself the key
 * object returned to the pager. That is why isViewFromObject compares by identity and destroyItem
 * removes the object as a view.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.example.photoview.PhotoView;

import java.util.ArrayList;

public class PictureDetailAdapter extends PagerAdapter {
    ArrayList<String> pictureList = new ArrayList<>();
    Activity activity;

    public PictureDetailAdapter(ArrayList<String> pictureList, Activity activity) {
        this.pictureList = pictureList;

        this.activity = activity;
    }

    @Override
    public int getCount() {
        return pictureList.size();
    }

    /**
     * Returns the address at a position; an out-of-range index throws, as ArrayList.get does.
     */
    public String getitem(int position) {
        return pictureList.get(position);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());

        Glide.with(activity)
                .load(pictureList.get(position))
                .into(photoView);
        container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
