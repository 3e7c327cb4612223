/*
 * Resolves a device location through a fallback chain, reverse-geocodes it into a display address,
 * and opens walking directions in an external map app. getLocation tries the cached lastLocation,
 * then the best provider's last known fix, then waits briefly for a first live update, then
 * coordinates persisted in the "location" prefs, and finally a fixed default. One update listener,
 * registered on first use, keeps lastLocation fresh on the main looper, and getAddressText builds
 * on getLocation's result.
 */
package app.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.fenlavik.zyh.App;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LocationHelper {

    /**
     * Returned when no fix and no usable stored coordinates exist; it is shared, so callers must
     * not modify it.
     */
    public static final Location defaultLocation = new Location("default");

    public static LocationManager locationManager;
    public static Location lastLocation;
    /**
     * Guards listener registration so at most one update listener is requested; nothing in this
     * class clears it.
     */
    public static boolean locating;
    public static SharedPreferences locationPrefs;

    static {
        defaultLocation.setLatitude(31.12);
        defaultLocation.setLongitude(121.54);
    }

    /**
     * Checks only the GPS provider, so this returns true whenever GPS is disabled even if network
     * location is on.
     */
    public static boolean isLocationServiceOff() {
        LocationManager manager = locationManager;
        if (manager == null) {
            locationManager = manager = (LocationManager)
                    App.instance.getSystemService(Context.LOCATION_SERVICE);
        }
        return !manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static Location getLocation() {
        synchronized (LocationHelper.class) {
            // Once lastLocation is set, by the listener or from stored coordinates, every later
            // call returns it here without querying providers.
            if (lastLocation != null) {
                return lastLocation;
            }
        }

        CountDownLatch latch = null;
        Location location = null;
        try {
            LocationManager locationManager;
            {
                LocationManager manager = LocationHelper.locationManager;
                if (manager == null) {
                    LocationHelper.locationManager = locationManager = manager =
                            (LocationManager) App.instance.getSystemService(Context.LOCATION_SERVICE);
                } else {
                    locationManager = manager;
                }
            }
            // Both fine and coarse permission must be granted; a missing one throws into the outer
            // catch, leaving location and latch null so the stored or default path is taken.
            if (ContextCompat.checkSelfPermission(App.instance, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                // 不尝试申请
                throw new SecurityException("error 1");
            }
            if (ContextCompat.checkSelfPermission(App.instance, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("error 1");
            }
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(false);
            criteria.setCostAllowed(true);
            criteria.setSpeedRequired(false);
            // Only enabled providers are considered; a null result takes the same fallback path as
            // a denied permission.
            String bestProvider = locationManager.getBestProvider(criteria, true);
            if (bestProvider == null) {
                throw new SecurityException("error 2");
            }
            location = locationManager.getLastKnownLocation(bestProvider);
            try {
                synchronized (LocationHelper.class) {
                    // A latch is created only by the call that registers the listener and has no
                    // last known fix; a call that finds locating already set gets no latch and
                    // does not wait.
                    if (!locating) {
                        if (location == null) {
                            latch = new CountDownLatch(1);
                        }

                        final CountDownLatch finalLatch = latch;
                        // Updates arrive at most every 30 seconds with no minimum distance, and
                        // each one replaces lastLocation under the class lock.
                        locationManager.requestLocationUpdates(bestProvider, 30000, 0,
                                (LocationListener) newLocation -> {
                            synchronized (LocationHelper.class) {
                                lastLocation = newLocation;
                            }
                            if (finalLatch != null) finalLatch.countDown();
                        }, Looper.getMainLooper());
                    }
                    // If requestLocationUpdates throws, this line is skipped and locating stays
                    // false, so the next call tries to register again.
                    locating = true;
                }
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }

        SharedPreferences locationPrefs = LocationHelper.locationPrefs;
        if (locationPrefs == null) {
            LocationHelper.locationPrefs = locationPrefs =
                    App.instance.getSharedPreferences("location", Context.MODE_PRIVATE);
        }

        // A last known fix is persisted and returned but not stored in lastLocation, so the next
        // call looks it up again until the listener delivers.
        if (location != null) {
            synchronized (LocationHelper.class) {
                locationPrefs.edit()
                        .putFloat("lat", (float) location.getLatitude())
                        .putFloat("lon", (float) location.getLongitude())
                        .apply();
            }
            return location;
        }
        // wait briefly for the first update when no last known location exists
        if (latch != null) {
            try {
                // Blocks the caller for up to 2 seconds; a timeout is not treated as an error and
                // the lock-protected checks below run either way.
                latch.await(2, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        synchronized (LocationHelper.class) {
            if (lastLocation != null) {
                float lastLat = (float) lastLocation.getLatitude();
                float lastLon = (float) lastLocation.getLongitude();
                locationPrefs.edit()
                        .putFloat("lat", lastLat)
                        .putFloat("lon", lastLon)
                        .apply();
                return lastLocation;
            }
            // -1 marks "never stored"; any stored coordinate at or below zero also counts as
            // missing, so a stored latitude of 0 returns the default.
            float lat = locationPrefs.getFloat("lat", -1);
            float lon = locationPrefs.getFloat("lon", -1);
            if (lat <= 0 || lon <= 0) {
                return defaultLocation;
            }
            // Caching the stored coordinates means later calls return them at the first check, so
            // providers are not queried again until an update replaces them.
            if (lastLocation == null) {
                lastLocation = new Location("default");
                lastLocation.setLatitude(lat);
                lastLocation.setLongitude(lon);
            }
        }
        return lastLocation;
    }

    /**
     * Reverse-geocodes at most one address for getLocation's result, which may be the default
     * point, and returns the failure text when no geocoder exists, nothing is found, the assembled
     * text is empty or any step throws.
     */
    public static String getAddressText() {
        try {
            if (Geocoder.isPresent()) {
                Geocoder geocoder = new Geocoder(App.instance, Locale.CHINA);
                Location location = getLocation();
                List<Address> addresses =
                        geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && addresses.size() > 0) {
                    Address address = addresses.get(0);
                    String cityName = address.getLocality();
                    String areaName = address.getSubLocality();
                    String thoroughfare = address.getThoroughfare();
                    String subThoroughfare = address.getSubThoroughfare();
                    String featureName = address.getFeatureName();
                    StringBuilder stringBuilder = AppUtils.getThreadBuilder();
                    if (cityName != null) {
                        stringBuilder.append(cityName);
                    }
                    if (areaName != null) {
                        stringBuilder.append(areaName);
                    }
                    // Street number is joined to the street with no separator, e.g. "Main St" and
                    // "5" give "Main St5".
                    if (thoroughfare != null && subThoroughfare != null) {
                        thoroughfare = thoroughfare + subThoroughfare;
                    }
                    // The street is added only when a feature name exists and does not already
                    // begin with it, so a feature "Main St5 Tower" is not preceded by a repeated
                    // "Main St5".
                    if (featureName != null && thoroughfare != null &&
                            !featureName.startsWith(thoroughfare)) {
                        stringBuilder.append(thoroughfare);
                    }
                    if (featureName != null) {
                        stringBuilder.append(featureName);
                    }
                    if (stringBuilder.length() > 0) {
                        return stringBuilder.toString();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "定位失败";
    }

    /**
     * Checks run in order: an empty name, then both coordinates present, then missing coordinates;
     * each failure ends in a single toast.
     */
    public static void navigateTo(String toName, String toLat, String toLon) {
        String msg;
        if (TextUtils.isEmpty(toName)) {
            msg = "目的地为空";
        } else if (!TextUtils.isEmpty(toLat) && !TextUtils.isEmpty(toLon)) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setPackage("com.autonavi.minimap");
                // The name is encoded, so characters such as & or | inside it keep the URI whole;
                // the coordinates are plain numbers.
                StringBuilder uriString = AppUtils.getThreadBuilder()
                        .append("amapuri://route/plan/")
                        .append("?sourceApplication=").append("示例应用")
                        .append("&dev=").append(0)
                        .append("&t=").append(2)
                        .append("&dlat=").append(toLat)
                        .append("&dlon=").append(toLon)
                        .append("&dname=").append(Uri.encode(toName));
                Uri uri = Uri.parse(uriString.toString());
                intent.setData(uri);
                App.instance.startActivity(intent);
                // Returning here skips the second app; if startActivity throws, for example
                // because the package is not installed, control falls through to the next attempt.
                return;
            } catch (Exception ignored) {
            }

            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setPackage("com.baidu.BaiduMap");
                // Reusing the thread builder clears the first URI, which is safe because it has
                // already been parsed; here the encoded name keeps "|" inside it from splitting
                // the name from the latlng part.
                StringBuilder uriString = AppUtils.getThreadBuilder()
                        .append("baidumap://map/direction")
                        .append("?src=").append("示例应用")
                        .append("&coord_type=").append("gcj02")
                        .append("&mode=").append("walking")
                        .append("&destination=name:").append(Uri.encode(toName))
                        .append("|latlng:").append(toLat).append(",").append(toLon);
                Uri uri = Uri.parse(uriString.toString());
                intent.setData(uri);
                App.instance.startActivity(intent);
                return;
            } catch (Exception ignored) {
            }

            // Reached only when both launches threw.
            msg = "请安装高德或百度地图App中的任意一个";
        } else {
            msg = "经纬度为空";
        }

        AppUtils.showToast(msg);
    }

}
