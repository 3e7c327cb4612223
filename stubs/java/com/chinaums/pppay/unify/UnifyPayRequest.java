// Stand-in for the ChinaUMS UnifyPay SDK (com.chinaums.pppay.unify.UnifyPayRequest), not served by Maven Central:
// one payment request, its channel and the server's pay data.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public static final String CHANNEL_WEIXIN = "01";

    public String payChannel = CHANNEL_WEIXIN;
    public String payData;
}
