/*
 * Dagger factory that builds LadObservables from four providers, taking each dependency from its
 * provider at the moment of construction. get() delegates to newInstance, so every call returns a
 * new LadObservables. Whether the dependencies themselves are shared between instances depends on
 * the providers handed to create.
 */
package com.dranelix.android.base.core.rx.observable.api;

import com.dranelix.android.base.core.api.lad.product.flow.legacy.ProductSummariesBuilderInjectionFactory;
import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LadObservables_Factory implements Factory<LadObservables> {
    private final Provider<LadApiClient> apiClientProvider;

    private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

    private final Provider<ProductSummariesBuilderInjectionFactory>
            builderInjectionFactoryProvider;

    /**
     * Only stores the providers; none is called until get() runs.
     */
    public LadObservables_Factory(
            Provider<LadApiClient> apiClientProvider,
            Provider<CountryOldAppSetting> countryOldAppSettingProvider,
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
            Provider<ProductSummariesBuilderInjectionFactory> builderInjectionFactoryProvider) {
        this.apiClientProvider = apiClientProvider;
        this.countryOldAppSettingProvider = countryOldAppSettingProvider;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
        this.builderInjectionFactoryProvider = builderInjectionFactoryProvider;
    }

    /**
     * Calls each provider once, in constructor parameter order, and builds a new instance from the
     * results.
     */
    @Override
    public LadObservables get() {
        return newInstance(
                apiClientProvider.get(),
                countryOldAppSettingProvider.get(),
                languageOldAppSettingProvider.get(),
                builderInjectionFactoryProvider.get());
    }

    /**
     * Static entry point that wraps the four providers in a new factory, with the same argument
     * order as the constructor.
     */
    public static LadObservables_Factory create(
            Provider<LadApiClient> apiClientProvider,
            Provider<CountryOldAppSetting> countryOldAppSettingProvider,
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
            Provider<ProductSummariesBuilderInjectionFactory> builderInjectionFactoryProvider) {
        return new LadObservables_Factory(
                apiClientProvider,
                countryOldAppSettingProvider,
                languageOldAppSettingProvider,
                builderInjectionFactoryProvider);
    }

    /** Proxies {@link LadObservables#LadObservables(LadApiClient, CountryOldAppSetting, LanguageOldAppSetting, ProductSummariesBuilderInjectionFactory)}. */
    public static LadObservables newInstance(
            LadApiClient apiClient,
            CountryOldAppSetting countryOldAppSetting,
            LanguageOldAppSetting languageOldAppSetting,
            ProductSummariesBuilderInjectionFactory builderInjectionFactory) {
        // Builds straight from ready dependencies, so callers that already hold them can skip the
        // providers entirely.
        return new LadObservables(
                apiClient,
                countryOldAppSetting,
                languageOldAppSetting,
                builderInjectionFactory);
    }
}
