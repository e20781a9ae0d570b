/*
 * Supplies a ProductSummariesBuilderInjectionFactory by combining a LadApiClient with the stored
 * language and country settings. get() resolves the three providers and passes their values to the
 * module's provideProductSummariesBuilderInjectionFactory, and a null result raises
 * NullPointerException. Resolving the LadApiClient here triggers whatever its provider does to
 * produce one, so building this factory can also cost building a client.
 */
package com.dranelix.android.base.core.api.injection;

import com.dranelix.android.base.core.api.lad.product.flow.legacy.ProductSummariesBuilderInjectionFactory;
import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientModule_ProvideProductSummariesBuilderInjectionFactoryFactory implements Factory<ProductSummariesBuilderInjectionFactory> {
  private final ApiClientModule module;

  /**
   * This provider is resolved on each get(), not at construction.
   */
  private final Provider<LadApiClient> ladApiClientProvider;

  /**
   * The language and country settings come from separate providers of different types, so swapping
   * them would not compile, unlike the same-typed providers used elsewhere.
   */
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  public ApiClientModule_ProvideProductSummariesBuilderInjectionFactoryFactory(
      ApiClientModule module, Provider<LadApiClient> ladApiClientProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    this.module = module;
    this.ladApiClientProvider = ladApiClientProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  public static ApiClientModule_ProvideProductSummariesBuilderInjectionFactoryFactory create(
      ApiClientModule module, Provider<LadApiClient> ladApiClientProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    return new ApiClientModule_ProvideProductSummariesBuilderInjectionFactoryFactory(module, ladApiClientProvider, languageOldAppSettingProvider, countryOldAppSettingProvider);
  }

  public static ProductSummariesBuilderInjectionFactory provideProductSummariesBuilderInjectionFactory(
      ApiClientModule module, LadApiClient ladApiClient,
      LanguageOldAppSetting languageOldAppSetting,
      CountryOldAppSetting countryOldAppSetting) {
    // The arguments go to the module as client, language setting, country setting. checkNotNull
    // throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideProductSummariesBuilderInjectionFactory(ladApiClient, languageOldAppSetting, countryOldAppSetting), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProductSummariesBuilderInjectionFactory get() {
    // The providers are called left to right: the LadApiClient first, then language, then country.
    return provideProductSummariesBuilderInjectionFactory(module, ladApiClientProvider.get(), languageOldAppSettingProvider.get(), countryOldAppSettingProvider.get());
  }
}
