package com.fenlavik.zyh.base;

import android.os.Bundle;

import b.n.f_2;
import b.n.h_2;
import b.n.i_2;
import b.n.j_2;
import b.n.p;

import app.store.callback.BaseView;
import app.store.callback.BundleArgs;

import java.lang.ref.WeakReference;

/**
 * The presenter is its own lifecycle owner and observer, and it forwards each host event into its
 * own registry.
 */
public class BaseContract$BasePresenter<_View extends BaseView> implements BundleArgs, i_2, h_2 {

    public WeakReference<_View> viewRef;
    public WeakReference<Bundle> bundleRef;

    public final j_2 lifecycleRegistry = new j_2(this);

    @p(f_2.a_2.ON_CREATE)
    public void onCreate() {
        lifecycleRegistry.a(f_2.a_2.ON_CREATE);
    }

    @p(f_2.a_2.ON_START)
    public void onStart() {
        lifecycleRegistry.a(f_2.a_2.ON_START);
    }

    @p(f_2.a_2.ON_RESUME)
    public void onResume() {
        lifecycleRegistry.a(f_2.a_2.ON_RESUME);
    }

    @p(f_2.a_2.ON_STOP)
    public void onStop() {
        lifecycleRegistry.a(f_2.a_2.ON_STOP);
    }

    @p(f_2.a_2.ON_PAUSE)
    public void onPause() {
        lifecycleRegistry.a(f_2.a_2.ON_PAUSE);
    }

    @p(f_2.a_2.ON_DESTROY)
    public void onDestroy() {
        // The event is dispatched before the refs are cleared, so observers can still reach the
        // view during ON_DESTROY. viewRef must be non-null here or this throws.
        lifecycleRegistry.a(f_2.a_2.ON_DESTROY);
        viewRef.clear();
        viewRef = null;
        if (bundleRef != null)
            bundleRef.clear();
        bundleRef = null;
    }

    @Override
    public Bundle getArgBundle() {
        return bundleRef != null ? bundleRef.get() : null;
    }

    /**
     * This returns null once destroyed or once the view has been collected, so callers must
     * null-check.
     */
    public final _View getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    @Override
    public f_2 getLifecycle() {
        return lifecycleRegistry;
    }
}
