// Stand-in for RxLife (com.rxjava.rxlife.ObservableLife), not served by Maven Central: subscribes the
// upstream and disposes it when the bound lifecycle reaches ON_DESTROY (or at once if already destroyed).
package com.rxjava.rxlife;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

public class ObservableLife<T> {

    private final Observable<T> upstream;
    private final Lifecycle lifecycle;
    private final boolean onMain;

    ObservableLife(Observable<T> upstream, Lifecycle lifecycle, boolean onMain) {
        this.upstream = upstream;
        this.lifecycle = lifecycle;
        this.onMain = onMain;
    }

    /**
     * Only this onNext-only form and the Observer form of subscribe exist here, while the
     * library's ObservableLife also has a form with no arguments and forms that take onError,
     * onComplete and onSubscribe callbacks.
     */
    public final Disposable subscribe(Consumer<? super T> onNext) {
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION, Functions.emptyConsumer());
        subscribe(observer);
        return observer;
    }

    public final void subscribe(Observer<? super T> observer) {
        Observable<T> source = onMain ? upstream.observeOn(AndroidSchedulers.mainThread()) : upstream;
        source.onTerminateDetach().subscribe(new LifeObserver<>(observer, lifecycle));
    }

    /** Passes events on until ON_DESTROY, then disposes the upstream. */
    static final class LifeObserver<T> implements Observer<T>, LifecycleEventObserver {
        private final Observer<? super T> downstream;
        private final Lifecycle lifecycle;
        private Disposable upstream;
        /** Set at ON_DESTROY; onTerminateDetach shows the upstream as disposed once it terminates, so that flag can't tell. */
        private boolean ended;

        LifeObserver(Observer<? super T> downstream, Lifecycle lifecycle) {
            this.downstream = downstream;
            this.lifecycle = lifecycle;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            downstream.onSubscribe(d);
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                d.dispose();
                return;
            }
            onMain(() -> lifecycle.addObserver(this));
        }

        @Override
        public void onNext(T t) {
            if (!upstream.isDisposed()) downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            if (ended) return;
            onMain(() -> lifecycle.removeObserver(this));
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (ended) return;
            onMain(() -> lifecycle.removeObserver(this));
            downstream.onComplete();
        }

        @Override
        public void onStateChanged(androidx.lifecycle.LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                ended = true;
                upstream.dispose();
                lifecycle.removeObserver(this);
            }
        }

        private static void onMain(Runnable action) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                action.run();
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(action);
            }
        }
    }
}
