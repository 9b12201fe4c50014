/*
 * Shows the detail page for one item whose id and name arrive as the "ID" and "NAME" intent
 * extras. onCreate sets up the share icon, a JavaScript-enabled WebView, a three-column tag grid
 * and a vertical comment list, then starts getData and getComment together. getData fills the
 * header views, loads the item's HTML into the WebView and keeps its image list in pics, which
 * JsInteration later hands to the photo viewer. The fields note, imgurl and isCollection are
 * filled by getData and read later by the share and collect clicks. Posting a comment reloads the
 * comment list and scrolls to ping_top through scrollByDistance.
 */
package com.fenrator.hhh.pension.home.fuju;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.InfoCommentListAdapter;
import com.fenrator.hhh.pension.adapter.InfoTagAdapter;
import com.fenrator.hhh.pension.dialog.ShareDialog;
import com.fenrator.hhh.pension.me.myphoto.VideoHorizontalActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.Base2Observer;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.BaseObserver;
import com.fenrator.hhh.pension.network.RetrofitUtils;
import com.fenrator.hhh.pension.responsebean.BaseBeanList2Rsp;
import com.fenrator.hhh.pension.responsebean.BaseBeanListRsp;
import com.fenrator.hhh.pension.responsebean.GetInfoCommentRsp;
import com.fenrator.hhh.pension.responsebean.GetMessageDetailRsp;
import com.fenrator.hhh.pension.responsebean.GetObjectRsp;
import com.fenrator.hhh.pension.todo.PhotoDetailActivity;
import com.fenrator.hhh.pension.tools.HtmlUtils;
import com.fenrator.hhh.pension.tools.TostUtil;

import java.util.ArrayList;
import java.util.List;

public class FujuMsgDetailActivity extends BaseActivity {

    @BindView(R.id.xrecyclerView2)
    RecyclerView xrecyclerView2;
    @BindView(R.id.recyclerViewTag)
    RecyclerView recyclerViewTag;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.shoucang)
    TextView shoucang;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.zan)
    TextView zan;
    @BindView(R.id.pinglun)
    TextView pinglun;
    @BindView(R.id.web)
    WebView webView;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ping_top)
    TextView ping_top;

    private InfoCommentListAdapter mAdapter2;
    private InfoTagAdapter gadapter;
    /**
     * id and name come from the intent; note, imgurl and isCollection stay null until getData
     * succeeds, so share or collect taps made before then pass nulls on.
     */
    String id, name, note, imgurl, isCollection;
    /**
     * Starts empty, so showImage called before the detail loads opens the photo viewer with an
     * empty list; getData replaces it with the images found in the page.
     */
    List<String> pics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("ID");
        name = getIntent().getStringExtra("NAME");

        other.setVisibility(View.VISIBLE);
        Drawable indraw2 = ContextCompat.getDrawable(this, R.drawable.fx_icon);
        // 这一步必须要做,否则不会显示.
        indraw2.setBounds(0, 0, indraw2.getMinimumWidth(), indraw2.getMinimumHeight());
        other.setCompoundDrawables(null, null, indraw2, null);


        WebSettings settings = webView.getSettings();
        // Wide viewport plus overview mode make the page fit the screen width, which works with
        // the viewport meta tag and the max-width styles that getHtmlData adds.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Page JavaScript reaches the JsInteration object under the name "control"; only its
        // methods marked @JavascriptInterface are callable from the page.
        settings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsInteration(), "control");
        webView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        webView.setVerticalScrollBarEnabled(false); //垂直不显示滚动条

        //标签

        GridLayoutManager mLayoutManager1 = new GridLayoutManager(this, 3);
        recyclerViewTag.setLayoutManager(mLayoutManager1);
        gadapter = new InfoTagAdapter(this);
        recyclerViewTag.setAdapter(gadapter);

//评论
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(this);
        xrecyclerView2.setLayoutManager(mLayoutManager2);
        mAdapter2 = new InfoCommentListAdapter(this);
        xrecyclerView2.setAdapter(mAdapter2);

        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any text hides zan and pinglun and shows send; going back to length 0 reverses
                // this, which is what the edit.setText("") after a posted comment relies on.
                send.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                zan.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
                pinglun.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);

            }
        });

        // Both requests run at once and may finish in either order; each sets the pinglun text, so
        // the one that finishes last decides what it shows.
        getData();
        getComment();
    }

    /**
     * 信息详情
     */
    private void getData() {
        // A guest sends an empty user id instead of skipping the call, so the detail still loads
        // without login.
        App.api.infofindById(id, App.getInstance().getuserLogin() == null ? "" : App.getInstance().getuserLogin().userId)//
                .compose(RetrofitUtils.toMain())//
                .subscribe(new BaseObserver<GetMessageDetailRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetMessageDetailRsp> rsp) {
                        App.logShowObj(rsp);
                        imgurl = rsp.data.headImg;
                        isCollection = rsp.data.isCollection + "";
                        // An isCollection of 0 picks shoucang_press_icon and any other value picks
                        // shoucang_icon; saveCollect uses the same mapping for the string "0".
                        Drawable indraw2 = ContextCompat.getDrawable(FujuMsgDetailActivity.this, rsp.data.isCollection == 0 ? R.drawable.shoucang_press_icon : R.drawable.shoucang_icon);
                        // 这一步必须要做,否则不会显示.
                        indraw2.setBounds(0, 0, indraw2.getMinimumWidth(), indraw2.getMinimumHeight());
                        shoucang.setCompoundDrawables(null, null, indraw2, null);
                        title.setText(TextUtils.isEmpty(rsp.data.infoTypeName) ? "" : rsp.data.infoTypeName);
                        author.setText("作者：" + rsp.data.author);
                        text1.setText(rsp.data.title);
                        note = rsp.data.note;
                        text4.setText("阅读量：" + rsp.data.readNumber);
                        // The literal text "null" is shown as an empty date; any other value is
                        // shown unchanged.
                        text5.setText( "null".equals(rsp.data.createDate) ? "" : rsp.data.createDate + "");
                        // Tags are split on commas. "a" puts "a" in text2 and hides text3; "a,b"
                        // puts "a" in text2 and "b" in text3; a third part or more is not shown.
                        String[] s = rsp.data.tagNames.split(",");
                        if (s.length > 0 && s.length == 1) {
                            text2.setText(s[0]);
                            text3.setVisibility(View.GONE);
                        } else {
                            text2.setText(s[0]);
                            text3.setText(s[1]);
                        }

                        // With no content the WebView stays blank and pics stays as it was.
                        if (rsp.data.context != null) {
                            String htmlData = getHtmlData(rsp.data.context);
                            webView.loadDataWithBaseURL(null, HtmlUtils.constructExecActionJs(htmlData), "text/html", "UTF-8", null);
                            // The image list is taken from the same wrapped HTML that is loaded
                            // and kept for JsInteration.showImage.
                            pics = HtmlUtils.filterImages(htmlData);
                        }

                        zan.setText(rsp.data.recommentCount);
                        // A likeStatus of "1" gives the red icon and the theme colour; any other
                        // value gives the plain icon and grey. zan() applies the same mapping to
                        // its own response.
                        Drawable indraw1 = ContextCompat.getDrawable(FujuMsgDetailActivity.this, "1".equals(rsp.data.likeStatus) ? R.drawable.zanred : R.drawable.zan_icon);
                        // 这一步必须要做,否则不会显示.
                        indraw1.setBounds(0, 0, indraw1.getMinimumWidth(), indraw1.getMinimumHeight());
                        zan.setCompoundDrawables(indraw1, null, null, null);
                        zan.setTextColor(getResources().getColor("1".equals(rsp.data.likeStatus) ? R.color.theme : R.color.gary));
                        pinglun.setText(rsp.data.commentCount);
                        gadapter.adddate(rsp.data.infoLxTags);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetMessageDetailRsp> rsp) {

                        TostUtil.show(rsp.message);
                    }
                });
    }


    /**
     * 评论信息列表
     */
    private void getComment() {

        // Only page "1" is requested; it runs again after each posted comment.
        App.api.infoComment(id, "1")//
                .compose(RetrofitUtils.toMain())//
                .subscribe(new BaseObserver<GetInfoCommentRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetInfoCommentRsp> rsp) {
                        App.logShowObj(rsp);
                        mAdapter2.adddate(rsp.data.data);
                        // pinglun then shows how many comments this page returned, replacing the
                        // commentCount that getData set if this response comes later.
                        if (rsp.data.data != null)
                            pinglun.setText(rsp.data.data.size() + "");
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetInfoCommentRsp> baseBeanListRsp) {
                        TostUtil.show(baseBeanListRsp.message);
                    }
                });
    }

    /**
     * titleback, text2 and text3 all just close the screen.
     */
    @OnClick({R.id.titleback, R.id.text2, R.id.text3, R.id.other, R.id.send, R.id.zan, R.id.shoucang, R.id.pinglun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback:
            case R.id.text2:
            case R.id.text3:
                finish();
                break;
            case R.id.other://分享
                // Shares the intent's name, plus note and imgurl from getData.
                ShareDialog shareDialog = new ShareDialog(this, name, note, id, "", imgurl);
                shareDialog.show();
                break;
            case R.id.shoucang://收藏
                // Sends the current isCollection as the status; the server's reply replaces it in
                // saveCollect, so the next tap sends the updated value.
                saveCollect("3", id, isCollection);
                break;
            case R.id.send://提交留言
                if (!TextUtils.isEmpty(edit.getText().toString())) {
                    send();
                }
                break;
            case R.id.zan://点赞
                zan();
                break;
            case R.id.pinglun://跳至评论
                // The on-screen y of ping_top is the target that scrollByDistance turns into a
                // scroll offset.
                int[] location1 = new int[2];
                ping_top.getLocationOnScreen(location1);
                scrollByDistance(location1[1]);
                break;
        }
    }

    /**
     * Screen y of the scroll view's top, measured on the first scroll and then reused; 0 means not
     * measured yet.
     */
    private int nestedScrollViewTop;

    public void scrollByDistance(int distance) {
        if (nestedScrollViewTop == 0) {
            int[] location = new int[2];
            nestedScrollView.getLocationOnScreen(location);
            nestedScrollViewTop = location[1];
        }
        // Turns the target's screen y into an offset inside the scroll view: ping_top at y 1500
        // and a scroll view top of 200 gives 1300 px down, and a target above the top gives a
        // negative value that scrolls up.
        distance = distance - nestedScrollViewTop;
        // The pixel distance is passed to fling as its velocity, then smoothScrollBy moves by that
        // exact offset.
        nestedScrollView.fling(distance);
        nestedScrollView.smoothScrollBy(0, distance);// 设置偏移量
    }

    /**
     * 评论信息
     */
    private void send() {
        // Guests get a login prompt and no request is sent; saveCollect and zan check the same
        // way.
        if (App.getInstance().getuserLogin() == null) {
            TostUtil.show("请先登录");
            return;
        }
        App.api.saveInfoComment(id, App.getInstance().getuserLogin().userId, edit.getText().toString())//
                .compose(RetrofitUtils.toMain())//
                .subscribe(new BaseObserver<GetObjectRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<GetObjectRsp> rsp) {
                        App.logShowObj(rsp);
                        TostUtil.show("评论成功！");
                        // Clearing the box fires afterTextChanged, which brings back zan and
                        // pinglun and hides send.
                        edit.setText("");
                        // The reload is asynchronous, so the scroll below is measured before the
                        // new comments arrive.
                        getComment();

                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                        // Hides the soft keyboard using the window token of the decor view.
                        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                        int[] location1 = new int[2];
                        ping_top.getLocationOnScreen(location1);
                        scrollByDistance(location1[1]);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<GetObjectRsp> baseBeanListRsp) {
                        TostUtil.show(baseBeanListRsp.message);
                    }
                });
    }

    /**
     * 收藏
     *
     * @param type  类型编号
     * @param objId 对象编号
     * @param status 收藏状态
     */
    private void saveCollect(String type, String objId, String status) {
        if (App.getInstance().getuserLogin() == null) {
            TostUtil.show("请先登录");
            return;
        }
        App.api.saveCollection(App.getInstance().getuserLogin().userId, type, objId, status)//
                .compose(RetrofitUtils.toMain())//
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanListRsp<String> rsp) {
                        App.logShowObj(rsp);
                        TostUtil.show(rsp.message);
                        // The server's reply becomes the new collection state; "0" picks the
                        // pressed icon, as in getData.
                        isCollection = rsp.data;
                        Drawable indraw2 = ContextCompat.getDrawable(FujuMsgDetailActivity.this, "0".equals(rsp.data) ? R.drawable.shoucang_press_icon : R.drawable.shoucang_icon);
                        // 这一步必须要做,否则不会显示.
                        indraw2.setBounds(0, 0, indraw2.getMinimumWidth(), indraw2.getMinimumHeight());
                        shoucang.setCompoundDrawables(null, null, indraw2, null);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanListRsp<String> baseBeanListRsp) {
                        TostUtil.show(baseBeanListRsp.message);
                    }
                });
    }


    /**
     * Wraps the body fragment in a full page with a viewport meta tag that blocks user zoom, and
     * CSS that caps images and videos at the page width so wide media shrink instead of
     * overflowing.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "<style>video{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head><body>";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }

    /**
     * 点赞
     */
    private void zan() {
        if (App.getInstance().getuserLogin() == null) {
            TostUtil.show("请先登录");
            return;
        }
        // Base2Observer gets a list-shaped response, and the handler reads only its first element.
        App.api.infoaddLikeNumber(App.getInstance().getuserLogin().userId, id)//
                .compose(RetrofitUtils.toMain())//
                .subscribe(new Base2Observer<GetObjectRsp>(this) {
                    @Override
                    protected void onHandleSuccess(BaseBeanList2Rsp<GetObjectRsp> rsp) {
                        App.logShowObj(rsp);

                        Drawable indraw1 = ContextCompat.getDrawable(FujuMsgDetailActivity.this, "1".equals(rsp.data.get(0).likeStatus) ? R.drawable.zanred : R.drawable.zan_icon);
                        // 这一步必须要做,否则不会显示.
                        indraw1.setBounds(0, 0, indraw1.getMinimumWidth(), indraw1.getMinimumHeight());
                        zan.setCompoundDrawables(indraw1, null, null, null);
                        zan.setTextColor(getResources().getColor("1".equals(rsp.data.get(0).likeStatus) ? R.color.theme : R.color.gary));

                        // The count from the like response replaces the one shown by getData.
                        zan.setText(rsp.data.get(0).recommendCount);
                    }

                    @Override
                    protected void onHandleEmpty(BaseBeanList2Rsp<GetObjectRsp> rsp) {
                        TostUtil.show(rsp.message);
                    }
                });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_fujumsg_detail;
    }

    /**
     * Bridge object exposed to page JavaScript as "control"; its methods are called off the UI
     * thread and only start activities.
     */
    public class JsInteration {
        @JavascriptInterface
        public void showImage(int _index, String _imgUrlsString) {
            Intent intent = new Intent(FujuMsgDetailActivity.this, PhotoDetailActivity.class);
            intent.putExtra("position", _index);
            intent.putStringArrayListExtra("pictureList", (ArrayList<String>) pics);
            startActivity(intent);
        }

        @JavascriptInterface
        public void showVideo(int _index, String _videoUrl) {
            // An empty or null video URL is ignored.
            if (!TextUtils.isEmpty(_videoUrl)) {
                Intent intent = new Intent(FujuMsgDetailActivity.this, VideoHorizontalActivity.class);
                intent.putExtra("url", _videoUrl);
                startActivity(intent);
            }

        }
    }
}
