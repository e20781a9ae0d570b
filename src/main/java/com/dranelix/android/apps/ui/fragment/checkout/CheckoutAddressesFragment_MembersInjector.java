/*
 * Dagger members injector that fills two fields of CheckoutAddressesFragment after the fragment
 * exists. injectMembers takes one value from each stored provider and hands it to a static setter,
 * which writes the field directly. Because the setters assign fields by plain access from this
 * package, those fields cannot be private. The static setters can also be called on their own with
 * values the caller already holds.
 */
package com.dranelix.android.apps.ui.fragment.checkout;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.data.persistence.settings.CountryNewAppSetting;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CheckoutAddressesFragment_MembersInjector implements MembersInjector<CheckoutAddressesFragment> {
  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  /**
   * The constructor only stores the providers; no value is fetched until injectMembers runs.
   */
  public CheckoutAddressesFragment_MembersInjector(
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  public static MembersInjector<CheckoutAddressesFragment> create(
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new CheckoutAddressesFragment_MembersInjector(countryNewAppSettingProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(CheckoutAddressesFragment instance) {
    // Each injectMembers call queries both providers again, and the country setting is always
    // assigned before the tracker.
    injectCountryNewAppSetting(instance, countryNewAppSettingProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this setter writes.
   */
  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.checkout.CheckoutAddressesFragment.countryNewAppSetting")
  public static void injectCountryNewAppSetting(CheckoutAddressesFragment instance,
      CountryNewAppSetting countryNewAppSetting) {
    // Assigns the value as given, with no null check, so a null from the provider leaves the field
    // null.
    instance.countryNewAppSetting = countryNewAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.checkout.CheckoutAddressesFragment.appTracker")
  public static void injectAppTracker(CheckoutAddressesFragment instance,
      TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }
}
