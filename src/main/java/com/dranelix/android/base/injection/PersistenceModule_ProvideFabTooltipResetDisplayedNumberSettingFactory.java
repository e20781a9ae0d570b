/*
 * Supplies FabTooltipResetDisplayedNumberSetting to the dependency graph. The factory holds a
 * PersistenceModule and a SharedPreferenceStore provider, and get() combines them and rejects a
 * null result.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.FabTooltipResetDisplayedNumberSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideFabTooltipResetDisplayedNumberSettingFactory implements Factory<FabTooltipResetDisplayedNumberSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideFabTooltipResetDisplayedNumberSettingFactory(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  /**
   * Each call does a new store lookup and a new module call. This factory stores no result.
   */
  @Override
  public FabTooltipResetDisplayedNumberSetting get() {
    return provideFabTooltipResetDisplayedNumberSetting(module, storeProvider.get());
  }

  /**
   * Static counterpart of the constructor. Neither argument is resolved or checked here.
   */
  public static PersistenceModule_ProvideFabTooltipResetDisplayedNumberSettingFactory create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideFabTooltipResetDisplayedNumberSettingFactory(module, storeProvider);
  }

  /**
   * Can be called directly with an existing module and store. If the module returns null,
   * checkNotNull throws NullPointerException with the message.
   */
  public static FabTooltipResetDisplayedNumberSetting provideFabTooltipResetDisplayedNumberSetting(
      PersistenceModule instance, SharedPreferenceStore store) {
    return Preconditions.checkNotNull(instance.provideFabTooltipResetDisplayedNumberSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
