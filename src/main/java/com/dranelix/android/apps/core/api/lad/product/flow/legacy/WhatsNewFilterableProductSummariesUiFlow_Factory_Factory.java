/*
 * Supplies Dagger with a WhatsNewFilterableProductSummariesUiFlow.Factory from four providers:
 * request builder factory, country setting, language setting and injection factory. The providers
 * are only queried inside get(), and each call builds a new Factory from whatever they return at
 * that moment. The static create method does the same job as the constructor.
 */
package com.dranelix.android.apps.core.api.lad.product.flow.legacy;

import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhatsNewFilterableProductSummariesUiFlow_Factory_Factory
    implements Factory<WhatsNewFilterableProductSummariesUiFlow.Factory> {
  /**
   * Each provider corresponds, in order, to one parameter of the Factory's injected constructor.
   */
  private final Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider;

  public WhatsNewFilterableProductSummariesUiFlow_Factory_Factory(
      Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider) {
    // These asserts are active only when assertions are enabled. Otherwise a null provider is
    // accepted here and fails on its first use in get().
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
  public WhatsNewFilterableProductSummariesUiFlow.Factory get() {
    // Every get() call asks each provider again and returns a new Factory. Nothing is held between
    // calls.
    return new WhatsNewFilterableProductSummariesUiFlow.Factory(
        requestBuilderFactoryProvider.get(),
        countryOldAppSettingProvider.get(),
        languageOldAppSettingProvider.get(),
        injectionFactoryProvider.get());
  }

  /**
   * A static shortcut for the constructor. The result is not cached.
   */
  public static Factory<WhatsNewFilterableProductSummariesUiFlow.Factory> create(
      Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider) {
    return new WhatsNewFilterableProductSummariesUiFlow_Factory_Factory(
        requestBuilderFactoryProvider,
        countryOldAppSettingProvider,
        languageOldAppSettingProvider,
        injectionFactoryProvider);
  }
}
