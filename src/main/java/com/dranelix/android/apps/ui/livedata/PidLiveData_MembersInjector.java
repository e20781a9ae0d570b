/*
 * Fills the three dependency fields of a PidLiveData from Dagger providers. The constructor or
 * create stores one Provider per field. Each later injectMembers call asks every provider for a
 * value and assigns it straight into the instance's field, in this order: API client, country
 * setting, language setting.
 */
package com.dranelix.android.apps.ui.livedata;

import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.lad.client.LadApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PidLiveData_MembersInjector implements MembersInjector<PidLiveData> {
  private final Provider<LadApiClient> ladApiClientProvider;
  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled; otherwise a
   * null provider is stored here and fails with a NullPointerException at get().
   */
  public PidLiveData_MembersInjector(Provider<LadApiClient> ladApiClientProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    assert ladApiClientProvider != null;
    this.ladApiClientProvider = ladApiClientProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
  }

  public static MembersInjector<PidLiveData> create(Provider<LadApiClient> ladApiClientProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
      return new PidLiveData_MembersInjector(ladApiClientProvider, countryOldAppSettingProvider, languageOldAppSettingProvider);
  }

  @Override
  public void injectMembers(PidLiveData instance) {
    // A null target is rejected before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so PidLiveData must keep them non-private and visible from
    // this package; get() is called on every injection rather than once here.
    instance.ladApiClient = ladApiClientProvider.get();
    instance.countryOldAppSetting = countryOldAppSettingProvider.get();
    instance.languageOldAppSetting = languageOldAppSettingProvider.get();
  }
}
