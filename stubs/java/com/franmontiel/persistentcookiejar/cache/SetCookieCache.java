// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar.cache.SetCookieCache), not served by
// Maven Central: the cookies in memory, one per name, domain and path (a newer one replaces the older).
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache implements Iterable<Cookie> {

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(id(cookie), cookie);
        }
    }

    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }

    /** Which cookie this is: where it applies, then its name, e.g. "shop.example/api;sid" (neither has a ';'). */
    public static String id(Cookie cookie) {
        // Unlike the library, the secure and host-only flags do not tell two cookies apart here.
        return cookie.domain() + cookie.path() + ";" + cookie.name();
    }
}
