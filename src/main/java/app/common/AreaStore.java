/*
 * Caches the selected area and branch code in static fields, backed by the private "pref"
 * SharedPreferences file. getArea and saveArea are synchronized on the class and keep the cached
 * Bean.Area in step with the stored "areaId" and "areaName" keys.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenlavik.zyh.App;
import com.fenlavik.zyh.http.protocol.Bean;

import java.util.Objects;

public class AreaStore {

    public static SharedPreferences prefs;
    public static Bean.Area area;
    public static String branchCode;

    public static synchronized Bean.Area getArea() {
        if (area != null) {
            return area;
        }
        SharedPreferences prefs = getPrefs();
        String areaId = prefs.getString("areaId", null);
        // A missing or empty stored id means no area has been chosen; nothing is cached then, so
        // the next call reads prefs again.
        if (areaId == null || areaId.length() == 0) {
            return null;
        }
        String name = prefs.getString("areaName", null);
        area = new Bean.Area();
        area.area_id = areaId;
        area.area_name = name;
        return area;
    }

    public static synchronized void saveArea(Bean.Area area) {
        // Skips the disk write when the cached area equals the new one; the argument must be
        // non-null.
        if (AreaStore.area == null || !Objects.equals(AreaStore.area, area)) {
            getPrefs().edit()
                    .putString("areaId", area.area_id)
                    .putString("areaName", area.area_name)
                    .apply();
        }
        // Copies the fields into the cached instance instead of keeping the caller's object, so
        // later changes to that object do not reach the cache.
        if (AreaStore.area == null) {
            AreaStore.area = new Bean.Area();
        }
        AreaStore.area.area_id = area.area_id;
        AreaStore.area.area_name = area.area_name;
    }

    public static String getBranch() {
        if (!TextUtils.isEmpty(branchCode)) {
            return branchCode;
        }
        SharedPreferences prefs = getPrefs();
        // Falls back to "4" when nothing is stored, and caches the result so later calls skip
        // prefs unless the cached value is empty.
        return branchCode = prefs.getString("branch", "4");
    }

    public static SharedPreferences getPrefs() {
        SharedPreferences prefs = AreaStore.prefs;
        if (prefs == null) {
            prefs = App.instance.getSharedPreferences("pref", Context.MODE_PRIVATE);
            AreaStore.prefs = prefs;
        }
        return prefs;
    }

}
