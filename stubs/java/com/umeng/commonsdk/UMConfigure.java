// Stand-in for Umeng's analytics SDK (com.umeng.commonsdk.UMConfigure), which no reachable registry serves.
// Analytics is an outside service: this keeps only whether the app initialised it (after the privacy consent).
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static boolean initialized;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }
}
