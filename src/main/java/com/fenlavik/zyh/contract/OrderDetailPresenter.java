/*
 * Binds BasePresenter to OrderDetailView and declares nothing of its own.
 */
package com.fenlavik.zyh.contract;

import app.contract.OrderDetailView;

import com.fenlavik.zyh.base.BasePresenter;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
}
