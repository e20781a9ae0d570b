/*
 * Supplies a FabTooltipSortDisplayedNumberSetting to Dagger's object graph. get fetches a
 * SharedPreferenceStore from its provider and hands it to the module's provide method through the
 * static helper, which rejects a null result. The constructor and create only keep references, so
 * nothing is resolved until get runs.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.FabTooltipSortDisplayedNumberSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideFabTooltipSortDisplayedNumberSettingFactory implements Factory<FabTooltipSortDisplayedNumberSetting> {
  private final PersistenceModule module;

  /**
   * Queried on every get call rather than at construction, so each setting is built from whatever
   * store instance the provider returns at that moment.
   */
  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideFabTooltipSortDisplayedNumberSettingFactory(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public FabTooltipSortDisplayedNumberSetting get() {
    // No result is cached here: a second get calls the module again.
    return provideFabTooltipSortDisplayedNumberSetting(module, storeProvider.get());
  }

  public static PersistenceModule_ProvideFabTooltipSortDisplayedNumberSettingFactory create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideFabTooltipSortDisplayedNumberSettingFactory(module, storeProvider);
  }

  public static FabTooltipSortDisplayedNumberSetting provideFabTooltipSortDisplayedNumberSetting(
      PersistenceModule instance, SharedPreferenceStore store) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so a null setting is never returned from here.
    return Preconditions.checkNotNull(instance.provideFabTooltipSortDisplayedNumberSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
