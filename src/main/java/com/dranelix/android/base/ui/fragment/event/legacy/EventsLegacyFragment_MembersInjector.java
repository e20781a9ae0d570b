/*
 * Fills an EventsLegacyFragment's fragment-transaction factory field and tracker field from two
 * providers. injectMembers fetches from the factory provider first and then from the tracker
 * provider. It passes each value to a static setter that assigns the field directly, so both
 * fields must not be private in the fragment.
 */
package com.dranelix.android.base.ui.fragment.event.legacy;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.view.AbstractBaseFragmentTransactionFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EventsLegacyFragment_MembersInjector implements MembersInjector<EventsLegacyFragment> {
  private final Provider<AbstractBaseFragmentTransactionFactory> fragmentFactoryProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public EventsLegacyFragment_MembersInjector(
      Provider<AbstractBaseFragmentTransactionFactory> fragmentFactoryProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Returns a new injector holding the two providers. Nothing is fetched from them until
   * injectMembers runs.
   */
  public static MembersInjector<EventsLegacyFragment> create(
      Provider<AbstractBaseFragmentTransactionFactory> fragmentFactoryProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new EventsLegacyFragment_MembersInjector(fragmentFactoryProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(EventsLegacyFragment instance) {
    // Each provider is called once per injection and its result is assigned as it is, with no null
    // check, so a null from either provider leaves that field null.
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.event.legacy.EventsLegacyFragment.fragmentFactory")
  public static void injectFragmentFactory(EventsLegacyFragment instance,
      AbstractBaseFragmentTransactionFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.event.legacy.EventsLegacyFragment.appTracker")
  public static void injectAppTracker(EventsLegacyFragment instance, TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }
}
