/*
 * Builds GetLadCategoriesRepository instances from three providers: an API client, a country
 * setting and a language setting. Providers are stored at construction and queried only when get()
 * runs. get() then forwards the three values through newInstance to the repository constructor in
 * that same order.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.domain;

import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLadCategoriesRepository_Factory implements Factory<GetLadCategoriesRepository> {
    private final Provider<LadApiClient> ladApiClientProvider;

    private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

    private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

    /**
     * Assigns the providers without checking them; a null is only noticed as a
     * NullPointerException when get() calls it.
     */
    public GetLadCategoriesRepository_Factory(Provider<LadApiClient> ladApiClientProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
        this.ladApiClientProvider = ladApiClientProvider;
        this.countryOldAppSettingProvider = countryOldAppSettingProvider;
        this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    }

    public static GetLadCategoriesRepository_Factory create(
            Provider<LadApiClient> ladApiClientProvider,
            Provider<CountryOldAppSetting> countryOldAppSettingProvider,
            Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
        return new GetLadCategoriesRepository_Factory(ladApiClientProvider, countryOldAppSettingProvider, languageOldAppSettingProvider);
    }

    /**
     * Constructs the repository from ready objects, with the client first, then country, then
     * language, matching the constructor's parameters.
     */
    public static GetLadCategoriesRepository newInstance(LadApiClient ladApiClient,
            CountryOldAppSetting countryOldAppSetting, LanguageOldAppSetting languageOldAppSetting) {
        return new GetLadCategoriesRepository(ladApiClient, countryOldAppSetting, languageOldAppSetting);
    }

    @Override
    public GetLadCategoriesRepository get() {
        // Queries the client provider first, then country, then language; if one throws, the later
        // ones are skipped and no repository is created. Every call returns a new instance.
        return newInstance(ladApiClientProvider.get(), countryOldAppSettingProvider.get(), languageOldAppSettingProvider.get());
    }
}
