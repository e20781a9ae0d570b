/*
 * Fills the brand and appTracker fields of an existing PricingInformationBottomSheetFragment
 * rather than constructing one: injectMembers takes a value from each provider and writes it
 * through the static inject methods. Because the fields are assigned directly, they must stay
 * visible to this package in the fragment, and the instance needs injectMembers before any code
 * reads them.
 */
package com.dranelix.android.base.ui.pricinginformation.fragment;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.api.client.core.env.Brand;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PricingInformationBottomSheetFragment_MembersInjector implements MembersInjector<PricingInformationBottomSheetFragment> {
  private final Provider brandProvider;

  private final Provider appTrackerProvider;

  public PricingInformationBottomSheetFragment_MembersInjector(Provider brandProvider,
      Provider appTrackerProvider) {
    this.brandProvider = brandProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  public static MembersInjector<PricingInformationBottomSheetFragment> create(
      Provider brandProvider, Provider appTrackerProvider) {
    return new PricingInformationBottomSheetFragment_MembersInjector(brandProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(PricingInformationBottomSheetFragment instance) {
    // Brand is set before the tracker; each call fetches fresh values, so injecting the same
    // fragment twice overwrites both fields.
    injectBrand(instance, (Brand) brandProvider.get());
    injectAppTracker(instance, (TrackerFacade) appTrackerProvider.get());
  }

  /**
   * The annotation names the fragment field written below, tying this method to that field.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.pricinginformation.fragment.PricingInformationBottomSheetFragment.brand")
  public static void injectBrand(PricingInformationBottomSheetFragment instance, Brand brand) {
    instance.brand = brand;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.pricinginformation.fragment.PricingInformationBottomSheetFragment.appTracker")
  public static void injectAppTracker(PricingInformationBottomSheetFragment instance,
      TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }
}
