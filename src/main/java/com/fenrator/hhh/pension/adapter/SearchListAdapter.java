/*
 * Shows a list of address names and draws a check icon on the right of any row whose ischeck flag
 * is set. A tapped row is reported by name to an optional listener. The list is null until adddate
 * supplies one, and the flags live on the shared AddressBean objects.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.responsebean.AddressBean;

import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.ViewHolder> {

    Activity context;
    List<AddressBean> list;

    public SearchListAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public SearchListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_searchlist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.text.setText(list.get(position).name);
        if (list.get(position).ischeck) {
            // The icon goes in the right-hand compound drawable slot. Setting all four slots to
            // null in the else branch clears a check left on a recycled row.
            holder.text.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.drop_down_checked), null);
        } else {
            holder.text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marking the clicked item and redrawing every row puts the check on this row.
                // Each row's flag is cleared again as it is bound.
                list.get(position).ischeck = true;
                notifyDataSetChanged();
                // The listener is optional. Without one, a click only moves the check mark.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(list.get(position).name);
                }
            }
        });
        // The flag is cleared right after the row is drawn, so a mark lasts only until that row's
        // next bind. For example, tapping row 2 sets its flag. The redraw then shows row 2 checked
        // and clears its flag, while earlier rows were already cleared, so only the latest tap
        // shows a check.
        list.get(position).ischeck = false;
    }

    @Override
    public int getItemCount() {
        // list stays null until adddate runs, so the list reports zero rows until then.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;


        ViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.text);
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(String name);
    }

    private OnRecyclerItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnRecyclerItemClickListener
                                               onRecyclerItemClickListener) {
        this.mOnItemClickListener = onRecyclerItemClickListener;
    }

    public void adddate(List<AddressBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
