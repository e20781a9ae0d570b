package com.dranelix.analytics.trackers;

import R5.a_2;

import com.dranelix.analytics.TrackerFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This factory is unscoped. Each get() builds a new LandingTracker and resolves the TrackerFacade
 * only at that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LandingTracker_Factory implements Factory<LandingTracker> {
  private final a_2<TrackerFacade> trackerFacadeProvider;

  /**
   * Stores the provider only and does not check it for null.
   */
  public LandingTracker_Factory(a_2<TrackerFacade> trackerFacadeProvider) {
    this.trackerFacadeProvider = trackerFacadeProvider;
  }

  @Override
  public LandingTracker get() {
    return newInstance(trackerFacadeProvider.get());
  }

  public static LandingTracker_Factory create(a_2<TrackerFacade> trackerFacadeProvider) {
    return new LandingTracker_Factory(trackerFacadeProvider);
  }

  public static LandingTracker newInstance(TrackerFacade trackerFacade) {
    return new LandingTracker(trackerFacade);
  }
}
