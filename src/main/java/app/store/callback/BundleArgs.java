/*
 * Typed readers over the bundle from getArgBundle, each returning a fallback (the given default,
 * 0, false or null) when the bundle is null or the key is absent.
 */
package app.store.callback;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.List;

public interface BundleArgs {
    Bundle getArgBundle();

    /**
     * Returns def when there is no bundle and also when the key is missing or maps to null.
     */
    default String getString(String key, String def) {
        var bundle = getArgBundle();
        if (bundle == null) {
            return def;
        }
        return bundle.getString(key, def);
    }

    default String getStringOrNull(String key) {
        return getString(key, null);
    }

    default int getInt(String key) {
        var bundle = getArgBundle();
        if (bundle == null) {
            return 0;
        }
        return bundle.getInt(key, 0);
    }

    default double getDouble(String key) {
        var bundle = getArgBundle();
        if (bundle == null) {
            return 0;
        }
        return bundle.getDouble(key, 0);
    }

    default boolean getBoolean(String key) {
        var bundle = getArgBundle();
        if (bundle == null) {
            return false;
        }
        return bundle.getBoolean(key, false);
    }

    default long getLong(String key) {
        var bundle = getArgBundle();
        if (bundle == null) {
            return 0L;
        }
        return bundle.getLong(key, 0L);
    }

    /**
     * The value is cast to the caller's T unchecked, so a stored value of another Parcelable type
     * fails with ClassCastException where the result is assigned.
     */
    default <T extends Parcelable> T getParcelable(String key) {
        var bundle = getArgBundle();
        if (bundle == null) {
            return null;
        }
        return bundle.getParcelable(key);
    }

    /**
     * Returns null, not an empty list, when the bundle or the key is missing.
     */
    default <T extends Parcelable> List<T> getParcelableList(String key) {
        var bundle = getArgBundle();
        if (bundle == null) {
            return null;
        }
        return bundle.getParcelableArrayList(key);
    }
}
