package com.fenlavik.zyh.contract;

import app.contract.OrderDetailView;

import com.fenlavik.zyh.base.BaseContract$BasePresenter;

/**
 * Adds nothing to the base presenter.
 */
public class OrderDetailContract$OrderDetailPresenter extends BaseContract$BasePresenter<OrderDetailView> {
}
