/*
 * Supplies SaleAppSetting instances by handing a SharedPreferenceStore, fetched from its provider
 * in get, through the static helper to the module's provide method. A null return from the module
 * is turned into an exception. The constructor and create only keep references.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.SaleAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideSaleAppSettingFactory implements Factory<SaleAppSetting> {
  private final PersistenceModule module;

  /**
   * Queried on each get, so the store is never resolved while the factory is being built.
   */
  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideSaleAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public SaleAppSetting get() {
    // Each call builds through the module again.
    return provideSaleAppSetting(module, storeProvider.get());
  }

  public static PersistenceModule_ProvideSaleAppSettingFactory create(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideSaleAppSettingFactory(module, storeProvider);
  }

  public static SaleAppSetting provideSaleAppSetting(PersistenceModule instance,
      SharedPreferenceStore store) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideSaleAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
