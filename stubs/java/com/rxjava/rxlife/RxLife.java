// Stand-in for RxLife (com.rxjava.rxlife.RxLife, rxlife-rxjava2 2.x), not served by Maven Central: binds an
// Observable to a LifecycleOwner so the subscription is disposed on ON_DESTROY; asOnMain also delivers on the
// main thread.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {

    public static <T> RxConverter<T> as(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner.getLifecycle(), false);
    }

    public static <T> RxConverter<T> asOnMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner.getLifecycle(), true);
    }
}
