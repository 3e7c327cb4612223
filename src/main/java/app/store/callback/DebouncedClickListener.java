package app.store.callback;

import android.view.View;

import app.common.UiUtils;

/**
 * Clicks that UiUtils.isFastClick reports as too quick are dropped before reaching onEnsureClick.
 */
public interface DebouncedClickListener extends View.OnClickListener {

    void onEnsureClick(View v);

    @Override
    default void onClick(View v) {
        if (UiUtils.isFastClick()) {
            return;
        }
        onEnsureClick(v);
    }
}
