/*
 * Dagger provider for LandingTracker: each get() reads a Context and a TrackerFacade from their
 * Providers and passes them to the LandingTracker constructor, so every call yields a new tracker.
 * create wraps the constructor, and newInstance builds a tracker from values already at hand.
 */
package com.dranelix.android.base.ui.presenter.landing;

import android.content.Context;

import com.dranelix.analytics.TrackerFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LandingTracker_Factory implements Factory<LandingTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<TrackerFacade> trackerFacadeProvider;

  public LandingTracker_Factory(Provider<Context> contextProvider,
      Provider<TrackerFacade> trackerFacadeProvider) {
    this.contextProvider = contextProvider;
    this.trackerFacadeProvider = trackerFacadeProvider;
  }

  @Override
  public LandingTracker get() {
    return newInstance(contextProvider.get(), trackerFacadeProvider.get());
  }

  public static LandingTracker_Factory create(Provider<Context> contextProvider,
      Provider<TrackerFacade> trackerFacadeProvider) {
    return new LandingTracker_Factory(contextProvider, trackerFacadeProvider);
  }

  public static LandingTracker newInstance(Context context, TrackerFacade trackerFacade) {
    return new LandingTracker(context, trackerFacade);
  }
}
