/*
 * Drives the app from its launcher entry through login to the screen shown after login, then
 * renders that screen to a PNG and prints every visible non-empty text. The launcher is found by
 * resolving a main/launcher intent within the app's own package. Each later screen is built from
 * the intent the previous one started, and the main looper is drained before drawing so that
 * posted work has run.
 */
package com.fenrator.hhh.pension;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command (README): opens the activity the manifest marks as launcher, against the
 * backend stand-in; as nobody is logged in it leads to the login screen, where the seeded user logs
 * in; then it saves a screenshot of the tab screen to target/start.png and prints its texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends BackendTest {
    @Test
    public void start() throws Exception {
        // Limiting the intent to the app's own package keeps activities from other installed
        // packages out of the query result.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Takes the first match; if the manifest declares no launcher activity, get(0) throws
        // IndexOutOfBoundsException, and asSubclass throws ClassCastException if the class is not
        // an Activity.
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup() runs the activity through create, start, postCreate, resume and visible, so its
        // views exist and any start-up navigation has already been queued.
        Activity guest = Robolectric.buildActivity(launcher, main).setup().get();
        // nobody is logged in yet: the launcher sends the user to the login screen
        Activity login = open(shadowOf(guest).getNextStartedActivity());
        System.out.println("== " + launcher.getName() + " -> " + login.getClass().getName() + ", logging in 13800000001");
        type(login, R.id.phone, "13800000001");
        type(login, R.id.password, "123456");
        click(login.findViewById(R.id.enter));
        Activity activity = open(shadowOf(login).getNextStartedActivity());
        // Runs pending main-looper tasks so the screen has laid out; a zero width or height would
        // make createBitmap throw IllegalArgumentException.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The Config qualifiers give a 360x640dp screen at xhdpi (2x), so the window is about
        // 720x1280 pixels.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        // The start.png system property overrides the output path; a relative path resolves
        // against the working directory, which must already contain the target folder.
        File png = new File(System.getProperty("start.png", "target/start.png"));
        try (FileOutputStream o = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("== " + activity.getClass().getName() + " (backend " + backend.url() + "), screenshot " + png.getAbsolutePath());
        printTexts(root);
    }

    /**
     * If the previous screen started nothing, the intent is null and this throws
     * NullPointerException, so the run fails at the step that did not navigate.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Walks the tree depth first, parent before children; a view that is not VISIBLE hides its
     * whole subtree, even children that are themselves visible.
     */
    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
