/*
 * Supplies WhatsNewFilterableProductSummariesUiFlow.Factory to Dagger from four Providers. get()
 * resolves the request-builder factory, the country and language settings and the builder
 * injection factory in that order, then delegates to newInstance. Nothing is cached, so each call
 * returns a new Factory.
 */
package com.dranelix.android.base.core.api.lad.product.flow.legacy;

import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhatsNewFilterableProductSummariesUiFlow_Factory_Factory implements Factory<WhatsNewFilterableProductSummariesUiFlow.Factory> {
    /**
     * Provider fields are resolved only inside get(), not when this object is created.
     */
    private final Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider;

    private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

    private final Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider;

    public WhatsNewFilterableProductSummariesUiFlow_Factory_Factory(Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider) {
        this.requestBuilderFactoryProvider = requestBuilderFactoryProvider;
        this.countryOldAppSettingProvider = countryOldAppSettingProvider;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
        this.injectionFactoryProvider = injectionFactoryProvider;
    }

    /**
     * Calls each provider once and builds a fresh Factory; a failing provider stops the call
     * before construction.
     */
    @Override
    public WhatsNewFilterableProductSummariesUiFlow.Factory get() {
        return newInstance(requestBuilderFactoryProvider.get(), countryOldAppSettingProvider.get(), languageOldAppSettingProvider.get(), injectionFactoryProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same four providers in the same order.
     */
    public static WhatsNewFilterableProductSummariesUiFlow_Factory_Factory create(Provider<SummariesAndFilterMetadataRequestBuilder.Factory> requestBuilderFactoryProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<ProductSummariesBuilderInjectionFactory> injectionFactoryProvider) {
        return new WhatsNewFilterableProductSummariesUiFlow_Factory_Factory(requestBuilderFactoryProvider, countryOldAppSettingProvider, languageOldAppSettingProvider, injectionFactoryProvider);
    }

    /**
     * Builds the Factory from values that are already resolved, with no provider lookups.
     */
    public static WhatsNewFilterableProductSummariesUiFlow.Factory newInstance(SummariesAndFilterMetadataRequestBuilder.Factory requestBuilderFactory, CountryOldAppSetting countryOldAppSetting, LanguageOldAppSetting languageOldAppSetting, ProductSummariesBuilderInjectionFactory injectionFactory) {
        return new WhatsNewFilterableProductSummariesUiFlow.Factory(requestBuilderFactory, countryOldAppSetting, languageOldAppSetting, injectionFactory);
    }
}
