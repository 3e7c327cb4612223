package com.fenlavik.zyh.contract;

import app.contract.GoodDisplayView;

import com.fenlavik.zyh.base.BaseContract$BasePresenter;

/**
 * This has no logic of its own; it only binds the base lifecycle handling to GoodDisplayView.
 */
public class GoodDisplayContract$GoodDisplayPresenter extends BaseContract$BasePresenter<GoodDisplayView> {
}
