/*
 * Exposes SkipClearEventsCacheSetting as an injectable value: get() pulls a SharedPreferenceStore
 * from storeProvider and asks the held PersistenceModule to build the setting from it via the
 * static helper. The factory holds no state beyond those two references, so every get() repeats
 * both the store lookup and the module call.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.SkipClearEventsCacheSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideSkipClearEventsCacheSettingFactory implements Factory<SkipClearEventsCacheSetting> {
    private final PersistenceModule module;
    private final Provider<SharedPreferenceStore> storeProvider;

    public PersistenceModule_ProvideSkipClearEventsCacheSettingFactory(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static PersistenceModule_ProvideSkipClearEventsCacheSettingFactory create(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
        return new PersistenceModule_ProvideSkipClearEventsCacheSettingFactory(module, storeProvider);
    }

    /**
     * Enforces the non-null contract: a null from the module becomes a NullPointerException with
     * this message.
     */
    public static SkipClearEventsCacheSetting provideSkipClearEventsCacheSetting(PersistenceModule instance, SharedPreferenceStore store) {
        return Preconditions.checkNotNull(instance.provideSkipClearEventsCacheSetting(store), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SkipClearEventsCacheSetting get() {
        return provideSkipClearEventsCacheSetting(module, storeProvider.get());
    }
}
