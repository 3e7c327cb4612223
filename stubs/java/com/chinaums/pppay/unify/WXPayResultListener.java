// Stand-in for the ChinaUMS UnifyPay SDK (com.chinaums.pppay.unify.WXPayResultListener), not served by Maven
// Central: takes WeChat's answer that WXEntryActivity passes on.
package com.chinaums.pppay.unify;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WXPayResultListener {
    void onResponse(Context context, BaseResp resp);
}
