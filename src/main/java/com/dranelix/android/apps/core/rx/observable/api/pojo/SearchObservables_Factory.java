/*
 * A Dagger Factory for SearchObservables. The static create method wraps the three providers, and
 * each get() call builds a new SearchObservables from whatever each provider returns at that
 * moment. No instance is kept here, so any scoping or reuse must come from outside this class.
 */
package com.dranelix.android.apps.core.rx.observable.api.pojo;

import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.search.client.SearchApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchObservables_Factory implements Factory<SearchObservables> {
  private final Provider<SearchApiClient> searchApiClientProvider;
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  public SearchObservables_Factory(
      Provider<SearchApiClient> searchApiClientProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored, and the failure shows up later as a NullPointerException inside get().
    assert searchApiClientProvider != null;
    this.searchApiClientProvider = searchApiClientProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  @Override
  public SearchObservables get() {
    // The arguments must follow the SearchObservables constructor order: client, language setting,
    // country setting.
    return new SearchObservables(
        searchApiClientProvider.get(),
        languageOldAppSettingProvider.get(),
        countryOldAppSettingProvider.get());
  }

  /**
   * Every call returns a new factory around the given providers.
   */
  public static Factory<SearchObservables> create(
      Provider<SearchApiClient> searchApiClientProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    return new SearchObservables_Factory(
    		searchApiClientProvider,
    		languageOldAppSettingProvider,
    		countryOldAppSettingProvider);
  }
};
