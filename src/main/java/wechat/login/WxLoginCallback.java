/*
 * Handles the login response by saving the returned user or clearing the saved one. It then posts
 * null user info and closes the login activity without a transition animation.
 */
package wechat.login;

import app.callback.AckCallback;
import app.common.AppUtils;
import app.common.UserSession;
import app.util.PayHelper;

import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.wxapi.WXEntryActivity;

/**
 * 请求登录的回调
 */
public class WxLoginCallback extends AckCallback<String, Bean.UserInfo> {
    public final WXEntryActivity activity;

    public WxLoginCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ACK<String, Bean.UserInfo> ack) {
        if (ack.isResult() && ack.getData() != null) {
            Bean.UserInfo userInfo = ack.getData();
            // The message field carries the user id, which is copied in before saving.
            userInfo.userId = ack.getMsg();
            UserSession.saveUser(userInfo);   // 保存用户信息
        } else {
            AppUtils.showToast(ack.getError());
            // A failed or empty response clears the stored user.
            UserSession.saveUser(null);
        }
        PayHelper.postUserInfo(null);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
