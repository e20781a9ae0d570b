package com.dranelix.android.base.core.rx.observable.api.pojo;

import com.dranelix.api.client.search.client.SearchApiClient;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;

import f.a.a;

/**
 * Dagger factory. Each get() resolves the three providers and builds a new SearchObservables, with
 * no caching at this level.
 */
public final class SearchObservables_Factory implements Factory<SearchObservables> {
  private final a<SearchApiClient> searchApiClientProvider;

  private final a<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final a<CountryOldAppSetting> countryOldAppSettingProvider;

  /**
   * Language comes before country here, matching the SearchObservables constructor; keep the two
   * orders in step.
   */
  public SearchObservables_Factory(a<SearchApiClient> searchApiClientProvider,
      a<LanguageOldAppSetting> languageOldAppSettingProvider,
      a<CountryOldAppSetting> countryOldAppSettingProvider) {
    this.searchApiClientProvider = searchApiClientProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  public static SearchObservables_Factory create(a<SearchApiClient> searchApiClientProvider,
      a<LanguageOldAppSetting> languageOldAppSettingProvider,
      a<CountryOldAppSetting> countryOldAppSettingProvider) {
    return new SearchObservables_Factory(searchApiClientProvider, languageOldAppSettingProvider, countryOldAppSettingProvider);
  }

  /**
   * Builds from values that are already resolved, bypassing the providers.
   */
  public static SearchObservables newInstance(SearchApiClient searchApiClient,
      LanguageOldAppSetting languageOldAppSetting, CountryOldAppSetting countryOldAppSetting) {
    return new SearchObservables(searchApiClient, languageOldAppSetting, countryOldAppSetting);
  }

  @Override
  public SearchObservables get() {
    return newInstance(searchApiClientProvider.get(), languageOldAppSettingProvider.get(), countryOldAppSettingProvider.get());
  }
}
