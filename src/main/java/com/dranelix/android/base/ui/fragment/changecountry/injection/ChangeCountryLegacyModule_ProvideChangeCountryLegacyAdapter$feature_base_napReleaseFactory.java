/*
 * Builds the country-list adapter through the list module's provision method, passing it a
 * language setting and a country setting. The factory holds the module and two Providers. On every
 * get it resolves both Providers and passes the results to the static helper, which calls the
 * module method and rejects a null adapter. The constructor and create take the same arguments, so
 * a component can build the factory either way.
 */
package com.dranelix.android.base.ui.fragment.changecountry.injection;

import com.dranelix.android.base.ui.fragment.changecountry.adapter.ChangeCountryLegacyAdapter;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeCountryLegacyModule_ProvideChangeCountryLegacyAdapter$feature_base_napReleaseFactory implements Factory<ChangeCountryLegacyAdapter> {
  private final ChangeCountryLegacyModule module;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  public ChangeCountryLegacyModule_ProvideChangeCountryLegacyAdapter$feature_base_napReleaseFactory(
      ChangeCountryLegacyModule module, Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    this.module = module;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  @Override
  public ChangeCountryLegacyAdapter get() {
    // Both Providers are resolved on each get, language first and then country, before the module
    // is called. How many adapters exist depends on the binding's scope, not on this factory.
    return provideChangeCountryLegacyAdapter$feature_base_napRelease(module, languageOldAppSettingProvider.get(), countryOldAppSettingProvider.get());
  }

  public static ChangeCountryLegacyModule_ProvideChangeCountryLegacyAdapter$feature_base_napReleaseFactory create(
      ChangeCountryLegacyModule module, Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    return new ChangeCountryLegacyModule_ProvideChangeCountryLegacyAdapter$feature_base_napReleaseFactory(module, languageOldAppSettingProvider, countryOldAppSettingProvider);
  }

  public static ChangeCountryLegacyAdapter provideChangeCountryLegacyAdapter$feature_base_napRelease(
      ChangeCountryLegacyModule module, LanguageOldAppSetting languageOldAppSetting,
      CountryOldAppSetting countryOldAppSetting) {
    // Argument order matters: the language setting goes first and the country setting second,
    // matching the module method's parameters. A null adapter throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideChangeCountryLegacyAdapter$feature_base_napRelease(languageOldAppSetting, countryOldAppSetting), "Cannot return null from a non-@Nullable @Provides method");
  }
}
