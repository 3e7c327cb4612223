/*
 * Shared helpers used across the app: price and number formatting, order-status labels,
 * payment-channel checks, clipboard copy and toasts, plus null-tolerant collection checks. Toasts
 * go through one main-looper Handler, so showToast may be called from any thread. getThreadBuilder
 * hands each thread one reusable StringBuilder that is cleared on every call; the location helpers
 * build their strings with it.
 */
package app.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import app.util.PayHelper;

import com.fenlavik.zyh.App;
import com.unionpay.UPPayAssistEx;

import java.text.DecimalFormat;
import java.util.Collection;

public class AppUtils {

    /**
     * "0.0#" keeps at least one and at most two decimals: 3 becomes "3.0" and 3.456 becomes
     * "3.46"; the short form "0.##" drops trailing zeros, so 3 becomes "3" and 3.5 becomes "3.5".
     */
    public static final DecimalFormat priceFormat = new DecimalFormat("0.0#");
    public static final DecimalFormat shortPriceFormat = new DecimalFormat("0.##");

    public static final ThreadLocal<StringBuilder> builderHolder = new ThreadLocal<>();

    /**
     * Bound to the main looper, so the Toast is always created and shown on the UI thread whatever
     * thread sent the message; msg.obj must hold a String.
     */
    public static final Handler toastHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Toast toast = Toast.makeText(App.instance, "", Toast.LENGTH_SHORT);
            toast.setText((String) msg.obj);
            toast.show();
        }
    };

    public static void copyText(String text) {
        ClipboardManager clipboardManager = (ClipboardManager)
                App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, text);
        clipboardManager.setPrimaryClip(clipData);
        showToast("复制成功");
    }

    /**
     * Parses as a float and widens it, so the result has float precision ("0.1" gives
     * 0.10000000149011612); null or unparsable input gives 0.
     */
    public static double parseNumber(String value) {
        float number;
        try {
            number = Float.parseFloat(value);
        } catch (Exception ignored) {
            number = 0;
        }
        return number;
    }

    /**
     * Channel 6 only checks that WeChatHelper has a non-null API and shows nothing; channels 601
     * and 8 toast when their wallet app is missing; any other value toasts and returns false.
     */
    public static boolean isPaymentAvailable(int payChannel) {
        Context context = App.instance;
        if (payChannel == 6) {
            boolean success = WeChatHelper.getApi() != null;
            return success;
        } else if (payChannel == 601) {
            boolean success = UPPayAssistEx.checkWalletInstalled(context);
            if (!success) AppUtils.showToast("未安装云闪付，请安装后再试");
            return success;
        } else if (payChannel == 8) {
            boolean success = PayHelper.isSandInstalled(context);
            if (!success) AppUtils.showToast("未安装杉德宝，请安装后再试");
            return success;
        } else {
            AppUtils.showToast("错误状态，不支持的支付类型");
            return false;
        }
    }

    public static String formatPrice(double price) {
        return priceFormat.format(price);
    }

    public static String formatPriceShort(double price) {
        return shortPriceFormat.format(price);
    }

    /**
     * Status 2 depends on isfinal: 0 and 1 give their own labels, and any other isfinal, such as
     * (2, 3), falls through to the unknown-status text.
     */
    public static String orderStatusText(int status, int isfinal) {
        if (status == 2 && isfinal == 0) {
            return "未取货";
        } else if (status == 2 && isfinal == 1) {
            return "已完成";
        } else if (status == 5) {
            return "已退款";
        } else if (status == 15) {
            return "退款中";
        } else if (status == 1) {
            return "未付款";
        }
        return "未知状态";
    }

    /**
     * Every call on the same thread returns the same cleared builder, so a caller must call
     * toString before it, or anything it calls, asks for the builder again.
     */
    public static StringBuilder getThreadBuilder() {
        StringBuilder builder = builderHolder.get();
        if (builder == null) {
            builderHolder.set(builder = new StringBuilder());
        }
        builder.setLength(0);
        return builder;
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        return false;
    }

    public static void showToast(String msg) {
        if (msg == null) {
            return;
        }
        Message message = toastHandler.obtainMessage(0, msg);
        toastHandler.sendMessage(message);
    }

    public static int sizeOf(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

}
