/*
 * Builds AppTracker objects for Dagger. The get method takes a FirebaseAnalytics from the stored
 * provider and passes it to newInstance, which calls the constructor, so each get call returns a
 * new AppTracker.
 */
package com.dranelix.android.base.utils.tracking;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppTracker_Factory implements Factory<AppTracker> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AppTracker_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AppTracker get() {
    // The analytics instance is requested only here, not when the factory is built.
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static AppTracker_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AppTracker_Factory(firebaseAnalyticsProvider);
  }

  public static AppTracker newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new AppTracker(firebaseAnalytics);
  }
}
