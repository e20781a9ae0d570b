/*
 * Supplies SupportAppSetting through a module method named provideRecommendedAppVersionAppSetting.
 * get fetches a SharedPreferenceStore from its provider and forwards it through the static helper,
 * which throws if the module returns null. The constructor and create only record their arguments.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.SupportAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger binds by the SupportAppSetting type parameter, so this factory serves any injection of
 * that type regardless of the method name.
 */
public final class PersistenceModule_ProvideRecommendedAppVersionAppSettingFactory implements Factory<SupportAppSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  public PersistenceModule_ProvideRecommendedAppVersionAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public SupportAppSetting get() {
    // The store is resolved on each call and the module runs every time.
    return provideRecommendedAppVersionAppSetting(module, storeProvider.get());
  }

  public static PersistenceModule_ProvideRecommendedAppVersionAppSettingFactory create(
      PersistenceModule module, Provider<SharedPreferenceStore> storeProvider) {
    return new PersistenceModule_ProvideRecommendedAppVersionAppSettingFactory(module, storeProvider);
  }

  public static SupportAppSetting provideRecommendedAppVersionAppSetting(PersistenceModule instance,
      SharedPreferenceStore store) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRecommendedAppVersionAppSetting(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
