/*
 * Builds ChangeCountryLegacyConfirmationViewModelFactory objects for Dagger from seven Providers
 * held in final fields. create wraps the providers without reading them. get() reads all seven and
 * passes the values to newInstance, and newInstance calls the constructor directly.
 */
package com.dranelix.android.base.ui.fragment.changecountry.viewmodel;

import com.dranelix.android.base.ui.fragment.changecountry.domain.ChangeCountryLegacyUseCase;
import com.dranelix.android.base.ui.fragment.changecountry.model.CountryLegacyListItem;
import com.dranelix.android.base.ui.reactive.ui.legacy.ReLoginOldReactiveUi;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Has no state beyond the providers it is given, so one instance can serve many get() calls.
 */
public final class ChangeCountryLegacyConfirmationViewModelFactory_Factory implements Factory<ChangeCountryLegacyConfirmationViewModelFactory> {
  private final Provider<ChangeCountryLegacyUseCase> changeCountryLegacyUseCaseProvider;

  private final Provider<AnalyticsUtils> analyticsUtilsProvider;

  private final Provider<CountryLegacyListItem> selectedCountryProvider;

  private final Provider<Channel> previousChannelProvider;

  /**
   * The previous country ISO code is bound by the plain type String, so it comes from whatever
   * String provider was wired into create.
   */
  private final Provider<String> previousCountryIsoProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<ReLoginOldReactiveUi> reLoginOldReactiveUiProvider;

  public ChangeCountryLegacyConfirmationViewModelFactory_Factory(
      Provider<ChangeCountryLegacyUseCase> changeCountryLegacyUseCaseProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<CountryLegacyListItem> selectedCountryProvider,
      Provider<Channel> previousChannelProvider, Provider<String> previousCountryIsoProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<ReLoginOldReactiveUi> reLoginOldReactiveUiProvider) {
    this.changeCountryLegacyUseCaseProvider = changeCountryLegacyUseCaseProvider;
    this.analyticsUtilsProvider = analyticsUtilsProvider;
    this.selectedCountryProvider = selectedCountryProvider;
    this.previousChannelProvider = previousChannelProvider;
    this.previousCountryIsoProvider = previousCountryIsoProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.reLoginOldReactiveUiProvider = reLoginOldReactiveUiProvider;
  }

  @Override
  public ChangeCountryLegacyConfirmationViewModelFactory get() {
    // Each call asks every provider once in the constructor's parameter order and returns a new
    // object; whether the values are shared between calls depends only on how each provider is
    // scoped.
    return newInstance(changeCountryLegacyUseCaseProvider.get(), analyticsUtilsProvider.get(), selectedCountryProvider.get(), previousChannelProvider.get(), previousCountryIsoProvider.get(), accountAppSettingProvider.get(), reLoginOldReactiveUiProvider.get());
  }

  public static ChangeCountryLegacyConfirmationViewModelFactory_Factory create(
      Provider<ChangeCountryLegacyUseCase> changeCountryLegacyUseCaseProvider,
      Provider<AnalyticsUtils> analyticsUtilsProvider,
      Provider<CountryLegacyListItem> selectedCountryProvider,
      Provider<Channel> previousChannelProvider, Provider<String> previousCountryIsoProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<ReLoginOldReactiveUi> reLoginOldReactiveUiProvider) {
    // Stores the providers only; no dependency is resolved until get() is called.
    return new ChangeCountryLegacyConfirmationViewModelFactory_Factory(changeCountryLegacyUseCaseProvider, analyticsUtilsProvider, selectedCountryProvider, previousChannelProvider, previousCountryIsoProvider, accountAppSettingProvider, reLoginOldReactiveUiProvider);
  }

  public static ChangeCountryLegacyConfirmationViewModelFactory newInstance(
      ChangeCountryLegacyUseCase changeCountryLegacyUseCase, AnalyticsUtils analyticsUtils,
      CountryLegacyListItem selectedCountry, Channel previousChannel, String previousCountryIso,
      AccountAppSetting accountAppSetting, ReLoginOldReactiveUi reLoginOldReactiveUi) {
    // Lets callers that already hold the seven values skip the providers; the argument order must
    // match the constructor's parameter order exactly.
    return new ChangeCountryLegacyConfirmationViewModelFactory(changeCountryLegacyUseCase, analyticsUtils, selectedCountry, previousChannel, previousCountryIso, accountAppSetting, reLoginOldReactiveUi);
  }
}
