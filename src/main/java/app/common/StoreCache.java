package app.common;

import androidx.collection.ArrayMap;

import com.fenlavik.zyh.http.protocol.Bean;

import java.util.LinkedHashMap;
import java.util.Map;

public class StoreCache {

    /**
     * Keyed by store_key; each store groups its goods by type, and each type keeps its own count
     * table.
     */
    public static final Map<String, StoreEntry> storeCache = new ArrayMap<>(3);

    public static StoreEntry findStore(Bean.Section section) {
        StoreEntry store = storeCache.get(section.store_key);
        // A store whose type map is empty counts as not cached, so callers get null rather than an
        // entry with nothing in it.
        if (store == null || store.types.isEmpty()) {
            return null;
        }
        return store;
    }

    public static Integer findCount(Bean.StoreGood good) {
        StoreEntry store = storeCache.get(good.store_key);
        if (store == null || store.types.isEmpty()) {
            return null;
        }
        TypeEntry type = store.types.get(good.type);
        // A type with no goods yields null even when its count map still holds a value for this
        // product.
        if (type == null || type.goods.isEmpty()) {
            return null;
        }
        return type.counts.get(good.product_id);
    }

    /**
     * Unlike findStore, a null section returns null here instead of throwing.
     */
    public static Double getStoreTotalPrice(Bean.Section section) {
        if (section == null) return null;
        StoreEntry store = storeCache.get(section.store_key);
        if (store == null || store.types.isEmpty()) return null;
        return store.totalPrice;
    }

    public static class StoreEntry {

        public final Map<String, TypeEntry> types = new LinkedHashMap<>(3);
        public Double totalPrice;

        public StoreEntry(String key) {
        }

    }

    public static class TypeEntry {

        public final Map<Integer, Bean.StoreGood> goods = new LinkedHashMap<>();
        public final Map<Integer, Integer> counts = new ArrayMap<>();
        public Integer count;
        public Double totalPrice;

        public TypeEntry(String key) {
        }

    }

}
