/*
 * Base activity that wraps a subclass's view binding in a shell layout with toolbar, title and
 * pull-to-refresh container, ties an optional presenter to the activity lifecycle, and exposes
 * launch extras through BundleArgs. onCreate fixes the order: read extras, build the shell with
 * createLayoutHolder, inflate the subclass binding with createBinding into the shell's content
 * frame, then call createPresenter and give it weak references to this view and the extras. The
 * activity also hides the soft keyboard on outside taps, forwards activity results down the
 * fragment tree, and owns one lazily created loading dialog.
 */
package app.store.callback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.store.holder.RefreshListBinding;
import app.ui.base.dialog.LoadingDialog;


import com.fenlavik.zyh.base.BasePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenlavik.zyh.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Subclasses must implement V, because onCreate casts this to V when handing it to the presenter.
 */
@SuppressLint("Registered")
public abstract class BaseMvpActivity<B extends androidx.viewbinding.ViewBinding, V extends BaseView, P extends BasePresenter<V>> extends androidx.appcompat.app.AppCompatActivity implements BundleArgs, com.scwang.smart.refresh.layout.listener.OnRefreshListener, BaseView {

    public B binding;
    public P presenter;

    public LoadingDialog loadingDialog;
    /**
     * Null only when a subclass overrides createLayoutHolder to return null; setRefreshEnabled and
     * setTitleFromArguments then must not be called.
     */
    public RefreshListBinding layoutHolder;
    /**
     * Launch intent extras, null when the intent carried none.
     */
    public Bundle arguments;

    /**
     * Static scratch buffer filled by getLocationInWindow and shared by every instance, so it
     * holds meaningful data only right after that call.
     */
    public static final int[] location = {0, 0};

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch-down decides; moves and ups pass straight through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Hide the soft keyboard when touching outside the focused EditText
            View v = getCurrentFocus();
            // The keyboard is hidden only when an EditText holds focus; any other focused view
            // leaves it alone.
            boolean hideKeyboard = v instanceof EditText;
            if (hideKeyboard) {
                v.getLocationInWindow(location);
                int left = location[0];
                int top = location[1];
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                // Strict bounds check: a field at (20,100) sized 300x50 spans x 20..320 and y
                // 100..150, so a touch at (200,120) keeps the keyboard while one exactly on x 20
                // hides it.
                if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                    hideKeyboard = false;
                }
            }
            if (hideKeyboard) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // With focus cleared, later outside taps find no focused EditText and do nothing.
                v.clearFocus();
            }
        }
        // Always dispatched, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * No-op by default; subclasses override it to react to a pull-down.
     */
    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
    }

    public void setRefreshEnabled(boolean enabled) {
        layoutHolder.refreshLayout.setEnableRefresh(enabled);
    }

    @Override
    public Bundle getArgBundle() {
        return arguments;
    }

    @Override
    public void showLoading(String tips) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        loadingDialog.setLoadingText(tips);
    }

    @Override
    public void finishRefreshing() {
        if (layoutHolder == null) {
            return;
        }
        var refreshLayout = layoutHolder.refreshLayout;
        // A pending refresh is ended in preference to a load-more; if neither is active nothing
        // happens.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras returns null when the intent has no extras, which the BundleArgs readers treat
        // as missing values.
        arguments = getIntent().getExtras();

        LayoutInflater baseInflater = getLayoutInflater();
        // The default implementation returns the shell or throws; a null result comes only from an
        // override and skips all shell setup.
        RefreshListBinding contentHolder = createLayoutHolder(baseInflater);
        layoutHolder = contentHolder;
        B binding;
        if (contentHolder != null) {
            setContentView(contentHolder.refreshLayout);
            Toolbar toolbar = contentHolder.toolbar;
            // Install the toolbar as the support action bar
            setSupportActionBar(toolbar);
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                // Title text is blanked because the shell shows titles in its own title view.
                actionBar.setTitle("");
            }
            // Registers this activity as the refresh listener of the refresh layout.
            contentHolder.refreshLayout.setOnRefreshListener(this);
            // With a shell the binding is inflated against content, then added to it below;
            // without one it becomes the content view directly.
            binding = createBinding(baseInflater, contentHolder.content);
        } else {
            binding = createBinding(baseInflater, null);
        }

        this.binding = binding;
        View rootView = binding.getRoot();
        if (contentHolder == null) {
            setContentView(rootView);
        } else {
            contentHolder.content.addView(rootView);
        }

        // createPresenter may return null, in which case no view reference or lifecycle observer
        // is set up.
        presenter = createPresenter();
        if (presenter != null) {
            // Weak references let the presenter hold the view and extras without keeping the
            // activity alive.
            presenter.viewRef = new WeakReference<>((V) this);
            if (arguments != null) {
                presenter.bundleRef = new WeakReference<>(arguments);
            }
            // The presenter then receives this activity's lifecycle events.
            getLifecycle().addObserver(presenter);
        }
    }

    /**
     * Depth-first: each fragment receives the result before its child fragments do, recursing
     * through every nested child manager.
     */
    public final void dispatchActivityResult(@NonNull Fragment fragment, int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
        for (Fragment childFragment : childFragments) {
            dispatchActivityResult(childFragment, requestCode, resultCode, data);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment of the support manager is walked, each with its full child tree.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            dispatchActivityResult(fragment, requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // Any visible loading dialog is closed before the activity is destroyed; the presenter
        // reference is cleared afterwards.
        dismissLoading();
        super.onDestroy();
        presenter = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in onCreate, handled as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called after the shell exists; parent is the shell's content frame, or null when there is no
     * shell.
     */
    public abstract B createBinding(LayoutInflater inflater, ViewGroup parent);

    public P createPresenter() {
        return null;
    }

    public RefreshListBinding createLayoutHolder(LayoutInflater inflater) {
        // Inflated with no parent, so the root becomes the content view itself; it must be a
        // SmartRefreshLayout or the cast at construction throws ClassCastException.
        View view = inflater.inflate(R.layout.activity_base, null, false);
        FrameLayout content = (FrameLayout) view.findViewById(R.id.content);
        String missingId;
        if (content != null) {
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
            if (refreshLayout != null) {
                AppCompatTextView title = (AppCompatTextView) view.findViewById(R.id.title);
                if (title != null) {
                    Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        // Reached only when content, refreshLayout, title and toolbar were all
                        // found.
                        return new RefreshListBinding((SmartRefreshLayout) view, content, refreshLayout, title, toolbar);
                    }
                    missingId = "toolbar";
                } else {
                    missingId = "title";
                }
            } else {
                missingId = "refreshLayout";
            }
        } else {
            missingId = "content";
        }
        // Names the first of the four IDs, checked in that order, that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public void setTitleFromArguments(String defaultTitle) {
        // Uses the "title" extra when present, otherwise defaultTitle.
        String title = getString("title", defaultTitle);
        layoutHolder.title.setText(title);
    }
}
