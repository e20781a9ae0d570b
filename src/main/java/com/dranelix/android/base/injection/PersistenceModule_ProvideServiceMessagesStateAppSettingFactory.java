/*
 * Supplies ServiceMessagesStateAppSetting instances by routing each get() through the static
 * provider method. That method takes the PersistenceModule held since construction and a
 * SharedPreferenceStore fetched from storeProvider at that moment. Code that already has both
 * objects can call the static method directly and gets the same null check without going through a
 * Provider.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.ServiceMessagesStateAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideServiceMessagesStateAppSettingFactory implements Factory<ServiceMessagesStateAppSetting> {
    private final PersistenceModule module;
    private final Provider<SharedPreferenceStore> storeProvider;

    public PersistenceModule_ProvideServiceMessagesStateAppSettingFactory(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static PersistenceModule_ProvideServiceMessagesStateAppSettingFactory create(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
        return new PersistenceModule_ProvideServiceMessagesStateAppSettingFactory(module, storeProvider);
    }

    /**
     * Throws NullPointerException with this message when the module returns null, as the binding
     * is not marked nullable.
     */
    public static ServiceMessagesStateAppSetting provideServiceMessagesStateAppSetting(PersistenceModule instance, SharedPreferenceStore store) {
        return Preconditions.checkNotNull(instance.provideServiceMessagesStateAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ServiceMessagesStateAppSetting get() {
        return provideServiceMessagesStateAppSetting(module, storeProvider.get());
    }
}
