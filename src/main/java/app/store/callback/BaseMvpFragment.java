/*
 * Base fragment that inflates a subclass binding, attaches an optional presenter to the fragment's
 * view lifecycle, and hands loading UI to its host activity. The presenter is created once per
 * fragment instance and re-pointed at this view and the fragment arguments every time a new view
 * is created.
 */
package app.store.callback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenlavik.zyh.base.BasePresenter;

import java.lang.ref.WeakReference;

public abstract class BaseMvpFragment<B extends androidx.viewbinding.ViewBinding, V extends BaseView, P extends BasePresenter<V>> extends Fragment implements BundleArgs, BaseView {

    public B binding;
    public P presenter;

    public BaseMvpActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be a BaseMvpActivity or this cast throws ClassCastException; showLoading
        // and dismissLoading depend on it.
        activity = (BaseMvpActivity) requireActivity();
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept across view re-creation, so a fragment coming back from the back stack reuses its
        // presenter.
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null) {
            presenter.viewRef = new WeakReference<>((V) this);
            Bundle arguments = getArguments();
            if (arguments != null) {
                presenter.bundleRef = new WeakReference<>(arguments);
            }
            // Observes the view lifecycle, not the fragment's, so presenter events follow each
            // view being created and destroyed.
            getViewLifecycleOwner().getLifecycle().addObserver(presenter);
        }
    }

    public abstract B createBinding(LayoutInflater inflater, ViewGroup container);

    public P createPresenter() {
        return null;
    }

    @Override
    public Bundle getArgBundle() {
        return getArguments();
    }

    @Override
    public void showLoading(String tips) {
        activity.showLoading(tips);
    }

    @Override
    public void dismissLoading() {
        activity.dismissLoading();
    }

    @Override
    public void finishRefreshing() {
    }
}
