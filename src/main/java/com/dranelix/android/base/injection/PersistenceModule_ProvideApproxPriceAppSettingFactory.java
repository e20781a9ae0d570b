/*
 * Hands out ApproxPriceAppSetting objects for dependency injection. It passes a
 * SharedPreferenceStore from its provider into PersistenceModule's provider method and refuses a
 * null result.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.ApproxPriceAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideApproxPriceAppSettingFactory implements Factory<ApproxPriceAppSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  /**
   * Both references are stored as given and neither is null-checked here. A null module or
   * provider only shows up when get() runs.
   */
  public PersistenceModule_ProvideApproxPriceAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public ApproxPriceAppSetting get() {
    return provideApproxPriceAppSetting(module, storeProvider.get());
  }

  public static PersistenceModule_ProvideApproxPriceAppSettingFactory create(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideApproxPriceAppSettingFactory(module, storeProvider);
  }

  /**
   * Works without a factory instance, so other code can call it with a store it already holds. A
   * null from the module raises NullPointerException.
   */
  public static ApproxPriceAppSetting provideApproxPriceAppSetting(PersistenceModule instance,
      SharedPreferenceStore store) {
    return Preconditions.checkNotNull(instance.provideApproxPriceAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
