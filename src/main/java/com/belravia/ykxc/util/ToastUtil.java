/*
 * Shows text as a short or a long toast, using the App instance as context so callers need no
 * activity.
 */
package com.belravia.ykxc.util;

import android.widget.Toast;

import com.belravia.ykxc.app.App;

public class ToastUtil {

    public static void shortShow(String text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(String text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_LONG).show();
    }
}
