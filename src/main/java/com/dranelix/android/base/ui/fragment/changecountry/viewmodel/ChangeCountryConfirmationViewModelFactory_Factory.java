package com.dranelix.android.base.ui.fragment.changecountry.viewmodel;

import com.dranelix.android.base.ui.fragment.changecountry.domain.BagPreviewUseCase;
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryPdpAppSetting;

import dagger.internal.Factory;

import f.a.a;

/**
 * Builds a ChangeCountryConfirmationViewModelFactory from nine dependencies. It resolves them
 * freshly on each get() and keeps no instance.
 */
public final class ChangeCountryConfirmationViewModelFactory_Factory implements Factory<ChangeCountryConfirmationViewModelFactory> {
  private final a<NetworkLiveData> networkLiveDataProvider;

  private final a<BagPreviewUseCase> bagPreviewUseCaseProvider;

  /**
   * displayName and newCountryIso are both a<String>. The compiler cannot catch the two being
   * swapped in the constructor, create or newInstance, so their positions must be kept in step by
   * hand.
   */
  private final a<String> displayNameProvider;

  private final a<String> newCountryIsoProvider;

  private final a<Boolean> shouldDisplayBagPreviewProvider;

  private final a<CountryNewAppSetting> countryNewAppSettingProvider;

  private final a<BagCountAppSetting> bagCountAppSettingProvider;

  private final a<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider;

  private final a<UserRedirectCountryPdpAppSetting> userRedirectCountryPdpAppSettingProvider;

  public ChangeCountryConfirmationViewModelFactory_Factory(
      a<NetworkLiveData> networkLiveDataProvider, a<BagPreviewUseCase> bagPreviewUseCaseProvider,
      a<String> displayNameProvider, a<String> newCountryIsoProvider,
      a<Boolean> shouldDisplayBagPreviewProvider,
      a<CountryNewAppSetting> countryNewAppSettingProvider,
      a<BagCountAppSetting> bagCountAppSettingProvider,
      a<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      a<UserRedirectCountryPdpAppSetting> userRedirectCountryPdpAppSettingProvider) {
    this.networkLiveDataProvider = networkLiveDataProvider;
    this.bagPreviewUseCaseProvider = bagPreviewUseCaseProvider;
    this.displayNameProvider = displayNameProvider;
    this.newCountryIsoProvider = newCountryIsoProvider;
    this.shouldDisplayBagPreviewProvider = shouldDisplayBagPreviewProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
    this.userRedirectCountryAppSettingProvider = userRedirectCountryAppSettingProvider;
    this.userRedirectCountryPdpAppSettingProvider = userRedirectCountryPdpAppSettingProvider;
  }

  @Override
  public ChangeCountryConfirmationViewModelFactory get() {
    // shouldDisplayBagPreviewProvider yields a Boolean that is unboxed into newInstance's boolean
    // parameter, and a null value throws NullPointerException here. Because arguments are
    // evaluated left to right, the providers before it have already been called by then.
    return newInstance(networkLiveDataProvider.get(), bagPreviewUseCaseProvider.get(), displayNameProvider.get(), newCountryIsoProvider.get(), shouldDisplayBagPreviewProvider.get(), countryNewAppSettingProvider.get(), bagCountAppSettingProvider.get(), userRedirectCountryAppSettingProvider.get(), userRedirectCountryPdpAppSettingProvider.get());
  }

  public static ChangeCountryConfirmationViewModelFactory_Factory create(
      a<NetworkLiveData> networkLiveDataProvider, a<BagPreviewUseCase> bagPreviewUseCaseProvider,
      a<String> displayNameProvider, a<String> newCountryIsoProvider,
      a<Boolean> shouldDisplayBagPreviewProvider,
      a<CountryNewAppSetting> countryNewAppSettingProvider,
      a<BagCountAppSetting> bagCountAppSettingProvider,
      a<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      a<UserRedirectCountryPdpAppSetting> userRedirectCountryPdpAppSettingProvider) {
    return new ChangeCountryConfirmationViewModelFactory_Factory(networkLiveDataProvider, bagPreviewUseCaseProvider, displayNameProvider, newCountryIsoProvider, shouldDisplayBagPreviewProvider, countryNewAppSettingProvider, bagCountAppSettingProvider, userRedirectCountryAppSettingProvider, userRedirectCountryPdpAppSettingProvider);
  }

  /**
   * The parameter order mirrors the constructor exactly, including the two adjacent Strings. This
   * lets callers pass resolved values directly instead of providers.
   */
  public static ChangeCountryConfirmationViewModelFactory newInstance(
      NetworkLiveData networkLiveData, BagPreviewUseCase bagPreviewUseCase, String displayName,
      String newCountryIso, boolean shouldDisplayBagPreview,
      CountryNewAppSetting countryNewAppSetting, BagCountAppSetting bagCountAppSetting,
      UserRedirectCountryAppSetting userRedirectCountryAppSetting,
      UserRedirectCountryPdpAppSetting userRedirectCountryPdpAppSetting) {
    return new ChangeCountryConfirmationViewModelFactory(networkLiveData, bagPreviewUseCase, displayName, newCountryIso, shouldDisplayBagPreview, countryNewAppSetting, bagCountAppSetting, userRedirectCountryAppSetting, userRedirectCountryPdpAppSetting);
  }
}
