// Stand-in for RxLife (com.rxjava.rxlife.RxConverter), not served by Maven Central: the converter that
// Observable.as(...) takes to turn an Observable into an ObservableLife.
package com.rxjava.rxlife;

import io.reactivex.ObservableConverter;

public interface RxConverter<T> extends ObservableConverter<T, ObservableLife<T>> {
}
