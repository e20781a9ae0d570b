/*
 * Adapts provideLadObservables to Factory<LadObservables>. Four Providers, for the LAD client,
 * country setting, language setting and summaries builder factory, are stored at construction and
 * queried afresh on each get(). The static helper forwards the values to the module and rejects a
 * null return.
 */
package com.dranelix.android.base.core.rx.observable.injection.legacy;

import com.dranelix.android.base.core.api.lad.product.flow.legacy.ProductSummariesBuilderInjectionFactory;
import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableOldModule_ProvideLadObservablesFactory implements Factory<LadObservables> {
    private final ApiObservableOldModule module;

    private final Provider<LadApiClient> apiClientProvider;

    private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

    /**
     * The field name ends in InjectionFactoryProvider while the module parameter is
     * productSummariesBuilderFactory, but both refer to the same
     * ProductSummariesBuilderInjectionFactory binding.
     */
    private final Provider<ProductSummariesBuilderInjectionFactory> productSummariesBuilderInjectionFactoryProvider;

    /**
     * Stores the providers without calling them, so LadObservables dependencies are resolved
     * lazily at get() time.
     */
    public ApiObservableOldModule_ProvideLadObservablesFactory(
            ApiObservableOldModule module,
            Provider<LadApiClient> apiClientProvider,
            Provider<CountryOldAppSetting> countryOldAppSettingProvider,
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
            Provider<ProductSummariesBuilderInjectionFactory> productSummariesBuilderInjectionFactoryProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.countryOldAppSettingProvider = countryOldAppSettingProvider;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
        this.productSummariesBuilderInjectionFactoryProvider = productSummariesBuilderInjectionFactoryProvider;
    }

    /**
     * Pulls the four dependencies left to right, so the summaries builder factory is resolved
     * last. The URL-filter factory reaches this method through its own LadObservables provider.
     */
    @Override
    public LadObservables get() {
        return provideLadObservables(
                module,
                apiClientProvider.get(),
                countryOldAppSettingProvider.get(),
                languageOldAppSettingProvider.get(),
                productSummariesBuilderInjectionFactoryProvider.get());
    }

    /**
     * Usable without Providers. If the module returns null, checkNotNull throws a
     * NullPointerException with the message text, so a null never reaches an injection site.
     */
    public static LadObservables provideLadObservables(
            ApiObservableOldModule instance,
            LadApiClient apiClient,
            CountryOldAppSetting countryOldAppSetting,
            LanguageOldAppSetting languageOldAppSetting,
            ProductSummariesBuilderInjectionFactory productSummariesBuilderFactory) {
        return Preconditions.checkNotNull(
                instance.provideLadObservables(apiClient, countryOldAppSetting, languageOldAppSetting, productSummariesBuilderFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same parameter order as the constructor. It only wraps a call to it.
     */
    public static ApiObservableOldModule_ProvideLadObservablesFactory create(
            ApiObservableOldModule module,
            Provider<LadApiClient> apiClientProvider,
            Provider<CountryOldAppSetting> countryOldAppSettingProvider,
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
            Provider<ProductSummariesBuilderInjectionFactory> productSummariesBuilderInjectionFactoryProvider) {
        return new ApiObservableOldModule_ProvideLadObservablesFactory(module, apiClientProvider, countryOldAppSettingProvider, languageOldAppSettingProvider, productSummariesBuilderInjectionFactoryProvider);
    }
}
