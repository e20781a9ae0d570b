/*
 * Lets Dagger create PidsFilterableProductSummariesUiFlow.Factory objects from four stored
 * providers. On each get() it takes one value from every provider and passes them to the Factory
 * constructor in its parameter order: request builder factory, country setting, language setting,
 * injection factory. The static create method performs the same construction behind the interface
 * type.
 */
package com.dranelix.android.apps.core.api.lad.product.flow.legacy;

import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PidsFilterableProductSummariesUiFlow_Factory_Factory implements Factory<PidsFilterableProductSummariesUiFlow.Factory> {
  private final Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider;

  public PidsFilterableProductSummariesUiFlow_Factory_Factory(
      Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider) {
    // Asserts guard against null providers only when assertions are enabled; without them a null
    // surfaces as an exception inside get().
    assert requestBuilderFactoryProvider != null;
    this.requestBuilderFactoryProvider = requestBuilderFactoryProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert injectionFactoryProvider != null;
    this.injectionFactoryProvider = injectionFactoryProvider;
  }

  @Override
  public PidsFilterableProductSummariesUiFlow.Factory get() {
    // A separate Factory results from every call, and each provider is asked again. Reuse of the
    // dependencies therefore depends on the providers.
    return new PidsFilterableProductSummariesUiFlow.Factory(
        requestBuilderFactoryProvider.get(),
        countryOldAppSettingProvider.get(),
        languageOldAppSettingProvider.get(),
        injectionFactoryProvider.get());
  }

  /**
   * Same result as the constructor, typed as the Dagger Factory interface.
   */
  public static Factory<PidsFilterableProductSummariesUiFlow.Factory> create(
      Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider) {
    return new PidsFilterableProductSummariesUiFlow_Factory_Factory(
        requestBuilderFactoryProvider, countryOldAppSettingProvider, languageOldAppSettingProvider, injectionFactoryProvider);
  }
}
