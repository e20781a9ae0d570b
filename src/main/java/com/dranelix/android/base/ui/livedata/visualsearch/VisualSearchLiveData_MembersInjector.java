/*
 * Fills seven fields of an existing VisualSearchLiveData: a recommendation client, a brand, paired
 * new and old country and language settings, and a session store. Each field has its own provider.
 * injectMembers reads every provider once per call and passes each result to a matching static
 * setter. The setters can be called one at a time, so a caller can set a single field without any
 * providers. The instances share nothing here beyond the providers themselves.
 */
package com.dranelix.android.base.ui.livedata.visualsearch;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.recommendation.client.RecommendationApiClient;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class VisualSearchLiveData_MembersInjector implements MembersInjector<VisualSearchLiveData> {
  /**
   * Providers are held instead of values so the lookup waits until injectMembers, and each
   * injection asks again.
   */
  private final Provider<RecommendationApiClient> recommendationApiClientProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<CountryNewAppSetting> countryAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  /**
   * All seven providers are stored without checks, so a null provider only fails later, when
   * injectMembers calls get on it.
   */
  public VisualSearchLiveData_MembersInjector(
      Provider<RecommendationApiClient> recommendationApiClientProvider,
      Provider<Brand> brandProvider, Provider<CountryNewAppSetting> countryAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider) {
    this.recommendationApiClientProvider = recommendationApiClientProvider;
    this.brandProvider = brandProvider;
    this.countryAppSettingProvider = countryAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.languageAppSettingProvider = languageAppSettingProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
  }

  /**
   * create returns the injector typed as the MembersInjector interface and does no work beyond the
   * constructor.
   */
  public static MembersInjector<VisualSearchLiveData> create(
      Provider<RecommendationApiClient> recommendationApiClientProvider,
      Provider<Brand> brandProvider, Provider<CountryNewAppSetting> countryAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider) {
    return new VisualSearchLiveData_MembersInjector(recommendationApiClientProvider, brandProvider, countryAppSettingProvider, countryOldAppSettingProvider, languageAppSettingProvider, languageOldAppSettingProvider, appSessionStoreProvider);
  }

  @Override
  public void injectMembers(VisualSearchLiveData instance) {
    // Fields are set in this fixed order. If a provider throws partway, the fields before it are
    // already assigned and the rest keep their prior values.
    injectRecommendationApiClient(instance, recommendationApiClientProvider.get());
    injectBrand(instance, brandProvider.get());
    // The new and old country settings are distinct types with separate providers, so each
    // injection sets both fields, each from its own source.
    injectCountryAppSetting(instance, countryAppSettingProvider.get());
    injectCountryOldAppSetting(instance, countryOldAppSettingProvider.get());
    // The language settings are paired the same way: both the new and the old field receive a
    // value on every injection.
    injectLanguageAppSetting(instance, languageAppSettingProvider.get());
    injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    injectAppSessionStore(instance, appSessionStoreProvider.get());
  }

  /**
   * The annotation names the target field as metadata for this setter. The assignment itself is a
   * plain write into a field that must be visible from this package.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.visualsearch.VisualSearchLiveData.recommendationApiClient")
  public static void injectRecommendationApiClient(VisualSearchLiveData instance,
      RecommendationApiClient recommendationApiClient) {
    instance.recommendationApiClient = recommendationApiClient;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.visualsearch.VisualSearchLiveData.brand")
  public static void injectBrand(VisualSearchLiveData instance, Brand brand) {
    instance.brand = brand;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.visualsearch.VisualSearchLiveData.countryAppSetting")
  public static void injectCountryAppSetting(VisualSearchLiveData instance,
      CountryNewAppSetting countryAppSetting) {
    instance.countryAppSetting = countryAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.visualsearch.VisualSearchLiveData.countryOldAppSetting")
  public static void injectCountryOldAppSetting(VisualSearchLiveData instance,
      CountryOldAppSetting countryOldAppSetting) {
    instance.countryOldAppSetting = countryOldAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.visualsearch.VisualSearchLiveData.languageAppSetting")
  public static void injectLanguageAppSetting(VisualSearchLiveData instance,
      LanguageNewAppSetting languageAppSetting) {
    instance.languageAppSetting = languageAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.visualsearch.VisualSearchLiveData.languageOldAppSetting")
  public static void injectLanguageOldAppSetting(VisualSearchLiveData instance,
      LanguageOldAppSetting languageOldAppSetting) {
    instance.languageOldAppSetting = languageOldAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.visualsearch.VisualSearchLiveData.appSessionStore")
  public static void injectAppSessionStore(VisualSearchLiveData instance,
      AppSessionStore appSessionStore) {
    // Like the other setters, this stores the value without a null check, so a null from the
    // provider leaves the field null.
    instance.appSessionStore = appSessionStore;
  }
}
