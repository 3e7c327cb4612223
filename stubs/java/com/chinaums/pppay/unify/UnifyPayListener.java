// Stand-in for the ChinaUMS UnifyPay SDK (com.chinaums.pppay.unify.UnifyPayListener), not served by Maven Central:
// told a payment's result code and message.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    String ERR_OK = "0000";
    String ERR_USER_CANCEL = "1000";
    String ERR_SENT_FAILED = "1002";
    String ERR_CLIENT_UNINSTALL = "1003";
    String ERR_AUTH_DENIED = "005";
    String ERR_UNSUPPORT = "006";
    String ERR_BAN = "007";
    String ERR_COMM = "9999";

    void onResult(String resultCode, String resultInfo);
}
