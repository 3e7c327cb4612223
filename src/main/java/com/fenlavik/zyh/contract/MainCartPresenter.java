/*
 * Presenter for a CartView that adds nothing beyond BasePresenter's lifecycle handling.
 */
package com.fenlavik.zyh.contract;

import app.contract.CartView;

import com.fenlavik.zyh.base.BasePresenter;

public class MainCartPresenter extends BasePresenter<CartView> {
}
