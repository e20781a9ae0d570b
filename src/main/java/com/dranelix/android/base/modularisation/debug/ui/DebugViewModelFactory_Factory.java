/*
 * Builds DebugViewModelFactory objects for Dagger from eleven injected dependencies: one
 * GetDebugOptionsUseCase, the AppContextManager and nine app-setting types. Each dependency is
 * held as a Provider and is resolved only when get() runs. get() then passes the values to
 * newInstance, the one place that calls the DebugViewModelFactory constructor. The eleven values
 * follow the constructor's parameter order, and that order is repeated in the fields, both
 * constructors, create, get and newInstance. Adding or removing a dependency therefore means
 * editing all six in step.
 */
package com.dranelix.android.base.modularisation.debug.ui;

import com.dranelix.android.base.core.persistence.AppContextManager;
import com.dranelix.android.base.modularisation.debug.domain.GetDebugOptionsUseCase;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.DowntimesAppSetting;
import com.dranelix.persistence.settings.OnBoardingNotificationsAppSetting;
import com.dranelix.persistence.settings.SessionAppSetting;
import com.dranelix.persistence.settings.SupportAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state besides the eleven final providers, so one instance can serve many get() calls.
 */
public final class DebugViewModelFactory_Factory implements Factory<DebugViewModelFactory> {
  private final Provider<GetDebugOptionsUseCase> getDebugOptionsUseCaseProvider;

  private final Provider<SessionAppSetting> sessionAppSettingProvider;

  private final Provider<OnBoardingNotificationsAppSetting> onBoardingNotificationsAppSettingProvider;

  /**
   * Two country-setting types are injected side by side: this one from the legacy settings
   * package, and CountryNewAppSetting below. Each has its own provider and its own constructor
   * slot.
   */
  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<AppContextManager> appContextManagerProvider;

  private final Provider<DowntimesAppSetting> downtimesAppSettingProvider;

  private final Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider;

  /**
   * AccountAppSetting also comes from the legacy settings package.
   */
  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<SupportAppSetting> supportAppSettingProvider;

  /**
   * Stores the providers without calling them, so building this factory does not yet create any
   * dependency. A provider that would fail only fails later, inside get().
   */
  public DebugViewModelFactory_Factory(
      Provider<GetDebugOptionsUseCase> getDebugOptionsUseCaseProvider,
      Provider<SessionAppSetting> sessionAppSettingProvider,
      Provider<OnBoardingNotificationsAppSetting> onBoardingNotificationsAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<DowntimesAppSetting> downtimesAppSettingProvider,
      Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<SupportAppSetting> supportAppSettingProvider) {
    this.getDebugOptionsUseCaseProvider = getDebugOptionsUseCaseProvider;
    this.sessionAppSettingProvider = sessionAppSettingProvider;
    this.onBoardingNotificationsAppSettingProvider = onBoardingNotificationsAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.appContextManagerProvider = appContextManagerProvider;
    this.downtimesAppSettingProvider = downtimesAppSettingProvider;
    this.userRedirectCountryAppSettingProvider = userRedirectCountryAppSettingProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.supportAppSettingProvider = supportAppSettingProvider;
  }

  /**
   * Resolves all eleven providers on every call, left to right in the argument list, even those
   * the view-model factory may not need right away. If any provider throws, the later ones are not
   * asked and no DebugViewModelFactory is built.
   */
  @Override
  public DebugViewModelFactory get() {
    return newInstance(getDebugOptionsUseCaseProvider.get(), sessionAppSettingProvider.get(), onBoardingNotificationsAppSettingProvider.get(), countryOldAppSettingProvider.get(), countryNewAppSettingProvider.get(), appContextManagerProvider.get(), downtimesAppSettingProvider.get(), userRedirectCountryAppSettingProvider.get(), accountAppSettingProvider.get(), userAppSettingProvider.get(), supportAppSettingProvider.get());
  }

  /**
   * Static entry point with the same parameters and order as the constructor, used to obtain the
   * factory without calling new.
   */
  public static DebugViewModelFactory_Factory create(
      Provider<GetDebugOptionsUseCase> getDebugOptionsUseCaseProvider,
      Provider<SessionAppSetting> sessionAppSettingProvider,
      Provider<OnBoardingNotificationsAppSetting> onBoardingNotificationsAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<DowntimesAppSetting> downtimesAppSettingProvider,
      Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<SupportAppSetting> supportAppSettingProvider) {
    return new DebugViewModelFactory_Factory(getDebugOptionsUseCaseProvider, sessionAppSettingProvider, onBoardingNotificationsAppSettingProvider, countryOldAppSettingProvider, countryNewAppSettingProvider, appContextManagerProvider, downtimesAppSettingProvider, userRedirectCountryAppSettingProvider, accountAppSettingProvider, userAppSettingProvider, supportAppSettingProvider);
  }

  /**
   * Takes already resolved values instead of providers, so a caller holding the objects can build
   * a DebugViewModelFactory directly. It adds no checks, so a null argument reaches the
   * constructor unchanged.
   */
  public static DebugViewModelFactory newInstance(GetDebugOptionsUseCase getDebugOptionsUseCase,
      SessionAppSetting sessionAppSetting, OnBoardingNotificationsAppSetting onBoardingNotificationsAppSetting,
      CountryOldAppSetting countryOldAppSetting, CountryNewAppSetting countryNewAppSetting,
      AppContextManager appContextManager, DowntimesAppSetting downtimesAppSetting,
      UserRedirectCountryAppSetting userRedirectCountryAppSetting, AccountAppSetting accountAppSetting,
      UserAppSetting userAppSetting, SupportAppSetting supportAppSetting) {
    return new DebugViewModelFactory(getDebugOptionsUseCase, sessionAppSetting, onBoardingNotificationsAppSetting, countryOldAppSetting, countryNewAppSetting, appContextManager, downtimesAppSetting, userRedirectCountryAppSetting, accountAppSetting, userAppSetting, supportAppSetting);
  }
}
