/*
 * Presenter for a GoodDisplayView that adds nothing beyond BasePresenter's lifecycle handling.
 */
package com.fenlavik.zyh.contract;

import app.contract.GoodDisplayView;

import com.fenlavik.zyh.base.BasePresenter;

public class GoodDisplayPresenter extends BasePresenter<GoodDisplayView> {
}
