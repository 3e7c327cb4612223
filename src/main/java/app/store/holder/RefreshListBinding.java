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
    public final SmartRefreshLayout rootView;
    @NonNull
    public final FrameLayout content;
    /**
     * Found by its id, which the root itself carries, so this is the root view again. Listeners
     * set on it are set on the root.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Returns the outer refresh layout, because that is the view to attach to a parent.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
    /**
     * Every view is stored as given. rootView and refreshLayout are the same view, since the root
     * carries the id refreshLayout.
     */
    public RefreshListBinding(@NonNull SmartRefreshLayout rootView,
                               @NonNull FrameLayout content,
                               @NonNull SmartRefreshLayout refreshLayout,
                               @NonNull AppCompatTextView title,
                               @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.refreshLayout = refreshLayout;
        this.title = title;
        this.toolbar = toolbar;
    }
}
