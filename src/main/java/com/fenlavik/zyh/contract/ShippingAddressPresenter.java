/*
 * Presenter for ShippingAddressView that adds nothing to BasePresenter.
 */
package com.fenlavik.zyh.contract;

import app.contract.ShippingAddressView;

import com.fenlavik.zyh.base.BasePresenter;

public class ShippingAddressPresenter extends BasePresenter<ShippingAddressView> {
}
