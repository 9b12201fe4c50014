package com.fenrator.hhh.pension.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fujuchild1_Fragment's list. The fragment loads no data and nothing in the app hosts it, so the
 * only thing its caller needs is the constructor: the list has no rows.
 */
public class FujuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public FujuListAdapter(Activity context) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
