/*
 * Sets up the process-wide application object and analytics when the app starts. Analytics is
 * pre-initialized and set to collect pages automatically, and fully started only when a stored
 * privacy flag is true.
 */
package com.fenlavik.zyh;

import android.app.Application;
import android.content.res.Resources;

import app.common.AreaStore;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class App extends Application {

    /**
     * Set in onCreate from the "privacy" preference, and false when nothing is stored.
     */
    public static boolean privacyAgreed;

    public static App instance;
    /**
     * Only usable after onCreate has assigned instance; before that instance is null.
     */
    public static Resources getAppResources() {return instance.getResources();}

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first, so code run later in onCreate can already reach the application through
        // instance.
        instance = this;

        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "Android");

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        privacyAgreed = AreaStore.getPrefs().getBoolean("privacy", false);

        // analytics only start once the privacy policy has been accepted
        if (privacyAgreed)
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Android", UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
