/*
 * Before each call, reads the "cookies" string set from App.sp. When the set is non-empty, its
 * entries are joined with "; " into one Cookie header, which replaces any Cookie header the
 * request had. The entry order follows the HashSet, so it is unspecified. An empty set leaves the
 * request unchanged.
 */
package com.belravia.ykxc.cookie;

import android.text.TextUtils;

import com.belravia.ykxc.app.App;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Sends the cookies that ReceivedCookiesInterceptor stored back in one Cookie header. */
public class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Set<String> cookies = App.sp.getStringSet("cookies", new HashSet<String>());
        if (!cookies.isEmpty()) {
            request = request.newBuilder().header("Cookie", TextUtils.join("; ", cookies)).build();
        }
        return chain.proceed(request);
    }
}
