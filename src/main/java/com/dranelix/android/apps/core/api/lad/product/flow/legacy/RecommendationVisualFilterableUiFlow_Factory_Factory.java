/*
 * Supplies Dagger with a RecommendationVisualFilterableUiFlow.Factory by holding one Provider for
 * each of the six dependencies that Factory needs. Nothing is resolved when this object is built.
 * Each get() call asks every provider for a value and builds a new Factory from them, so whether
 * two Factories share dependency instances depends on how those providers are scoped. The static
 * create method does the same job as the constructor.
 */
package com.dranelix.android.apps.core.api.lad.product.flow.legacy;

import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.api.client.recommendation.client.RecommendationApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendationVisualFilterableUiFlow_Factory_Factory
    implements Factory<RecommendationVisualFilterableUiFlow.Factory> {
  /**
   * Providers are stored instead of resolved values so that lookups happen only inside get(). The
   * six fields line up one-to-one, in order, with the arguments passed to the Factory constructor.
   */
  private final Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<RecommendationApiClient> recommendationApiClientProvider;

  public RecommendationVisualFilterableUiFlow_Factory_Factory(
      Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider,
      Provider<Brand> brandProvider,
      Provider<RecommendationApiClient> recommendationApiClientProvider) {
    // These asserts only run when the JVM has assertions enabled. Without them, a null provider is
    // stored here and fails later with a NullPointerException when get() calls it.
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
  public RecommendationVisualFilterableUiFlow.Factory get() {
    // The call asks all six providers in argument order and returns a new Factory each time. This
    // object does no caching itself.
    return new RecommendationVisualFilterableUiFlow.Factory(
        requestBuilderFactoryProvider.get(),
        countryOldAppSettingProvider.get(),
        languageOldAppSettingProvider.get(),
        injectionFactoryProvider.get(),
        brandProvider.get(),
        recommendationApiClientProvider.get());
  }

  /**
   * This is only a static entry point to the constructor. It adds no checks or caching of its own.
   */
  public static Factory<RecommendationVisualFilterableUiFlow.Factory> create(
      Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider,
      Provider<Brand> brandProvider,
      Provider<RecommendationApiClient> recommendationApiClientProvider) {
    return new RecommendationVisualFilterableUiFlow_Factory_Factory(
        requestBuilderFactoryProvider,
        countryOldAppSettingProvider,
        languageOldAppSettingProvider,
        injectionFactoryProvider,
        brandProvider,
        recommendationApiClientProvider);
  }
}
