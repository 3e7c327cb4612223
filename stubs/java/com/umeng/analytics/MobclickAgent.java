// Stand-in for Umeng's analytics SDK (com.umeng.analytics.MobclickAgent), which no reachable registry serves.
// Analytics is an outside service: the page mode and the signed-in profile go nowhere.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onProfileSignIn(String id) {
    }
}
