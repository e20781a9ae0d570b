/*
 * Dagger factory that builds an ErrorTracker from a TrackerFacade, either through get() on a
 * factory instance or directly through the static newInstance.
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
public final class ErrorTracker_Factory implements Factory<ErrorTracker> {
  private final Provider<TrackerFacade> trackerFacadeProvider;

  public ErrorTracker_Factory(Provider<TrackerFacade> trackerFacadeProvider) {
    this.trackerFacadeProvider = trackerFacadeProvider;
  }

  @Override
  public ErrorTracker get() {
    // Asks the provider for a TrackerFacade on every call and wraps it in a new ErrorTracker; the
    // factory keeps no tracker instance of its own.
    return newInstance(trackerFacadeProvider.get());
  }

  public static ErrorTracker_Factory create(Provider<TrackerFacade> trackerFacadeProvider) {
    return new ErrorTracker_Factory(trackerFacadeProvider);
  }

  public static ErrorTracker newInstance(TrackerFacade trackerFacade) {
    return new ErrorTracker(trackerFacade);
  }
}
