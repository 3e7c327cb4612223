/*
 * Callback that receives a payment result as an order id and response code.
 */
package pay.receiver;

/**
 * 支付回调 接口
 */
public interface OnPayActionListener {
    void onPayResult(String orderId, String respCode);
}
