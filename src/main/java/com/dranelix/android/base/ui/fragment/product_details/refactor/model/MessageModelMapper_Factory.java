/*
 * Builds MessageModelMapper objects for Dagger from five Providers: AppSessionStore,
 * CountryManager, LanguageManager, LocaleManager and ComponentsAppSetting. get resolves them in
 * that order and passes them to newInstance, which forwards them by position to the
 * MessageModelMapper constructor. create and the public constructor only store the Providers, so
 * no dependency is resolved until get runs, and each get call yields a new mapper.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model;

import com.dranelix.domain.LocaleManager;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.domain.language.LanguageManager;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.ComponentsAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class MessageModelMapper_Factory implements Factory<MessageModelMapper> {
  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  // LocaleManager sits alongside the separate CountryManager and LanguageManager Providers; all
  // three reach the mapper as distinct constructor arguments.
  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<ComponentsAppSetting> componentsAppSettingProvider;

  public MessageModelMapper_Factory(Provider<AppSessionStore> appSessionStoreProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ComponentsAppSetting> componentsAppSettingProvider) {
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.componentsAppSettingProvider = componentsAppSettingProvider;
  }

  @Override
  public MessageModelMapper get() {
    // The five Providers are called left to right on every get; if any of them throws, the
    // exception leaves get and no mapper is created.
    return newInstance(appSessionStoreProvider.get(), countryManagerProvider.get(), languageManagerProvider.get(), localeManagerProvider.get(), componentsAppSettingProvider.get());
  }

  public static MessageModelMapper_Factory create(Provider<AppSessionStore> appSessionStoreProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<ComponentsAppSetting> componentsAppSettingProvider) {
    return new MessageModelMapper_Factory(appSessionStoreProvider, countryManagerProvider, languageManagerProvider, localeManagerProvider, componentsAppSettingProvider);
  }

  // The parameters all have different types, so their order must match the constructor's; a
  // mismatch fails at compile time rather than silently swapping values.
  public static MessageModelMapper newInstance(AppSessionStore appSessionStore,
      CountryManager countryManager, LanguageManager languageManager,
      LocaleManager localeManager, ComponentsAppSetting componentsAppSetting) {
    return new MessageModelMapper(appSessionStore, countryManager, languageManager, localeManager, componentsAppSetting);
  }
}
