/*
 * Walks through the me area end to end: the me tab, profile edits, the avatar, logging out,
 * follows and fans, messages, the help center, collections and the photo and video albums. Each
 * test logs in, opens or follows screens, reads list rows after laying them out at 1080x1920,
 * answers started activities with receiveResult, and checks both what the screen shows and the
 * rows in backend.store(). The helpers hold that shared flow: follow checks a started screen's
 * class before building it, pick answers the photo picker, and page shows one ViewPager page and
 * hands back its fragment's view.
 */
package com.fenrator.hhh.pension.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenrator.hhh.pension.BackendTest;
import com.fenrator.hhh.pension.LoginActivity;
import com.fenrator.hhh.pension.MainActivity;
import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.login.ForgetPwActivity;
import com.fenrator.hhh.pension.home.YangLaoHomeDetailActivity;
import com.fenrator.hhh.pension.me.helpcenter.HelpCenterActivity;
import com.fenrator.hhh.pension.me.helpcenter.XieyiActivity;
import com.fenrator.hhh.pension.me.helpcenter.ZhuxiaoActivity;
import com.fenrator.hhh.pension.me.mainpage.PicDetailActivity;
import com.fenrator.hhh.pension.me.mycollect.MyCollectActivity;
import com.fenrator.hhh.pension.me.myphoto.MyPhotoAlbumActivity;
import com.fenrator.hhh.pension.me.myphoto.VideoDetailActivity;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.todo.PhotoDetailActivity;
import com.hhhapp.photochoice.BGAPhotoPickerActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MeJobsTest extends BackendTest {

    /** Logs in as user 1 (张大爷) through the login screen. */


    private static <T extends Activity> T open(Class<T> type) {
        // Builds the screen with an empty intent, so it gets no extras.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The activity the screen started last, checked to be of the type, then created. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Robolectric's getNextStartedActivity takes the intent off its queue, so each call sees
        // the next started screen, and null when none is left.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Measures and lays the view out on a 1080x1920 screen. */
    private static <T extends View> T layout(T v) {
        // Both sizes are EXACTLY, so the view gets a fixed 1080x1920 frame whatever its content.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    /** A view of the row at pos (0: the row itself). */
    private static View row(View root, int listId, int pos, int viewId) {
        // findViewHolderForAdapterPosition finds only laid-out rows, so the list is laid out
        // first; a row beyond the 1920-pixel height would come back null.
        View item = layout((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(pos).itemView;
        // A viewId of 0 returns the whole row, used where the row itself takes the click.
        return viewId == 0 ? item : item.findViewById(viewId);
    }

    private static int count(View root, int listId) {
        // Counts the adapter's items, so rows not laid out are counted too.
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The text of the "version" view in an item row (MyInfoActivity, MeFragment). */
    private static String version(View root, int itemId) {
        return text(root.findViewById(itemId).findViewById(R.id.version));
    }

    private static void clickInDialog(int id) {
        // Clicks inside whichever dialog was shown last, so it must follow the click that opens
        // that dialog.
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** A placeholder file (a picture, also standing for a video) on the device. */
    private static String file(String name) throws Exception {
        // The copy lands in the app's cache directory under the given name, so the uploaded file's
        // name ends with it.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Files.copy without options fails if a file of that name already exists in the cache
        // directory.
        Files.copy(new File("stubs/backend/seed/files/avatar2.png").toPath(), f.toPath());
        return f.getAbsolutePath();
    }

    private static void grantPhotoPermissions() {
        // Grants storage and camera together, before the tests that take, pick or upload pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Answers the photo picker the screen just opened with these files. */
    private static void pick(Activity a, String... paths) {
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(BGAPhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        // Delivers RESULT_OK with the chosen paths under EXTRA_SELECTED_PHOTOS, as the picker's
        // answer to the screen that started it.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(paths))));
    }

    private static boolean following(String userId, String followUserId) {
        // Scans the whole follows table for a row matching both ids; a duplicate row still counts
        // once.
        for (Map<String, Object> f : backend.store().table("follows")) {
            if (userId.equals(f.get("userId")) && followUserId.equals(f.get("followUserId"))) return true;
        }
        return false;
    }

    private static Map<String, Object> user(String id) {
        return backend.store().find("users", "id", id);
    }

    /** The launcher with its me tab shown; returns MeFragment's view. */
    private static View meTab(MainActivity main) {
        // The tab must be shown before its fragment is looked up; if no MeFragment is among the
        // fragments, the test fails with no me tab.
        click(main.findViewById(R.id.tab3));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return f.getView();
        }
        throw new AssertionError("no me tab");
    }

    @Test
    public void meTabShowsTheLoggedInUser() {
        logIn();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        View me = meTab(screen.get());
        assertEquals("张大爷", text(me.findViewById(R.id.name)));
        // The values below come from user 1's seeded row: id, bio, two fans, one followed user,
        // coin count and balance.
        assertEquals("ID：1", text(me.findViewById(R.id.leveid)));
        assertEquals("爱好书法和太极", text(me.findViewById(R.id.remark)));
        assertEquals("2", text(me.findViewById(R.id.fans)));
        assertEquals("1", text(me.findViewById(R.id.attention)));
        assertEquals("会馆ID：1", version(me, R.id.item0));
        assertEquals("福豆 50", version(me, R.id.item1));
        assertEquals("余额 100.00", version(me, R.id.item2));
        // The message dot is shown while the user has unread messages.
        assertEquals(View.VISIBLE, me.findViewById(R.id.msg).getVisibility());
        click(me.findViewById(R.id.name));
        // Clicking the name starts no screen.
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
        click(me.findViewById(R.id.layout_fans));
        assertEquals(FansActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeNicknameBioAndPassword() {
        logIn();
        ActivityController<MyInfoActivity> screen = Robolectric.buildActivity(MyInfoActivity.class).setup();
        MyInfoActivity info = screen.get();
        assertEquals("张大爷", version(info.getWindow().getDecorView(), R.id.item1));
        assertEquals("爱好书法和太极", version(info.getWindow().getDecorView(), R.id.item2));

        click(info.findViewById(R.id.item1));
        ChangeNameActivity name = follow(info, ChangeNameActivity.class);
        // An empty nickname is refused and the screen stays open.
        click(name.findViewById(R.id.enter));
        assertEquals("请输入昵称！", toast());
        assertFalse(name.isFinishing());
        type(name, R.id.name, "张老伯");
        click(name.findViewById(R.id.enter));
        assertEquals("修改成功", toast());
        assertTrue(name.isFinishing());

        click(info.findViewById(R.id.item2));
        ChangetextActivity bio = follow(info, ChangetextActivity.class);
        // A bio of spaces only counts as empty and is refused.
        type(bio, R.id.name, "   ");
        click(bio.findViewById(R.id.enter));
        assertEquals("请输入简介！", toast());
        type(bio, R.id.name, "喜欢下象棋");
        click(bio.findViewById(R.id.enter));
        assertTrue(bio.isFinishing());

        // Pausing and resuming makes the info screen load the profile again, so the new nickname
        // and bio appear.
        screen.pause().resume();
        assertEquals("张老伯", version(info.getWindow().getDecorView(), R.id.item1));
        assertEquals("喜欢下象棋", version(info.getWindow().getDecorView(), R.id.item2));

        click(info.findViewById(R.id.item3));
        Intent pw = shadowOf(info).getNextStartedActivity();
        assertEquals(ForgetPwActivity.class.getName(), pw.getComponent().getClassName());
        // The password item reuses ForgetPwActivity, telling it through the TYPE extra that this
        // is a change of password.
        assertEquals("修改密码", pw.getStringExtra("TYPE"));
    }

    @Test
    public void changeAvatarByPickingCroppingAndUploading() throws Exception {
        logIn();
        grantPhotoPermissions();
        MyInfoActivity info = open(MyInfoActivity.class);
        click(info.findViewById(R.id.headimg));
        // Preview is refused while the user has no avatar yet.
        clickInDialog(R.id.preview);
        assertEquals("您还未上传头像!", toast());

        click(info.findViewById(R.id.headimg));
        clickInDialog(R.id.camera);
        Intent camera = shadowOf(info).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera answers with no data; the screen crops the file it named in EXTRA_OUTPUT, as
        // the next check shows.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(photo, shadowOf(info).getNextStartedActivity().getParcelableExtra(UCrop.EXTRA_INPUT_URI));

        click(info.findViewById(R.id.headimg));
        clickInDialog(R.id.gallery);
        String picked = file("me.png");
        pick(info, picked);
        Intent crop = shadowOf(info).getNextStartedActivity();
        // A gallery pick goes to cropping too, with the picked file's Uri as input.
        assertEquals(Uri.fromFile(new File(picked)), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        File cropped = new File(file("cropped.png"));
        // Returning the cropped file uploads it and saves its URL on the user row.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        assertEquals("修改成功", toast());
        String url = (String) user("1").get("headImg");
        // The saved avatar URL points at the backend's files path and keeps the cropped file's
        // name.
        assertTrue(url, url.startsWith(backend.url() + "/files/") && url.endsWith("cropped.png"));

        click(info.findViewById(R.id.headimg));
        clickInDialog(R.id.preview);
        // Once an avatar exists, preview opens PhotoDetailActivity with a one-item pictureList
        // holding the avatar URL.
        Intent preview = shadowOf(info).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Arrays.asList(url), preview.getStringArrayListExtra("pictureList"));
    }

    @Test
    public void logOutOnlyAfterConfirming() {
        logIn();
        MyInfoActivity info = open(MyInfoActivity.class);
        click(info.findViewById(R.id.enter));
        // Cancelling the confirm dialog keeps user 1 logged in and starts nothing.
        clickInDialog(R.id.cancel);
        assertEquals("1", App.getInstance().getuserLogin().userId);
        assertNull(shadowOf(info).getNextStartedActivity());

        click(info.findViewById(R.id.enter));
        // Confirming clears the login, starts LoginActivity and finishes the info screen.
        clickInDialog(R.id.enter);
        assertNull(App.getInstance().getuserLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertTrue(info.isFinishing());
    }

    @Test
    public void followsPageByPageAndFansFollowedBack() {
        logIn();
        // twelve more users follow user 1, who follows them all: 13 follows in two pages
        for (int i = 0; i < 12; i++) {
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("userName", "老友" + i);
            u.put("blessValue", "1");
            // insert returns the stored row, which carries the generated id used as the followed
            // user.
            String id = (String) backend.store().insert("users", u).get("id");
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("userId", "1");
            f.put("followUserId", id);
            backend.store().insert("follows", f);
        }
        AttentionActivity follows = open(AttentionActivity.class);
        XRecyclerView rv = follows.findViewById(R.id.recyclerView);
        // The first page holds 10 of the 13 follows.
        assertEquals(10, count(follows.getWindow().getDecorView(), R.id.recyclerView));
        assertEquals("已关注", text(row(follows.getWindow().getDecorView(), R.id.recyclerView, 0, R.id.follow)));
        // An idle scroll state makes the list load the next page, adding the last three for 13
        // rows.
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(13, rv.getAdapter().getItemCount());
        assertEquals("李阿姨", text(row(follows.getWindow().getDecorView(), R.id.recyclerView, 0, R.id.name)));
        // Drops the follow of user 2 straight from the store, so only a refresh can show the
        // change.
        backend.store().table("follows").remove(backend.store().find("follows", "followUserId", "2"));
        long t = SystemClock.uptimeMillis();
        // A press followed by a release 390 pixels lower pulls the list to refresh; it reloads
        // only the first page: 12 follows remain, 10 are shown and the first is now a new user.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 400, 0));
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("老友0", text(row(follows.getWindow().getDecorView(), R.id.recyclerView, 0, R.id.name)));

        FansActivity fans = open(FansActivity.class);
        View root = fans.getWindow().getDecorView();
        // User 1 has two fans; the second is not yet followed back, so its button reads follow.
        assertEquals(2, count(root, R.id.recyclerView));
        assertEquals("王叔叔", text(row(root, R.id.recyclerView, 1, R.id.name)));
        assertEquals("关注", text(row(root, R.id.recyclerView, 1, R.id.follow)));
        // Following back changes the button label, adds a follows row from 1 to 3 and raises user
        // 3's fan count to 1.
        click(row(root, R.id.recyclerView, 1, R.id.follow));
        assertEquals("关注成功", toast());
        assertEquals("已关注", text(row(root, R.id.recyclerView, 1, R.id.follow)));
        assertTrue(following("1", "3"));
        assertEquals("1", user("3").get("fansCount"));
    }

    @Test
    public void readMessagesAndTheDotGoes() {
        logIn();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        View me = meTab(screen.get());
        assertEquals(View.VISIBLE, me.findViewById(R.id.msg).getVisibility());
        click(me.findViewById(R.id.message));
        MessageActivity a = follow(screen.get(), MessageActivity.class);
        View root = a.getWindow().getDecorView();
        assertEquals(3, count(root, R.id.recyclerView));
        // The first of the three messages is the coin notice, stored as message 3.
        assertEquals("福豆到账", text(row(root, R.id.recyclerView, 0, R.id.name)));
        click(row(root, R.id.recyclerView, 0, 0));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(text(d.findViewById(android.R.id.message)).endsWith("您的签到奖励10福豆已到账。"));
        // Opening a message shows its text in a dialog and marks it read with status 1 in the
        // store.
        assertEquals("1", backend.store().find("userMessages", "id", "3").get("status"));
        screen.pause().resume();
        // The dot stays while another message is still unread.
        assertEquals(View.VISIBLE, me.findViewById(R.id.msg).getVisibility());

        click(row(root, R.id.recyclerView, 1, 0));
        screen.pause().resume();
        // After the second read, resuming the screen hides the dot.
        assertEquals(View.GONE, me.findViewById(R.id.msg).getVisibility());
    }

    @Test
    public void helpCenterFaqSuggestionAgreementAndCancelPage() throws Exception {
        logIn();
        grantPhotoPermissions();
        HelpCenterActivity a = open(HelpCenterActivity.class);
        assertEquals("客服电话：400-800-1234", text(a.findViewById(R.id.phone)));
        // Each FAQ entry is added as one child of faq_layout; the seeded data gives two.
        assertEquals(2, ((LinearLayout) a.findViewById(R.id.faq_layout)).getChildCount());

        click(a.findViewById(R.id.xieyi));
        XieyiActivity xieyi = follow(a, XieyiActivity.class);
        // The agreement screen shows its text through loadDataWithBaseURL.
        assertTrue(shadowOf((WebView) xieyi.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("不会向第三方透露"));
        click(a.findViewById(R.id.zhuxiao));
        assertEquals("账号注销", text(follow(a, ZhuxiaoActivity.class).findViewById(R.id.title)));

        type(a, R.id.edit, "  ");
        click(a.findViewById(R.id.enter));
        // A suggestion of spaces only is refused and nothing is stored.
        assertEquals("请输入您的建议！", toast());
        assertTrue(backend.store().table("suggestions").isEmpty());

        // Clicking the image of the photo list's first row opens the photo picker answered below.
        click(row(a.getWindow().getDecorView(), R.id.recyclerview, 0, R.id.img));
        pick(a, file("screen.png"));
        type(a, R.id.edit, "字再大一点就好了");
        type(a, R.id.contact, "13800000001");
        click(a.findViewById(R.id.enter));
        assertEquals("提交成功，感谢您的建议", toast());
        assertTrue(a.isFinishing());
        // The saved suggestion keeps the text, the contact and one uploaded photo named after the
        // picked file.
        Map<String, Object> saved = backend.store().table("suggestions").get(0);
        assertEquals("字再大一点就好了", saved.get("content"));
        assertEquals("13800000001", saved.get("contact"));
        List<?> photos = (List<?>) saved.get("photos");
        assertEquals(1, photos.size());
        assertTrue(((String) photos.get(0)).endsWith("screen.png"));
    }

    /** The view of the pager's page, after showing it. */
    private static View page(Activity a, int page) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        // The pager is laid out after the page is chosen so that the page's view exists before it
        // is read.
        pager.setCurrentItem(page);
        layout(pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
    }

    /**
     * type is the collection kind and bissId the collected item's id, matched only for user 1.
     */
    private static boolean collected(String type, String bissId) {
        for (Map<String, Object> c : backend.store().table("collections")) {
            if ("1".equals(c.get("userId")) && type.equals(c.get("type")) && bissId.equals(c.get("bissId"))) return true;
        }
        return false;
    }

    @Test
    public void collectionsByTabRemovedBySwipeDelete() {
        logIn();
        // Gives info 419 two tags and adds it to user 1's info collections, so the info tab has a
        // second row.
        backend.store().find("infos", "id", "321959717126414419").put("infoTypeName", "饮食营养,健康养生");
        Map<String, Object> twoTags = new LinkedHashMap<>();
        twoTags.put("userId", "1");
        twoTags.put("type", "3");
        twoTags.put("bissId", "321959717126414419");
        backend.store().insert("collections", twoTags);
        ActivityController<MyCollectActivity> screen = Robolectric.buildActivity(MyCollectActivity.class).setup();
        MyCollectActivity a = screen.get();

        View shops = page(a, 0);
        assertEquals(2, count(shops, R.id.xrecyclerView));
        assertEquals("夕阳红茶楼", text(row(shops, R.id.xrecyclerView, 0, R.id.name)));
        assertEquals("¥42/人", text(row(shops, R.id.xrecyclerView, 0, R.id.text1)));
        // The shop row shows its district and a distance in km with one decimal.
        assertTrue(text(row(shops, R.id.xrecyclerView, 0, R.id.text3)).matches("福田区 \\d+\\.\\dkm"));
        click(row(shops, R.id.xrecyclerView, 1, R.id.layout_tab));
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(YangLaoHomeDetailActivity.class.getName(), home.getComponent().getClassName());
        // Clicking a shop row's tab area opens the home detail screen with the shop's id, 12, in
        // ID.
        assertEquals("12", home.getStringExtra("ID"));
        // Swipe delete removes the collection in the store and the row on screen.
        click(row(shops, R.id.xrecyclerView, 0, R.id.btnDelete));
        assertEquals("已取消收藏", toast());
        assertEquals(1, count(shops, R.id.xrecyclerView));
        assertFalse(collected("1", "3"));

        View goods = page(a, 1);
        assertEquals("早茶四件套", text(row(goods, R.id.xrecyclerView, 0, R.id.text1)));
        assertEquals("¥32.00", text(row(goods, R.id.xrecyclerView, 0, R.id.text2)));
        click(row(goods, R.id.xrecyclerView, 0, R.id.btnDelete));
        assertEquals(1, count(goods, R.id.xrecyclerView));
        assertFalse(collected("2", "4"));

        View infos = page(a, 2);
        assertEquals("退休后如何保持好心情", text(row(infos, R.id.xrecyclerView, 0, R.id.text1)));
        assertEquals("心理关怀", text(row(infos, R.id.xrecyclerView, 0, R.id.text2)));
        click(row(infos, R.id.xrecyclerView, 0, R.id.btnDelete));
        assertFalse(collected("3", "321959717126414418"));
        // After the first info row goes, the two-tag info moves to row 0, and text3 shows its
        // second tag.
        assertEquals(View.VISIBLE, row(infos, R.id.xrecyclerView, 0, R.id.text3).getVisibility()); // the row now shows two tags
        assertEquals("健康养生", text(row(infos, R.id.xrecyclerView, 0, R.id.text3)));
        click(row(infos, R.id.xrecyclerView, 0, R.id.btnDelete));
        // Once the last info is removed, resuming shows the empty layout.
        screen.pause().resume();
        assertEquals(View.VISIBLE, infos.findViewById(R.id.empty_layout1).getVisibility());
    }

    @Test
    public void albumsAddedOpenedAndDeleted() {
        logIn();
        MyPhotoAlbumActivity a = open(MyPhotoAlbumActivity.class);
        View albums = page(a, 0);
        assertEquals(3, count(albums, R.id.recyclerview));
        // Row 2 is the last tile; it opens a dialog for the new album's name and description.
        click(row(albums, R.id.recyclerview, 2, R.id.img));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.name)).setText("老同学");
        ((EditText) d.findViewById(R.id.desc)).setText("初中同学聚会");
        clickInDialog(R.id.enter);
        assertEquals("保存成功", toast());
        // The saved album takes index 2, so the tile moves to index 3.
        assertEquals(4, count(albums, R.id.recyclerview));
        assertEquals("老同学", text(row(albums, R.id.recyclerview, 2, R.id.name)));

        click(row(albums, R.id.recyclerview, 0, R.id.img));
        Intent photos = shadowOf(a).getNextStartedActivity();
        assertEquals(PicDetailActivity.class.getName(), photos.getComponent().getClassName());
        // Opening an album starts PicDetailActivity with the album's name in NAME.
        assertEquals("我的书法", photos.getStringExtra("NAME"));

        // The other button switches the albums to edit mode, showing the delete bar.
        click(a.findViewById(R.id.other));
        assertEquals(View.VISIBLE, albums.findViewById(R.id.del_layout).getVisibility());
        click(row(albums, R.id.recyclerview, 1, R.id.check));
        click(row(albums, R.id.recyclerview, 2, R.id.check));
        click(albums.findViewById(R.id.del_layout));
        clickInDialog(R.id.enter);
        // Deleting the two checked albums leaves two rows, with the first album unchanged.
        assertEquals(2, count(albums, R.id.recyclerview));
        assertEquals("我的书法", text(row(albums, R.id.recyclerview, 0, R.id.name)));
    }

    @Test
    public void videosAddedPlayedAndDeleted() throws Exception {
        logIn();
        MyPhotoAlbumActivity a = open(MyPhotoAlbumActivity.class);
        View videos = page(a, 1);
        assertEquals(0, count(videos, R.id.recyclerview));
        click(videos.findViewById(R.id.up_layout));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The upload button starts a chooser limited to video types.
        assertEquals("video/*", chooser.getType());
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(file("taiji.mp4")))));
        assertEquals("保存成功", toast());
        assertEquals(1, count(videos, R.id.recyclerview));
        String url = (String) backend.store().table("videos").get(0).get("path");
        // The chosen file is uploaded and stored as the video's path under the backend's files
        // address.
        assertTrue(url, url.startsWith(backend.url() + "/files/") && url.endsWith("taiji.mp4"));

        click(row(videos, R.id.recyclerview, 0, 0));
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), play.getComponent().getClassName());
        // Clicking the row plays the video, passing its stored URL in the video extra.
        assertEquals(url, play.getStringExtra("video"));

        click(a.findViewById(R.id.other));
        click(row(videos, R.id.recyclerview, 0, R.id.check));
        click(videos.findViewById(R.id.del_layout));
        clickInDialog(R.id.enter);
        // Deleting the checked video empties both the list and the videos table.
        assertEquals("删除成功", toast());
        assertEquals(0, count(videos, R.id.recyclerview));
        assertTrue(backend.store().table("videos").isEmpty());
    }
}
