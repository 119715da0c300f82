package com.belravia.ykxc.util;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import com.belravia.ykxc.R;

public class StatusBarUtil {

    /** Leaves full screen so the status bar shows, coloured like the app's dark primary. */
    public static void showStatusBar(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }
}
