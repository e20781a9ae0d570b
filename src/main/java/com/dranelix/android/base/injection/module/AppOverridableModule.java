package com.dranelix.android.base.injection.module;

import android.content.SharedPreferences;

import com.dranelix.android.apps.utils.StateManager;
import com.dranelix.api.client.core.persistence.KeyValueStore;
import com.dranelix.persistence.SharedPreferenceStore;


import dagger.Module;
import dagger.Provides;
import rx.Emitter;
import rx.Observable;

/** The store of the app's settings and what is built on it; a flavour may provide its own. */
@Module
public class AppOverridableModule {

    @Provides
    public SharedPreferenceStore provideSharedPreferenceStore(SharedPreferences sharedPreferences) {
        return new SharedPreferenceStore(sharedPreferences);
    }

    @Provides
    public KeyValueStore provideKeyValueStore(SharedPreferenceStore store) {
        return store;
    }

    /** The key of each setting that changes, while subscribed. */
    @Provides
    public Observable<String> provideSharedPreferenceChangeObservable(SharedPreferenceStore store) {
        return Observable.create(emitter -> {
            SharedPreferences.OnSharedPreferenceChangeListener listener = (preferences, key) -> {
                if (key != null) emitter.onNext(key);
            };
            store.getSharedPreferences().registerOnSharedPreferenceChangeListener(listener);
            emitter.setCancellation(() -> store.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(listener));
        }, Emitter.BackpressureMode.BUFFER);
    }

    @Provides
    public StateManager provideStateManager() {
        return new StateManager();
    }
}
