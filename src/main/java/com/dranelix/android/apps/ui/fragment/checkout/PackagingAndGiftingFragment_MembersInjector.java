/*
 * Dagger members injector for PackagingAndGiftingFragment that sets four fields: tracker, country
 * manager, locale manager and session handler. The constructor stores one provider per field, and
 * create is a static shortcut to it. injectMembers reads each provider once per call and forwards
 * the value to a matching static setter. Each setter assigns its field by direct access, so those
 * fields cannot be private.
 */
package com.dranelix.android.apps.ui.fragment.checkout;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.domain.LocaleManager;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.domain.session.repository.SessionHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PackagingAndGiftingFragment_MembersInjector implements MembersInjector<PackagingAndGiftingFragment> {
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  /**
   * The providers are only stored here; nothing is fetched from them until injectMembers runs.
   */
  public PackagingAndGiftingFragment_MembersInjector(Provider<TrackerFacade> appTrackerProvider,
      Provider<CountryManager> countryManagerProvider, Provider<LocaleManager> localeManagerProvider,
      Provider<SessionHandler> sessionHandlerProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  public static MembersInjector<PackagingAndGiftingFragment> create(
      Provider<TrackerFacade> appTrackerProvider, Provider<CountryManager> countryManagerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<SessionHandler> sessionHandlerProvider) {
    return new PackagingAndGiftingFragment_MembersInjector(appTrackerProvider, countryManagerProvider, localeManagerProvider, sessionHandlerProvider);
  }

  @Override
  public void injectMembers(PackagingAndGiftingFragment instance) {
    // Fields are filled in the order tracker, country, locale, session. The static setters are
    // declared below in a different order, which does not change this sequence.
    injectAppTracker(instance, appTrackerProvider.get());
    injectCountryManager(instance, countryManagerProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectSessionHandler(instance, sessionHandlerProvider.get());
  }

  /**
   * Writes the value as given, with no null check, so a null provider result leaves sessionHandler
   * null.
   */
  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.checkout.PackagingAndGiftingFragment.sessionHandler")
  public static void injectSessionHandler(PackagingAndGiftingFragment instance,
      SessionHandler sessionHandler) {
    instance.sessionHandler = sessionHandler;
  }

  /**
   * Can be called directly to set the country manager without going through the providers.
   */
  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.checkout.PackagingAndGiftingFragment.countryManager")
  public static void injectCountryManager(PackagingAndGiftingFragment instance,
      CountryManager countryManager) {
    instance.countryManager = countryManager;
  }

  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.checkout.PackagingAndGiftingFragment.localeManager")
  public static void injectLocaleManager(PackagingAndGiftingFragment instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  /**
   * The annotation string names the exact field written, here the fragment's appTracker.
   */
  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.checkout.PackagingAndGiftingFragment.appTracker")
  public static void injectAppTracker(PackagingAndGiftingFragment instance,
      TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }
}
