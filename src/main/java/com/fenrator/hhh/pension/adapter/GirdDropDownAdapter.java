/*
 * Backs a drop-down list of names and marks one row as selected with the theme colour and a check
 * icon. setCheckItem stores the chosen index and redraws, and adddate swaps in the data. getView
 * reuses recycled rows through the ViewHolder kept in each view's tag, and fillValue applies the
 * text and selection styling.
 */
package com.fenrator.hhh.pension.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.responsebean.GetNearListRsp;

import java.util.List;

public class GirdDropDownAdapter extends BaseAdapter {

    private Context context;
    private List<GetNearListRsp> list;

    public void setCheckItem(int position) {
        // A value of -1 turns off the selection styling entirely; any other index highlights the
        // row at that index.
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Starts at 0, so the first row shows as selected until setCheckItem is called.
     */
    private int checkItemPosition = 0;

    public GirdDropDownAdapter(Context context) {
        this.context = context;
    }

    public int getCount() {
        return list!=null?list.size():0;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            // A recycled row already carries its holder in the tag, so the child views are not
            // looked up again.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        fillValue(position, holder);

        return convertView;
    }

    private void fillValue(int position, ViewHolder holder) {

        holder.mText.setText(list.get(position).name);
        // With -1, colour and icon are left untouched, so a recycled row keeps whatever styling it
        // last had.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.theme));
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.drop_down_checked), null);
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                // The icon must be removed explicitly, because a recycled row may still carry the
                // check icon from an earlier selection.
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    public void adddate(List<GetNearListRsp> list ) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder {

        TextView mText;

        public ViewHolder(View view) {
            mText = (TextView) view.findViewById(R.id.text);
        }
    }

}
