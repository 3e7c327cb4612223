/*
 * Resolves hostnames for OkHttp through the system DNS and keeps every non-empty answer in a
 * per-instance ArrayMap, so later lookups reuse it. A failed lookup is logged, caches nothing and
 * returns an empty list.
 */
package app.dns;

import okhttp3.Dns;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DnsCache implements Dns {
    public final Map<String, List<InetAddress>> cache = new androidx.collection.ArrayMap<>();

    @Override
    public List<InetAddress> lookup(String hostname) {
        List<InetAddress> result = cache.get(hostname);
        if (result != null && !result.isEmpty()) {
            return result;
        }
        try {
            result = Dns.SYSTEM.lookup(hostname);
            cache.put(hostname, result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }
}
