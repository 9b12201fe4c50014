/*
 * Shows a navigation chooser for a trip from loc_now to loc_end. The constructor asks APPNaViUtil
 * for installed map apps, keeps at most five, and then builds the content view once. With no apps,
 * it inflates a message layout whose positive button opens a web route in the browser. Otherwise
 * it lays out one icon button per app, in rows of up to three. Each built-in click handler ends by
 * dismissing the dialog, and show() widens the window after it appears.
 */
package com.fenrator.hhh.pension.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.network.APPNaViUtil;
import com.fenrator.hhh.pension.network.AppInfo;
import com.fenrator.hhh.pension.network.Location;

import java.util.LinkedList;
import java.util.List;

public class NativeDialog extends Dialog {

    private TextView title;
    private EditText editText;
    private TextView positiveButton, negativeButton;
    private String msg = "选择您需要打开的应用";
    private String msg_default = "您的手机中没有安装地图导航工具，我们将打开浏览器进行web导航，我们任建议您下载百度或高德地图进行导航";
    private String positiveStr = "继续导航";
    private String negativeStr = "取消";
    private LinearLayout lay_apps;
    private Context context;
    private Location loc_now, loc_end;
    private List<AppInfo> apps;
    /**
     * Dismiss-only handler shared by the negative button in both layouts. Like applistener and
     * weblistener, it is a field initializer, so it is already set when the constructor body calls
     * setMsgDialog.
     */
    private View.OnClickListener deflistener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public NativeDialog(Context context, Location loc_now, Location loc_end) {
        super(context, R.style.enterDialog);
        this.context = context;
        this.loc_now = loc_now;
        this.loc_end = loc_end;
        // Order matters here: setMsgDialog reads apps to choose between the two layouts, so
        // initApps must run first.
        initApps();
        setMsgDialog();
    }

    private void initApps() {
        apps = APPNaViUtil.getMapApps(context);
        // Caps the list at five entries by taking a subList view. For example, seven apps become
        // five, which setMsgDialog lays out as a row of three and a row of two.
        if (null != apps && apps.size() > 5) {
            apps = apps.subList(0, 5);
        }
    }

    private void setMsgDialog() {

        View view;

        // Null and empty are handled the same way: with no map app, the default layout offers only
        // the web route and cancel.
        if (null == apps || apps.size() == 0) {

            view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_native_default, null);

            title = (TextView) view.findViewById(R.id.title);
            positiveButton = (TextView) view.findViewById(R.id.positiveButton);
            negativeButton = (TextView) view.findViewById(R.id.negativeButton);


            if (null != title)
                title.setText(msg_default);

            if (null != positiveButton)
                positiveButton.setText(positiveStr);

            if (null != negativeButton)
                negativeButton.setText(negativeStr);

            if (null != positiveButton)
                positiveButton.setOnClickListener(weblistener);
            if (null != negativeButton)
                negativeButton.setOnClickListener(deflistener);
        } else {

            view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_native, null);
            title = (TextView) view.findViewById(R.id.title);
            negativeButton = (TextView) view.findViewById(R.id.negativeButton);

            if (null != title)
                title.setText(msg);

            if (null != negativeButton)
                negativeButton.setText(negativeStr);


            if (null != negativeButton)
                negativeButton.setOnClickListener(deflistener);

            LinkedList<View> rows = new LinkedList<>();


            lay_apps = (LinearLayout) view.findViewById(R.id.lay_apps);
            lay_apps.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < apps.size(); i++) {
                AppInfo info = apps.get(i);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins are in pixels, leaving 15 px on each side of every app button.
                params.setMargins(15, 0, 15, 0);
                params.gravity = Gravity.CENTER;


                TextView app = new TextView(context);

                app.setCompoundDrawablesWithIntrinsicBounds(null, info.getAppIcon(), null, null);
                app.setText(info.getAppName());
                app.setTextAppearance(context, R.style.text_small_dark);
                app.setLayoutParams(params);
                app.setGravity(Gravity.CENTER_HORIZONTAL);
                app.setSingleLine(true);
                app.setEllipsize(TextUtils.TruncateAt.END);
                app.setMaxEms(6);
                // The package name stored as the tag is what applistener switches on to pick the
                // launch call.
                app.setTag(info.getPackageName());
                app.setOnClickListener(applistener);
                rows.add(app);
                // A row is flushed when it holds three buttons or the last app has just been
                // added. Four apps give rows of three and one; two apps give a single row of two.
                if (rows.size() == 3 || i == apps.size() - 1) {
                    LinearLayout.LayoutParams params_row = new LinearLayout.LayoutParams
                            (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params_row.setMargins(0, 30, 0, 0);
                    params_row.gravity = Gravity.CENTER;
                    LinearLayout row = new LinearLayout(context);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setGravity(Gravity.CENTER_HORIZONTAL);
                    row.setLayoutParams(params_row);
                    for (View v : rows) {
                        row.addView(v);
                    }
                    lay_apps.addView(row);
                    rows.clear();
                }
            }
        }
        // Calls the superclass directly because this class's own setContentView overloads are
        // empty.
        super.setContentView(view);
    }

    /**
     * Empty, as are the two overloads below, so any outside call leaves the view built in
     * setMsgDialog in place.
     */
    @Override
    public void setContentView(int layoutResID) {
    }

    @Override
    public void setContentView(View view) {
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
    }

    @Override
    public void show() {
        // The width is changed only after super.show(), and the modified attributes are written
        // back with setAttributes.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics(); //获取屏幕尺寸
        WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        m.getDefaultDisplay().getMetrics(d);
        // Takes 85 percent of the display width, truncated to an int. A 1080 px wide screen gives
        // 918 px.
        lp.width = (int) (d.widthPixels * 0.85);

        dialogWindow.setAttributes(lp);
    }

    public View getEditText() {
        return editText;
    }


    /**
     * Replaces deflistener on the negative button of whichever layout was built, so the new
     * listener must dismiss the dialog itself if that is wanted.
     */
    public void setOnNegativeListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }


    private View.OnClickListener applistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Only two package names trigger a launch. The first call passes both locations, while
            // the second passes only the destination. Any other app just closes the dialog.
            String tag = (String) view.getTag();
            switch (tag) {
                case "com.baidu.BaiduMap":
                    APPNaViUtil.startNative_Baidu(context, loc_now, loc_end);
                    break;
                case "com.autonavi.minimap":
                    APPNaViUtil.startNative_Gaode(context, loc_end);
                    break;
                default:
                    break;
            }
            dismiss();
        }
    };


    private View.OnClickListener weblistener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Builds a browser route URL from both locations and opens it with a VIEW intent. This
            // is the only action offered when no map app is installed.
            String url = APPNaViUtil.getWebUrl_Baidu(loc_now, loc_end);

            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);

            dismiss();
        }

    };
}
