/*
 * Turns a key-value setting into a stream. A BehaviorSubject is seeded with a default and fed by
 * the key stream, filtered to one key and mapped to a value, then wrapped by schedule with
 * Type.IO.
 */
package com.dranelix.android.base.ui.flow.state;

import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.core.persistence.KeyValueEntry;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

abstract class BaseStateFlow<T> extends ObservableUiFlow<T> {
    private final BehaviorSubject<T> behaviorSubject = BehaviorSubject.create();

    protected BaseStateFlow(Observable<String> preferenceObservable, KeyValueEntry<?, T> setting) {
        // The seed is read once here; every later matching key triggers a fresh setting.get().
        this(preferenceObservable, setting.getKeyString(), setting.get(), (ignored) -> setting.get());
    }

    public Observable<T> getObservable() {
        return observable;
    }

    protected BaseStateFlow(Observable<String> preferenceObservable, String key, T defaultValue, Func1<String, T> mapFunc1) {
        behaviorSubject.onNext(defaultValue);
        preferenceObservable
                .filter(key::equals)
                .map(mapFunc1)
                .subscribe(behaviorSubject);
        observable = schedule(behaviorSubject, Type.IO);
    }
}
