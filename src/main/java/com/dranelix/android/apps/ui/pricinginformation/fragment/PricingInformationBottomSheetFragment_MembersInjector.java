/*
 * Injects the brand and the analytics tracker into a PricingInformationBottomSheetFragment on
 * Dagger's behalf. The constructor stores two providers. injectMembers resolves the brand first
 * and then the tracker, passing each to a static method that assigns the fragment's field. The
 * static methods can also be called on their own to set a single field.
 */
package com.dranelix.android.apps.ui.pricinginformation.fragment;

import javax.inject.Provider;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.api.client.core.env.Brand;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PricingInformationBottomSheetFragment_MembersInjector implements MembersInjector<PricingInformationBottomSheetFragment> {
  private final Provider<Brand> brandProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public PricingInformationBottomSheetFragment_MembersInjector(Provider<Brand> brandProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.brandProvider = brandProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  public static MembersInjector<PricingInformationBottomSheetFragment> create(
      Provider<Brand> brandProvider, Provider<TrackerFacade> appTrackerProvider) {
    return new PricingInformationBottomSheetFragment_MembersInjector(brandProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(PricingInformationBottomSheetFragment instance) {
    // Each call fetches new values from the providers and overwrites any fields set earlier. An
    // exception from the brand provider means the tracker is never set.
    injectBrand(instance, brandProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.apps.ui.pricinginformation.fragment.PricingInformationBottomSheetFragment.brand")
  public static void injectBrand(PricingInformationBottomSheetFragment instance, Brand brand) {
    // No null check happens here; the value is stored exactly as given.
    instance.brand = brand;
  }

  @InjectedFieldSignature("com.dranelix.android.apps.ui.pricinginformation.fragment.PricingInformationBottomSheetFragment.appTracker")
  public static void injectAppTracker(PricingInformationBottomSheetFragment instance,
      TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }
}
