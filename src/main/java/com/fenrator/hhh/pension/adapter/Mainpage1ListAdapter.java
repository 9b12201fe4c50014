/*
 * Shows a fixed run of six personal-page rows that use three different row layouts, chosen by
 * position. getItemViewType turns a position into an ITEM_TYPE ordinal, and onCreateViewHolder
 * inflates the layout that matches that ordinal. onBindViewHolder then picks its branch by the
 * holder's class and loads the same local drawable, with rounded corners, into the avatar. No data
 * list is kept; the adapter holds only the Context passed in. Each holder fills its ivAvatar
 * through ButterKnife when it is constructed.
 */
package com.fenrator.hhh.pension.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrator.hhh.pension.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 个人主页
 */
public class Mainpage1ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    public Mainpage1ListAdapter(Context context) {
        this.context = context;

    }


    /**
     * Only the ordinals are used, as the view-type ints; getItemViewType returns them and
     * onCreateViewHolder compares against them.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_TEXT,
        ITEM_TYPE_IMG,
        ITEM_TYPE_TM
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 is checked first because as an odd number it would otherwise fall to TM. For
        // positions 0 to 5 this yields TEXT, IMG, TEXT, TM, TEXT, TM.
        if (position == 1) {
            return ITEM_TYPE.ITEM_TYPE_IMG.ordinal();
        } else if (position % 2 == 0) {
            return ITEM_TYPE.ITEM_TYPE_TEXT.ordinal();
        } else {
            return ITEM_TYPE.ITEM_TYPE_TM.ordinal();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any view type other than the TEXT and IMG ordinals gets the TextImagViewHolder layout.
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        if (viewType == ITEM_TYPE.ITEM_TYPE_TEXT.ordinal()) {
            return new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text_frends, viewGroup, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_IMG.ordinal()) {
            return new ImagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_imag_frends, viewGroup, false));
        } else {
            return new TextImagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_imagtext_frends, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The three branches differ only in the cast. Each loads R.drawable.admine with a
        // RoundedCorners radius of 10 pixels.
        if (viewHolder instanceof TextViewHolder) {
            RequestOptions requestOptions = RequestOptions
                    .bitmapTransform(new RoundedCorners(10));
            Glide.with(context).load(R.drawable.admine).apply(requestOptions).into(((TextViewHolder) viewHolder).ivAvatar);
        } else if (viewHolder instanceof ImagViewHolder) {
            RequestOptions requestOptions = RequestOptions
                    .bitmapTransform(new RoundedCorners(10));
            Glide.with(context).load(R.drawable.admine).apply(requestOptions).into(((ImagViewHolder) viewHolder).ivAvatar);
        } else if (viewHolder instanceof TextImagViewHolder) {
            RequestOptions requestOptions = RequestOptions
                    .bitmapTransform(new RoundedCorners(10));
            Glide.with(context).load(R.drawable.admine).apply(requestOptions).into(((TextImagViewHolder) viewHolder).ivAvatar);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at six and does not depend on any data.
        return 6;
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;

        TextViewHolder(@NonNull final View itemView) {
            super(itemView);
            // Fills ivAvatar through the matching _ViewBinding class, which throws if the inflated
            // layout has no R.id.ivAvatar.
            ButterKnife.bind(this, itemView);
        }
    }

    class ImagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;

        ImagViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    class TextImagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;

        TextImagViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
