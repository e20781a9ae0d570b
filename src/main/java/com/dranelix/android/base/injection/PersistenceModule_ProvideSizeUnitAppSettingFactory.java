/*
 * Produces SizeUnitAppSetting objects from the PersistenceModule, feeding its
 * provideSizeUnitAppSetting method the SharedPreferenceStore that storeProvider yields on each
 * get(). The static method does the module call plus a not-null check, and get() only supplies its
 * stored arguments to it.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.SizeUnitAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideSizeUnitAppSettingFactory implements Factory<SizeUnitAppSetting> {
    private final PersistenceModule module;
    private final Provider<SharedPreferenceStore> storeProvider;

    public PersistenceModule_ProvideSizeUnitAppSettingFactory(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static PersistenceModule_ProvideSizeUnitAppSettingFactory create(PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
        return new PersistenceModule_ProvideSizeUnitAppSettingFactory(module, storeProvider);
    }

    /**
     * If the module returns null, this throws NullPointerException with the message shown rather
     * than passing null to the injection site.
     */
    public static SizeUnitAppSetting provideSizeUnitAppSetting(PersistenceModule instance, SharedPreferenceStore store) {
        return Preconditions.checkNotNull(instance.provideSizeUnitAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SizeUnitAppSetting get() {
        return provideSizeUnitAppSetting(module, storeProvider.get());
    }
}
