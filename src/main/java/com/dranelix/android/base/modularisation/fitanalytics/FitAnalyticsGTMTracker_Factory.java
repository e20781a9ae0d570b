/*
 * Supplies FitAnalyticsGTMTracker instances for Dagger. On each get() call it pulls a
 * TrackerFacade from its provider and passes it to the tracker's constructor through newInstance.
 */
package com.dranelix.android.base.modularisation.fitanalytics;

import com.dranelix.analytics.TrackerFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FitAnalyticsGTMTracker_Factory implements Factory<FitAnalyticsGTMTracker> {
  private final Provider<TrackerFacade> appTrackerProvider;

  public FitAnalyticsGTMTracker_Factory(Provider<TrackerFacade> appTrackerProvider) {
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public FitAnalyticsGTMTracker get() {
    return newInstance(appTrackerProvider.get());
  }

  public static FitAnalyticsGTMTracker_Factory create(Provider<TrackerFacade> appTrackerProvider) {
    return new FitAnalyticsGTMTracker_Factory(appTrackerProvider);
  }

  /**
   * Lets a caller that already holds a TrackerFacade build the tracker without a provider.
   */
  public static FitAnalyticsGTMTracker newInstance(TrackerFacade appTracker) {
    return new FitAnalyticsGTMTracker(appTracker);
  }
}
