/*
 * Wraps Snackbar creation so a message can be shown from any view in one call.
 */
package com.belravia.ykxc.util;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Snackbar 提示用户
 */

public class SnackbarUtil {

    public static void show(View parent, String str) {
        Snackbar.make(parent, str, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Like show, but with the short display duration.
     */
    public static void showShort(View parent, String str) {
        Snackbar.make(parent, str, Snackbar.LENGTH_SHORT).show();
    }
}
