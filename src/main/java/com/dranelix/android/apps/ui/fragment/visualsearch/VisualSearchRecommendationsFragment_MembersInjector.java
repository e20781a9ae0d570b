/*
 * Fills the tracker, locale manager and country manager fields of a
 * VisualSearchRecommendationsFragment for Dagger. create() and the constructor only store the
 * three providers. injectMembers calls get() on each provider in a fixed order (tracker, locale,
 * country) and hands each result to the matching static inject method. Each static method is a
 * single field assignment, so other generated code can set one field without using this injector.
 */
package com.dranelix.android.apps.ui.fragment.visualsearch;

import javax.inject.Provider;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.domain.LocaleManager;
import com.dranelix.domain.country.CountryManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VisualSearchRecommendationsFragment_MembersInjector implements MembersInjector<VisualSearchRecommendationsFragment> {
  /**
   * Providers are held rather than resolved at construction, so each injection asks for its own
   * value.
   */
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<com.dranelix.domain.country.CountryManager> countryManagerProvider;

  public VisualSearchRecommendationsFragment_MembersInjector(
      Provider<TrackerFacade> appTrackerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<CountryManager> countryManagerProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.countryManagerProvider = countryManagerProvider;
  }

  public static MembersInjector<VisualSearchRecommendationsFragment> create(
      Provider<TrackerFacade> appTrackerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<CountryManager> countryManagerProvider) {
    return new VisualSearchRecommendationsFragment_MembersInjector(appTrackerProvider, localeManagerProvider, countryManagerProvider);
  }

  @Override
  public void injectMembers(VisualSearchRecommendationsFragment instance) {
    // Values are resolved at injection time, so any provider failure surfaces here. If an earlier
    // get() throws, the later providers are not reached and their fields stay unset.
    injectAppTracker(instance, appTrackerProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectCountryManager(instance, countryManagerProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.visualsearch.VisualSearchRecommendationsFragment.appTracker")
  public static void injectAppTracker(VisualSearchRecommendationsFragment instance,
      TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }

  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.visualsearch.VisualSearchRecommendationsFragment.localeManager")
  public static void injectLocaleManager(VisualSearchRecommendationsFragment instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.visualsearch.VisualSearchRecommendationsFragment.countryManager")
  public static void injectCountryManager(VisualSearchRecommendationsFragment instance,
      CountryManager countryManager) {
    // The value is assigned straight into the fragment's field, which therefore must be visible to
    // this package.
    instance.countryManager = countryManager;
  }
}
