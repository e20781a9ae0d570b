/*
 * Adapts provideSearchObservables to Factory<SearchObservables>. On each get(), the search client,
 * language setting and country setting Providers are queried in that order. The static helper then
 * passes them to the module and rejects a null result.
 */
package com.dranelix.android.base.core.rx.observable.injection.legacy;

import com.dranelix.android.base.core.rx.observable.api.pojo.SearchObservables;
import com.dranelix.api.client.search.client.SearchApiClient;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableOldModule_ProvideSearchObservablesFactory implements Factory<SearchObservables> {
    private final ApiObservableOldModule module;

    private final Provider<SearchApiClient> apiClientProvider;

    /**
     * Declared before the country provider to follow the module's language-then-country parameter
     * order, which is the reverse of the other legacy factories.
     */
    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

    private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

    public ApiObservableOldModule_ProvideSearchObservablesFactory(
            ApiObservableOldModule module,
            Provider<SearchApiClient> apiClientProvider,
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
            Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
        this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    }

    /**
     * Left-to-right evaluation resolves the language setting before the country setting. Either
     * one failing stops the call before the module method runs.
     */
    @Override
    public SearchObservables get() {
        return provideSearchObservables(
                module,
                apiClientProvider.get(),
                languageOldAppSettingProvider.get(),
                countryOldAppSettingProvider.get());
    }

    /**
     * Forwards to the module and throws a NullPointerException with the message text if it returns
     * null.
     */
    public static SearchObservables provideSearchObservables(
            ApiObservableOldModule instance,
            SearchApiClient apiClient,
            LanguageOldAppSetting languageOldAppSetting,
            CountryOldAppSetting countryOldAppSetting) {
        return Preconditions.checkNotNull(
                instance.provideSearchObservables(apiClient, languageOldAppSetting, countryOldAppSetting), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same language-then-country order as the constructor.
     */
    public static ApiObservableOldModule_ProvideSearchObservablesFactory create(
            ApiObservableOldModule module,
            Provider<SearchApiClient> apiClientProvider,
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
            Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
        return new ApiObservableOldModule_ProvideSearchObservablesFactory(module, apiClientProvider, languageOldAppSettingProvider, countryOldAppSettingProvider);
    }
}
