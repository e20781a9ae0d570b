/*
 * Builds a CountryNewAppSetting from two injected inputs, a SharedPreferenceStore and a String.
 * get() resolves both from their providers, passes them to PersistenceModule, and checks the
 * result for null.
 */
package com.dranelix.android.base.injection;

import com.dranelix.persistence.SharedPreferenceStore;
import com.dranelix.persistence.settings.CountryNewAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideCountryNewAppSettingFactory implements Factory<CountryNewAppSetting> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceStore> storeProvider;

  /**
   * Its String goes to the module as the defaultCountry argument. The value is forwarded without
   * any check in this class.
   */
  private final Provider<String> defaultCountyProvider;

  public PersistenceModule_ProvideCountryNewAppSettingFactory(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider, Provider<String> defaultCountyProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.defaultCountyProvider = defaultCountyProvider;
  }

  /**
   * Java evaluates arguments left to right, so the store is resolved before the default country
   * string. Both are resolved before the module is called.
   */
  @Override
  public CountryNewAppSetting get() {
    return provideCountryNewAppSetting(module, storeProvider.get(), defaultCountyProvider.get());
  }

  public static PersistenceModule_ProvideCountryNewAppSettingFactory create(PersistenceModule module,
      Provider<SharedPreferenceStore> storeProvider, Provider<String> defaultCountyProvider) {
    return new PersistenceModule_ProvideCountryNewAppSettingFactory(module, storeProvider, defaultCountyProvider);
  }

  /**
   * Only the module's return value is null-checked. If it is null, a NullPointerException with the
   * message follows, while a null or empty defaultCountry passes straight through.
   */
  public static CountryNewAppSetting provideCountryNewAppSetting(PersistenceModule instance,
      SharedPreferenceStore store, String defaultCountry) {
    return Preconditions.checkNotNull(instance.provideCountryNewAppSetting(store, defaultCountry), "Cannot return null from a non-@Nullable @Provides method");
  }
}
