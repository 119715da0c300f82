// Stand-in for com.github.franmontiel:PersistentCookieJar (persistence.SharedPrefsCookiePersistor).
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * One SharedPreferences entry per cookie (key name|domain|path). The fields are joined with '\n',
 * which okhttp never lets into a cookie.
 */
public class SharedPrefsCookiePersistor implements CookiePersistor {

    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : prefs.getAll().values()) {
            // A malformed or non-string entry throws here and ends the whole load, whereas the
            // library's persistor skips cookies it cannot decode.
            cookies.add(decode((String) value));
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.putString(key(cookie), encode(cookie));
        }
        editor.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.apply();
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }

    private static String encode(Cookie c) {
        return c.name() + "\n" + c.value() + "\n" + c.expiresAt() + "\n" + c.domain() + "\n" + c.path()
                + "\n" + c.secure() + "\n" + c.httpOnly() + "\n" + c.hostOnly();
    }

    private static Cookie decode(String s) {
        String[] f = s.split("\n", -1);
        Cookie.Builder builder = new Cookie.Builder()
                .name(f[0])
                .value(f[1])
                .expiresAt(Long.parseLong(f[2]))
                .path(f[4]);
        if (Boolean.parseBoolean(f[7])) {
            builder.hostOnlyDomain(f[3]);
        } else {
            builder.domain(f[3]);
        }
        if (Boolean.parseBoolean(f[5])) {
            builder.secure();
        }
        if (Boolean.parseBoolean(f[6])) {
            builder.httpOnly();
        }
        return builder.build();
    }
}
