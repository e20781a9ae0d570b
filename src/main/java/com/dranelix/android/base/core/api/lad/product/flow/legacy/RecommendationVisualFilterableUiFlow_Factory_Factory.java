/*
 * Supplies RecommendationVisualFilterableUiFlow.Factory to Dagger from six Providers:
 * request-builder factory, country and language settings, builder injection factory, brand and
 * recommendation client. get() resolves them all in that order and delegates to newInstance, which
 * passes them straight to the Factory constructor. No instance is kept, so each get() yields a new
 * Factory.
 */
package com.dranelix.android.base.core.api.lad.product.flow.legacy;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.api.client.recommendation.client.RecommendationApiClient;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendationVisualFilterableUiFlow_Factory_Factory implements Factory<RecommendationVisualFilterableUiFlow.Factory> {
    /**
     * Each field stays unresolved until get() runs, which delays building the dependency until a
     * Factory is actually requested.
     */
    private final Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider;

    private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

    private final Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider;

    private final Provider<Brand> brandProvider;

    private final Provider<RecommendationApiClient> recommendationApiClientProvider;

    public RecommendationVisualFilterableUiFlow_Factory_Factory(Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider, Provider<Brand> brandProvider, Provider<RecommendationApiClient> recommendationApiClientProvider) {
        this.requestBuilderFactoryProvider = requestBuilderFactoryProvider;
        this.countryOldAppSettingProvider = countryOldAppSettingProvider;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
        this.injectionFactoryProvider = injectionFactoryProvider;
        this.brandProvider = brandProvider;
        this.recommendationApiClientProvider = recommendationApiClientProvider;
    }

    /**
     * Reads every provider once per call; an exception from any provider propagates and nothing is
     * built.
     */
    @Override
    public RecommendationVisualFilterableUiFlow.Factory get() {
        return newInstance(requestBuilderFactoryProvider.get(), countryOldAppSettingProvider.get(), languageOldAppSettingProvider.get(), injectionFactoryProvider.get(), brandProvider.get(), recommendationApiClientProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, with the providers in the same order.
     */
    public static RecommendationVisualFilterableUiFlow_Factory_Factory create(Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider, Provider<Brand> brandProvider, Provider<RecommendationApiClient> recommendationApiClientProvider) {
        return new RecommendationVisualFilterableUiFlow_Factory_Factory(requestBuilderFactoryProvider, countryOldAppSettingProvider, languageOldAppSettingProvider, injectionFactoryProvider, brandProvider, recommendationApiClientProvider);
    }

    /**
     * Builds the Factory directly from resolved values, skipping the providers entirely; the
     * argument order matches the Factory constructor's parameters.
     */
    public static RecommendationVisualFilterableUiFlow.Factory newInstance(SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory, CountryOldAppSetting countryOldAppSetting, LanguageOldAppSetting languageOldAppSetting, ProductSummariesBuilderInjectionFactory injectionFactory, Brand brand, RecommendationApiClient recommendationApiClient) {
        return new RecommendationVisualFilterableUiFlow.Factory(requestBuilderFactory, countryOldAppSetting, languageOldAppSetting, injectionFactory, brand, recommendationApiClient);
    }
}
