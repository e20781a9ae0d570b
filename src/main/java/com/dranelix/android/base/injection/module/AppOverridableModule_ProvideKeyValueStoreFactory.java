/*
 * Adapts a SharedPreferenceStore into the KeyValueStore interface from
 * com.dranelix.api.client.core.persistence by way of AppOverridableModule.provideKeyValueStore.
 * get() resolves the store from storeProvider and delegates to the static method, which performs
 * the module call and rejects null.
 */
package com.dranelix.android.base.injection.module;

import com.dranelix.api.client.core.persistence.KeyValueStore;
import com.dranelix.persistence.SharedPreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppOverridableModule_ProvideKeyValueStoreFactory implements Factory<KeyValueStore> {
    private final AppOverridableModule module;
    private final Provider<SharedPreferenceStore> storeProvider;

    public AppOverridableModule_ProvideKeyValueStoreFactory(AppOverridableModule module, Provider<SharedPreferenceStore> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static AppOverridableModule_ProvideKeyValueStoreFactory create(AppOverridableModule module, Provider<SharedPreferenceStore> storeProvider) {
        return new AppOverridableModule_ProvideKeyValueStoreFactory(module, storeProvider);
    }

    /**
     * Whatever object the module returns is passed through as is; only null is refused, with
     * NullPointerException.
     */
    public static KeyValueStore provideKeyValueStore(AppOverridableModule instance, SharedPreferenceStore store) {
        return Preconditions.checkNotNull(instance.provideKeyValueStore(store), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public KeyValueStore get() {
        return provideKeyValueStore(module, storeProvider.get());
    }
}
