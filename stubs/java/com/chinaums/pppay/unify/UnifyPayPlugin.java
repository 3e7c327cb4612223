// Stand-in for the ChinaUMS UnifyPay SDK (com.chinaums.pppay.unify.UnifyPayPlugin), not served by Maven Central.
// sendPayRequest hands the pay data to the WeChat app as a mini-program launch through the WeChat SDK, or answers
// a failure when WeChat is not installed. Only WeChat's own answer, passed to getWXListener().onResponse
// (as WXEntryActivity does), can report ERR_OK; its errCode is turned into the listener's result code.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class UnifyPayPlugin {

    private static final String FAILED = "failed";
    private static final String PAY_MINI_PROGRAM = "UNIFY_PAY_MINI_PROGRAM";
    private static UnifyPayPlugin instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UnifyPayListener listener;

    private final WXPayResultListener wxListener = (context, resp) -> answer(
            resp.errCode == BaseResp.ErrCode.ERR_OK ? UnifyPayListener.ERR_OK
                    : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? UnifyPayListener.ERR_USER_CANCEL : FAILED,
            resp.errStr);

    private Context context;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        IWXAPI weChat = WXAPIFactory.createWXAPI(context, null, false);
        if (!weChat.isWXAppInstalled()) {
            answer(FAILED, "未安装微信");
            return;
        }
        // the payment's mini-program, told the server's pay data
        WXLaunchMiniProgram.Req launch = new WXLaunchMiniProgram.Req();
        launch.userName = PAY_MINI_PROGRAM;
        launch.path = "pages/pay/index";
        launch.extData = request.payData;
        launch.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        weChat.sendReq(launch);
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
