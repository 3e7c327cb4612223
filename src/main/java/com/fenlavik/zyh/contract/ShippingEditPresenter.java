/*
 * Presenter for ShippingEditView that adds nothing to BasePresenter.
 */
package com.fenlavik.zyh.contract;

import app.contract.ShippingEditView;

import com.fenlavik.zyh.base.BasePresenter;

public class ShippingEditPresenter extends BasePresenter<ShippingEditView> {
}
