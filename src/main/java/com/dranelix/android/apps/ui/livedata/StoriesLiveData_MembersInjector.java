/*
 * Injects the stories request factory and the language setting into a StoriesLiveData. The two
 * Providers are kept from construction, and each injectMembers call reads both again and assigns
 * them to the instance's fields in that order.
 */
package com.dranelix.android.apps.ui.livedata;

import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.porterdigital.getstories.GetStoriesByCategoryRequestFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoriesLiveData_MembersInjector implements MembersInjector<StoriesLiveData> {
  private final Provider<GetStoriesByCategoryRequestFactory> storiesRequestFactoryProvider;
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  /**
   * These asserts guard against null providers only when assertions are enabled.
   */
  public StoriesLiveData_MembersInjector(Provider<GetStoriesByCategoryRequestFactory> storiesRequestFactoryProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    assert storiesRequestFactoryProvider != null;
    this.storiesRequestFactoryProvider = storiesRequestFactoryProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
  }

  public static MembersInjector<StoriesLiveData> create(Provider<GetStoriesByCategoryRequestFactory> storiesRequestFactoryProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
      return new StoriesLiveData_MembersInjector(storiesRequestFactoryProvider, languageOldAppSettingProvider);
  }

  @Override
  public void injectMembers(StoriesLiveData instance) {
    // A null instance throws before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Because get() runs on every call, injecting the same instance twice overwrites both fields
    // with whatever the providers return at that time.
    instance.storiesRequestFactory = storiesRequestFactoryProvider.get();
    instance.languageOldAppSetting = languageOldAppSettingProvider.get();
  }
}
