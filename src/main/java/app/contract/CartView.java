/*
 * Empty marker view contract; it adds nothing beyond BaseView.
 */
package app.contract;

import app.store.callback.BaseView;

public interface CartView extends BaseView {
	
}
