/*
 * Receives the results that the WeChat SDK delivers back to the app and turns them into login,
 * toast or payment-plugin actions. Both onCreate and onNewIntent pass the incoming intent to the
 * shared IWXAPI, which calls back onReq or onResp. A successful authorization sends its code to
 * the server through wxLogin and keeps the activity open behind a loading dialog while
 * WxLoginCallback handles the result. Every other response ends the activity at once without a
 * transition animation.
 */
package com.fenlavik.zyh.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.util.PayHelper;

import app.ui.base.dialog.LoadingDialog;
import wechat.login.WxLoginCallback;
import app.net.api.ApiClient;
import app.common.AppUtils;
import app.common.WeChatHelper;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.fenlavik.zyh.App;
import com.fenlavik.zyh.http.protocol.CMD;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.Map;

@SuppressLint("CheckResult")
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created lazily on the first successful login and dismissed in onDestroy.
     */
    public LoadingDialog loadingDialog;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        IWXAPI iwxapi = WeChatHelper.getApi();
        // If the API has not been created, the intent is ignored and onResp is never called, so
        // nothing finishes the activity.
        if (iwxapi != null) {
            iwxapi.handleIntent(intent, this);
        }
    }

    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles a new callback delivered to an instance of this activity that already exists.
        IWXAPI iwxapi = WeChatHelper.getApi();
        if (iwxapi != null) {
            iwxapi.handleIntent(intent, this);
        }
    }

    @Override public void onReq(BaseReq req) {
        //请求：请求app提供某些信息，app处理完以后向微信发送响应
    }

    @Override public void onResp(BaseResp resp) {
        //响应：app发送消息给微信时，处理返回消息的回调

        int resultCode = resp.errCode;
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                // A cancel gets its own message, and any other error code shows a generic failure
                // toast; the activity then finishes.
                if (resultCode != BaseResp.ErrCode.ERR_OK) {
                    AppUtils.showToast(resultCode == BaseResp.ErrCode.ERR_USER_CANCEL
                            ? "取消微信验证"
                            : "微信验证失败");
                } else {

                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(this);
                    }
                    loadingDialog.show();
                    loadingDialog.setLoadingText("登陆中...");

                    //微信登陆返回前端验证
                    String code = ((SendAuth.Resp) resp).code;

                    // CMD.AppWXLogin packs the authorization code into the request map.
                    Map<String, Object> map = CMD.AppWXLogin(code);
                    // The request runs on the io scheduler and its result is observed on the main
                    // thread, where WxLoginCallback receives this activity.
                    ApiClient.Holder.INSTANCE.service.wxLogin(map)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new WxLoginCallback(this));
                    // 登录结果由回调处理，页面暂不关闭
                    return;
                }
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
            case ConstantsAPI.COMMAND_OPEN_CUSTOMER_SERVICE_CHAT:
                // Only failures are reported, using the error string that came with the response.
                if (resultCode != BaseResp.ErrCode.ERR_OK) {
                    AppUtils.showToast(resp.errStr);
                }
                break;
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                App app = App.instance;
                // The pay plugin singleton is created on first use with the application instance
                // and then receives the mini program response unchanged.
                if (PayHelper.unifyPayPlugin == null) {
                    PayHelper.unifyPayPlugin = UnifyPayPlugin.getInstance(app);
                }
                PayHelper.unifyPayPlugin.getWXListener().onResponse(app, resp);
                break;
            default:
                String.valueOf(resp.getType());
        }
        // Every branch reaches this except a successful login; the zero animations close the
        // activity without a visible transition.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override public void onDestroy() {
        // Dismissing here keeps the dialog from staying attached to an activity that is being
        // destroyed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }
}
