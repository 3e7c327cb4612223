/*
 * Receives a payment result broadcast and passes the response code to the pending pay callback
 * when the order id matches. It then unregisters itself.
 */
package pay.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.PayHelper;

/**
 * 支付结果广播接收器
 */
public class PayResultReceiver extends BroadcastReceiver {

    /**
     * The config argument is neither stored nor read.
     */
    public PayResultReceiver(ReceiverConfig config) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String pay_pkg = intent.getPackage();
        // Only broadcasts aimed at this app's package with this fixed action are handled.
        if (context.getPackageName().equals(pay_pkg) && "com.sand.sandbao.sps.broadcast".equals(action)) {
            String resCode = intent.getStringExtra("respCode");
            String orderId = intent.getStringExtra("tn");
            if (PayHelper.payCallbackRef != null) {
                String tradeNo = PayHelper.pendingTradeNo;
                // Delivered only when a pending trade number is set and equals the broadcast's
                // order id.
                if (tradeNo != null && tradeNo.equals(orderId)) {
                    OnPayActionListener listener = PayHelper.payCallbackRef.get();
                    if (listener != null) {
                        listener.onPayResult(PayHelper.pendingTradeNo, resCode);
                    }
                }
            }
            // Unregisters after every handled broadcast, matched or not.
            PayHelper.unregisterPayReceiver(context);
        }
    }
}
