/*
 * Supplies ChangeCountryLegacyConfirmationViewModelFactory instances by holding one Provider for
 * each of its six constructor arguments and resolving all of them on every get(). The providers
 * are captured once, through the constructor or create, and are not touched until get() runs.
 * get() then pulls one value from each provider and passes them to newInstance, which is the only
 * place the target constructor is called. Any change to that constructor's parameter list must be
 * mirrored in the fields, the constructor, create, newInstance and the get() call. Because Factory
 * extends Provider, this object can itself be handed to other factories as a dependency source.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.viewmodel;

import com.dranelix.android.base.ui.fragment.changecountry.legacy.domain.ChangeCountryLegacyUseCase;
import com.dranelix.android.base.ui.fragment.changecountry.legacy.model.CountryLegacyListItem;
import com.dranelix.android.base.ui.reactive.ui.legacy.ReLoginOldReactiveUi;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCountryLegacyConfirmationViewModelFactory_Factory implements Factory<ChangeCountryLegacyConfirmationViewModelFactory> {
  private final Provider<ChangeCountryLegacyUseCase> changeCountryLegacyUseCaseProvider;

  private final Provider<CountryLegacyListItem> selectedCountryProvider;

  private final Provider<Channel> previousChannelProvider;

  private final Provider<String> previousCountryIsoProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<ReLoginOldReactiveUi> reLoginOldReactiveUiProvider;

  /**
   * Only stores the providers; nothing is resolved here, so a null provider surfaces later as a
   * NullPointerException from get(), not at construction.
   */
  public ChangeCountryLegacyConfirmationViewModelFactory_Factory(
      Provider<ChangeCountryLegacyUseCase> changeCountryLegacyUseCaseProvider,
      Provider<CountryLegacyListItem> selectedCountryProvider,
      Provider<Channel> previousChannelProvider, Provider<String> previousCountryIsoProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<ReLoginOldReactiveUi> reLoginOldReactiveUiProvider) {
    this.changeCountryLegacyUseCaseProvider = changeCountryLegacyUseCaseProvider;
    this.selectedCountryProvider = selectedCountryProvider;
    this.previousChannelProvider = previousChannelProvider;
    this.previousCountryIsoProvider = previousCountryIsoProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.reLoginOldReactiveUiProvider = reLoginOldReactiveUiProvider;
  }

  @Override
  public ChangeCountryLegacyConfirmationViewModelFactory get() {
    // Java evaluates arguments left to right, so the providers are queried in this order; if one
    // throws, the later ones are never queried and no factory is built. Every call asks each
    // provider again, so whether two results share a dependency depends on how that provider is
    // bound.
    return newInstance(changeCountryLegacyUseCaseProvider.get(), selectedCountryProvider.get(), previousChannelProvider.get(), previousCountryIsoProvider.get(), accountAppSettingProvider.get(), reLoginOldReactiveUiProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same six providers in the same order.
   */
  public static ChangeCountryLegacyConfirmationViewModelFactory_Factory create(
      Provider<ChangeCountryLegacyUseCase> changeCountryLegacyUseCaseProvider,
      Provider<CountryLegacyListItem> selectedCountryProvider,
      Provider<Channel> previousChannelProvider, Provider<String> previousCountryIsoProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<ReLoginOldReactiveUi> reLoginOldReactiveUiProvider) {
    return new ChangeCountryLegacyConfirmationViewModelFactory_Factory(changeCountryLegacyUseCaseProvider, selectedCountryProvider, previousChannelProvider, previousCountryIsoProvider, accountAppSettingProvider, reLoginOldReactiveUiProvider);
  }

  /**
   * Builds the target from values that are already resolved, bypassing the providers; arguments
   * must follow the constructor's declared order.
   */
  public static ChangeCountryLegacyConfirmationViewModelFactory newInstance(
      ChangeCountryLegacyUseCase changeCountryLegacyUseCase, CountryLegacyListItem selectedCountry,
      Channel previousChannel, String previousCountryIso, AccountAppSetting accountAppSetting,
      ReLoginOldReactiveUi reLoginOldReactiveUi) {
    return new ChangeCountryLegacyConfirmationViewModelFactory(changeCountryLegacyUseCase, selectedCountry, previousChannel, previousCountryIso, accountAppSetting, reLoginOldReactiveUi);
  }
}
