/*
 * Keeps cookies in memory as host to (name to cookie) and mirrors each host's map to a string set
 * in the "cookie_store" preferences. The constructor rebuilds the map from every stored entry. add
 * and remove change one host and rewrite only that host's set, while removeAll clears both the map
 * and the file. Lookups match on host only. Expired cookies are filtered out on read but stay
 * stored until replaced.
 */
package com.belravia.ykxc.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A java.net.CookieStore kept per host and saved in SharedPreferences ("cookie_store": host -> cookies). */
public class InDiskCookieStore implements CookieStore {
    private final SharedPreferences prefs;
    /**
     * Keyed by URI host. Within a host a name holds at most one cookie, so a new cookie with the
     * same name replaces the old one whatever its path.
     */
    private final Map<String, Map<String, HttpCookie>> hosts = new HashMap<>();

    @SuppressWarnings("unchecked")
    public InDiskCookieStore(Context context) {
        prefs = context.getSharedPreferences("cookie_store", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Map<String, HttpCookie> byName = new HashMap<>();
            // Every entry in this file is written by save as a string set, which is what lets this
            // cast hold; each line is parsed back with HttpCookie.parse.
            for (String line : (Set<String>) entry.getValue()) {
                for (HttpCookie cookie : HttpCookie.parse(line)) {
                    byName.put(cookie.getName(), cookie);
                }
            }
            hosts.put(entry.getKey(), byName);
        }
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        Map<String, HttpCookie> byName = hosts.get(uri.getHost());
        if (byName == null) {
            byName = new HashMap<>();
            hosts.put(uri.getHost(), byName);
        }
        // An already expired cookie removes the stored cookie of that name instead of being kept.
        if (cookie.hasExpired()) {
            byName.remove(cookie.getName());
        } else {
            byName.put(cookie.getName(), cookie);
        }
        // The host's whole set is rewritten on each add, even when the add only removed a cookie.
        save(uri.getHost());
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        List<HttpCookie> result = new ArrayList<>();
        Map<String, HttpCookie> byName = hosts.get(uri.getHost());
        if (byName != null) {
            for (HttpCookie cookie : byName.values()) {
                if (!cookie.hasExpired()) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        List<HttpCookie> result = new ArrayList<>();
        for (Map<String, HttpCookie> byName : hosts.values()) {
            for (HttpCookie cookie : byName.values()) {
                if (!cookie.hasExpired()) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    @Override
    public synchronized List<URI> getURIs() {
        List<URI> result = new ArrayList<>();
        for (String host : hosts.keySet()) {
            // The scheme is not stored, so hosts come back as http URIs.
            result.add(URI.create("http://" + host));
        }
        return result;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        Map<String, HttpCookie> byName = hosts.get(uri.getHost());
        // Matches by name within the host. It returns false, and writes nothing, when the host is
        // unknown or the name is absent.
        if (byName == null || byName.remove(cookie.getName()) == null) {
            return false;
        }
        save(uri.getHost());
        return true;
    }

    @Override
    public synchronized boolean removeAll() {
        // Reports true whenever any host entry exists, even one whose map is empty.
        boolean had = !hosts.isEmpty();
        hosts.clear();
        prefs.edit().clear().apply();
        return had;
    }

    private void save(String host) {
        Set<String> lines = new HashSet<>();
        for (HttpCookie cookie : hosts.get(host).values()) {
            // Only name, value and path are written. For example, cookie sid with value abc and no
            // path becomes "sid=abc; path=/". Expiry and other attributes are not stored, so
            // cookies read back in the constructor carry only these three.
            lines.add(cookie.getName() + "=" + cookie.getValue() + "; path=" + (cookie.getPath() == null ? "/" : cookie.getPath()));
        }
        // apply writes the preferences asynchronously.
        prefs.edit().putStringSet(host, lines).apply();
    }
}
