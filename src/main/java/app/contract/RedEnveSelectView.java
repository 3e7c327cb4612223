/*
 * Empty contract; this screen's view offers only the BaseView methods.
 */
package app.contract;

import app.store.callback.BaseView;

public interface RedEnveSelectView extends BaseView
{
}
