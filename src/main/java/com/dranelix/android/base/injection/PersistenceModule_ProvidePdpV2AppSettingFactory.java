/*
 * Supplies PdpV2AppSetting instances. get resolves a SharedPreferenceStore from its provider and
 * passes it via the static helper to the module's provide method, which must not return null. The
 * factory holds only the module and the provider.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.PdpV2AppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvidePdpV2AppSettingFactory implements Factory<PdpV2AppSetting> {
  private final PersistenceModule module;

  /**
   * Read lazily in get, so building the factory does not touch the store.
   */
  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvidePdpV2AppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public PdpV2AppSetting get() {
    // Each call invokes the module again; no setting is cached.
    return providePdpV2AppSetting(module, storeProvider.get());
  }

  public static PersistenceModule_ProvidePdpV2AppSettingFactory create(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvidePdpV2AppSettingFactory(module, storeProvider);
  }

  public static PdpV2AppSetting providePdpV2AppSetting(PersistenceModule instance,
      SharedPreferenceStore store) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePdpV2AppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
