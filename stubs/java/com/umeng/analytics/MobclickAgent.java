// Stand-in for Umeng's analytics SDK (com.umeng.analytics.MobclickAgent), which no reachable registry serves.
// It records the page mode and the signed-in profile; nothing is sent anywhere.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static PageMode pageMode;
    public static String profileId;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onProfileSignIn(String id) {
        profileId = id;
    }
}
