/*
 * Turns a SharedPreferenceStore into a SessionCookiesAppSetting for Dagger. create() and the
 * constructor only store the module and provider, and no store is requested until get() runs.
 * get() then calls PersistenceModule.provideSessionCookiesAppSetting through the static helper and
 * returns its non-null result.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.SessionCookiesAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideSessionCookiesAppSettingFactory implements Factory<SessionCookiesAppSetting> {
    private final PersistenceModule module;
    /**
     * Queried on every get(), never at construction, so the store is resolved lazily.
     */
    private final Provider<SharedPreferenceStore> storeProvider;

    public PersistenceModule_ProvideSessionCookiesAppSettingFactory(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static PersistenceModule_ProvideSessionCookiesAppSettingFactory create(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
        return new PersistenceModule_ProvideSessionCookiesAppSettingFactory(module, storeProvider);
    }

    /**
     * Rejects a null SessionCookiesAppSetting with NullPointerException, so callers of get() never
     * receive null.
     */
    public static SessionCookiesAppSetting provideSessionCookiesAppSetting(PersistenceModule instance, SharedPreferenceStore store) {
        return Preconditions.checkNotNull(instance.provideSessionCookiesAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SessionCookiesAppSetting get() {
        return provideSessionCookiesAppSetting(module, storeProvider.get());
    }
}
