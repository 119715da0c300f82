/*
 * Keeps itself in a static field and opens the shared "ykxc" preferences with one editor. All
 * three statics stay null until onCreate runs, so nothing may use them earlier.
 */
package com.belravia.ykxc.app;

import android.app.Application;
import android.content.SharedPreferences;

public class App extends Application {
    private static App instance;
    /** The one preferences file that screens share (user_id, user_token, id, ...). */
    public static SharedPreferences sp;
    public static SharedPreferences.Editor editor;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sp = getSharedPreferences("ykxc", MODE_PRIVATE);
        editor = sp.edit();
    }
}
