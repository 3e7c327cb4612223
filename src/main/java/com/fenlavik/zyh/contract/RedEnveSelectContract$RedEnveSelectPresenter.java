package com.fenlavik.zyh.contract;

import app.contract.RedEnveSelectView;

import com.fenlavik.zyh.base.BaseContract$BasePresenter;

/**
 * Adds nothing to the base presenter.
 */
public class RedEnveSelectContract$RedEnveSelectPresenter extends BaseContract$BasePresenter<RedEnveSelectView> {
}
