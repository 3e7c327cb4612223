package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.common.AppUtils;
import app.common.TicketMsgHandler;
import app.net.api.ApiClient;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.fenlavik.zyh.App;
import com.fenlavik.zyh.http.protocol.ACK;
import com.fenlavik.zyh.http.protocol.Bean;
import com.fenlavik.zyh.http.protocol.CMD;
import com.rxjava.rxlife.RxConverter;
import com.rxjava.rxlife.RxLife;
import com.unionpay.UPPayAssistEx;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import pay.receiver.OnPayActionListener;
import pay.receiver.PayResultReceiver;
import pay.receiver.ReceiverConfig;

/**
 * Launches the three online payments (6: WeChat through ChinaUMS, 601: UnionPay, 8: Sand), judges
 * their results, and holds the state shared between screens: the cached version, the ticket
 * summary and the user-changed signal.
 */
public final class PayHelper {

    /**
     * UnionPay answers through onActivityResult with this request code.
     */
    public static final int UNION_PAY_REQUEST_CODE = 10;
    /**
     * Package name of the Sandbao wallet. paySand launches it by this name and isSandInstalled
     * looks it up by it.
     */
    public static final String SANDBAO_PACKAGE = "com.sand.sandbao";
    /**
     * Action of the broadcast the wallet sends back. The receiver filter in paySand matches only
     * this action.
     */
    public static final String SANDBAO_ACTION = "com.sand.sandbao.sps.broadcast";
    /**
     * isSandPaySuccess counts only this exact code as paid. Null or any other value is a failure.
     */
    public static final String SAND_SUCCESS_CODE = "0000";

    /**
     * Created on the first WeChat payment, or by WXEntryActivity when WeChat answers first.
     */
    public static UnifyPayPlugin unifyPayPlugin;

    /**
     * The version an update check found; null when there is none. MainActivity and MainMeFragment
     * read it, and the latter creates it when it is still null.
     */
    public static MutableLiveData<Bean.Version> versionLiveData;

    /**
     * The user's red-envelope summary shown on the Me tab; null after logout.
     */
    public static MutableLiveData<Bean.TicketMsg> ticketLiveData;

    /**
     * Any value posted here tells the order list that the user or his orders changed.
     */
    public static MutableLiveData<Bean.UserInfo> userLiveData;

    /**
     * The screen waiting for the Sand result, and the trade number it waits for.
     */
    public static WeakReference<OnPayActionListener> payCallbackRef;
    /**
     * Set by paySand and cleared by releasePay. It is null when payInfo is not a JSON object or
     * has no "tn" field.
     */
    public static String pendingTradeNo;
    /**
     * At most one receiver is registered at a time, always on the application context. paySand
     * removes the previous one first, and unregisterPayReceiver sets this back to null.
     */
    public static PayResultReceiver payReceiver;

    private PayHelper() {
    }

    /**
     * Binds an Observable to owner: the subscription is disposed when owner is destroyed.
     */
    public static <T> RxConverter<T> lifecycleProvider(LifecycleOwner owner) {
        return RxLife.as(owner);
    }

    /**
     * WeChat payment through ChinaUMS; the result comes back to listener.onResult.
     */
    public static void payWeChat(String payData, UnifyPayListener listener) {
        // The plugin is created once and then reused. Each payment only replaces its listener, so
        // the latest caller's listener is the one that gets the result.
        if (unifyPayPlugin == null) {
            unifyPayPlugin = UnifyPayPlugin.getInstance(App.instance);
        }
        unifyPayPlugin.setListener(listener);
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = UnifyPayRequest.CHANNEL_WEIXIN;
        request.payData = payData;
        unifyPayPlugin.sendPayRequest(request);
    }

    /**
     * UnionPay payment of the trade number tn; the wallet answers in activity.onActivityResult with
     * request code 10.
     */
    public static void payUnion(Activity activity, String tn) {
        // Only PLUGIN_NOT_FOUND is acted on here. The payment outcome itself arrives later in
        // onActivityResult.
        int ret = UPPayAssistEx.startPay(activity, null, null, tn, "00");
        if (ret == UPPayAssistEx.PLUGIN_NOT_FOUND) {
            AppUtils.showToast("未安装云闪付，请安装后再试");
        }
    }

    /**
     * Sand payment in the Sandbao wallet. The wallet answers with a broadcast that PayResultReceiver
     * hands to listener.onPayResult when its trade number is the one of payInfo.
     */
    public static void paySand(Activity activity, OnPayActionListener listener, String payInfo) {
        // A null launch intent covers a missing package and a package with no launcher activity.
        // In both cases the method returns before any receiver is registered or state is changed.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(SANDBAO_PACKAGE);
        if (intent == null) {
            AppUtils.showToast("未安装杉德宝，请安装后再试");
            return;
        }
        String tradeNo;
        try {
            // A missing "tn" field also gives null, through the fallback argument.
            tradeNo = new JSONObject(payInfo).optString("tn", null);
        } catch (JSONException e) {
            tradeNo = null;
        }
        // The old receiver is removed first, so repeated paySand calls never leave two receivers
        // registered.
        unregisterPayReceiver(activity);
        pendingTradeNo = tradeNo;
        payCallbackRef = new WeakReference<>(listener);
        // The receiver is registered on the application context, so it outlives the launching
        // activity until releasePay or the next paySand removes it.
        payReceiver = new PayResultReceiver(new ReceiverConfig());
        IntentFilter filter = new IntentFilter(SANDBAO_ACTION);
        // The broadcast comes from the wallet app, so the receiver is exported (a flag Android 13+ asks for).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.getApplicationContext().registerReceiver(payReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.getApplicationContext().registerReceiver(payReceiver, filter);
        }
        // payInfo is handed to the wallet unchanged.
        intent.putExtra("payInfo", payInfo);
        // The receiver is registered before the wallet starts, so the wallet's answer cannot
        // arrive while nothing is listening.
        activity.startActivity(intent);
    }

    /**
     * True when the ChinaUMS result code reports a paid order; any other code is toasted.
     */
    public static boolean isUnifyPaySuccess(String resultCode, String resultInfo) {
        // The constant is on the left of equals, so a null resultCode counts as a failure instead
        // of throwing.
        if (UnifyPayListener.ERR_OK.equals(resultCode)) {
            return true;
        }
        if (UnifyPayListener.ERR_USER_CANCEL.equals(resultCode)) {
            AppUtils.showToast("取消支付");
        } else {
            AppUtils.showToast(TextUtils.isEmpty(resultInfo) ? "支付失败" : resultInfo);
        }
        return false;
    }

    /**
     * True for the UnionPay wallet's answer (request code 10) that reports "success"; other
     * request codes are not its answers and return false silently.
     */
    public static boolean isUnionPaySuccess(int requestCode, Intent data) {
        if (requestCode != UNION_PAY_REQUEST_CODE || data == null) {
            return false;
        }
        // The comparison ignores case. A null or unknown pay_result falls through to the generic
        // failure toast.
        String payResult = data.getStringExtra("pay_result");
        if ("success".equalsIgnoreCase(payResult)) {
            return true;
        }
        AppUtils.showToast("cancel".equalsIgnoreCase(payResult) ? "取消支付" : "支付失败");
        return false;
    }

    /**
     * True when the Sandbao result code reports a paid order; any other code is toasted.
     */
    public static boolean isSandPaySuccess(String respCode) {
        if (SAND_SUCCESS_CODE.equals(respCode)) {
            return true;
        }
        AppUtils.showToast("支付失败");
        return false;
    }

    /**
     * Unlike the launch-intent check in paySand, this also finds the package when it has no
     * launcher activity.
     */
    public static boolean isSandInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(SANDBAO_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Called by a paying screen's onDestroy: drops the listeners that point at it.
     */
    public static void releasePay() {
        // The plugin itself is kept for later payments. Only its listener is dropped, so it no
        // longer reaches the destroyed screen.
        if (unifyPayPlugin != null) {
            unifyPayPlugin.setListener(null);
        }
        // This does nothing when no receiver is registered.
        unregisterPayReceiver(App.instance);
        payCallbackRef = null;
        pendingTradeNo = null;
    }

    public static void unregisterPayReceiver(Context context) {
        if (payReceiver != null) {
            // This unregisters on the application context, the same context paySand registered on.
            context.getApplicationContext().unregisterReceiver(payReceiver);
            payReceiver = null;
        }
    }

    /**
     * Publishes the ticket summary of ack; a null ack clears it.
     */
    public static void publishTicketMsg(ACK<Bean.TicketMsg, Boolean> ack) {
        // Created on first use, so readers can see null until a summary has been published.
        if (ticketLiveData == null) {
            ticketLiveData = new MutableLiveData<>();
        }
        publish(ticketLiveData, ack == null ? null : ack.getMsg());
    }

    /**
     * Reloads the ticket summary of userId (valid tickets, type 1) into ticketLiveData.
     */
    public static void reloadTickets(String userId) {
        // The request is not tied to any lifecycle. TicketMsgHandler receives the result on the
        // main thread.
        ApiClient.Holder.INSTANCE.getUserTicketList(CMD.UserTicketCMD(userId, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TicketMsgHandler());
    }

    /**
     * Every call notifies observers, even with the same user or null.
     */
    public static void postUserInfo(Bean.UserInfo userInfo) {
        if (userLiveData == null) {
            userLiveData = new MutableLiveData<>();
        }
        publish(userLiveData, userInfo);
    }

    /**
     * Creates versionLiveData if no screen has created it yet. Passing null publishes "no update".
     */
    public static void cacheVersion(Bean.Version version) {
        if (versionLiveData == null) {
            versionLiveData = new MutableLiveData<>();
        }
        publish(versionLiveData, version);
    }

    /**
     * setValue works only on the main thread, so other threads use postValue. A post is delivered
     * later, and when several posts come before delivery, only the last one is seen.
     */
    private static <T> void publish(MutableLiveData<T> liveData, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }
}
