/*
 * Dagger factory that produces a LandingTracker from a TrackerFacade, through get() with a
 * provider or through newInstance with a ready facade.
 */
package com.dranelix.analytics.trackers;

import javax.inject.Provider;

import com.dranelix.analytics.TrackerFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LandingTracker_Factory implements Factory<LandingTracker> {
  private final Provider<TrackerFacade> trackerFacadeProvider;

  public LandingTracker_Factory(Provider<TrackerFacade> trackerFacadeProvider) {
    this.trackerFacadeProvider = trackerFacadeProvider;
  }

  @Override
  public LandingTracker get() {
    // Each call resolves the TrackerFacade provider and returns a new LandingTracker, since
    // nothing is cached in this factory.
    return newInstance(trackerFacadeProvider.get());
  }

  public static LandingTracker_Factory create(Provider<TrackerFacade> trackerFacadeProvider) {
    return new LandingTracker_Factory(trackerFacadeProvider);
  }

  public static LandingTracker newInstance(TrackerFacade trackerFacade) {
    return new LandingTracker(trackerFacade);
  }
}
