/*
 * Supplies RecommendationOutfitFilterableUiFlow.Factory objects from six providers. create only
 * stores the providers. Each get resolves every provider once and hands the results, in
 * constructor order, to a new Factory. That Factory then reuses these dependencies for every
 * outfit flow it builds, so the providers decide whether flows share one client or settings
 * instance.
 */
package com.dranelix.android.apps.core.api.lad.product.flow.legacy;

import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.api.client.recommendation.client.RecommendationApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendationOutfitFilterableUiFlow_Factory_Factory implements Factory<RecommendationOutfitFilterableUiFlow.Factory> {
  private final Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<RecommendationApiClient> recommendationApiClientProvider;

  public RecommendationOutfitFilterableUiFlow_Factory_Factory(
      Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider,
      Provider<Brand> brandProvider,
      Provider<RecommendationApiClient> recommendationApiClientProvider) {  
    // The null checks take effect only with assertions enabled. Without them, a null provider is
    // kept and surfaces as a failure in get.
    assert requestBuilderFactoryProvider != null;
    this.requestBuilderFactoryProvider = requestBuilderFactoryProvider;  
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;  
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;  
    assert injectionFactoryProvider != null;
    this.injectionFactoryProvider = injectionFactoryProvider;  
    assert brandProvider != null;
    this.brandProvider = brandProvider;  
    assert recommendationApiClientProvider != null;
    this.recommendationApiClientProvider = recommendationApiClientProvider;
  }

  @Override
  public RecommendationOutfitFilterableUiFlow.Factory get() {  
    // All six providers are resolved on every call, so each Factory gets whatever instances the
    // providers return at that moment. Nothing here caches a Factory between calls.
    return new RecommendationOutfitFilterableUiFlow.Factory(requestBuilderFactoryProvider.get(), countryOldAppSettingProvider.get(), languageOldAppSettingProvider.get(), injectionFactoryProvider.get(), brandProvider.get(), recommendationApiClientProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor, returned as the Factory interface.
   */
  public static Factory<RecommendationOutfitFilterableUiFlow.Factory> create(
      Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider,
      Provider<Brand> brandProvider,
      Provider<RecommendationApiClient> recommendationApiClientProvider) {  
    return new RecommendationOutfitFilterableUiFlow_Factory_Factory(requestBuilderFactoryProvider, countryOldAppSettingProvider, languageOldAppSettingProvider, injectionFactoryProvider, brandProvider, recommendationApiClientProvider);
  }
}
