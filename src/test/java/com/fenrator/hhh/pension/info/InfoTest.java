package com.fenrator.hhh.pension.info;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.fenrator.hhh.pension.BackendTest;
import com.fenrator.hhh.pension.LoginActivity;
import com.fenrator.hhh.pension.R;

import org.robolectric.Robolectric;

/** The info area's tests: a logged-in user (13800000001, seeded as user "1") and small view helpers. */
abstract class InfoTest extends BackendTest {

    static final String ARTICLE = "321959717126414401";

    /** Logs in as a user would, on LoginActivity. */

    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen the activity started last. */
    static Activity next(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }


    static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /** Lays the list out so its rows exist, then gives row i. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 10000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    static String html(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
    }
}
