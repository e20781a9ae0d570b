package com.dranelix.android.base.ui.flow.state;

import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.api.client.core.persistence.KeyValueEntry;

import h.e_2;
import h.n.g_2;
import h.t.a;

abstract class BaseStateFlow<T> extends ObservableUiFlow<T> {
    private final a<T> behaviorSubject = a.U();

    protected BaseStateFlow(e_2<String> preferenceObservable, KeyValueEntry<?, T> setting) {
        // The default is read once, here; the mapper ignores the incoming string and re-reads
        // setting.get() each time it runs.
        this(preferenceObservable, setting.getKeyString(), setting.get(), (ignored) -> setting.get());
    }

    public e_2<T> getObservable() {
        return observable;
    }

    protected BaseStateFlow(e_2<String> preferenceObservable, String key, T defaultValue, g_2<String, T> mapFunc1) {
        // Pushed before the preference stream is wired in, so the default is the first value the
        // subject receives.
        behaviorSubject.onNext(defaultValue);
        preferenceObservable
                .k(key::equals)
                .p(mapFunc1)
                .D(behaviorSubject);
        observable = schedule(behaviorSubject, Type.IO);
    }
}
