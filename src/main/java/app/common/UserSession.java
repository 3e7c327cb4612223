/*
 * Keeps the signed-in user in a LiveData backed by the "user" SharedPreferences. saveUser writes
 * the user or clears the store, then publishes it. getUserInfo reads memory first and otherwise
 * rebuilds the user from prefs. While userInfoInvalid is set, no user is reported at all. WeChat
 * login is started on a serial background executor.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.store.callback.BaseView;

import com.fenlavik.zyh.App;
import com.fenlavik.zyh.http.protocol.Bean;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.Executor;

public class UserSession {
	public static final androidx.lifecycle.MutableLiveData<Bean.UserInfo> userInfoLiveData = new androidx.lifecycle.MutableLiveData<>();
	public static boolean userInfoInvalid = false;
	public static SharedPreferences prefs;

	/**
	 * 保存登录的用户数据，用户为空或无 userId 时清除
	 */
	public static void saveUser(Bean.UserInfo user) {
		SharedPreferences.Editor editor = getPrefs().edit();
		if (user == null || user.userId == null || user.userId.length() == 0) {
			// An absent or empty userId clears every key in the "user" file, not just the four
			// written below.
			editor.clear().apply();
		}
		else {
			editor.putString("userId", user.userId)
					.putString("headimgurl", user.headimgurl)
					.putString("nickname", user.nickname)
					.putString("phone", user.phone)
					.apply();
			MobclickAgent.onProfileSignIn(user.userId);
		}
		userInfoInvalid = false;
		// setValue must run on the main thread; null is published too, so observers see logouts.
		userInfoLiveData.setValue(user);
	}

	public static SharedPreferences getPrefs() {
		if (prefs == null) {
			prefs = App.instance.getSharedPreferences("user", Context.MODE_PRIVATE);
		}
		return prefs;
	}

	public static void requestWeChatLogin() {
		Executor executor = AsyncTask.SERIAL_EXECUTOR;
		// The SERIAL_EXECUTOR queues calls one at a time off the main thread.
		executor.execute(() -> WeChatHelper.sendWeChatAuth());
	}

	public static String getUserIdOrPrompt(BaseView baseView) {

		String uId = getUserId();
		if (uId == null) {
			AppUtils.showToast("请先登录");
			// The view's loading and refresh states are stopped, but the caller still gets null
			// and must return early itself.
			baseView.dismissLoading();
			baseView.finishRefreshing();
		}
		return uId;
	}

	public static String getUserId() {

		Bean.UserInfo user = getUserInfo();
		if (user == null) {

			return null;
		}
		return user.userId;
	}

	public static Bean.UserInfo getUserInfo() {

		// While this flag is set, no user is returned even if prefs still hold one; saveUser
		// resets it.
		if (userInfoInvalid) {
			return null;
		}

		Bean.UserInfo user = userInfoLiveData.getValue();
		if (user != null) {
			return user;
		}

		SharedPreferences prefs = getPrefs();
		String userId = prefs.getString("userId", null);
		if (userId == null || userId.length() == 0) {
			return null;
		}
		user = new Bean.UserInfo();
		user.userId = userId;
		user.phone = prefs.getString("phone", null);
		user.nickname = prefs.getString("nickname", null);
		user.headimgurl = prefs.getString("headimgurl", null);

		// postValue lets this run off the main thread, but the value lands later, so calls made
		// before then rebuild the user from prefs again.
		userInfoLiveData.postValue(user);
		return user;
	}

}
