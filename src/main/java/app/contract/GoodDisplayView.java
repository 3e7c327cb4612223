/*
 * Marker view contract that declares nothing beyond what BaseView provides.
 */
package app.contract;

import app.store.callback.BaseView;

public interface GoodDisplayView extends BaseView {

}
