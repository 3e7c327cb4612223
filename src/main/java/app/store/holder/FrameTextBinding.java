/*
 * Binds a FrameLayout root and a single text view named time. The constructor stores both as
 * given, and getRoot returns the frame.
 */
package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * 文本标签视图绑定类
 */
public final class FrameTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final AppCompatTextView time;

    @NonNull
    @Override
    public View getRoot() {
        return rootFrame;
    }
    public FrameTextBinding(@NonNull FrameLayout rootFrame, @NonNull AppCompatTextView time) {
        this.rootFrame = rootFrame;
        this.time = time;
    }
}
