/*
 * Shows a feed of community posts in a RecyclerView, choosing one of three row layouts per post:
 * text only, a single picture or video cover, or a grid of up to nine pictures. Data arrives
 * through adddate(), which replaces or extends the shared list and rebinds every row.
 * getItemViewType, onCreateViewHolder and onBindViewHolder then pick the layout, inflate it and
 * fill it from the same list entry. Tapping a row, avatar, follow button or like count opens a
 * detail or profile screen or sends a follow or like request. When a request succeeds, the
 * registered listener is told.
 */
package com.fenrator.hhh.pension.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.me.MainPageActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetCommunityListRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.todo.CommunityDetailActivity;
import com.fenrator.hhh.pension.tools.TimeUtil;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TodoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set by setOnItemClickListener and notified with an empty string after a follow or like
     * request succeeds; the notification is skipped when this is null.
     */
    private OnRecyclerItemClickListener mOnItemClickListener;

    /**
     * Row kinds. Their ordinal() values are the view types passed between getItemViewType and
     * onCreateViewHolder, so reordering the constants changes the numbers but keeps both methods
     * consistent.
     */
    public enum ITEM_TYPE {

        ITEM_TYPE_TEXT,
        ITEM_TYPE_IMG,//一个图片
        ITEM_TYPE_TM;//多个图片
    }

    /**
     * Used to inflate rows, load images, read resources and start activities.
     */
    private Context context;

    public TodoListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Maps a post to a row kind from fileType and the size of fileList. With fileType 1, zero
     * files gives TEXT, one gives IMG and two or more give TM. Any other fileType, for example 2
     * with one entry, gives IMG, whose binding shows the video marker for type 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).fileType == 1 && list.get(position).fileList.size() == 0) {
            return ITEM_TYPE.ITEM_TYPE_TEXT.ordinal();
        } else if (list.get(position).fileType == 1 && list.get(position).fileList.size() == 1) {
            return ITEM_TYPE.ITEM_TYPE_IMG.ordinal();
        } else if (list.get(position).fileType == 1 && list.get(position).fileList.size() > 1) {
            return ITEM_TYPE.ITEM_TYPE_TM.ordinal();
        } else {
            return ITEM_TYPE.ITEM_TYPE_IMG.ordinal();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the TEXT and IMG ordinals gets the grid layout, so TM needs no
        // explicit check.
        if (viewType == ITEM_TYPE.ITEM_TYPE_TEXT.ordinal()) {
            return new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text_frends, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_IMG.ordinal()) {
            return new ImagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_imag_frends, parent, false));
        } else {
            return new TextImagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_imagtext_frends, parent, false));
        }
    }

    /**
     * Posts shown by the adapter. The list is null until the first adddate() call and is held by
     * reference, so a refresh keeps the caller's own list object.
     */
    List<GetCommunityListRsp.DataBean> list;

    @Override
    public int getItemCount() {
        // Reports zero rows before any data is set instead of touching the null list.
        return list != null ? list.size() : 0;
    }

    /**
     * Binds one post to its holder. The three branches repeat the same header, text, like and
     * follow logic and differ only in the picture area. Each listener captures position and reads
     * list.get(position) when it is clicked.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Tapping anywhere on the row opens the post detail screen, passing the post id as the ID
        // extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommunityDetailActivity.class);
                intent.putExtra("ID", list.get(position).id);
                context.startActivity(intent);
            }
        });
        if (holder instanceof TextViewHolder) {
            TextViewHolder holder1 = (TextViewHolder) holder;
            // Hides the follow button when the post's creator is the logged-in user, so the button
            // appears only on other users' posts.
            holder1.text3.setVisibility(list.get(position).createUserId.equals(App.getInstance().getuserLogin().userId)
                    ? View.GONE : View.VISIBLE);
            holder1.text3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ganzhu(list.get(position).createUserId, ((TextViewHolder) holder).text3);
                }
            });
            // The avatar opens the creator's page, passing createUserId as ID.
            holder1.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MainPageActivity.class);
                    intent.putExtra("ID", list.get(position).createUserId);
                    context.startActivity(intent);
                }
            });
            // The avatar is centre-cropped, with a default picture shown until the image arrives.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.admine);
            Glide.with(context).load(list.get(position).headImg)
                    .apply(options)
                    .into(holder1.ivAvatar);
            holder1.text1.setText(list.get(position).userName);
            // A content value equal to the string "null" is shown as empty text.
            holder1.content.setText("null".equals(list.get(position).content) ? "" : list.get(position).content);
            holder1.locate.setText("null".equals(list.get(position).areaName) ? "" : list.get(position).areaName);
            // The location is hidden when areaName is the string "null", null or empty, and shown
            // otherwise.
            if ("null".equals(list.get(position).areaName)) {
                holder1.locate.setVisibility(View.GONE);
            } else {
                holder1.locate.setVisibility(TextUtils.isEmpty(list.get(position).areaName) ? View.GONE : View.VISIBLE);
            }
            holder1.tvTime.setText(TimeUtil.getTimeFormatText(list.get(position).createDate));
            holder1.zan.setText(list.get(position).likeNumber);
            // A likeStatus of "1" selects the red like icon and the theme colour; any other value,
            // null included, selects the plain icon and grey text.
            Drawable drawable = ContextCompat.getDrawable(context, "1".equals(list.get(position).likeStatus) ? R.drawable.zanred : R.drawable.zan_icon);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is
            // first sized to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder1.zan.setCompoundDrawables(drawable, null, null, null);
            holder1.zan.setTextColor(context.getResources().getColor("1".equals(list.get(position).likeStatus) ? R.color.theme : R.color.gary));
            holder1.pinglun.setText(list.get(position).communityCommentTotal);
            // Sends a like for this post; the click itself does not change the count or icon shown
            // here.
            holder1.zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zan(list.get(position).id, ((TextViewHolder) holder).zan);
                }
            });
            // A focusStatus of 0 means already followed: the button reads 已关注, is unchecked and
            // has no icon. Any other value shows 关注, checked, with the follow icon.
            if (list.get(position).focusStatus == 0) {//0：已关注 1：未关注
                holder1.text3.setChecked(false);
                holder1.text3.setText("已关注");
                holder1.text3.setCompoundDrawables(null, null, null, null);
            } else {
                holder1.text3.setText("关注");
                holder1.text3.setChecked(true);
                Drawable drawable1 = context.getResources().getDrawable(R.drawable.gz_icon);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                holder1.text3.setCompoundDrawables(drawable1, null, null, null);
            }
        } else if (holder instanceof ImagViewHolder) {
            // Same header and action binding as the text row, followed by one picture and a video
            // marker.
            ImagViewHolder holder1 = (ImagViewHolder) holder;
            holder1.text3.setVisibility(list.get(position).createUserId.equals(App.getInstance().getuserLogin().userId)
                    ? View.GONE : View.VISIBLE);
            holder1.text3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ganzhu(list.get(position).createUserId, ((ImagViewHolder) holder).text3);
                }
            });
            holder1.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MainPageActivity.class);
                    intent.putExtra("ID", list.get(position).createUserId);
                    context.startActivity(intent);
                }
            });
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.admine);
            Glide.with(context).load(list.get(position).headImg)
                    .apply(options)
                    .into(holder1.ivAvatar);
            holder1.text1.setText(list.get(position).userName);
            holder1.content.setText("null".equals(list.get(position).content) ? "" : list.get(position).content);
            holder1.locate.setText("null".equals(list.get(position).areaName) ? "" : list.get(position).areaName);
            if ("null".equals(list.get(position).areaName)) {
                holder1.locate.setVisibility(View.GONE);
            } else {
                holder1.locate.setVisibility(TextUtils.isEmpty(list.get(position).areaName) ? View.GONE : View.VISIBLE);
            }
            holder1.tvTime.setText(TimeUtil.getTimeFormatText(list.get(position).createDate));
            holder1.zan.setText(list.get(position).likeNumber);
            Drawable drawable = ContextCompat.getDrawable(context, "1".equals(list.get(position).likeStatus) ? R.drawable.zanred : R.drawable.zan_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder1.zan.setCompoundDrawables(drawable, null, null, null);
            holder1.zan.setTextColor(context.getResources().getColor("1".equals(list.get(position).likeStatus) ? R.color.theme : R.color.gary));
            holder1.pinglun.setText(list.get(position).communityCommentTotal);
            holder1.zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zan(list.get(position).id, ((ImagViewHolder) holder).zan);
                }
            });
            if (list.get(position).focusStatus == 0) {//0：已关注 1：未关注
                holder1.text3.setChecked(false);
                holder1.text3.setText("已关注");
                holder1.text3.setCompoundDrawables(null, null, null, null);
            } else {
                holder1.text3.setText("关注");
                holder1.text3.setChecked(true);
                Drawable drawable1 = context.getResources().getDrawable(R.drawable.gz_icon);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                holder1.text3.setCompoundDrawables(drawable1, null, null, null);
            }
            // The first file's path fills the single picture, with its own placeholder; this
            // requires fileList to hold at least one entry.
            RequestOptions options1 = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.qiao);
            Glide.with(context).load(list.get(position).fileList.get(0).path)
                    .apply(options1)
                    .into(holder1.image);
            // The play marker shows only for fileType 2; for fileType 1 the row is a plain single
            // picture.
            holder1.video.setVisibility(list.get(position).fileType == 2 ? View.VISIBLE : View.GONE);

        } else if (holder instanceof TextImagViewHolder) {
            // Grid row: header and actions as above, then up to nine thumbnails arranged in three
            // rows of three slots.
            TextImagViewHolder holder1 = (TextImagViewHolder) holder;
            holder1.text3.setVisibility(list.get(position).createUserId.equals(App.getInstance().getuserLogin().userId)
                    ? View.GONE : View.VISIBLE);
            holder1.text3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ganzhu(list.get(position).createUserId, ((TextImagViewHolder) holder).text3);
                }
            });
            holder1.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MainPageActivity.class);
                    intent.putExtra("ID", list.get(position).createUserId);
                    context.startActivity(intent);
                }
            });
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.admine);
            Glide.with(context).load(list.get(position).headImg)
                    .apply(options)
                    .into(holder1.ivAvatar);
            holder1.text1.setText(list.get(position).userName);
            holder1.content.setText("null".equals(list.get(position).content) ? "" : list.get(position).content);
            holder1.locate.setText("null".equals(list.get(position).areaName) ? "" : list.get(position).areaName);
            if ("null".equals(list.get(position).areaName)) {
                holder1.locate.setVisibility(View.GONE);
            } else {
                holder1.locate.setVisibility(TextUtils.isEmpty(list.get(position).areaName) ? View.GONE : View.VISIBLE);
            }
            holder1.tvTime.setText(TimeUtil.getTimeFormatText(list.get(position).createDate));
            holder1.zan.setText(list.get(position).likeNumber);
            Drawable drawable = ContextCompat.getDrawable(context, "1".equals(list.get(position).likeStatus) ? R.drawable.zanred : R.drawable.zan_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder1.zan.setCompoundDrawables(drawable, null, null, null);
            holder1.zan.setTextColor(context.getResources().getColor("1".equals(list.get(position).likeStatus) ? R.color.theme : R.color.gary));
            holder1.pinglun.setText(list.get(position).communityCommentTotal);
            holder1.zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zan(list.get(position).id, ((TextImagViewHolder) holder).zan);
                }
            });
            if (list.get(position).focusStatus == 0) {//0：已关注 1：未关注
                holder1.text3.setChecked(false);
                holder1.text3.setText("已关注");
                holder1.text3.setCompoundDrawables(null, null, null, null);
            } else {
                holder1.text3.setText("关注");
                holder1.text3.setChecked(true);
                Drawable drawable1 = context.getResources().getDrawable(R.drawable.gz_icon);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                holder1.text3.setCompoundDrawables(drawable1, null, null, null);
            }
            // Grid thumbnails load smallPath and use a separate placeholder.
            RequestOptions options1 = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.tain);
            // Every slot is first made INVISIBLE so that a recycled holder shows no pictures from
            // an earlier post. INVISIBLE rather than GONE keeps each slot's space, so the columns
            // stay aligned.
            for (ImageView imageView : holder1.images) {
                imageView.setVisibility(View.INVISIBLE);
            }
            //只显示9张图片
            if (list.get(position).fileList.size() > 0 && list.get(position).fileList.size() <= 3) {
                // Row containers follow the file count: 1 to 3 files show the first row, 4 to 6
                // show the first two, and 7 or more show all three.
                holder1.layout_imgs.setVisibility(View.VISIBLE);
                holder1.layout_imgs2.setVisibility(View.GONE);
                holder1.layout_imgs3.setVisibility(View.GONE);
            } else if (list.get(position).fileList.size() > 3 && list.get(position).fileList.size() <= 6) {
                holder1.layout_imgs.setVisibility(View.VISIBLE);
                holder1.layout_imgs2.setVisibility(View.VISIBLE);
                holder1.layout_imgs3.setVisibility(View.GONE);
            } else if (list.get(position).fileList.size() > 6) {
                holder1.layout_imgs.setVisibility(View.VISIBLE);
                holder1.layout_imgs2.setVisibility(View.VISIBLE);
                holder1.layout_imgs3.setVisibility(View.VISIBLE);
            }

            //资源文件大于9份--只显示前9份
            if (list.get(position).fileList.size() > 9) {
                // With more than nine files, only the first nine are shown, one per slot.
                for (int i = 0; i < 9; i++) {
                    holder1.images[i].setVisibility(View.VISIBLE);
                    Glide.with(context).load(list.get(position).fileList.get(i).smallPath)
                            .apply(options1)
                            .into(holder1.images[i]);
                }
            } else if (list.get(position).fileList.size() == 4) {
                // Four files are laid out two by two. Files 0 and 1 go to slots 0 and 1, slot 2
                // stays empty, and files 2 and 3 go to slots 3 and 4, which start the second row.
                holder1.images[0].setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(position).fileList.get(0).smallPath)
                        .apply(options1)
                        .into(holder1.images[0]);
                holder1.images[1].setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(position).fileList.get(1).smallPath)
                        .apply(options1)
                        .into(holder1.images[1]);
                holder1.images[2].setVisibility(View.INVISIBLE);
                holder1.images[3].setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(position).fileList.get(2).smallPath)
                        .apply(options1)
                        .into(holder1.images[3]);
                holder1.images[4].setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(position).fileList.get(3).smallPath)
                        .apply(options1)
                        .into(holder1.images[4]);
            } else {
                // Two, three, or five to nine files fill slots 0 to size minus one in order. For
                // example, seven files fill slots 0 to 6 and leave slots 7 and 8 invisible.
                for (int i = 0; i < list.get(position).fileList.size(); i++) {
                    holder1.images[i].setVisibility(View.VISIBLE);
                    Glide.with(context).load(list.get(position).fileList.get(i).smallPath)
                            .apply(options1)
                            .into(holder1.images[i]);
                }
            }


        }
    }

    /**
     * A type of 1 replaces the list (refresh); any other type appends to the current list (load
     * more), which must already be set. In both cases every row is rebound.
     */
    public void adddate(List<GetCommunityListRsp.DataBean> list, int type) {
        if (type == 1) {//刷新
            this.list = list;
        } else {//加载
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Asks the server for the logged-in user to follow Uid. On success it logs the response, shows
     * its message and notifies the listener; an empty result only shows the message. The button's
     * state is not changed here.
     */
    private void ganzhu(String Uid, final CheckedTextView view) {
        App.api.followUser(App.getInstance().getuserLogin().userId, Uid)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetObjectRsp>(context) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> baseBeanRsp) {
                        App.logShowObj(baseBeanRsp);
                        TostUtil.show(baseBeanRsp.message);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick("");
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> baseBeaEmptynRsp) {
                        TostUtil.show(baseBeaEmptynRsp.message);
                    }
                });
    }

    /**
     * Sends a like from the logged-in user for post id, using Base2Observer and its response type
     * rather than BaseObserver. On success it logs and notifies the listener without a toast; an
     * empty result shows its message.
     */
    private void zan(String id, final TextView view) {
        App.api.addLikeNumber(App.getInstance().getuserLogin().userId, id)
                .compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetObjectRsp>(context) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetObjectRsp> baseBeanRsp) {
                        App.logShowObj(baseBeanRsp);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick("");
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetObjectRsp> baseBeaEmptynRsp) {
                        TostUtil.show(baseBeaEmptynRsp.message);
                    }
                });
    }

    /**
     * Holder for the text-only row; on construction, ButterKnife.bind fills the annotated fields
     * from the row view by id.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text1)
        TextView text1;
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.text3)
        CheckedTextView text3;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.locate)
        TextView locate;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.zan)
        TextView zan;
        @BindView(R.id.pinglun)
        TextView pinglun;
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;

        TextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the single-picture row; it adds the picture and the video marker to the text
     * row's views.
     */
    class ImagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text1)
        TextView text1;
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.text3)
        CheckedTextView text3;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.video)
        ImageView video;
        @BindView(R.id.locate)
        TextView locate;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.zan)
        TextView zan;
        @BindView(R.id.pinglun)
        TextView pinglun;
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;

        ImagViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the picture-grid row. images holds the nine slots in the listed id order, which
     * the index-based binding depends on.
     */
    class TextImagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text1)
        TextView text1;
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.text3)
        CheckedTextView text3;
        @BindView(R.id.content)
        TextView content;
        @BindViews({R.id.image, R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6,
                R.id.image7, R.id.image8})
        ImageView[] images;
        @BindView(R.id.locate)
        TextView locate;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.zan)
        TextView zan;
        @BindView(R.id.pinglun)
        TextView pinglun;
        @BindView(R.id.layout_imgs)
        LinearLayout layout_imgs;
        @BindView(R.id.layout_imgs2)
        LinearLayout layout_imgs2;
        @BindView(R.id.layout_imgs3)
        LinearLayout layout_imgs3;
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;

        TextImagViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //添加监听
    public interface OnRecyclerItemClickListener {

        /**
         * This adapter passes pos as an empty string in both places that call it; the call only
         * signals that a request succeeded.
         */
        void onItemClick(String pos);
    }

    //设置监听
    public void setOnItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        // Replaces any earlier listener; passing null turns the notifications off.
        mOnItemClickListener = onItemClickListener;
    }
}
