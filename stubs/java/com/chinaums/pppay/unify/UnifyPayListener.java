// Stand-in for the ChinaUMS UnifyPay SDK (com.chinaums.pppay.unify.UnifyPayListener), not served by Maven Central:
// told a payment's result code and message.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    // the two results that the app tells apart; any other code is a failure
    String ERR_OK = "paid";
    String ERR_USER_CANCEL = "cancelled";

    void onResult(String resultCode, String resultInfo);
}
