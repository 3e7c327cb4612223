/*
 * Base presenter that acts as its own lifecycle owner. It observes a host lifecycle and replays
 * each event into its own registry, so anything observing the presenter follows the host. It holds
 * the view and the argument bundle only weakly. On destroy it disposes the requests it has
 * collected and drops both references, so getView and getArgBundle return null afterwards.
 */
package com.fenlavik.zyh.base;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;

import app.store.callback.BaseView;
import app.store.callback.BundleArgs;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class BasePresenter<_View extends BaseView> implements BundleArgs, LifecycleOwner, LifecycleObserver {

    /**
     * Weak references keep the presenter from holding the view or its bundle alive, so callers
     * must expect getView to return null.
     */
    public WeakReference<_View> viewRef;
    public WeakReference<Bundle> bundleRef;

    /**
     * The registry reports this presenter as the owner, and the forwarding methods below drive it.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final CompositeDisposable disposables = new CompositeDisposable();

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Replays the host's event so that observers bound to this presenter move to the same
        // state.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // CompositeDisposable.clear disposes every added request but leaves the container usable
        // for later additions.
        disposables.clear();
        viewRef.clear();
        viewRef = null;
        if (bundleRef != null)
            bundleRef.clear();
        bundleRef = null;
    }

    /**
     * Keeps a running request so that it is disposed with the presenter.
     */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public Bundle getArgBundle() {
        // Returns null when no bundle was set, after onDestroy, or once the bundle has been
        // collected.
        return bundleRef != null ? bundleRef.get() : null;
    }

    public final _View getView() {
        // Returns null before a view is attached, after onDestroy, or once the view has been
        // collected.
        return viewRef != null ? viewRef.get() : null;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
