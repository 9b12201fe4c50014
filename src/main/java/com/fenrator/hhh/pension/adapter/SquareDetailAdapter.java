/*
 * Shows a vertical list of square-detail images and videos, each stretched to the screen width.
 * notifyData stores the bean list and copies every path into mDatas, in the same order; the photo
 * viewer later receives mDatas. Each row loads its path as a bitmap through Glide. A tap opens a
 * horizontal video screen for fileType 2 and the photo detail screen for anything else.
 * TCdownloadUrl shows a spinner while DownloadUtil fetches a file, then opens the video player
 * with the local copy.
 */
package com.fenrator.hhh.pension.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.RoundImageView;
import com.fenrator.hhh.pension.home.TXVideo.VideoViewActivity;
import com.fenrator.hhh.pension.me.myphoto.VideoHorizontalActivity;
import com.fenrator.hhh.pension.responsebean.GetSquarDetailRsp;
import com.fenrator.hhh.pension.todo.PhotoDetailActivity;
import com.fenrator.hhh.pension.tools.DownloadUtil;
import com.fenrator.hhh.pension.tools.ScreenUtil;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class SquareDetailAdapter extends RecyclerView.Adapter<SquareDetailAdapter.MyViewHolder> {
    /**
     * Paths of all items in list order, rebuilt by notifyData; the photo viewer gets this whole
     * list plus the tapped position, so its indexes must match list.
     */
    ArrayList<String> mDatas = new ArrayList<>();
    RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH);
    private List<GetSquarDetailRsp.ImgListBean> list;
    private Context context;
    /**
     * Created anew on each TCdownloadUrl call; both download callbacks dismiss whichever dialog
     * this field holds when they run.
     */
    private ProgressDialog mDownloadProgressDialog;

    public SquareDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_show_squaredetail_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // No rows until notifyData supplies a list.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.video.setVisibility(View.GONE);
        // fileType 2 marks a video, and only then the play overlay is visible.
        holder.video.setVisibility(list.get(position).fileType == 2 ? View.VISIBLE : View.GONE);
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A video with an empty path does nothing on tap, while any other type always
                // opens the viewer.
                if (list.get(position).fileType == 2) {
                    if (!TextUtils.isEmpty(list.get(position).path)) {
                        Intent intent = new Intent(context, VideoHorizontalActivity.class);
                        intent.putExtra("url", list.get(position).path);
                        context.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(context, PhotoDetailActivity.class);
                    // The viewer gets download enabled, the tapped index and every path, so it can
                    // page from the tapped picture to the others.
                    intent.putExtra("down", true);
                    intent.putExtra("position", position);
                    intent.putStringArrayListExtra("pictureList", mDatas);
                    context.startActivity(intent);
                }
            }
        });
        // Tags the view with the bound position so that a Glide result arriving after the view was
        // recycled can be recognised and dropped.
        holder.img.setTag(R.id.glide_tag, position);
        Glide.with(context).asBitmap()
                .load(list.get(position).path)
                .apply(new RequestOptions().placeholder(R.drawable.small).dontAnimate())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Resets to the placeholder when loading starts, so a recycled view does
                        // not keep showing the previous row's bitmap.
                        holder.img.setImageResource(R.drawable.small);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Drop the bitmap if this view has since been bound to another position.
                        if (position != (int) holder.img.getTag(R.id.glide_tag)) return;
                        // Height keeps the bitmap's aspect ratio at full screen width: a 400x300
                        // bitmap on a 1080 px screen gives 300 / 400 * 1080 = 810, truncated to
                        // int.
                        int imgheight = (int) ((float) resource.getHeight() / (float) resource.getWidth() * (float) ScreenUtil.getScreenWidth(context));
                        ViewGroup.LayoutParams params = holder.img.getLayoutParams();
                        // Width is the screen width less 10 px (1070 in the example) while the
                        // height was computed for the full width; FIT_XY stretches the bitmap to
                        // fill both.
                        params.width = ScreenUtil.getScreenWidth(context) - 10;
                        params.height = imgheight;
                        holder.img.setLayoutParams(params);
                        holder.img.setScaleType(ImageView.ScaleType.FIT_XY);
                        holder.img.setImageBitmap(resource);
                    }
                });
    }

    public void notifyData(List<GetSquarDetailRsp.ImgListBean> list) {
        this.list = list;
        mDatas.clear();
        // The list must not be null, since it is iterated here.
        for (GetSquarDetailRsp.ImgListBean data : this.list) {
            mDatas.add(data.path);
        }
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundImageView img;
        ImageView video;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            video = itemView.findViewById(R.id.video);
        }
    }

    /**
     * Shows a spinner that Back can cancel but an outside tap cannot, then downloads url into the
     * folder name passed to DownloadUtil.
     */
    public void TCdownloadUrl(String url) {
        mDownloadProgressDialog = new ProgressDialog(context);
        //设置圆形进度条
        mDownloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        //设置是否可以取消
        mDownloadProgressDialog.setCancelable(true);
        mDownloadProgressDialog.setCanceledOnTouchOutside(false);
        //显示
        mDownloadProgressDialog.show();
        //设置提示信息
        mDownloadProgressDialog.setMessage("正在缓冲...");

        DownloadUtil.get().download(url, "小夏/video", new DownloadUtil.DownloadListener() {
            @Override
            public void onDownloadSuccess(final String file) {
                // The local file path, not the remote url, becomes the player's "url" extra.
                mDownloadProgressDialog.dismiss();
                Intent intent = new Intent(context, VideoViewActivity.class);
                intent.putExtra("url", file);
                context.startActivity(intent);
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                // On failure the dialog closes and a toast appears; no screen is opened.
                mDownloadProgressDialog.dismiss();
                TostUtil.show("缓冲失败,请稍后重试");
            }
        });
    }
}
