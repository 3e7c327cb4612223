// Stand-in for the ChinaUMS UnifyPay SDK (com.chinaums.pppay.unify.UnifyPayPlugin), not served by Maven Central.
// A payment would go through the WeChat app, which is outside the app: sendPayRequest answers unpaid
// (ERR_CLIENT_UNINSTALL). Only WeChat's own answer, passed to getWXListener().onResponse (as WXEntryActivity does,
// or a test's own call), can report ERR_OK; its errCode is turned into the listener's result code.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class UnifyPayPlugin {

    private static UnifyPayPlugin instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UnifyPayListener listener;

    private final WXPayResultListener wxListener = (context, resp) -> {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                answer(UnifyPayListener.ERR_OK, resp.errStr);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                answer(UnifyPayListener.ERR_USER_CANCEL, resp.errStr);
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                answer(UnifyPayListener.ERR_SENT_FAILED, resp.errStr);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                answer(UnifyPayListener.ERR_AUTH_DENIED, resp.errStr);
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                answer(UnifyPayListener.ERR_UNSUPPORT, resp.errStr);
                break;
            case BaseResp.ErrCode.ERR_BAN:
                answer(UnifyPayListener.ERR_BAN, resp.errStr);
                break;
            default:
                answer(UnifyPayListener.ERR_COMM, resp.errStr);
                break;
        }
    };

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        answer(UnifyPayListener.ERR_CLIENT_UNINSTALL, "未安装微信");
    }

    public WXPayResultListener getWXListener() {
        return wxListener;
    }

    private void answer(String resultCode, String resultInfo) {
        final UnifyPayListener target = listener;
        if (target != null) {
            mainHandler.post(() -> target.onResult(resultCode, resultInfo));
        }
    }
}
