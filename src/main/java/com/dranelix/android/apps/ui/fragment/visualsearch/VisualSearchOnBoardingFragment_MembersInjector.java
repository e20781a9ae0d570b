/*
 * Sets the analytics tracker field on a VisualSearchOnBoardingFragment for Dagger. create() and
 * the constructor only store the tracker provider. injectMembers asks that provider for a tracker
 * and passes it to the static injectAppTracker, which assigns the fragment's appTracker field
 * directly. Because the field is written from outside the fragment, it cannot be private.
 */
package com.dranelix.android.apps.ui.fragment.visualsearch;

import javax.inject.Provider;

import com.dranelix.analytics.TrackerFacade;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VisualSearchOnBoardingFragment_MembersInjector implements MembersInjector<VisualSearchOnBoardingFragment> {
  private final Provider<TrackerFacade> appTrackerProvider;

  public VisualSearchOnBoardingFragment_MembersInjector(
      Provider<TrackerFacade> appTrackerProvider) {
    this.appTrackerProvider = appTrackerProvider;
  }

  public static MembersInjector<VisualSearchOnBoardingFragment> create(
      Provider<TrackerFacade> appTrackerProvider) {
    return new VisualSearchOnBoardingFragment_MembersInjector(appTrackerProvider);
  }

  @Override
  public void injectMembers(VisualSearchOnBoardingFragment instance) {
    // Nothing here stops a second injection; calling this again fetches another tracker and
    // replaces the one already set.
    injectAppTracker(instance, appTrackerProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.visualsearch.VisualSearchOnBoardingFragment.appTracker")
  public static void injectAppTracker(VisualSearchOnBoardingFragment instance,
      TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }
}
