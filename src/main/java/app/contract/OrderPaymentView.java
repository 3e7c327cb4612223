package app.contract;

import app.store.callback.BaseView;

/**
 * The order payment screen: told when the payment went through and when its time ran out.
 */
public interface OrderPaymentView extends BaseView
{
    /**
     * Separate from onPayTimeout, so each outcome can be handled differently.
     */
    void onPaid();

    void onPayTimeout();
}
