/*
 * Shows a paged list of community posts in a RecyclerView, choosing one of three row layouts per
 * post: text only, a single image, or a grid of up to nine images. getItemViewType picks the
 * layout from fileType and the size of fileList, and onCreateViewHolder inflates it.
 * onBindViewHolder then fills the shared header, text and counter views before the row's own
 * images. Posts arrive through adddate, which replaces the list on page 1 and appends on later
 * pages. Taps on text3 and on the zan view call the server through ganzhu and zan, and zan also
 * writes the answer back into the list so a redrawn row matches it.
 */
package com.fenrator.hhh.pension.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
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

public class TodoList2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used to inflate rows, load images with Glide, start activities and build the request
     * observers.
     */
    private Context            context;

    /**
     * Null until the first adddate call; getItemCount returns 0 while it is null, so no row is
     * bound before then. Click handlers read it when tapped, not when bound.
     */
    List<GetCommunityListRsp.DataBean> list;


    public TodoList2Adapter(Context context) {
        this.context = context;

    }

    /**
     * Returns an ITEM_TYPE ordinal. For fileType 1, an empty fileList gives TEXT, exactly one file
     * gives IMG and two or more give TM. Every other fileType, such as 2, falls through to IMG
     * whatever its file count. fileList is only read for fileType 1, where it must not be null.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).fileType == 1 && list.get(position).fileList.size() == 0) {
            return ITEM_TYPE.ITEM_TYPE_TEXT.ordinal();
        } else if (list.get(position).fileType == 1 && list.get(position).fileList.size() == 1) {
//            * 文件类型（1：图片，2：视频）*/
            return ITEM_TYPE.ITEM_TYPE_IMG.ordinal();
        } else if (list.get(position).fileType == 1) {
            return ITEM_TYPE.ITEM_TYPE_TM.ordinal();
        }
        return ITEM_TYPE.ITEM_TYPE_IMG.ordinal();
    }

    /**
     * viewType is an ordinal from getItemViewType; TEXT and IMG get their own layouts, and
     * anything else, which here is TM, gets the grid layout. Inflating with attachToRoot false
     * takes the parent's layout params while leaving RecyclerView to attach the view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_TYPE.ITEM_TYPE_TEXT.ordinal()) {
            return new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text_frends, parent, false));
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_IMG.ordinal()) {
            return new ImagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_imag_frends, parent, false));
        } else {
            return new TextImagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_imagtext_frends, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        } else return 0;
    }

    /**
     * Holders are reused across posts, so every listener, label, visibility and image is set again
     * on each bind. The listeners capture position and call list.get(position) at tap time, so
     * they act on whichever post sits at that index when tapped.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Tapping anywhere on the row opens CommunityDetailActivity with the post id under the
        // extra "ID".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(context, CommunityDetailActivity.class);
                intent1.putExtra("ID", list.get(position).id);

                context.startActivity(intent1);

            }
        });
        // The like icon follows the post's likeStatus, so a reused row does not keep another post's.
        Drawable like = ContextCompat.getDrawable(context, "1".equals(list.get(position).likeStatus) ? R.drawable.zanred : R.drawable.zan_icon);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; with empty bounds nothing would show. The zan view is found by id
        // because this runs before the holder type is known.
        like.setBounds(0, 0, like.getMinimumWidth(), like.getMinimumHeight());
        ((TextView) holder.itemView.findViewById(R.id.zan)).setCompoundDrawables(like, null, null, null);
        // Each of the three branches repeats the same header, counter and text3 binding; they
        // differ only in the images they load.
        if (holder instanceof TextViewHolder) {
            final TextViewHolder viewholder = (TextViewHolder) holder;
            // text3 is hidden in every row type, yet its listener, label and checked state are
            // still set below.
            viewholder.text3.setVisibility(View.GONE);
            viewholder.text3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends the follow request for the post's author.
                    ganzhu(list.get(position).createUserId, viewholder.text3);
                }
            });
            // Tapping the avatar opens MainPageActivity with the author's createUserId under "ID".
            viewholder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MainPageActivity.class);
                    intent.putExtra("ID", list.get(position).createUserId);
                    context.startActivity(intent);
                }
            });
            // Uses centerCrop plus the admine placeholder, which shows until headImg has loaded.
            RequestOptions options3 = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.admine);//图片加载出来前，显示的图片
            Glide.with(context).load(list.get(position).headImg).apply(options3).into(viewholder.ivAvatar);

            viewholder.text1.setText(list.get(position).userName);
            // A content value equal to the string "null" is shown as empty text.
            viewholder.content.setText("null".equals(list.get(position).content) ? "" : list.get(position).content);

            viewholder.locate.setText("null".equals(list.get(position).areaName) ? "" : list.get(position).areaName);
            // GONE, unlike INVISIBLE, frees the view's space, so an areaName of "null" leaves no
            // blank location line.
            viewholder.locate.setVisibility("null".equals(list.get(position).areaName) ? View.GONE : View.VISIBLE);

            viewholder.tvTime.setText(TimeUtil.getTimeFormatText(list.get(position).createDate));

            viewholder.zan.setText(list.get(position).likeNumber);
            viewholder.pinglun.setText(list.get(position).communityCommentTotal);
            // The tap passes the post id and this view to zan, which updates the view from the
            // server's answer.
            viewholder.zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点赞

                    zan(list.get(position).id, viewholder.zan);

                }
            });
            // focusStatus 0 shows the label 已关注, unchecked and without an icon; any other value
            // shows 关注, checked, with gz_icon on the left. Both branches set every property, so a
            // reused holder keeps nothing from its last post.
            if (list.get(position).focusStatus == 0) {
                viewholder.text3.setChecked(false);
                viewholder.text3.setText("已关注");
                viewholder.text3.setCompoundDrawables(null, null, null, null);
            } else {
                viewholder.text3.setText("关注");
                viewholder.text3.setChecked(true);
                Drawable drawable = context.getResources().getDrawable(R.drawable.gz_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewholder.text3.setCompoundDrawables(drawable, null, null, null);
            }
        } else if (holder instanceof ImagViewHolder) {
            // Single-image row: the same header binding, then one image from fileList and a video
            // marker.
            final ImagViewHolder viewholder = (ImagViewHolder) holder;
            viewholder.text3.setVisibility(View.GONE);
            viewholder.text3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ganzhu(list.get(position).createUserId, viewholder.text3);
                }
            });
            viewholder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MainPageActivity.class);
                    intent.putExtra("ID", list.get(position).createUserId);
                    context.startActivity(intent);
                }
            });
            RequestOptions options3 = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.admine);//图片加载出来前，显示的图片
            Glide.with(context).load(list.get(position).headImg).apply(options3).into(viewholder.ivAvatar);

            viewholder.text1.setText((list.get(position).userName));
            viewholder.content.setText("null".equals(list.get(position).content) ? "" : list.get(position).content);

            viewholder.locate.setText("null".equals(list.get(position).areaName) ? "" : list.get(position).areaName);
            viewholder.locate.setVisibility("null".equals(list.get(position).areaName) ? View.GONE : View.VISIBLE);

            viewholder.tvTime.setText(TimeUtil.getTimeFormatText(list.get(position).createDate));

            viewholder.zan.setText(list.get(position).likeNumber);
            viewholder.pinglun.setText(list.get(position).communityCommentTotal);
            viewholder.zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点赞

                    zan(list.get(position).id, viewholder.zan);

                }
            });
            if (list.get(position).focusStatus == 0) {
                viewholder.text3.setChecked(false);
                viewholder.text3.setText("已关注");
                viewholder.text3.setCompoundDrawables(null, null, null, null);
            } else {
                viewholder.text3.setText("关注");
                viewholder.text3.setChecked(true);
                Drawable drawable = context.getResources().getDrawable(R.drawable.gz_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewholder.text3.setCompoundDrawables(drawable, null, null, null);
            }
            // Same crop as the avatar, but with the qiao placeholder.
            RequestOptions options2 = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.qiao);//图片加载出来前，显示的图片

            // Loads only the first file's path, so this row needs at least one entry in fileList.
            // It is reached with fileType 1 and exactly one file, or with any other fileType.
            Glide.with(context).load(list.get(position).fileList.get(0).path).apply(options2).into(viewholder.image);
            // The video marker shows only for fileType 2; fileType 1 and any other value hide it.
            viewholder.video.setVisibility(list.get(position).fileType == 2 ? View.VISIBLE : View.GONE);


        } else if (holder instanceof TextImagViewHolder) {
            // Grid row, reached only for fileType 1 with two or more files, so one of the
            // row-count branches below applies.
            final TextImagViewHolder viewholder = (TextImagViewHolder) holder;
            viewholder.text3.setVisibility(View.GONE);
            viewholder.text3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ganzhu(list.get(position).createUserId, viewholder.text3);
                }
            });
            viewholder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MainPageActivity.class);
                    intent.putExtra("ID", list.get(position).createUserId);
                    context.startActivity(intent);
                }
            });
            RequestOptions options3 = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.admine);//图片加载出来前，显示的图片
            Glide.with(context).load(list.get(position).headImg).apply(options3).into(viewholder.ivAvatar);

            viewholder.text1.setText((list.get(position).userName));
            viewholder.content.setText("null".equals(list.get(position).content) ? "" : list.get(position).content);

            viewholder.locate.setText("null".equals(list.get(position).areaName) ? "" : list.get(position).areaName);
            viewholder.locate.setVisibility("null".equals(list.get(position).areaName) ? View.GONE : View.VISIBLE);

            viewholder.tvTime.setText(TimeUtil.getTimeFormatText(list.get(position).createDate));

            viewholder.zan.setText(list.get(position).likeNumber);
            viewholder.pinglun.setText(list.get(position).communityCommentTotal);
            viewholder.zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点赞

                    zan(list.get(position).id, viewholder.zan);

                }
            });
            if (list.get(position).focusStatus == 0) {
                viewholder.text3.setChecked(false);
                viewholder.text3.setText("已关注");
                viewholder.text3.setCompoundDrawables(null, null, null, null);
            } else {
                viewholder.text3.setText("关注");
                viewholder.text3.setChecked(true);
                Drawable drawable = context.getResources().getDrawable(R.drawable.gz_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewholder.text3.setCompoundDrawables(drawable, null, null, null);
            }
            // Grid images use the tain placeholder, which shows until each file loads.
            RequestOptions options2 = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.tain);//图片加载出来前，显示的图片
            // All nine slots start INVISIBLE, so a reused holder shows no images from its last
            // post. INVISIBLE keeps each slot's space, so filled slots keep their column within a
            // row.
            for (ImageView image : viewholder.images) {
                image.setVisibility(View.INVISIBLE);
            }
            // Rows hold three slots each: 1 to 3 files show the first row, 4 to 6 the first two,
            // and 7 or more all three. For example, 5 files show rows one and two and leave row
            // three GONE.
            if (list.get(position).fileList.size() > 0 && list.get(position).fileList.size() <= 3) {
                viewholder.layout_imgs.setVisibility(View.VISIBLE);
                viewholder.layout_imgs2.setVisibility(View.GONE);
                viewholder.layout_imgs3.setVisibility(View.GONE);
            } else if (list.get(position).fileList.size() > 3 && list.get(position).fileList.size() <= 6) {
                viewholder.layout_imgs.setVisibility(View.VISIBLE);
                viewholder.layout_imgs2.setVisibility(View.VISIBLE);
                viewholder.layout_imgs3.setVisibility(View.GONE);
            } else if (list.get(position).fileList.size() > 6) {
                viewholder.layout_imgs.setVisibility(View.VISIBLE);
                viewholder.layout_imgs2.setVisibility(View.VISIBLE);
                viewholder.layout_imgs3.setVisibility(View.VISIBLE);
            }
            // With more than nine files, only the first nine are loaded, one per slot, using path.
            if (list.get(position).fileList.size() > 9) {
                for (int i = 0; i < 9; i++) {
                    viewholder.images[i].setVisibility(View.VISIBLE);
                    Glide.with(context).load(list.get(position).fileList.get(i).path).apply(options2).into(viewholder.images[i]);
                }
            } else if (list.get(position).fileList.size() == 4) {
                viewholder.images[0].setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(position).fileList.get(0).smallPath).apply(options2).into(viewholder.images[0]);
                viewholder.images[1].setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(position).fileList.get(1).smallPath).apply(options2).into(viewholder.images[1]);

                viewholder.images[2].setVisibility(View.INVISIBLE);

                viewholder.images[3].setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(position).fileList.get(2).smallPath).apply(options2).into(viewholder.images[3]);
                viewholder.images[4].setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(position).fileList.get(3).smallPath).apply(options2).into(viewholder.images[4]);
            } else {


                // Two, three, or five to nine files fill slots 0 to size minus 1 in order. For
                // example, seven files fill images[0] to images[6] and leave images[7] and
                // images[8] invisible. size is at most nine here, so i stays inside the array.
                for (int i = 0; i < list.get(position).fileList.size(); i++) {
                    viewholder.images[i].setVisibility(View.VISIBLE);
                    Glide.with(context).load(list.get(position).fileList.get(i).path).apply(options2).into(viewholder.images[i]);
                }


            }

        }
    }

    /**
     * Row types; only ordinal() is used, so getItemViewType and onCreateViewHolder must compare
     * the same constants. ITEM_TYPE_TM selects the multi-image grid layout.
     */
    public enum ITEM_TYPE {
        /**
         * 纯文字
         */
        ITEM_TYPE_TEXT,
        /**
         * 一张图片
         */
        ITEM_TYPE_IMG,


        ITEM_TYPE_TM
    }

    /**
     * Page 1 makes the given list the adapter's own list object, so later appends change the
     * caller's list too. Other pages call addAll on the current list, which is null until a page 1
     * call. notifyDataSetChanged then redraws every row.
     */
    public void adddate(List<GetCommunityListRsp.DataBean> date, int page) {
        if (page == 1) this.list = date;
        else list.addAll(date);
        notifyDataSetChanged();
    }

    /**
     * Text-only row; ButterKnife.bind fills the annotated fields from the item_text_frends row, so
     * every id must exist there.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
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

        TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //一张图片
    class ImagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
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
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.video)
        ImageView video;

        ImagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Grid row built from item_imagtext_frends; besides the shared fields, it holds the three row
     * containers and nine image slots.
     */
    class TextImagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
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
        @BindView(R.id.layout_imgs)
        LinearLayout layout_imgs;
        @BindView(R.id.layout_imgs2)
        LinearLayout layout_imgs2;
        @BindView(R.id.layout_imgs3)
        LinearLayout layout_imgs3;
        /**
         * The array keeps the order of these ids, which onBindViewHolder indexes from 0 to 8.
         */
        @BindViews({R.id.image, R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6,
                R.id.image7, R.id.image8})
        ImageView[] images;

        TextImagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Sends followUser for the logged-in user and befrendId, composed with RetrofitUtils.toMain
     * before subscribing. Success shows rsp.message and, when a listener is set, calls it with an
     * empty string; an empty answer only shows the message.
     */
    private void ganzhu(final String befrendId, final CheckedTextView text) {
        // getuserLogin() is read without a null check, so a user must be logged in when text3 is
        // tapped.
        App.api.followUser(App.getInstance().getuserLogin().userId, befrendId).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetObjectRsp>(context) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> rsp) {
                        App.logShowObj(rsp);
                        TostUtil.show(rsp.message);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick("");
                        }
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }

    /**
     * Sends addLikeNumber for the logged-in user and communityId. The first entry of the answer's
     * data carries the post's new likeStatus and likeNumber, so data must not be empty on success.
     */
    private void zan(final String communityId, final TextView zan) {
        App.api.addLikeNumber(App.getInstance().getuserLogin().userId, communityId).compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetObjectRsp>(context) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetObjectRsp> rsp) {
                        //成功
                        App.logShowObj(rsp);
                        // The answer's likeStatus (a second tap takes the like back) and count, kept
                        // in the post so its row shows them when drawn again.
                        for (GetCommunityListRsp.DataBean post : list) {
                            // The id test runs for each post, so duplicate entries of one post all
                            // get the new values; id must be non-null for every post.
                            if (post.id.equals(communityId)) post.likeStatus = rsp.data.get(0).likeStatus;
                            if (post.id.equals(communityId)) post.likeNumber = rsp.data.get(0).likeNumber;
                        }
                        // The tapped view is updated at once instead of waiting for a rebind:
                        // likeStatus "1" picks zanred and anything else picks zan_icon, as in
                        // onBindViewHolder.
                        Drawable drawable = ContextCompat.getDrawable(context, "1".equals(rsp.data.get(0).likeStatus) ? R.drawable.zanred : R.drawable.zan_icon);
                        // 这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        zan.setCompoundDrawables(drawable, null, null, null);
                        // The count shown comes from the answer rather than being incremented
                        // locally.
                        zan.setText(rsp.data.get(0).likeNumber);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetObjectRsp> rsp) {
                        // An empty answer only shows its message; the list and the view are left
                        // unchanged.
                        TostUtil.show(rsp.message);
                    }
                });
    }


    /**
     * Optional callback; while it is null, a successful follow triggers nothing beyond the
     * message.
     */
    private OnRecyclerItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Callback fired by ganzhu after a successful follow, with an empty string as its argument.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(String position);
    }
}
