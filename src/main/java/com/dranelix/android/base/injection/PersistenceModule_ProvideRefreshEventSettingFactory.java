/*
 * Provides RefreshEventSetting objects. On each get a SharedPreferenceStore is pulled from its
 * provider and passed through the static provide method to the module, and a null result is
 * rejected there. The factory keeps only the module and the provider.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.RefreshEventSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideRefreshEventSettingFactory implements Factory<RefreshEventSetting> {
  private final PersistenceModule module;

  /**
   * Resolved in get, not at construction.
   */
  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideRefreshEventSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public RefreshEventSetting get() {
    // No result is kept between calls; every get goes back to the module.
    return provideRefreshEventSetting(module, storeProvider.get());
  }

  public static PersistenceModule_ProvideRefreshEventSettingFactory create(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideRefreshEventSettingFactory(module, storeProvider);
  }

  public static RefreshEventSetting provideRefreshEventSetting(PersistenceModule instance,
      SharedPreferenceStore store) {
    // A null from the module raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideRefreshEventSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
