package app.store.callback;

import android.view.View;

import app.common.AppUtils2;

/**
 * Clicks that AppUtils2.isFastClick reports as too quick are dropped before reaching onEnsureClick.
 */
public interface DebouncedClickListener extends View.OnClickListener {

    void onEnsureClick(View v);

    @Override
    default void onClick(View v) {
        if (AppUtils2.isFastClick()) {
            return;
        }
        onEnsureClick(v);
    }
}
