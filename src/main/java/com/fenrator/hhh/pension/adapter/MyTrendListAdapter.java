/*
 * Shows a user's community posts in a RecyclerView, picking one of three row layouts per post from
 * its file type and number of files. getItemViewType returns an ITEM_TYPE ordinal, and
 * onCreateViewHolder inflates the matching layout into a holder whose views ButterKnife binds.
 * onBindViewHolder then fills that holder from the shared list and attaches click handlers. The
 * list arrives through adddate, which replaces it for page 1 and appends for other pages. Likes go
 * through zan; deletes go through clickListener, a confirmation dialog and deletitem, which
 * removes the post locally once the server reports success.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.dialog.CenterDelDialog;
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
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MyTrendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, load images with Glide, start activities, and build the delete dialog
     * and the network observers.
     */
    private Context context;
    /**
     * Backing data, null until the first adddate. Page 1 stores the caller's list object itself,
     * so later appends and removals change that same list.
     */
    List<GetCommunityListRsp.DataBean> list;

    public MyTrendListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Maps each post to a view type. With fileType 1: no files gives TEXT, exactly one file gives
     * IMG, and two or more gives TM. Any other fileType gives IMG; for example, fileType 2 lands
     * in the image row, where the play mark is then shown.
     */
    @Override
    public int getItemViewType(final int position) {
        if (list.get(position).fileType==1&&list.get(position).fileList.size()==0){
            return ITEM_TYPE.ITEM_TYPE_TEXT.ordinal();
        }else if (list.get(position).fileType==1&&list.get(position).fileList.size()==1){
            return ITEM_TYPE.ITEM_TYPE_IMG.ordinal();
        }else if (list.get(position).fileType==1&&list.get(position).fileList.size()>0){
            return ITEM_TYPE.ITEM_TYPE_TM.ordinal();
        }else {
            return ITEM_TYPE.ITEM_TYPE_IMG.ordinal();
        }
    }

    /**
     * Any viewType other than the TEXT and IMG ordinals falls through to the multi-picture layout.
     * The ordinals are the only link between this method and getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_TYPE_TEXT.ordinal()) {
            // Inflating with attachToRoot false lets RecyclerView add the row itself, while the
            // parent still supplies the layout params.
            return new MyTrendListAdapter.TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text_frends2, parent, false));
        }
        else if (viewType == ITEM_TYPE.ITEM_TYPE_IMG.ordinal()) {
            return new MyTrendListAdapter.ImagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_imag_frends2,parent,false));
        }
        else  {
            return new TextImagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_imagtext_frends2,parent,false));
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 while adddate has not yet set the list, so the adapter can be attached before
        // data arrives.
        return list != null ? list.size() : 0;
    }

    /**
     * Holders are recycled, so every listener and every view state is set again on each bind.
     * Anything left unset here would keep the previous post's data.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Tapping the row opens the post's detail screen with its id under "ID". The list is read
        // at tap time, using the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,CommunityDetailActivity.class);
                intent.putExtra("ID",list.get(position).id);
                context.startActivity(intent);
            }
        });
        // The three branches fill the same header fields. A change to one header field has to be
        // repeated in all three.
        if (holder instanceof MyTrendListAdapter.TextViewHolder){
            final MyTrendListAdapter.TextViewHolder viewHolder= (MyTrendListAdapter.TextViewHolder) holder;
            // The delete listener keeps this bind-time position for the confirmation dialog.
            viewHolder.delet.setOnClickListener(new clickListener(position));
            // Tapping the avatar opens the author's page, passing createUserId under "ID".
            viewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MainPageActivity.class);
                    intent.putExtra("ID",list.get(position).createUserId);
                    context.startActivity(intent);
                }
            });
            // The placeholder shows until the avatar has loaded, so a recycled row does not keep
            // showing the previous avatar meanwhile.
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.admine);
            Glide.with(context)
                    .load(list.get(position).headImg)
                    .apply(options)
                    .into(viewHolder.ivAvatar);
            viewHolder.name.setText(list.get(position).userName);
            // The location is blanked and hidden when areaName is the literal text "null"; any
            // other value is shown as is. The visibility line below applies the same test.
            viewHolder.locate.setText("null".equals(list.get(position).areaName)?"":list.get(position).areaName);
            viewHolder.locate.setVisibility("null".equals(list.get(position).areaName)?View.GONE:View.VISIBLE);
            viewHolder.content.setText(list.get(position).content);
            viewHolder.tvTime.setText(list.get(position).createDate);
            viewHolder.zan.setText(list.get(position).likeNumber);
            viewHolder.pinglun.setText(list.get(position).communityCommentTotal);
            // A like tap sends the post id to zan together with this row's counter view, which zan
            // updates when the request succeeds.
            viewHolder.zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    zan(list.get(position).id,((MyTrendListAdapter.TextViewHolder)holder).zan);
                }
            });
        }
        else if (holder instanceof MyTrendListAdapter.ImagViewHolder){
            final MyTrendListAdapter.ImagViewHolder viewHolder= (MyTrendListAdapter.ImagViewHolder) holder;
            viewHolder.delet.setOnClickListener(new clickListener(position));
            viewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MainPageActivity.class);
                    intent.putExtra("ID",list.get(position).createUserId);
                    context.startActivity(intent);
                }
            });
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.admine);
            Glide.with(context)
                    .load(list.get(position).headImg)
                    .apply(options)
                    .into(viewHolder.ivAvatar);
            viewHolder.name.setText(list.get(position).userName);
            viewHolder.content.setText(list.get(position).content);
            viewHolder.locate.setText("null".equals(list.get(position).areaName)?"":list.get(position).areaName);
            viewHolder.locate.setVisibility("null".equals(list.get(position).areaName)?View.GONE:View.VISIBLE);
            viewHolder.tvTime.setText(list.get(position).createDate);
            viewHolder.zan.setText(list.get(position).likeNumber);
            viewHolder.pinglun.setText(list.get(position).communityCommentTotal);
            viewHolder.zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    zan(list.get(position).id,((MyTrendListAdapter.ImagViewHolder)holder).zan);
                }
            });
            // The image row shows only the first file, so a post bound here needs at least one
            // entry in fileList.
            RequestOptions options1 = new RequestOptions().centerCrop().placeholder(R.drawable.qiao);
            Glide.with(context)
                    .load(list.get(position).fileList.get(0).path)
                    .apply(options1)
                    .into(viewHolder.image);
            // The play mark shows only for fileType 2; posts with fileType 1 keep it hidden.
            viewHolder.video.setVisibility(list.get(position).fileType==2?View.VISIBLE:View.GONE);
        }else if (holder instanceof MyTrendListAdapter.TextImagViewHolder){
            final MyTrendListAdapter.TextImagViewHolder viewHolder= (MyTrendListAdapter.TextImagViewHolder) holder;
            viewHolder.delet.setOnClickListener(new clickListener(position));
            viewHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MainPageActivity.class);
                    intent.putExtra("ID",list.get(position).createUserId);
                    context.startActivity(intent);
                }
            });
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.admine);
            Glide.with(context)
                    .load(list.get(position).headImg)
                    .apply(options)
                    .into(viewHolder.ivAvatar);
            viewHolder.name.setText(list.get(position).userName);
            viewHolder.content.setText(list.get(position).content);
            viewHolder.locate.setText("null".equals(list.get(position).areaName)?"":list.get(position).areaName);
            viewHolder.locate.setVisibility("null".equals(list.get(position).areaName)?View.GONE:View.VISIBLE);
            viewHolder.tvTime.setText(list.get(position).createDate);
            viewHolder.zan.setText(list.get(position).likeNumber);
            viewHolder.pinglun.setText(list.get(position).communityCommentTotal);
            viewHolder.zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    zan(list.get(position).id,((MyTrendListAdapter.TextImagViewHolder)holder).zan);
                }
            });
            // Placeholder shown in each picture slot while its file loads.
            RequestOptions options1 = new RequestOptions().centerCrop().placeholder(R.drawable.tain);
            // All nine slots start invisible, so a recycled holder never keeps pictures from a
            // longer post. INVISIBLE, unlike GONE, keeps each slot's space in its row.
            for (ImageView image:viewHolder.images) {
                image.setVisibility(View.INVISIBLE);
            }
            // Rows open in groups of three. For example, 5 files show rows 1 and 2, fill
            // images[0..4], and leave images[5] blank in row 2. More than 9 files show all three
            // rows.
            if (list.get(position).fileList.size()>0&&list.get(position).fileList.size()<=3){
                viewHolder.layout_imgs.setVisibility(View.VISIBLE);
                viewHolder.layout_imgs2.setVisibility(View.GONE);
                viewHolder.layout_imgs3.setVisibility(View.GONE);
            }else if (list.get(position).fileList.size()>3&&list.get(position).fileList.size()<=6){
                viewHolder.layout_imgs.setVisibility(View.VISIBLE);
                viewHolder.layout_imgs2.setVisibility(View.VISIBLE);
                viewHolder.layout_imgs3.setVisibility(View.GONE);
            }else if (list.get(position).fileList.size()>6){
                viewHolder.layout_imgs.setVisibility(View.VISIBLE);
                viewHolder.layout_imgs2.setVisibility(View.VISIBLE);
                viewHolder.layout_imgs3.setVisibility(View.VISIBLE);
            }
            // There are only nine slots, so at most nine files are loaded. With 12 files, files 9
            // to 11 are not shown.
            if (list.get(position).fileList.size()>9){
                for (int i=0;i<9;i++){
                    viewHolder.images[i].setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(list.get(position).fileList.get(i).path)
                            .apply(options1)
                            .into(viewHolder.images[i]);
                }
            }else {
                // For n files up to nine, slots 0 to n-1 are filled in file order and the rest
                // stay invisible. For example, 2 files load images[0] and images[1] and leave
                // images[2] blank in row 1.
                for (int i=0;i<list.get(position).fileList.size();i++){
                    viewHolder.images[i].setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(list.get(position).fileList.get(i).path)
                            .apply(options1)
                            .into(viewHolder.images[i]);
                }
            }
        }
    }

    /**
     * Page 1 replaces the list with beanList itself; any other page appends to the current list. A
     * page-1 call must therefore come first, or list is still null. Every row is refreshed
     * afterwards.
     */
    public void adddate(List<GetCommunityListRsp.DataBean> beanList, int page) {
        if (page == 1) {
            this.list = beanList;
        } else {
            this.list.addAll(beanList);
        }
        // A full refresh rebinds every row, which also renews the positions captured by the click
        // listeners.
        notifyDataSetChanged();
    }

    /**
     * Holder for posts with no files. ButterKnife fills its fields through the matching
     * _ViewBinding class when the constructor runs.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.delet)
        ImageView delet;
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

        TextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for single-file and non-image posts, with one picture view and a play mark.
     */
    class ImagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.delet)
        ImageView delet;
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

        ImagViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for posts with several files: nine picture slots arranged in three rows of three.
     */
    class TextImagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.delet)
        ImageView delet;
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
        /**
         * The id order here sets the index order of images, which onBindViewHolder fills starting
         * at index 0.
         */
        @BindViews({ R.id.image,
                R.id.image1,
                R.id.image2,
                R.id.image3,
                R.id.image4,
                R.id.image5,
                R.id.image6,
                R.id.image7,
                R.id.image8})
        ImageView[] images;
        @BindView(R.id.layout_imgs)
        LinearLayout layout_imgs;
        @BindView(R.id.layout_imgs2)
        LinearLayout layout_imgs2;
        @BindView(R.id.layout_imgs3)
        LinearLayout layout_imgs3;
        TextImagViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * View types are compared by ordinal, so the order of these constants defines the numbers that
     * getItemViewType returns.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_TEXT,
        ITEM_TYPE_IMG,
        ITEM_TYPE_TM
    }
    /**
     * Sends a like on post id from the logged-in user. On success, the counter gets the red like
     * icon and the count taken from the first data element of the response. On an empty response,
     * only the server message is shown as a toast.
     */
    private void zan(String id, final TextView textzan) {
        App.api.addLikeNumber(App.getInstance().getuserLogin().userId,id).compose(RetrofitUtils.toMain()).subscribe(new Base2Observer<GetObjectRsp>(context) {
            @Override
            protected void onHandleSuccess(BaseBeanList2Rsp<GetObjectRsp> getObjectRspBaseBeanListRsp) {
                App.logShowObj(getObjectRspBaseBeanListRsp);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.zanred);
                // setCompoundDrawables draws using the bounds already set on the drawable, so they
                // are set here to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textzan.setCompoundDrawables(drawable,null,null,null);
                textzan.setText(getObjectRspBaseBeanListRsp.data.get(0).likeNumber);
            }

            @Override
            protected void onHandleEmpty(BaseBeanList2Rsp<GetObjectRsp> rsp) {
                TostUtil.show(rsp.message);
            }
        });
    }
    /**
     * Delete handler for one row. It keeps the bind-time position and asks for confirmation before
     * deleting.
     */
    class clickListener implements View.OnClickListener {
        int pos;

        public clickListener( int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            // The dialog's exit callback calls deletitem whatever value it receives. The string is
            // the prompt shown in the dialog.
            new CenterDelDialog(context, new CenterDelDialog.exitListener() {
                @Override
                public void exit(boolean exit) {
                    deletitem(pos);
                }
            },"确认删除动态？").show();
        }
    }
    /**
     * Deletes the post at pos on the server. On success it removes the post locally and refreshes
     * all rows; on an empty response it only shows the server message.
     */
    private void deletitem(final int pos) {
        // The item object is taken before the request, and the removal below goes by that object
        // rather than by pos. So the same post is removed even if the list changed while the
        // request was in flight.
        final GetCommunityListRsp.DataBean item = list.get(pos);
        App.api.deleteCommunityDynamic(item.id)
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetObjectRsp>(context) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> rsp) {
                        App.logShowObj(rsp);
                        TostUtil.show(rsp.message);
                        list.remove(item);
                        notifyDataSetChanged();
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }
}
