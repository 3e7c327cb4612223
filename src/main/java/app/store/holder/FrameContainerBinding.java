/*
 * Wraps a layout whose only bound view is its FrameLayout root. The constructor stores it and
 * getRoot returns it.
 */
package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 帧布局容器视图绑定类
 */
public final class FrameContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    @Override
    public View getRoot() {
        return rootFrame;
    }
    public FrameContainerBinding(@NonNull FrameLayout rootFrame) {
        this.rootFrame = rootFrame;
    }
}
