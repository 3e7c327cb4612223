/*
 * Wraps a layout whose only bound view is its ConstraintLayout root. The root is passed to the
 * constructor and returned by getRoot, and there is no inflate or bind.
 */
package app.store.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 根容器视图绑定类
 */
public final class RootLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    public RootLayoutBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }
}
