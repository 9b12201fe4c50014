/*
 * Robolectric tests drive the cloud-activity screens against the backend that BackendTest
 * provides. These screens are search, the activity page with its votes, a work's detail, the
 * sign-up form, the upload and update screens, and the user's own entries. Each test then checks
 * both the widgets and the rows in backend.store(). The helpers do four jobs: open a screen from
 * string extras, follow the intent it started, lay a RecyclerView out so a row is bound, and
 * answer the photo picker with files copied into the cache directory. Every test except the search
 * one calls logIn before opening a screen. The expected titles, counts and ids come from the
 * backend's seed data.
 */
package com.fenrator.hhh.pension.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import com.fenrator.hhh.pension.BackendTest;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.dialog.ShareSquare2Dialog;
import com.fenrator.hhh.pension.dialog.ShareSquareDialog;
import com.fenrator.hhh.pension.home.cloud.CloudBaomingActivity;
import com.fenrator.hhh.pension.home.cloud.CloudSearchActivity;
import com.fenrator.hhh.pension.home.cloud.CloudWe2bActivity;
import com.fenrator.hhh.pension.home.cloud.CloudWebActivity;
import com.fenrator.hhh.pension.home.cloud.MyCloudActivity;
import com.fenrator.hhh.pension.home.cloud.SquarDetailActivity;
import com.fenrator.hhh.pension.home.cloud.UpdateActivity;
import com.fenrator.hhh.pension.home.cloud.UploadActivity;
import com.fenrator.hhh.pension.me.myphoto.VideoHorizontalActivity;
import com.fenrator.hhh.pension.todo.PhotoDetailActivity;
import com.hhhapp.photochoice.BGAPhotoPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CloudJobsTest extends BackendTest {


    /**
     * Extras are read as key/value pairs, a key at each even index and its value after it, so an
     * odd count throws ArrayIndexOutOfBoundsException on extras[i + 1]. setup() takes the activity
     * through its lifecycle until it is visible, so its first load has run by the time it returns.
     */
    private static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            in.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, in).setup().get();
    }

    /**
     * Takes the next intent from the screen's started-activity queue and builds the target with
     * that same intent, so the extras the screen put in arrive unchanged. If nothing was started,
     * next is null and the test fails with a NullPointerException rather than an assertion
     * message.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** A view of the row at pos, after scrolling to it and laying the list out. */
    private static View row(Activity a, int listId, int pos, int viewId) {
        // scrollToPosition only records a request. The measure and layout at the list's current
        // size make the RecyclerView act on it and bind the holder; without them
        // findViewHolderForAdapterPosition could return null.
        RecyclerView rv = a.findViewById(listId);
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        View item = rv.findViewHolderForAdapterPosition(pos).itemView;
        // A viewId of 0 means the whole row.
        return viewId == 0 ? item : item.findViewById(viewId);
    }

    private static int count(Activity a, int listId) {
        // Counts the adapter's items rather than the laid-out children, so rows off screen are
        // included.
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /** A placeholder picture or video file on the device. */
    private static String file(String name) throws Exception {
        // Every name gets a copy of the same seed picture, so files named clip.mp4 or notes.txt
        // still hold picture bytes. Files.copy throws if a name already exists in the cache
        // directory, which is why each test uses a name once.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.copy(new File("stubs/backend/seed/files/work1.png").toPath(), f.toPath());
        return f.getAbsolutePath();
    }

    /** Answers the photo picker the screen just opened with these files. */
    private static void pick(Activity a, String... paths) {
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(BGAPhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        // receiveResult matches the picker intent to its pending request, so the screen's
        // onActivityResult runs with the paths under the EXTRA_SELECTED_PHOTOS key.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(paths))));
    }

    /** What the upload screens ask before opening the photo picker. */
    private static void grant() {
        // The permissions are granted on the application shadow, which is what lets the screens go
        // straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private static UploadActivity uploadScreen(String activityId) {
        // grant() has to run before the screen opens.
        grant();
        return open(UploadActivity.class, "ID", activityId);
    }

    /** Taps the grid's add tile and chooses video or pictures in the dialog. */
    private static void add(Activity a, int choice) {
        // The add tile is the grid's last row, at count - 1. When the screen refuses the tap with
        // a toast and opens no new dialog, the isShowing check stops a choice being clicked on an
        // earlier dialog.
        click(row(a, R.id.xrecyclerView, count(a, R.id.xrecyclerView) - 1, R.id.img));
        Dialog d = ShadowDialog.getLatestDialog();
        if (d.isShowing()) click(d.findViewById(choice));
    }


    private static Map<String, Object> work(String activityId, String userId) {
        // Scans activityWorks and returns the first row whose activityId and userId both match, or
        // null when none does. Calling equals on the arguments keeps rows with null fields from
        // throwing.
        for (Map<String, Object> w : backend.store().table("activityWorks")) {
            if (activityId.equals(w.get("activityId")) && userId.equals(w.get("userId"))) return w;
        }
        return null;
    }

    @Test
    public void findAnActivityByNamePageByPage() {
        // Inserts twenty searchable activities titled with the suffixes 1 to 20, all with status
        // "1".
        for (int i = 1; i <= 20; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", "社区合唱比赛" + i);
            row.put("status", "1");
            backend.store().insert("activities", row);
        }
        CloudSearchActivity a = Robolectric.buildActivity(CloudSearchActivity.class).setup().get();
        // The list shows one page of 10 before any search.
        assertEquals(10, count(a, R.id.xrecyclerView));

        type(a, R.id.search_edit, "合唱");
        click(a.findViewById(R.id.search));
        assertEquals(10, count(a, R.id.xrecyclerView));
        RecyclerView list = a.findViewById(R.id.xrecyclerView);
        for (int page = 2; page <= 3; page++) {
            // Laying the list out first gives scrollBy children to move. The large dy reaches the
            // end, and idle() runs the callbacks the load posts. This happens once for page 2,
            // which brings the count to 20, and once for page 3.
            row(a, R.id.xrecyclerView, 0, 0);
            list.scrollBy(0, 100000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // page 3 is empty: the 20 rows stay in sight
        assertEquals(20, count(a, R.id.xrecyclerView));
        assertEquals(View.GONE, a.findViewById(R.id.empty_layout1).getVisibility());

        // an empty search is not sent: the 20 rows stay
        type(a, R.id.search_edit, "");
        click(a.findViewById(R.id.search));
        assertEquals(20, count(a, R.id.xrecyclerView));

        // The first row carries the first inserted title, passed on in the TXT extra.
        click(row(a, R.id.xrecyclerView, 0, 0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CloudWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("社区合唱比赛1", next.getStringExtra("TXT"));
    }

    @Test
    public void openAnActivityVoteOnceAndShare() {
        logIn();
        CloudWebActivity a = open(CloudWebActivity.class, "TXT", "重阳广场舞大赛", "ID", "1");
        // Activity 1 in the seed has three sign-ups, and its works are ranked by votes.
        assertTrue(text(a.findViewById(R.id.info)).startsWith("报名人数：3"));
        assertEquals("最炫民族风", text(row(a, R.id.xrecyclerView, 0, R.id.text1)));
        assertEquals("第1名", text(row(a, R.id.xrecyclerView, 0, R.id.text2)));
        assertEquals("小苹果", text(row(a, R.id.xrecyclerView, 1, R.id.text1)));
        assertEquals("8票", text(row(a, R.id.xrecyclerView, 1, R.id.text3)));

        // The first vote raises work 2 from 8 to 9. The second is refused with a toast and the
        // count stays, both on screen and in the store, where likeNumber is kept as a string.
        click(row(a, R.id.xrecyclerView, 1, R.id.enter1));
        assertEquals("投票成功", toast());
        assertEquals("9票", text(row(a, R.id.xrecyclerView, 1, R.id.text3)));
        click(row(a, R.id.xrecyclerView, 1, R.id.enter1));
        assertEquals("您已经投过票了", toast());
        assertEquals("9票", text(row(a, R.id.xrecyclerView, 1, R.id.text3)));
        assertEquals("9", backend.store().find("activityWorks", "id", "2").get("likeNumber"));

        // The row's share button opens a ShareSquare2Dialog. Tapping R.id.other then makes a
        // ShareSquareDialog the latest dialog.
        click(row(a, R.id.xrecyclerView, 1, R.id.enter2));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareSquare2Dialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(a.findViewById(R.id.other));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareSquareDialog);
    }

    @Test
    public void rankLabelsComeBackOnRecycledRows() {
        // Six more works for activity 1, with user ids "90" to "95", make the list long enough
        // that its rows get recycled when scrolled.
        for (int i = 0; i < 6; i++) {
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("activityId", "1");
            w.put("userId", "9" + i);
            w.put("title", "作品" + i);
            w.put("likeNumber", "0");
            backend.store().insert("activityWorks", w);
        }
        logIn();
        CloudWebActivity a = open(CloudWebActivity.class, "TXT", "重阳广场舞大赛", "ID", "1");
        RecyclerView list = a.findViewById(R.id.xrecyclerView);
        row(a, R.id.xrecyclerView, 0, 0);
        // Scrolls 30 × 100 px down and then 30 × 100 px back up, so the top rows are rebound from
        // recycled holders. The rank label of each of the first three rows must still be visible.
        for (int dy : new int[]{100, -100}) {
            for (int i = 0; i < 30; i++) list.scrollBy(0, dy);
        }
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, row(a, R.id.xrecyclerView, i, R.id.text2).getVisibility());
        }
    }

    @Test
    public void openAWorkItsPicturesVideoAndBanner() throws Exception {
        logIn();
        SquarDetailActivity a = open(SquarDetailActivity.class, "TXT", "最炫民族风", "ID", "1");
        assertEquals("ID:20230001", text(a.findViewById(R.id.code)));
        // Row 1 is the second of work 1's two pictures, so the picture screen must open at
        // position 1 of a two-item list.
        click(row(a, R.id.recyclerView, 1, R.id.img));
        Intent pictures = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(1, pictures.getIntExtra("position", -1));
        assertEquals(2, pictures.getStringArrayListExtra("pictureList").size());

        // The banner's image is looked up inside the pager, and tapping it opens the web page
        // screen with the title and the exact URL it loads.
        View banner = a.findViewById(R.id.roll_view_pager).findViewById(R.id.image);
        click(banner);
        CloudWe2bActivity page = follow(a, CloudWe2bActivity.class);
        assertEquals("赛事说明", text(page.findViewById(R.id.title)));
        assertEquals("http://app.example/pages/System/webview.html?serviceId=9990&title=赛事说明",
                shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());

        // Work 2 is a video. Its row shows the video marker, and tapping it opens the player. The
        // player's path must be served by the backend (HTTP 200), and its START state shows
        // playback was started.
        SquarDetailActivity video = open(SquarDetailActivity.class, "TXT", "小苹果", "ID", "2");
        assertEquals(View.VISIBLE, row(video, R.id.recyclerView, 0, R.id.video).getVisibility());
        click(row(video, R.id.recyclerView, 0, R.id.img));
        VideoHorizontalActivity player = follow(video, VideoHorizontalActivity.class);
        ShadowVideoView shadow = shadowOf((VideoView) player.findViewById(R.id.video));
        assertEquals(backend.url() + "/files/dance2.mp4", shadow.getVideoPath());
        assertEquals(200, ((HttpURLConnection) new URL(shadow.getVideoPath()).openConnection()).getResponseCode());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }

    @Test
    public void signUpWithTheForm() {
        logIn();
        // The controller is kept so that pause().resume() can later re-run onResume on the same
        // activity.
        ActivityController<CloudWebActivity> c = Robolectric.buildActivity(CloudWebActivity.class,
                new Intent().putExtra("TXT", "太极拳表演赛").putExtra("ID", "3")).setup();
        CloudWebActivity a = c.get();
        assertEquals("我要报名", text(a.findViewById(R.id.enter)));
        click(a.findViewById(R.id.enter));
        CloudBaomingActivity form = follow(a, CloudBaomingActivity.class);
        assertEquals("太极拳表演赛", text(form.findViewById(R.id.other)));

        // With only the name filled in, the form refuses. The sex is chosen through an
        // AlertDialog, whose first item sets the sex field.
        type(form, R.id.name, "张大爷");
        click(form.findViewById(R.id.enter1));
        assertEquals("请填写完整的报名信息！", toast());
        click(form.findViewById(R.id.sexlayout));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("男", text(form.findViewById(R.id.sex)));
        type(form, R.id.age, "68");
        type(form, R.id.pos, "队长");
        click(form.findViewById(R.id.enter1));
        assertEquals("报名成功", toast());
        assertTrue(form.isFinishing());
        // The stored sign-up is checked field by field. userId "1" is the user that logIn signs
        // in.
        Map<String, Object> sign = backend.store().find("activitySigns", "activityId", "3");
        assertEquals(Arrays.asList("1", "张大爷", "男", "68", "队长"),
                Arrays.asList(sign.get("userId"), sign.get("name"), sign.get("sex"), sign.get("age"), sign.get("position")));

        // Pausing and resuming makes the page look again at the sign-up state, so the button turns
        // into upload, and tapping it passes activity id 3.
        c.pause().resume();
        assertEquals("上传作品", text(a.findViewById(R.id.enter)));
        click(a.findViewById(R.id.enter));
        assertEquals("3", shadowOf(a).getNextStartedActivity().getStringExtra("ID"));
    }

    @Test
    public void uploadPicturesWorkChecksEachPartInOrder() throws Exception {
        logIn();
        UploadActivity a = uploadScreen("3");
        assertEquals("上传作品", text(a.findViewById(R.id.title)));
        // The screen checks the parts in a fixed order: works, name, cover, then introduction.
        // Each submit shows the toast for the first part still empty, so the steps below fill them
        // in that same order.
        click(a.findViewById(R.id.enter1));
        assertEquals("请上传作品！", toast());

        add(a, R.id.pic);
        pick(a, file("p1.png"), file("p2.png"));
        // Two picked pictures plus the add tile make three rows.
        assertEquals(3, count(a, R.id.xrecyclerView));
        click(a.findViewById(R.id.enter1));
        assertEquals("请填写作品名称！", toast());
        type(a, R.id.name, "太极推手");
        click(a.findViewById(R.id.enter1));
        assertEquals("您还未上传封面！", toast());
        click(a.findViewById(R.id.face));
        pick(a, file("cover.png"));
        assertEquals(View.GONE, a.findViewById(R.id.up1).getVisibility());
        click(a.findViewById(R.id.enter1));
        assertEquals("请输入作品简介！", toast());
        type(a, R.id.edit, "两人推手");
        click(a.findViewById(R.id.enter1));
        assertEquals("作品上传成功", toast());
        assertTrue(a.isFinishing());

        // After the upload, the stored work has two pictures and a cover path under the backend's
        // /files/, and it shows as the first work on activity 3's page, whose button now offers to
        // edit it.
        Map<String, Object> w = work("3", "1");
        assertEquals(2, ((List<?>) w.get("imgList")).size());
        assertTrue(((String) w.get("headImg")).startsWith(backend.url() + "/files/"));
        CloudWebActivity page = open(CloudWebActivity.class, "TXT", "太极拳表演赛", "ID", "3");
        assertEquals("太极推手", text(row(page, R.id.xrecyclerView, 0, R.id.text1)));
        assertEquals("修改作品", text(page.findViewById(R.id.enter)));
    }

    @Test
    public void uploadOneVideoCompressedThenUploaded() throws Exception {
        logIn();
        UploadActivity a = uploadScreen("3");
        add(a, R.id.video);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The video choice opens ACTION_GET_CONTENT. The first answer, a .txt file, is refused
        // with a toast; the second answer reuses the same request with an .mp4.
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(file("notes.txt")))));
        assertEquals("请选择正确的视频文件！", toast());
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(file("clip.mp4")))));
        // The video is handled off the main thread, so the test polls for up to 200 × 10 ms until
        // the grid has the video plus the add tile.
        for (int i = 0; i < 200 && count(a, R.id.xrecyclerView) < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, row(a, R.id.xrecyclerView, 0, R.id.video).getVisibility());
        // A second video is refused because the grid already holds one.
        add(a, R.id.video);
        assertEquals("最多上传一个视频！", toast());

        type(a, R.id.name, "太极剑");
        click(a.findViewById(R.id.face));
        pick(a, file("cover.png"));
        type(a, R.id.edit, "一段太极剑");
        click(a.findViewById(R.id.enter1));
        assertEquals("作品上传成功", toast());
        // The stored work keeps the video as an uploaded .mp4 under /files/.
        String video = (String) work("3", "1").get("videoPath");
        assertTrue(video.startsWith(backend.url() + "/files/") && video.endsWith(".mp4"));
    }

    @Test
    public void atMostNinePictures() throws Exception {
        logIn();
        UploadActivity a = uploadScreen("3");
        add(a, R.id.pic);
        // Nine pictures fill the grid. A tenth tap on the add tile gets a toast, and since pick()
        // already took the first picker intent, a null next intent shows that no second picker
        // opened.
        String[] nine = new String[9];
        for (int i = 0; i < 9; i++) nine[i] = file("n" + i + ".png");
        pick(a, nine);
        add(a, R.id.pic);
        assertEquals("最多上传9张图！", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void myEntriesEditAnOpenOneClosedOneRefuses() throws Exception {
        logIn();
        MyCloudActivity mine = Robolectric.buildActivity(MyCloudActivity.class).setup().get();
        // The seed gives the user two entries. Row 1 belongs to a closed activity, so editing it
        // only shows a toast and starts nothing.
        assertEquals(2, count(mine, R.id.xrecyclerView));
        assertEquals("夕阳红书法展", text(row(mine, R.id.xrecyclerView, 1, R.id.name)));
        click(row(mine, R.id.xrecyclerView, 1, R.id.text4));
        assertEquals("活动已停止报名！", toast());
        assertNull(shadowOf(mine).getNextStartedActivity());

        // Permissions are granted before opening the update screen, because adding a picture there
        // goes through the picker.
        grant();
        click(row(mine, R.id.xrecyclerView, 0, R.id.text4));
        UpdateActivity a = follow(mine, UpdateActivity.class);
        assertEquals("修改作品", text(a.findViewById(R.id.title)));
        // The update screen is filled from work 3. Saving renames it and adds one picture. The
        // stored imgList keeps the existing picture first and appends the uploaded one after it.
        assertEquals("作品信息    ID:20230003", text(a.findViewById(R.id.zuoid)));
        assertEquals("太极扇", text(a.findViewById(R.id.name)));
        type(a, R.id.name, "太极扇（新编）");
        add(a, R.id.pic);
        pick(a, file("p3.png"));
        click(a.findViewById(R.id.enter1));
        assertEquals("修改成功", toast());
        assertTrue(a.isFinishing());
        Map<String, Object> w = backend.store().find("activityWorks", "id", "3");
        assertEquals("太极扇（新编）", w.get("title"));
        List<?> pictures = (List<?>) w.get("imgList");
        assertEquals(backend.url() + "/files/work1.png", pictures.get(0));
        assertTrue(((String) pictures.get(1)).startsWith(backend.url() + "/files/"));
    }
}
