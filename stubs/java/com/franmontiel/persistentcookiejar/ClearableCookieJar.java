// Stand-in for com.github.franmontiel:PersistentCookieJar (ClearableCookieJar).
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {
}
