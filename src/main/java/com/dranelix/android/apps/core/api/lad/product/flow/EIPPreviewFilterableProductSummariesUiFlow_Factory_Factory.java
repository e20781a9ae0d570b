/*
 * Supplies EIPPreviewFilterableProductSummariesUiFlow.Factory instances to dagger through four
 * javax.inject providers, one for each constructor dependency. Providers are stored unresolved;
 * each get call asks every provider for a value and builds a new Factory from them. Whether those
 * values are shared between Factory instances depends on how each provider is scoped. The static
 * create method wraps the constructor and returns the dagger Factory interface type.
 */
package com.dranelix.android.apps.core.api.lad.product.flow;

import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EIPPreviewFilterableProductSummariesUiFlow_Factory_Factory implements Factory<EIPPreviewFilterableProductSummariesUiFlow.Factory> {
  private final Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider;

  private final Provider<CountryAppSetting> countryAppSettingProvider;

  private final Provider<LanguageAppSetting> languageAppSettingProvider;

  private final Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider;

  public EIPPreviewFilterableProductSummariesUiFlow_Factory_Factory(Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider, Provider<CountryAppSetting> countryAppSettingProvider, Provider<LanguageAppSetting> languageAppSettingProvider, Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider) {  
    // These are checked only when assertions are enabled. Otherwise a null provider is kept and
    // fails with a NullPointerException when get runs.
    assert requestBuilderFactoryProvider != null;
    this.requestBuilderFactoryProvider = requestBuilderFactoryProvider;
    assert countryAppSettingProvider != null;
    this.countryAppSettingProvider = countryAppSettingProvider;
    assert languageAppSettingProvider != null;
    this.languageAppSettingProvider = languageAppSettingProvider;
    assert injectionFactoryProvider != null;
    this.injectionFactoryProvider = injectionFactoryProvider;
  }

  @Override
  public EIPPreviewFilterableProductSummariesUiFlow.Factory get() {  
    // The four providers are read in constructor-parameter order, and a new Factory is made for
    // each call.
    return new EIPPreviewFilterableProductSummariesUiFlow.Factory(requestBuilderFactoryProvider.get(), countryAppSettingProvider.get(), languageAppSettingProvider.get(), injectionFactoryProvider.get());
  }

  /**
   * Returns the interface type, so callers are not tied to this concrete class.
   */
  public static Factory<EIPPreviewFilterableProductSummariesUiFlow.Factory> create(Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider, Provider<CountryAppSetting> countryAppSettingProvider, Provider<LanguageAppSetting> languageAppSettingProvider, Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider) {  
    return new EIPPreviewFilterableProductSummariesUiFlow_Factory_Factory(requestBuilderFactoryProvider, countryAppSettingProvider, languageAppSettingProvider, injectionFactoryProvider);
  }
}
