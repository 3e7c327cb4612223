package com.fenlavik.zyh.contract;

import app.contract.RedEnveDetailView;

import com.fenlavik.zyh.base.BaseContract$BasePresenter;

/**
 * Adds nothing to the base presenter.
 */
public class RedEnveDetailContract$RedEnveDetailPresenter extends BaseContract$BasePresenter<RedEnveDetailView> {
}
