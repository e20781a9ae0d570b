/*
 * Produces a BagCountAppSetting for Dagger. get() obtains a SharedPreferenceStore, lets
 * PersistenceModule build the setting from it, and checks that the result is not null.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.BagCountAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideBagCountAppSettingFactory implements Factory<BagCountAppSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideBagCountAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public BagCountAppSetting get() {
    return provideBagCountAppSetting(module, storeProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. The returned factory does nothing
   * until get() is called.
   */
  public static PersistenceModule_ProvideBagCountAppSettingFactory create(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideBagCountAppSettingFactory(module, storeProvider);
  }

  /**
   * If provideBagCountAppSetting returns null, checkNotNull throws NullPointerException, so null
   * is never passed on to the object being injected.
   */
  public static BagCountAppSetting provideBagCountAppSetting(PersistenceModule instance,
      SharedPreferenceStore store) {
    return Preconditions.checkNotNull(instance.provideBagCountAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
