/*
 * Callbacks a presenter uses to drive loading and refresh UI.
 */
package app.store.callback;

public interface BaseView {

    void showLoading(String message);

    void dismissLoading();

    void finishRefreshing();
}
