/*
 * Shows one community post, picked by the "ID" intent extra, with its author, text, up to nine
 * photos or one video, like count and comments. The viewer can like, comment, share, jump to the
 * comments and long-press media to save it. onCreate binds views, wires the input watcher and
 * calls getData, which fills every view from the server and runs again after a comment is sent, so
 * the page redraws with the new comment. parentid is read once in onCreate and keys every request;
 * imgurl, set by getData, is later passed to the share dialog. Liking and commenting stop with a
 * toast when no user is logged in.
 */
package com.fenrator.hhh.pension.todo;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.UiView.CircleImageView;
import com.fenrator.hhh.pension.adapter.CommentListAdapter;
import com.fenrator.hhh.pension.dialog.ShareDialog;
import com.fenrator.hhh.pension.me.myphoto.VideoHorizontalActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.NetworkApi;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetCommunityDetaiRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.tools.GlideUtils;
import com.fenrator.hhh.pension.tools.TostUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.video)
    ImageView video;
    @BindView(R.id.zan)
    TextView zan;
    @BindView(R.id.pinglun)
    TextView pinglun;
    @BindView(R.id.xrecyclerView2)
    RecyclerView xrecyclerView2;
    /**
     * Shows the post's comments; getData hands it the CommentList from each response.
     */
    private CommentListAdapter mAdapter2;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.edit)
    EditText edit;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_community_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before getData, send and zan run, since each passes it as the post id.
        parentid = getIntent().getStringExtra("ID");
        title.setText("动态详情");
        other.setVisibility(View.VISIBLE);
        Drawable drawable = ContextCompat.getDrawable(this,R.drawable.fx_icon);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without bounds the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        other.setCompoundDrawables(null, null, drawable, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrecyclerView2.setLayoutManager(manager);
        mAdapter2 = new CommentListAdapter(this);
        xrecyclerView2.setAdapter(mAdapter2);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                send.setVisibility(editable.length() == 0 ? View.GONE : View.VISIBLE);
                zan.setVisibility(editable.length() == 0 ? View.VISIBLE : View.GONE);
                pinglun.setVisibility(editable.length() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Called last, after the adapter exists, because the success callback adds comments to
        // mAdapter2.
        getData();
    }

    /**
     * Author avatar path from the last getData response, used as the share image; it stays null
     * until the first response arrives.
     */
    String imgurl;
    String parentid;

    private void getData() {
        // A logged-out viewer is sent as an empty userId, so the post loads either way; like state
        // comes back per user.
        App.api.communityfindById(parentid,
                App.getInstance().getuserLogin() == null ? "" : App.getInstance().getuserLogin().userId
        ).compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetCommunityDetaiRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetCommunityDetaiRsp> rsp) {

                        App.logShowObj(rsp);
                        imgurl = rsp.data.headImg;
                        RequestOptions RO = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.admine);
                        Glide.with(CommunityDetailActivity.this).load(rsp.data.headImg).apply(RO).into(ivAvatar);
                        text1.setText(rsp.data.userName);
                        tvTime.setText(rsp.data.createDate);
                        // The server may send the literal text "null" for an empty body, and that
                        // is shown as an empty string.
                        content.setText("null".equals(rsp.data.content) ? "" : rsp.data.content);

                        RequestOptions RO2 = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.small);


                        // Hides all nine slots first, so a refresh after a new comment never
                        // leaves slots from an earlier layout visible.
                        for (ImageView imageView : images) {
                            imageView.setVisibility(View.GONE);
                        }
                        // fileType "2" means a video post: only the first video is shown, in
                        // images[0], with the video overlay made visible; any other value is
                        // treated as photos.
                        if (rsp.data.fileType.equals("2")) {
                            if(rsp.data.videoList != null) {
                                images[0].setVisibility(View.VISIBLE);
                                video.setVisibility(View.VISIBLE);
                                GlideUtils.showglide(rsp.data.videoList.get(0).path, images[0], CommunityDetailActivity.this);
                                images[0].setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The tap opens the player only when the path is
                                        // non-empty; the long press downloads regardless.
                                        if (!TextUtils.isEmpty(rsp.data.videoList.get(0).path)) {
                                            Intent intent = new Intent(CommunityDetailActivity.this, VideoHorizontalActivity.class);
                                            intent.putExtra("url", rsp.data.videoList.get(0).path);
                                            startActivity(intent);
                                        }
                                    }
                                });

                                images[0].setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        downloadUrl(rsp.data.videoList.get(0).path, rsp.data.fileType);
                                        return true;
                                    }
                                });
                            }

                        } else {
                            if(rsp.data.photoList != null) {
                                // pics collects every photo path so the viewer can page through
                                // all of them from whichever photo was tapped.
                                final ArrayList<String> pics = new ArrayList<>();
                                for (GetCommunityDetaiRsp.PhotoListBean photoListBean : rsp.data.photoList) {
                                    pics.add(photoListBean.path);
                                }
                                // The size check keeps i within the nine-slot images array; with
                                // ten or more photos the loop is skipped and every slot stays
                                // hidden.
                                if (rsp.data.photoList.size() <= 9)
                                    for (int i = 0; i < rsp.data.photoList.size(); i++) {
                                        images[i].setVisibility(View.VISIBLE);
                                        GlideUtils.showglide(rsp.data.photoList.get(i).path, images[i], CommunityDetailActivity.this);
                                        // A final copy of the loop index, needed because the
                                        // anonymous listeners capture it.
                                        final int finalI = i;
                                        images[i].setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                Intent intent = new Intent(CommunityDetailActivity.this, PhotoDetailActivity.class);
                                                intent.putExtra("position", finalI);
                                                intent.putStringArrayListExtra("pictureList", pics);
                                                startActivity(intent);
                                            }
                                        });
                                        images[i].setOnLongClickListener(new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View view) {
                                                downloadUrl(pics.get(finalI),rsp.data.fileType);
                                                return true;
                                            }
                                        });
                                    }
                            }

                        }

                        zan.setText(rsp.data.likeNumber);
                        Drawable drawable = ContextCompat.getDrawable(CommunityDetailActivity.this,
                                "1".equals(rsp.data.likeStatus) ? R.drawable.zanred : R.drawable.zan_icon);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        zan.setCompoundDrawables(drawable, null, null, null);
                        zan.setTextColor(CommunityDetailActivity.this.getResources().getColor(
                                "1".equals(rsp.data.likeStatus) ? R.color.theme : R.color.gary
                        ));
                        pinglun.setText(rsp.data.communityCommentTotal);

                        mAdapter2.adddate(rsp.data.CommentList);
                    }

                    @Override

                    protected void onHandleEmpty(BaseBeanListRsp<GetCommunityDetaiRsp> rsp) {

                        TostUtil.show(rsp.message);
                    }
                });
    }

    @OnClick({R.id.titleback, R.id.other,R.id.send,R.id.zan,R.id.pinglun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
                finish();
                break;
            case R.id.other:
                // The share text is the post body, or the page title "动态详情" when the body is
                // empty; parentid and imgurl go along as the post id and image.
                ShareDialog dialog = new ShareDialog(this,
                        TextUtils.isEmpty(content.getText().toString())
                                ? title.getText().toString()
                                : content.getText().toString(), "", "", parentid,imgurl);
                dialog.show();
                break;
            case R.id.zan:
                zan();
                break;
            case R.id.pinglun:
                int[] location = new int[2];
                // Reads the comment header's current y-position on screen and scrolls by it, which
                // brings the comments to the top.
                ping_top.getLocationOnScreen(location);
                scrollByDistance(location[1]);
                break;
            case R.id.send:
                // Blank input is ignored here, as well as by the watcher hiding the button.
                if (!TextUtils.isEmpty(edit.getText().toString())) {
                    send();
                }
                break;

        }
    }

    @BindViews({R.id.top_image, R.id.top_image1, R.id.top_image2, R.id.top_image3, R.id.top_image4, R.id.top_image5, R.id.top_image6, R.id.top_image7, R.id.top_image8})
    ImageView[] images;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ping_top)
    TextView ping_top;

    /**
     * Screen y of the scroll view, cached on first use; 0 means not yet measured, so a view that
     * really sits at y 0 is measured again on each call.
     */
    private int nestedScrollViewTop;

    // Scrolls so that the given screen y-position ends up at the top of the scroll view
    public void scrollByDistance(int distance) {
        if (nestedScrollViewTop == 0) {
            final int[] location = new int[2];
            nestedScrollView.getLocationOnScreen(location);
            nestedScrollViewTop = location[1];
        }
        // Example: ping_top at screen y 1500 and the scroll view's top at 200 give 1300, so the
        // content moves up 1300 pixels and the header lands at the scroll view's top.
        int finalDistance = distance - nestedScrollViewTop;
        nestedScrollView.fling(finalDistance);
        nestedScrollView.smoothScrollBy(0, finalDistance);
    }

    /**
     * Requires a logged-in user. A logged-out viewer only gets a toast.
     */
    private void send() {
        if (App.getInstance().getuserLogin() == null) {
            TostUtil.show("请先登录");
            return;
        }
        App.api.saveCommunityComment(parentid, App.getInstance().getuserLogin().userId, (
                edit.getText().toString()
        ))
                .compose(RetrofitUtils.toMain())
                .subscribe(new BaseObserver<GetObjectRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> rsp) {

                        App.logShowObj(rsp);
                        // Clearing the box fires the watcher, hiding send again, and getData then
                        // reloads the whole post so the new comment and count appear.
                        edit.setText("");
                        getData();
                    }

                    @Override

                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> rsp) {

                        TostUtil.show(rsp.message);
                    }
                });
    }

    private void zan() {
        if (App.getInstance().getuserLogin() == null) {
            TostUtil.show("请先登录");
            return;
        }
        // Note the argument order, userId then post id, the reverse of communityfindById.
        App.api.addLikeNumber(App.getInstance().getuserLogin().userId, parentid)
                .compose(RetrofitUtils.toMain())
                .subscribe(new Base2Observer<GetObjectRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetObjectRsp> rsp) {

                        App.logShowObj(rsp);
                        Drawable drawable = ContextCompat.getDrawable(CommunityDetailActivity.this,
                                "1".equals(rsp.data.get(0).likeStatus) ? R.drawable.zanred : R.drawable.zan_icon);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        zan.setCompoundDrawables(drawable, null, null, null);
                        zan.setTextColor(CommunityDetailActivity.this.getResources().getColor(
                                "1".equals(rsp.data.get(0).likeStatus) ? R.color.theme : R.color.gary
                        ));
                        zan.setText(rsp.data.get(0).likeNumber);
                    }

                    @Override

                    protected void onHandleEmpty(BaseBeanList2Rsp<GetObjectRsp> rsp) {

                        TostUtil.show(rsp.message);
                    }
                });
    }

    /**
     * Saves a photo or video to the folder from App.getInstance().ImageDownload(), using a
     * NetworkApi built by a fresh createRetrofit call rather than App.api. enqueue runs the
     * request asynchronously and reports through the callbacks below.
     */
    public void downloadUrl(final String url, final String fileType) {
        RetrofitUtils.createRetrofit().create(NetworkApi.class).download(url)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response != null && response.isSuccessful()) {
                            File file = App.getInstance().ImageDownload();
                            // A random UUID with its dashes removed and lower-cased gives a
                            // 32-character hex name; fileType "2" adds ".mp4" and anything else
                            // ".jpg", so a photo is saved as that name plus ".jpg".
                            String fileName = UUID.randomUUID().toString().replace("-", "").toLowerCase();
                            if (writeResponseBodyToDisk(response.body(), file, fileName + ((fileType.equals("2") ? ".mp4" : ".jpg")))) {
                                TostUtil.showSafe(getString(R.string.save_img_success_folder, file.getAbsolutePath()));
                            } else {
                                TostUtil.show("下载失败,请稍后重试");
                            }
                        } else {
                            // Reached when the call completes with a non-success HTTP status.
                            TostUtil.show("服务器返回错误");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Reached when the request fails without a response, such as a connection
                        // error.
                        TostUtil.show("网络不可用");
                    }
                });
    }

    /**
     * Copies the body into Folder/fileName and reports success. Any IOException during the copy
     * gives false; an IOException from close in the finally block replaces even a pending true and
     * is caught by the outer handler, which also gives false.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, File Folder, String fileName) {
        try {
            File file = new File(Folder, fileName);

            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];
                long fileSize = body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream,
                // writing only the bytes actually read each time.
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

}
