/*
 * Binds BasePresenter to RedEnveDetailView and declares nothing of its own.
 */
package com.fenlavik.zyh.contract;

import app.contract.RedEnveDetailView;

import com.fenlavik.zyh.base.BasePresenter;

public class RedEnveDetailPresenter extends BasePresenter<RedEnveDetailView> {
}
