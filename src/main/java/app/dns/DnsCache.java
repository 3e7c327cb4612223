package app.dns;

import g.r;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DnsCache implements r {
    public final Map<String, List<InetAddress>> cache = new b.e.a_2<>();

    @Override
    public List<InetAddress> a(String hostname) {
        List<InetAddress> result = cache.get(hostname);
        if (result != null && !result.isEmpty()) {
            result.toString();
            return result;
        }
        try {
            result = r.a.a(hostname);
            cache.put(hostname, result);
            result.toString();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }
}
