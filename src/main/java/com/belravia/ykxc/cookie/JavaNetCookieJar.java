/*
 * Adapts a java.net.CookieHandler to OkHttp's CookieJar. Response cookies are turned back into
 * Set-Cookie strings and handed to the handler for the request's URI. For a request, the handler's
 * Cookie headers are split into name=value pairs, and each pair is parsed into an OkHttp Cookie
 * for that URL. Handler I/O errors drop the cookies rather than failing the call.
 */
package com.belravia.ykxc.cookie;

import java.io.IOException;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/** An okhttp CookieJar that hands cookies to and from a java.net.CookieHandler (e.g. a CookieManager). */
public class JavaNetCookieJar implements CookieJar {
    private final CookieHandler cookieHandler;

    public JavaNetCookieJar(CookieHandler cookieHandler) {
        this.cookieHandler = cookieHandler;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<String> headers = new ArrayList<>();
        for (Cookie cookie : cookies) {
            // Cookie.toString gives the Set-Cookie form, name=value with its attributes, which the
            // handler parses again.
            headers.add(cookie.toString());
        }
        try {
            cookieHandler.put(url.uri(), Collections.singletonMap("Set-Cookie", headers));
        } catch (IOException e) {
            // the cookies of this response are not kept
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, List<String>> headers;
        try {
            // The empty map is passed because the jar has no request headers to pass on.
            headers = cookieHandler.get(url.uri(), Collections.<String, List<String>>emptyMap());
        } catch (IOException e) {
            return result;
        }
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if ("Cookie".equalsIgnoreCase(entry.getKey())) {
                for (String header : entry.getValue()) {
                    // A header "a=1; b=2" yields the pairs "a=1" and "b=2", each parsed as its own
                    // cookie. Pairs that Cookie.parse rejects come back null and are skipped.
                    for (String pair : header.split(";")) {
                        Cookie cookie = Cookie.parse(url, pair.trim());
                        if (cookie != null) {
                            result.add(cookie);
                        }
                    }
                }
            }
        }
        return result;
    }
}
