/*
 * Drives the article detail screen under Robolectric against the test backend. Each test logs in
 * and opens the same article through article(). It then checks the header, the body HTML and the
 * tags, and calls the page's JavaScript bridge for images and video. It also covers commenting,
 * liking, collecting and the share dialog. Later assertions in each test read state that earlier
 * steps left in backend.store() or on the screen, such as the comment count or the saved
 * collection row.
 */
package com.fenrator.hhh.pension.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.fuju.FujuMsgDetailActivity;
import com.fenrator.hhh.pension.me.myphoto.VideoHorizontalActivity;
import com.fenrator.hhh.pension.todo.PhotoDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class ArticleJobsTest extends InfoTest {

    /**
     * Every test here starts from this. The screen is opened with the article's ID and title as
     * extras, after logging in.
     */
    private FujuMsgDetailActivity article() {
        logIn();
        return open(FujuMsgDetailActivity.class, "ID", ARTICLE, "NAME", "春季养生：老年人饮食六注意");
    }

    @Test
    public void readAnArticleItsImagesAndATag() throws Exception {
        FujuMsgDetailActivity a = article();
        assertEquals("健康养生", text(a, R.id.title));
        assertEquals("春季养生：老年人饮食六注意", text(a, R.id.text1));
        assertEquals("作者：小夏编辑部", text(a, R.id.author));
        assertEquals("阅读量：108", text(a, R.id.text4));
        assertEquals("2024-05-27 09:00", text(a, R.id.text5));
        assertEquals("健康", text(a, R.id.text2));
        assertEquals("养生", text(a, R.id.text3));
        assertTrue(html(a).contains("早餐一碗小米粥"));

        // The bridge is fetched from the WebView under the name "control", the same object page
        // script would call. Calling it directly therefore acts like a tap inside the HTML.
        FujuMsgDetailActivity.JsInteration js = (FujuMsgDetailActivity.JsInteration)
                shadowOf((WebView) a.findViewById(R.id.web)).getJavascriptInterface("control");
        // Index 1 must open the photo viewer at that position, with the whole picture list; its
        // entry at index 1 is the backend's URL for info2.png.
        js.showImage(1, "");
        Intent photos = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(1, photos.getIntExtra("position", -1));
        assertEquals(backend.url() + "/files/info2.png", photos.getStringArrayListExtra("pictureList").get(1));
        // An empty video URL starts nothing. The URL embedded in the page is checked to be served
        // with HTTP 200, and passing it opens the landscape video screen.
        js.showVideo(0, "");
        assertNull(shadowOf(a).getNextStartedActivity());
        String video = backend.url() + "/files/spring.mp4";
        assertTrue(html(a).contains("<video src=\"" + video + "\">"));
        assertEquals(200, ((HttpURLConnection) new URL(video).openConnection()).getResponseCode());
        js.showVideo(0, video);
        assertEquals(VideoHorizontalActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Tapping the first tag finishes this screen and starts another article screen, whose
        // title is read through next(a).
        View tag = row((RecyclerView) a.findViewById(R.id.recyclerViewTag), 0);
        assertEquals("散步", text(tag));
        click(tag);
        assertTrue(a.isFinishing());
        assertEquals("每天散步多久最合适", text(next(a), R.id.text1));
    }

    @Test
    public void commentLikeCollectAndShare() {
        FujuMsgDetailActivity a = article();
        RecyclerView comments = a.findViewById(R.id.xrecyclerView2);
        assertEquals(1, comments.getAdapter().getItemCount());

        // An empty comment must not reach the backend, so the infoComments table keeps its single
        // seeded row.
        type(a, R.id.edit, "");
        click(a.findViewById(R.id.send));
        assertEquals(1, backend.store().table("infoComments").size());
        type(a, R.id.edit, "学到了");
        assertEquals(View.VISIBLE, a.findViewById(R.id.send).getVisibility());
        click(a.findViewById(R.id.send));
        assertEquals("评论成功！", toast());
        assertEquals("", text(a, R.id.edit));
        // The new comment is listed first, with the logged-in user's name, and the comment counter
        // goes from 1 to 2.
        assertEquals(2, comments.getAdapter().getItemCount());
        assertEquals("学到了", text(row(comments, 0).findViewById(R.id.content)));
        assertEquals("张大爷", text(row(comments, 0).findViewById(R.id.name)));
        assertEquals("2", text(a, R.id.pinglun));

        // Liking toggles: the first tap raises the count from 1 to 2 and the second brings it back
        // to 1.
        assertEquals("1", text(a, R.id.zan));
        click(a.findViewById(R.id.zan));
        assertEquals("2", text(a, R.id.zan));
        click(a.findViewById(R.id.zan));
        assertEquals("1", text(a, R.id.zan));

        // Collecting stores a row keyed by the article ID with type "3". The row map is kept so
        // its removal can be checked afterwards.
        click(a.findViewById(R.id.shoucang));
        assertEquals("收藏成功", toast());
        Map<String, Object> saved = backend.store().find("collections", "bissId", ARTICLE);
        assertEquals("3", saved.get("type"));
        // The second tap is made on a freshly opened copy of the screen. That copy must therefore
        // learn the collected state from the backend, not from a.
        click(open(FujuMsgDetailActivity.class, "ID", ARTICLE).findViewById(R.id.shoucang));
        assertEquals("已取消收藏", toast());
        assertFalse(backend.store().table("collections").contains(saved));

        // The share button shows a dialog, and choosing a target in it must dismiss it.
        click(a.findViewById(R.id.other));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        click(share.findViewById(R.id.wecat));
        assertFalse(share.isShowing());
    }
}
