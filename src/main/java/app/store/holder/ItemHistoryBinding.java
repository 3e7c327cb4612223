package app.store.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * 双文本展示视图绑定类
 */
public final class ItemHistoryBinding implements ViewBinding {
    /**
     * Also the root. This binding has no container, so getRoot returns a text view.
     */
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Returns titleText itself. A caller that attaches the root attaches only the title view.
     */
    @NonNull
    @Override
    public View getRoot() {
        return titleText;
    }
    /**
     * Both texts are stored as given.
     */
    public ItemHistoryBinding(@NonNull AppCompatTextView titleText,
                            @NonNull AppCompatTextView subtitleText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
