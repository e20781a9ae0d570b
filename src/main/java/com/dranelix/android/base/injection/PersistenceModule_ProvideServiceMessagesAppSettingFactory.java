/*
 * Builds the ServiceMessagesAppSetting binding: get() asks storeProvider for a
 * SharedPreferenceStore and hands it, with the held PersistenceModule, to the static method, which
 * calls the module and checks the result. Nothing is cached, so each get() calls the module method
 * again.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.ServiceMessagesAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideServiceMessagesAppSettingFactory implements Factory<ServiceMessagesAppSetting> {
    private final PersistenceModule module;
    private final Provider<SharedPreferenceStore> storeProvider;

    public PersistenceModule_ProvideServiceMessagesAppSettingFactory(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static PersistenceModule_ProvideServiceMessagesAppSettingFactory create(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
        return new PersistenceModule_ProvideServiceMessagesAppSettingFactory(module, storeProvider);
    }

    /**
     * A null from the module method fails fast with NullPointerException carrying the message
     * below, because this binding is not declared nullable.
     */
    public static ServiceMessagesAppSetting provideServiceMessagesAppSetting(PersistenceModule instance, SharedPreferenceStore store) {
        return Preconditions.checkNotNull(instance.provideServiceMessagesAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ServiceMessagesAppSetting get() {
        return provideServiceMessagesAppSetting(module, storeProvider.get());
    }
}
