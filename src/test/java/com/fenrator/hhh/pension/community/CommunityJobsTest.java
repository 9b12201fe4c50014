/*
 * Robolectric tests cover the community features as the seeded user 1: the feed fragment, post
 * search with its history, likes and follows, posting pictures with a place, posting a recorded or
 * gallery video (with a size limit), a post's detail with comments, share and picture saving,
 * another user's page and its tabs, album upload, delete and move, and deleting one's own posts.
 * Rows are made by calling the adapter's create and bind directly, so no layout is needed, and
 * each call yields a fresh view that shows the data as it is now. Results are handed back to the
 * requesting screen with receiveResult on the pending intent. Work done off the main thread is
 * awaited by polling the main looper. Expected values come from the seed data and from rows
 * inserted or read through backend.store().
 */
package com.fenrator.hhh.pension.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrator.hhh.pension.BackendTest;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.home.SearchTodoActivity;
import com.fenrator.hhh.pension.me.MainPageActivity;
import com.fenrator.hhh.pension.me.MyTrendActivity;
import com.fenrator.hhh.pension.me.mainpage.Mainpage1_Fragment;
import com.fenrator.hhh.pension.me.mainpage.Mainpage2_Fragment;
import com.fenrator.hhh.pension.me.mainpage.Mainpage3_Fragment;
import com.fenrator.hhh.pension.me.mainpage.PicDetailActivity;
import com.fenrator.hhh.pension.me.myphoto.VideoDetailActivity;
import com.fenrator.hhh.pension.me.myphoto.VideoHorizontalActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.todo.CommunityDetailActivity;
import com.fenrator.hhh.pension.todo.NaAreaActivity;
import com.fenrator.hhh.pension.todo.PhotoDetailActivity;
import com.fenrator.hhh.pension.todo.RecordVideoActivity;
import com.fenrator.hhh.pension.todo.SendImageActivity;
import com.fenrator.hhh.pension.todo.SendvideoActivity;
import com.fenrator.hhh.pension.todo.TodoFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The community jobs, as user 1 (张大爷), who follows user 2 (李阿姨) in the seed. */
public class CommunityJobsTest extends BackendTest {



    /**
     * The Intent has no component; buildActivity fills it in. Extras are read as key/value pairs,
     * and an odd count throws ArrayIndexOutOfBoundsException.
     */
    private static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent in = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            in.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, in).setup().get();
    }

    /** The screen's last started activity, checked to be of the type. */
    private static Intent started(Activity from, Class<?> type) {
        // Takes the intent off the started queue, so each started activity can be checked once.
        // With nothing started, next is null and the call throws a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Row pos of a list, made and bound by the list's adapter. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rv, int pos) {
        // Creates a new holder for the position's view type and binds it. The view is never
        // attached to the list, but the click listeners set during binding still work. Because
        // every call makes a new view, tests call row again after a click to read the updated
        // state.
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    private static String rowText(RecyclerView rv, int pos, int id) {
        return text(row(rv, pos).findViewById(id));
    }

    /** Scrolls the list to its end, as a user would to load the next page. */
    private static void loadMore(XRecyclerView rv) {
        // The list gets a fixed 480 × 800 size because it may not have been measured. The second
        // pass applies the scrollToPosition made in the first, so the last item ends up laid out.
        // The idle scroll-state call then runs the end-of-list check that starts loading the next
        // page.
        for (int i = 0; i < 2; i++) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 800);
            rv.scrollToPosition(count(rv) - 1);
        }
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Runs the main looper until work of other threads (video copy, download) is done, at most 5 s. */
    private static void waitUntil(Callable<Boolean> done) throws Exception {
        // Polls up to 250 times with a 20 ms sleep, about 5 s, idling the looper so results posted
        // back from other threads get delivered. The final assert fails if the condition never
        // held.
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private static TodoFragment feed() {
        // commitNow attaches the fragment at once, so getView() is not null when this returns.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TodoFragment f = new TodoFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    private static Map<String, Object> addPost(String userId, String content, String videoPath) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("createUserId", userId);
        p.put("content", content);
        p.put("createDate", "2026-12-01 08:00");
        // A null videoPath makes a picture post (fileType "1", with an empty photos list);
        // otherwise it is a video post (fileType "2", with videoPath set). The row that insert
        // returns is kept for its id.
        p.put("fileType", videoPath == null ? "1" : "2");
        p.put(videoPath == null ? "photos" : "videoPath", videoPath == null ? new ArrayList<>() : videoPath);
        return backend.store().insert("communities", p);
    }

    /** A file of the given size in the device's storage. */
    private static File file(String name, long size) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        // setLength gives the file exactly the requested size, which is what the video size check
        // measures.
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            r.setLength(size);
        }
        return f;
    }

    /** Answers the photo picker the screen opened with the given pictures, as its result intent carries them. */
    private static void pickPhotos(Activity a, String... names) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (String n : names) {
            // Each picture is a 300-byte file in external storage.
            paths.add(file(n, 300).getAbsolutePath());
        }
        // Unlike a plain started intent, the for-result entry carries the request code.
        // receiveResult uses it to route the answer to the screen's onActivityResult.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", paths));
    }

    private static int photosIn(String albumId) {
        // Counts the rows in the photos table whose photoAlbumId equals albumId.
        int n = 0;
        for (Map<String, Object> p : backend.store().table("photos")) {
            n += albumId.equals(p.get("photoAlbumId")) ? 1 : 0;
        }
        return n;
    }

    private static void grantStorage() {
        // Grants the permissions on the application instance the screens use, before a screen asks
        // for them.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void feedShowsPostsPageByPage() {
        logIn();
        // Nine picture posts and then one video post, all by user 3. The newest come first, so the
        // first page of 10 holds only these, with the video on top.
        for (int i = 0; i < 9; i++) {
            addPost("3", "散步第" + i + "天", null);
        }
        addPost("3", "晨练视频", backend.url() + "/files/clip.mp4");
        TodoFragment feed = feed();
        XRecyclerView rv = feed.getView().findViewById(R.id.xrecyclerView);
        assertEquals(10, count(rv));
        View video = row(rv, 0);
        assertEquals("晨练视频", text(video.findViewById(R.id.content)));
        assertEquals(View.VISIBLE, video.findViewById(R.id.video).getVisibility());

        // The next page adds the three seed posts, for 13 rows. The last of them, row 12, is seed
        // post 1 with its place, counts and followed author. Row 11 has no place, so its place
        // view is gone.
        loadMore(rv);
        assertEquals(13, count(rv));
        View post1 = row(rv, 12);
        assertEquals("李阿姨", text(post1.findViewById(R.id.text1)));
        assertEquals("今天在公园跳广场舞，大家一起来！", text(post1.findViewById(R.id.content)));
        assertEquals("福田中心公园", text(post1.findViewById(R.id.locate)));
        assertTrue(text(post1.findViewById(R.id.tvTime)).endsWith("前"));
        assertEquals("1", text(post1.findViewById(R.id.zan)));
        assertEquals("1", text(post1.findViewById(R.id.pinglun)));
        assertEquals("已关注", text(post1.findViewById(R.id.text3)));
        assertEquals(View.VISIBLE, post1.findViewById(R.id.image1).getVisibility());
        assertEquals(View.GONE, row(rv, 11).findViewById(R.id.locate).getVisibility());

        // Tapping the row opens the detail screen with the post's id "1".
        click(post1);
        assertEquals("1", started(feed.getActivity(), CommunityDetailActivity.class).getStringExtra("ID"));
    }

    @Test
    public void searchPagesWithHistoryAndANewSearchStartsAtPageOne() {
        logIn();
        // Twelve matching posts: one page shows 10, and loading more shows the other 2.
        for (int i = 0; i < 12; i++) {
            addPost("2", "公园散步" + i, null);
        }
        SearchTodoActivity a = open(SearchTodoActivity.class);
        XRecyclerView rv = a.findViewById(R.id.xrecyclerView);
        type(a, R.id.search_edit, "散步");
        click(a.findViewById(R.id.search));
        assertEquals(10, count(rv));
        loadMore(rv);
        assertEquals(12, count(rv));

        // A new term replaces the list with its first page; the seed has one match.
        type(a, R.id.search_edit, "太极");
        click(a.findViewById(R.id.search));
        assertEquals(1, count(rv));
        assertEquals("练了一上午太极，身体舒坦。", rowText(rv, 0, R.id.content));

        SearchTodoActivity again = open(SearchTodoActivity.class);
        // The history view's first child holds the chips, newest first. Tapping the older chip
        // searches again from page one, so 10 rows show.
        ViewGroup chips = (ViewGroup) ((ViewGroup) again.findViewById(R.id.history)).getChildAt(0);
        assertEquals("太极", text(chips.getChildAt(0)));
        assertEquals("散步", text(chips.getChildAt(1)));
        click(chips.getChildAt(1));
        assertEquals(10, count((RecyclerView) again.findViewById(R.id.xrecyclerView)));
    }

    @Test
    public void likeAndFollowFromTheFeedButNotOnMyOwnPost() {
        logIn();
        RecyclerView rv = feed().getView().findViewById(R.id.xrecyclerView);
        // Row 0 is the user's own post, so it has no follow button; row 1 is by a user not yet
        // followed.
        assertEquals("新写的一幅字，请大家指点。", rowText(rv, 0, R.id.content));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.text3).getVisibility());
        assertEquals("关注", rowText(rv, 1, R.id.text3));

        // Like toggles: one tap makes 1 and a second tap makes 0. Following raises user 3's stored
        // fansCount to "1", which shows row 1 is user 3's post.
        click(row(rv, 1).findViewById(R.id.zan));
        assertEquals("1", rowText(rv, 1, R.id.zan));
        click(row(rv, 1).findViewById(R.id.text3));
        assertEquals("关注成功", toast());
        assertEquals("已关注", rowText(rv, 1, R.id.text3));
        assertEquals("1", backend.store().find("users", "id", "3").get("fansCount"));

        click(row(rv, 1).findViewById(R.id.zan));
        assertEquals("0", rowText(rv, 1, R.id.zan));
    }

    @Test
    public void postPicturesWithAPlace() throws Exception {
        logIn();
        grantStorage();
        SendImageActivity a = open(SendImageActivity.class);
        // Publishing with no picture is refused. Row 0 of the grid is the add tile, and two picked
        // pictures plus that tile make three rows.
        click(a.findViewById(R.id.other));
        assertEquals("至少上传一张图片吧！", toast());

        RecyclerView grid = a.findViewById(R.id.xrecyclerView);
        click(row(grid, 0).findViewById(R.id.img));
        pickPhotos(a, "flower1.png", "flower2.png");
        assertEquals(3, count(grid));

        click(a.findViewById(R.id.itemName));
        // The place screen is built from the request intent. idle() lets its list load (4 places),
        // and typing reruns the search on the next idle.
        Intent pickPlace = shadowOf(a).getNextStartedActivityForResult().intent;
        NaAreaActivity place = Robolectric.buildActivity(NaAreaActivity.class, pickPlace).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView places = place.findViewById(R.id.recyclerView);
        assertEquals("颐康长者服务中心", rowText(places, 0, R.id.text));
        assertEquals(4, count(places));
        type(place, R.id.search_edit, "公园");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("福田中心公园", rowText(places, 0, R.id.text));
        // After a place is picked and confirmed, the place screen's result code and intent are
        // handed to the sending screen, as a finished activity would return them.
        click(row(places, 0));
        click(place.findViewById(R.id.other));
        shadowOf(a).receiveResult(pickPlace, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        assertEquals("福田中心公园", text(a.findViewById(R.id.itemName)));

        type(a, R.id.edit, "公园里的花开了");
        click(a.findViewById(R.id.other));
        assertEquals("发布成功", toast());
        assertTrue(a.isFinishing());
        // A new feed opens with the post first, showing its text, place and picture.
        RecyclerView rv = feed().getView().findViewById(R.id.xrecyclerView);
        View mine = row(rv, 0);
        assertEquals("公园里的花开了", text(mine.findViewById(R.id.content)));
        assertEquals("福田中心公园", text(mine.findViewById(R.id.locate)));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.image1).getVisibility());
    }

    /** Adds a video through the dialog's option (R.id.record or R.id.gallery); returns the request made. */
    private static Intent addVideo(SendvideoActivity a, int option) {
        // Taps the grid's first row, the add tile, and picks the option in the dialog. The
        // for-result intent is returned so the caller can answer it.
        click(row((RecyclerView) a.findViewById(R.id.xrecyclerView), 0).findViewById(R.id.img));
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(option));
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    @Test
    public void postARecordedVideo() throws Exception {
        logIn();
        SendvideoActivity a = open(SendvideoActivity.class);
        click(a.findViewById(R.id.other));
        assertEquals("请上传视频！", toast());

        Intent record = addVideo(a, R.id.record);
        assertEquals(RecordVideoActivity.class.getName(), record.getComponent().getClassName());
        // The record screen starts ACTION_VIDEO_CAPTURE. Its answer, a 2000-byte file, is passed
        // back through the record screen's own result, so the grid shows the video plus the add
        // tile.
        RecordVideoActivity camera = Robolectric.buildActivity(RecordVideoActivity.class, record).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("rec.mp4", 2000))));
        shadowOf(a).receiveResult(record, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals(2, count((RecyclerView) a.findViewById(R.id.xrecyclerView)));

        type(a, R.id.edit, "孙子的生日");
        click(a.findViewById(R.id.other));
        assertEquals("发布成功", toast());
        assertTrue(a.isFinishing());
        List<Map<String, Object>> posts = backend.store().table("communities");
        // The last row of communities is the post just published.
        Map<String, Object> post = posts.get(posts.size() - 1);
        assertEquals("2", post.get("fileType"));
        assertEquals("孙子的生日", post.get("content"));
        assertTrue(((String) post.get("videoPath")).startsWith(backend.url() + "/files/"));
    }

    @Test
    public void aGalleryVideoIsCompressedAndRefusedOver5000000Bytes() throws Exception {
        logIn();
        SendvideoActivity a = open(SendvideoActivity.class);
        RecyclerView grid = a.findViewById(R.id.xrecyclerView);
        // A file of 5,000,001 bytes is refused and the grid keeps only the add tile. One of
        // exactly 5,000,000 bytes is accepted, so the limit lies between the two. The answer comes
        // from work off the main thread, hence waitUntil.
        shadowOf(a).receiveResult(addVideo(a, R.id.gallery), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file("big.mp4", 5000001))));
        waitUntil(() -> "视频文件太大无法上传！".equals(toast()));
        assertEquals(1, count(grid));

        shadowOf(a).receiveResult(addVideo(a, R.id.gallery), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file("small.mp4", 5000000))));
        waitUntil(() -> count(grid) == 2);
        // Row 1 is now the add tile, and tapping it again is refused because a video is already in
        // place.
        click(row(grid, 1).findViewById(R.id.img));
        assertEquals("最多上传一个视频！", toast());
    }

    @Test
    public void readAPostCommentLikeShareAndSaveAPicture() throws Exception {
        logIn();
        CommunityDetailActivity a = open(CommunityDetailActivity.class, "ID", "1");
        assertEquals("李阿姨", text(a.findViewById(R.id.text1)));
        assertEquals("今天在公园跳广场舞，大家一起来！", text(a.findViewById(R.id.content)));
        // Post 1 shows only the first of its top pictures. Tapping it opens the picture screen at
        // position 1 of its two pictures.
        assertEquals(View.VISIBLE, a.findViewById(R.id.top_image1).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.top_image2).getVisibility());
        RecyclerView comments = a.findViewById(R.id.xrecyclerView2);
        assertEquals("跳得真好！", rowText(comments, 0, R.id.content));

        click(a.findViewById(R.id.top_image1));
        Intent pictures = started(a, PhotoDetailActivity.class);
        assertEquals(1, pictures.getIntExtra("position", -1));
        assertEquals(2, pictures.getStringArrayListExtra("pictureList").size());

        // The send button is hidden while the input is empty. A click on it anyway stores nothing,
        // so the table keeps its one seed comment.
        assertEquals(View.GONE, a.findViewById(R.id.send).getVisibility());
        click(a.findViewById(R.id.send));
        assertEquals(1, backend.store().table("communityComments").size());
        type(a, R.id.edit, "我也想去");
        // The sent comment is added as row 1 under the logged-in user's name, and the post's
        // comment count becomes 2.
        click(a.findViewById(R.id.send));
        assertEquals(2, count(comments));
        assertEquals("我也想去", rowText(comments, 1, R.id.content));
        assertEquals("张大爷", rowText(comments, 1, R.id.name));
        assertEquals("2", text(a.findViewById(R.id.pinglun)));

        click(a.findViewById(R.id.zan));
        assertEquals("2", text(a.findViewById(R.id.zan)));

        // Choosing a share option dismisses the share dialog.
        click(a.findViewById(R.id.other));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        click(share.findViewById(R.id.wecat));
        assertTrue(!share.isShowing());

        // A long press saves the top picture into the ImageDownload directory. The check expects
        // that directory to hold exactly one .jpg once the save toast shows.
        File saved = App.getInstance().ImageDownload();
        a.findViewById(R.id.top_image).performLongClick();
        waitUntil(() -> saved.list().length == 1 && toast().startsWith("图片已保存至"));
        assertTrue(saved.list()[0].endsWith(".jpg"));
    }

    @Test
    public void aVideoPostOpensItsVideo() {
        logIn();
        String url = backend.url() + "/files/clip.mp4";
        Map<String, Object> post = addPost("2", "晨练视频", url);
        CommunityDetailActivity a = open(CommunityDetailActivity.class, "ID", (String) post.get("id"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.video).getVisibility());
        click(a.findViewById(R.id.top_image));
        // For a video post, the top picture opens the landscape player with the post's URL.
        assertEquals(url, started(a, VideoHorizontalActivity.class).getStringExtra("url"));
    }

    @Test
    public void aUsersPageFollowsAndShowsTheirPostsAlbumsAndVideos() {
        logIn();
        // Adds a video for user 2, so the page's videos tab has a row to open.
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("userId", "2");
        video.put("path", backend.url() + "/files/dance.mp4");
        video.put("title", "广场舞");
        backend.store().insert("videos", video);
        MainPageActivity a = open(MainPageActivity.class, "ID", "2");
        assertTrue(text(a.findViewById(R.id.name)).startsWith("李阿姨"));
        assertEquals("喜欢跳广场舞", text(a.findViewById(R.id.remark)));
        assertEquals("已关注", text(a.findViewById(R.id.text3)));
        // Each tap toggles the follow state, with its own toast and button text. The avatar tap
        // opens the picture screen on user 2's avatar.
        click(a.findViewById(R.id.text3));
        assertEquals("已取消关注", toast());
        assertEquals("关注", text(a.findViewById(R.id.text3)));
        click(a.findViewById(R.id.text3));
        assertEquals("已关注", text(a.findViewById(R.id.text3)));
        click(a.findViewById(R.id.info));
        assertEquals(backend.url() + "/files/avatar2.png",
                started(a, PhotoDetailActivity.class).getStringArrayListExtra("pictureList").get(0));

        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(2);
        // idle() lets the pager create its fragments. Each list is then found by its fragment's
        // type; if a fragment was not created, its variable stays null and count() throws.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView posts = null, albums = null, videos = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof Mainpage1_Fragment) posts = f.getView().findViewById(R.id.recyclerView);
            if (f instanceof Mainpage2_Fragment) albums = f.getView().findViewById(R.id.recyclerview);
            if (f instanceof Mainpage3_Fragment) videos = f.getView().findViewById(R.id.recyclerview);
        }
        assertEquals(1, count(posts));
        assertEquals("今天在公园跳广场舞，大家一起来！", rowText(posts, 0, R.id.content));
        // Rows on a user's own post list carry no follow button.
        assertEquals(View.GONE, row(posts, 0).findViewById(R.id.text3).getVisibility());
        assertEquals("1张照片", rowText(albums, 0, R.id.num));
        click(row(videos, 0));
        assertEquals(video.get("path"), started(a, VideoDetailActivity.class).getStringExtra("video"));

        click(row(albums, 0));
        // The album is opened in view-only mode (justsee), so the edit and upload controls are
        // hidden.
        Intent album = started(a, PicDetailActivity.class);
        assertTrue(album.getBooleanExtra("justsee", false));
        PicDetailActivity p = Robolectric.buildActivity(PicDetailActivity.class, album).setup().get();
        assertEquals("广场舞相册", text(p.findViewById(R.id.title)));
        assertEquals(View.GONE, p.findViewById(R.id.other).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.up_layout).getVisibility());
        assertEquals(1, count((RecyclerView) p.findViewById(R.id.recyclerView)));
    }

    /** The colour of a row's like icon: zanred's when liked, zan_icon's when not. */
    private static int likeIcon(TextView zan) {
        // Reads the colour of the left compound drawable, which must be a GradientDrawable.
        return ((GradientDrawable) zan.getCompoundDrawables()[0]).getColor().getDefaultColor();
    }

    /** A user's posts: each row's like icon is its post's own, also when the list reuses a row. */
    @Test
    public void aUsersPostsShowTheirOwnLikeOnReusedRows() {
        logIn();
        // The added post and seed post 1 give user 2 two posts. Binding one holder to positions 0,
        // 1 and 0 again checks that each bind sets the icon from its own post.
        addPost("2", "第二条", null);
        MainPageActivity a = open(MainPageActivity.class, "ID", "2");
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView posts = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof Mainpage1_Fragment) posts = f.getView().findViewById(R.id.recyclerView);
        }
        RecyclerView.ViewHolder h = posts.getAdapter().createViewHolder(posts, posts.getAdapter().getItemViewType(0));
        posts.getAdapter().bindViewHolder(h, 0);
        TextView zan = h.itemView.findViewById(R.id.zan);
        click(zan);
        assertEquals(0xFFE53935, likeIcon(zan));
        posts.getAdapter().bindViewHolder(h, 1); // the row reused for the post not liked
        assertEquals(0xFF9E9E9E, likeIcon(zan));
        posts.getAdapter().bindViewHolder(h, 0);
        assertEquals(0xFFE53935, likeIcon(zan));
        click(zan); // a second tap takes the like back
        assertEquals("0", text(zan));
        assertEquals(0xFF9E9E9E, likeIcon(zan));
    }

    @Test
    public void myOwnPageHasNoFollowAndAMissingAvatarIsToldOf() {
        logIn();
        // On one's own page there is no follow button. Without an avatar, the avatar tap only
        // shows a toast and starts nothing.
        MainPageActivity mine = open(MainPageActivity.class, "ID", "1");
        assertEquals(View.GONE, mine.findViewById(R.id.text3).getVisibility());
        click(mine.findViewById(R.id.info));
        assertEquals("他还未上传头像!", toast());
        assertNull(shadowOf(mine).getNextStartedActivity());
    }

    @Test
    public void myAlbumUploadsDeletesAndMovesPhotos() throws Exception {
        logIn();
        grantStorage();
        // Album 1 starts with two photos. Two single-picture uploads bring it to four, both on
        // screen and in the store.
        PicDetailActivity a = open(PicDetailActivity.class, "NAME", "我的书法", "ID", "1");
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        assertEquals(2, count(rv));
        click(a.findViewById(R.id.up_layout));
        pickPhotos(a, "ink1.png");
        assertEquals("上传成功", toast());
        click(a.findViewById(R.id.up_layout));
        pickPhotos(a, "ink2.png");
        assertEquals(4, count(rv));
        assertEquals(4, photosIn("1"));

        // R.id.other switches to edit mode. One checked photo, deleted after the dialog's confirm,
        // leaves three.
        click(a.findViewById(R.id.other));
        assertEquals("完成", text(a.findViewById(R.id.other)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.del_layout).getVisibility());
        click(row(rv, 0).findViewById(R.id.check));
        click(a.findViewById(R.id.del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.enter));
        assertEquals("删除成功", toast());
        assertEquals(3, count(rv));

        // The move dialog lists the albums, and row 1 is album 2. Moving one checked photo leaves
        // album 1 with two and gives album 2 its first photo.
        click(row(rv, 0).findViewById(R.id.check));
        click(a.findViewById(R.id.zhuanyi));
        Dialog move = ShadowDialog.getLatestDialog();
        RecyclerView albums = move.findViewById(R.id.recyclerView);
        assertEquals("家人", rowText(albums, 1, R.id.name));
        click(row(albums, 1));
        click(move.findViewById(R.id.enter));
        assertEquals(2, count(rv));
        assertEquals(2, photosIn("1"));
        assertEquals(1, photosIn("2"));
    }

    /** Ids as long as the server's: my album's photos and the albums to move one to still load. */
    @Test
    public void photosAndAlbumsWithLongIdsLoad() {
        // This id and the photo id below are too long for an int. The user, the userId on their
        // albums and photos, and photo 1 all get them. The album keeps id "1", so it must still
        // load its two photos and move one to album 2.
        String me = "441452806775338616";
        backend.store().find("users", "id", "1").put("id", me);
        for (String table : new String[]{"albums", "photos"}) {
            for (Map<String, Object> row : backend.store().table(table)) {
                if ("1".equals(row.get("userId"))) row.put("userId", me);
            }
        }
        backend.store().find("photos", "id", "1").put("id", "324137981057769508");
        logIn();
        PicDetailActivity a = open(PicDetailActivity.class, "NAME", "我的书法", "ID", "1");
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        assertEquals(2, count(rv));
        click(a.findViewById(R.id.other));
        click(row(rv, 0).findViewById(R.id.check));
        click(a.findViewById(R.id.zhuanyi));
        Dialog move = ShadowDialog.getLatestDialog();
        click(row(move.findViewById(R.id.recyclerView), 1));
        click(move.findViewById(R.id.enter));
        assertEquals(1, photosIn("2"));
    }

    @Test
    public void myPostsAreDeletedOnlyAfterTheConfirm() {
        logIn();
        MyTrendActivity a = open(MyTrendActivity.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The user has one post, seed post 3. Cancelling the confirm dialog keeps it both in the
        // list and in the store. Confirming removes it from both.
        assertEquals(1, count(rv));
        assertEquals("新写的一幅字，请大家指点。", rowText(rv, 0, R.id.content));

        click(row(rv, 0).findViewById(R.id.delet));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        assertEquals(1, count(rv));
        assertNotNull(backend.store().find("communities", "id", "3"));

        click(row(rv, 0).findViewById(R.id.delet));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.enter));
        assertEquals("删除成功", toast());
        assertEquals(0, count(rv));
        assertNull(backend.store().find("communities", "id", "3"));
    }
}
