/*
 * Supplies LadProductListUseCase instances through the Factory interface from four Providers: the
 * API client, the country and language settings, and the schedulers. The constructor and create
 * only store the providers. On every call, get resolves all four in constructor order and passes
 * them to newInstance, which calls the use case constructor directly.
 */
package com.dranelix.android.base.ui.usecase;

import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.core.Schedulers;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LadProductListUseCase_Factory implements Factory<LadProductListUseCase> {
  /**
   * The fields hold Providers rather than values, so each get resolves its dependencies at call
   * time according to their bindings.
   */
  private final Provider<LadApiClient> ladApiClientProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<Schedulers> schedulersProvider;

  public LadProductListUseCase_Factory(Provider<LadApiClient> ladApiClientProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<Schedulers> schedulersProvider) {
    this.ladApiClientProvider = ladApiClientProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LadProductListUseCase get() {
    // A new use case is built on each call; the argument order here, in create and in newInstance
    // must stay aligned with the LadProductListUseCase constructor.
    return newInstance(ladApiClientProvider.get(), countryOldAppSettingProvider.get(), languageOldAppSettingProvider.get(), schedulersProvider.get());
  }

  public static LadProductListUseCase_Factory create(Provider<LadApiClient> ladApiClientProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<Schedulers> schedulersProvider) {
    return new LadProductListUseCase_Factory(ladApiClientProvider, countryOldAppSettingProvider, languageOldAppSettingProvider, schedulersProvider);
  }

  /**
   * Can be used on its own when the caller already has all four dependencies.
   */
  public static LadProductListUseCase newInstance(LadApiClient ladApiClient,
      CountryOldAppSetting countryOldAppSetting, LanguageOldAppSetting languageOldAppSetting,
      Schedulers schedulers) {
    return new LadProductListUseCase(ladApiClient, countryOldAppSetting, languageOldAppSetting, schedulers);
  }
}
