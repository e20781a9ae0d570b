/*
 * Supplies ChangeCountryConfirmationViewModelFactory instances from nine providers, which mix
 * service objects, settings and plain values. Two of the plain values are Strings and one is a
 * Boolean. The constructor and create only store the providers. get() resolves all nine in
 * parameter order and hands the results to newInstance, which alone calls the target constructor.
 * Because newInstance takes a primitive boolean, the Boolean provider's value is unboxed on the
 * way, so that provider must never return null. Any change to the target constructor has to be
 * repeated in the fields, both static methods and get().
 */
package com.dranelix.android.base.ui.fragment.changecountry.viewmodel;

import com.dranelix.android.base.ui.fragment.changecountry.domain.BagPreviewUseCase;
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryPdpAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCountryConfirmationViewModelFactory_Factory implements Factory<ChangeCountryConfirmationViewModelFactory> {
  private final Provider<NetworkLiveData> networkLiveDataProvider;

  private final Provider<BagPreviewUseCase> bagPreviewUseCaseProvider;

  /**
   * displayName and newCountryIso are both Provider<String>. The compiler cannot catch the two being
   * swapped in the constructor, create or newInstance, so their positions must be kept in step by
   * hand.
   */
  private final Provider<String> displayNameProvider;

  /**
   * Holds the second of the two String providers; get() resolves it immediately after
   * displayNameProvider.
   */
  private final Provider<String> newCountryIsoProvider;

  /**
   * Declared as Provider of the boxed Boolean because Provider cannot hold a primitive;
   * newInstance receives it as boolean.
   */
  private final Provider<Boolean> shouldDisplayBagPreviewProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

  private final Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider;

  private final Provider<UserRedirectCountryPdpAppSetting> userRedirectCountryPdpAppSettingProvider;

  /**
   * Stores each provider as given; no argument is checked or resolved, so nothing fails here even
   * if a provider is null.
   */
  public ChangeCountryConfirmationViewModelFactory_Factory(
      Provider<NetworkLiveData> networkLiveDataProvider, Provider<BagPreviewUseCase> bagPreviewUseCaseProvider,
      Provider<String> displayNameProvider, Provider<String> newCountryIsoProvider,
      Provider<Boolean> shouldDisplayBagPreviewProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      Provider<UserRedirectCountryPdpAppSetting> userRedirectCountryPdpAppSettingProvider) {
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
    // shouldDisplayBagPreviewProvider.get() is auto-unboxed to boolean here, so a null result
    // throws NullPointerException before newInstance runs. The providers are queried left to
    // right, and a throw from any of them leaves the later ones unqueried. For example, if the bag
    // preview use case provider throws, the display name, ISO, flag and settings providers are
    // never queried.
    return newInstance(networkLiveDataProvider.get(), bagPreviewUseCaseProvider.get(), displayNameProvider.get(), newCountryIsoProvider.get(), shouldDisplayBagPreviewProvider.get(), countryNewAppSettingProvider.get(), bagCountAppSettingProvider.get(), userRedirectCountryAppSettingProvider.get(), userRedirectCountryPdpAppSettingProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same nine providers, in the same order.
   */
  public static ChangeCountryConfirmationViewModelFactory_Factory create(
      Provider<NetworkLiveData> networkLiveDataProvider, Provider<BagPreviewUseCase> bagPreviewUseCaseProvider,
      Provider<String> displayNameProvider, Provider<String> newCountryIsoProvider,
      Provider<Boolean> shouldDisplayBagPreviewProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      Provider<UserRedirectCountryPdpAppSetting> userRedirectCountryPdpAppSettingProvider) {
    return new ChangeCountryConfirmationViewModelFactory_Factory(networkLiveDataProvider, bagPreviewUseCaseProvider, displayNameProvider, newCountryIsoProvider, shouldDisplayBagPreviewProvider, countryNewAppSettingProvider, bagCountAppSettingProvider, userRedirectCountryAppSettingProvider, userRedirectCountryPdpAppSettingProvider);
  }

  /**
   * Builds the target from already resolved values. The two String parameters are displayName and
   * then newCountryIso, and the flag is a primitive here, so it cannot be null at this point.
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
