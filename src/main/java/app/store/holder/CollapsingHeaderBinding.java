/*
 * Holds a ConstraintLayout root and its app bar. The constructor also takes a title and a toolbar
 * but keeps neither. With no inflate or bind here, an instance is built only by passing views
 * already found to the constructor.
 */
package app.store.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 标题滚动容器视图绑定类
 */
public final class CollapsingHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
    public CollapsingHeaderBinding(@NonNull ConstraintLayout rootLayout,
                                    @NonNull AppBarLayout appBar,
                                    @NonNull AppCompatTextView title,
                                    @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
    }
}
