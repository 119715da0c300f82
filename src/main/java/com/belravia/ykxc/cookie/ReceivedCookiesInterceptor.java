/*
 * Works as the response-side partner of AddCookiesInterceptor. After the call returns, each
 * Set-Cookie header replaces any stored entry with the same name, and the set is committed.
 * Responses without Set-Cookie leave the stored set untouched.
 */
package com.belravia.ykxc.cookie;

import com.belravia.ykxc.app.App;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Keeps the name=value part of each Set-Cookie header in App.sp (key "cookies"), one per name. */
public class ReceivedCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> headers = response.headers("Set-Cookie");
        if (!headers.isEmpty()) {
            // A set returned by getStringSet must not be modified in place, so a copy is edited
            // and written back.
            Set<String> cookies = new HashSet<>(App.sp.getStringSet("cookies", new HashSet<String>()));
            for (String header : headers) {
                String pair = header.split(";", 2)[0].trim();
                // Example: stored {"sid=old", "lang=en"} and header "sid=new; Path=/" give pair
                // "sid=new" and prefix "sid=". "sid=old" is dropped and the set becomes
                // {"sid=new", "lang=en"}. The trailing = keeps "sidx=..." from matching.
                String prefix = pair.split("=", 2)[0] + "=";
                for (Iterator<String> it = cookies.iterator(); it.hasNext(); ) {
                    if (it.next().startsWith(prefix)) {
                        it.remove();
                    }
                }
                cookies.add(pair);
            }
            App.editor.putStringSet("cookies", cookies);
            // commit writes synchronously on the interceptor's calling thread.
            App.editor.commit();
        }
        return response;
    }
}
