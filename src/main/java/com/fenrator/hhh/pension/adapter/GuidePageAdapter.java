/*
 * Pages through a fixed list of pre-built views. Each page is added to the container when it is
 * needed and removed when it is dropped. The view itself serves as the page key.
 */
package com.fenrator.hhh.pension.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {

	private   List<View> viewList;//界面列表

	public GuidePageAdapter(List<View> viewList) {
		this.viewList = viewList;
	}

	@Override
	public int getCount() {
		if(viewList!=null) {
			return viewList.size();
		}else {
			return 0;
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(viewList.get(position));
		// The view is returned as the page key, and isViewFromObject relies on this.
		return viewList.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
       container.removeView(viewList.get(position));
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// An identity check is enough, because the key returned by instantiateItem is the page
		// view itself.
		return arg0 == arg1;
	}
}
