/*
 * Base for state streams that hold one latest value in a BehaviorSubject, seeded at construction
 * and refreshed when a preference-change key matches.
 */
package com.dranelix.android.apps.ui.flow.state;

import com.dranelix.android.apps.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.core.persistence.KeyValueEntry;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

abstract class BaseStateFlow<T> extends ObservableUiFlow<T> {

    private final BehaviorSubject<T> behaviorSubject = BehaviorSubject.create();

    protected BaseStateFlow(final Observable<String> preferenceObservable, final KeyValueEntry<?, T> entry) {
        // The mapper ignores the key and re-reads the entry on each matching change.
        this(preferenceObservable, entry.getKeyString(), entry.get(), (key) -> entry.get());
    }

    protected BaseStateFlow(final Observable<String> preferenceObservable,
                            final String key,
                            final T initialValue,
                            final Func1<String, T> mapFunc) {
        // Seeding before subscribing lets every subscriber get a value immediately, even before
        // any change.
        behaviorSubject.onNext(initialValue);
        preferenceObservable.filter(key::equals).map(mapFunc).subscribe(behaviorSubject);
        observable = schedule(behaviorSubject, Type.IO);
    }

    public Observable<T> getObservable() {
        return observable;
    }
}
