/*
 * Feeds a grid or list with one CheckedTextView per travel choice, showing its name and checking
 * only the row at checkItemPosition. The host swaps in data with adddate and marks the picked row
 * with setCheckItem, and both calls redraw every row.
 */
package com.fenrator.hhh.pension.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.responsebean.GetTravelChoiceRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of travel regions or agencies as chips; the picked one is shown checked.
 */
public class ConstellationAdapter extends BaseAdapter {
    private Context context;
    private List<GetTravelChoiceRsp> list = new ArrayList<>();
    /**
     * -1 matches no position, so nothing is checked until setCheckItem is called.
     */
    private int checkItemPosition = -1;

    public ConstellationAdapter(Context context) {
        this.context = context;
    }

    public void adddate(List<GetTravelChoiceRsp> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // adddate stores the given list as it is, so a null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view when one is given. The layout's root must be a CheckedTextView
        // for the cast to hold.
        CheckedTextView text = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.layout_datelist_item, parent, false));
        text.setText(list.get(position).name);
        text.setChecked(position == checkItemPosition);
        return text;
    }
}
