package app.store.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * 搜索历史项视图绑定类
 */
public final class ItemHistoryBinding implements ViewBinding {
    /**
     * Also the root. This binding has no container, so getRoot returns a text view.
     */
    @NonNull
    public final AppCompatTextView rootView;
    @NonNull
    public final AppCompatTextView historyText;

    /**
     * Returns rootView itself. A caller that attaches the root attaches only the history text.
     */
    @NonNull
    @Override
    public View getRoot() {
        // A text view, not a container, so nothing can be added under it.
        return rootView;
    }
    /**
     * Both arguments are stored as given; they are the same view.
     */
    public ItemHistoryBinding(@NonNull AppCompatTextView rootView,
                            @NonNull AppCompatTextView historyText) {
        // Nothing checks that the two arguments are one view. Each is stored exactly as passed.
        this.rootView = rootView;
        this.historyText = historyText;
    }
}
