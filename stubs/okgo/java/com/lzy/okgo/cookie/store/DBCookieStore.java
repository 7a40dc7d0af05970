/* Stand-in for OkGo 3 (com.lzy.okgo.cookie.store.DBCookieStore): a cookie store that outlives the
   process. Cookies are kept per host in memory and written to the app's SharedPreferences; a
   cookie with the same name, domain and path replaces the older one; expired cookies are dropped
   when loaded. */
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class DBCookieStore implements CookieStore {

    private static final String PREFS = "okgo_cookie";

    private final SharedPreferences prefs;
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public DBCookieStore(Context context) {
        // Cookies are kept in SharedPreferences here, whereas OkGo's DBCookieStore keeps them in
        // its SQLite database.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (!(entry.getValue() instanceof Set)) continue;
            String host = entry.getKey();
            HttpUrl url = HttpUrl.parse("http://" + host + "/");
            if (url == null) continue;
            Map<String, Cookie> hostCookies = new LinkedHashMap<>();
            for (Object line : (Set<?>) entry.getValue()) {
                Cookie cookie = Cookie.parse(url, String.valueOf(line));
                if (cookie != null) hostCookies.put(key(cookie), cookie);
            }
            cookies.put(host, hostCookies);
        }
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    private static boolean isExpired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    private void persist(String host) {
        Map<String, Cookie> hostCookies = cookies.get(host);
        if (hostCookies == null || hostCookies.isEmpty()) {
            prefs.edit().remove(host).apply();
            return;
        }
        Set<String> lines = new HashSet<>();
        for (Cookie cookie : hostCookies.values()) {
            if (cookie.persistent()) lines.add(cookie.toString());
        }
        prefs.edit().putStringSet(host, lines).apply();
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> urlCookies) {
        String host = url.host();
        Map<String, Cookie> hostCookies = cookies.get(host);
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            cookies.put(host, hostCookies);
        }
        for (Cookie cookie : urlCookies) {
            if (isExpired(cookie)) {
                hostCookies.remove(key(cookie));
            } else {
                hostCookies.put(key(cookie), cookie);
            }
        }
        persist(host);
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) return result;
        boolean dropped = false;
        for (Iterator<Cookie> it = hostCookies.values().iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (isExpired(cookie)) {
                it.remove();
                dropped = true;
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        if (dropped) persist(url.host());
        return result;
    }

    @Override
    public synchronized boolean removeCookie(HttpUrl url) {
        boolean removed = cookies.remove(url.host()) != null;
        persist(url.host());
        return removed;
    }

    @Override
    public synchronized boolean removeAllCookie() {
        cookies.clear();
        prefs.edit().clear().apply();
        return true;
    }
}
