/*
 * Binds BasePresenter to RedEnveSelectView and declares nothing of its own.
 */
package com.fenlavik.zyh.contract;

import app.contract.RedEnveSelectView;

import com.fenlavik.zyh.base.BasePresenter;

public class RedEnveSelectPresenter extends BasePresenter<RedEnveSelectView> {
}
