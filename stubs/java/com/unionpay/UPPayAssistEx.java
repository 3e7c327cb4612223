// Stand-in for the UnionPay payment SDK (com.unionpay.UPPayAssistEx), not served by Maven Central. The wallet
// (package com.unionpay) is an app outside this one: it counts as installed only when the package manager has it,
// and startPay hands the order to it with request code 10, so the payment stays unpaid until the wallet (or a
// test's own call) returns a result whose "pay_result" extra is "success".
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class UPPayAssistEx {

    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    private static final String WALLET_PACKAGE = "com.unionpay";

    public static boolean checkWalletInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WALLET_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        if (!(context instanceof Activity) || !checkWalletInstalled(context)) {
            return PLUGIN_NOT_FOUND;
        }
        Intent intent = new Intent().setPackage(WALLET_PACKAGE)
                .putExtra("paydata", orderInfo)
                .putExtra("mode", mode);
        ((Activity) context).startActivityForResult(intent, 10);
        return PLUGIN_VALID;
    }
}
