package app.store.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 下拉刷新页视图绑定类
 */
public final class RefreshListBinding implements ViewBinding {
    /**
     * The outer refresh layout is also the root, so a pull gesture on the whole page reaches it
     * first.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * This is a second, separate refresh layout. Listeners set on the outer one do not apply to
     * it.
     */
    @NonNull
    public final SmartRefreshLayout secondaryRefreshLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Returns the outer refresh layout, because that is the view to attach to a parent.
     */
    @NonNull
    @Override
    public View getRoot() {
        return refreshLayout;
    }
    /**
     * Every view is stored as given. The two refresh layouts must be different instances for the
     * fields to mean different things.
     */
    public RefreshListBinding(@NonNull SmartRefreshLayout refreshLayout,
                               @NonNull FrameLayout contentFrame,
                               @NonNull SmartRefreshLayout secondaryRefreshLayout,
                               @NonNull AppCompatTextView titleText,
                               @NonNull Toolbar toolbar) {
        this.refreshLayout = refreshLayout;
        this.contentFrame = contentFrame;
        this.secondaryRefreshLayout = secondaryRefreshLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
