/*
 * Sets the appTracker field of an AnalyticsNotificationBroadcastReceiver from a held provider.
 * create wraps the provider in an injector. Each injectMembers call then pulls one TrackerFacade
 * from it and hands it to the static injectAppTracker, which can also be called on its own with a
 * tracker the caller already holds.
 */
package com.dranelix.android.base.ui;

import com.dranelix.analytics.TrackerFacade;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({})
@DaggerGenerated
public final class AnalyticsNotificationBroadcastReceiver_MembersInjector implements MembersInjector<AnalyticsNotificationBroadcastReceiver> {
  private final Provider appTrackerProvider;

  public AnalyticsNotificationBroadcastReceiver_MembersInjector(Provider appTrackerProvider) {
    this.appTrackerProvider = appTrackerProvider;
  }

  public static MembersInjector<AnalyticsNotificationBroadcastReceiver> create(
      Provider appTrackerProvider) {
    return new AnalyticsNotificationBroadcastReceiver_MembersInjector(appTrackerProvider);
  }

  @Override
  public void injectMembers(AnalyticsNotificationBroadcastReceiver instance) {
    // The provider is untyped, so this cast throws ClassCastException if it yields anything other
    // than a TrackerFacade, and the field is then left untouched.
    injectAppTracker(instance, (TrackerFacade) appTrackerProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.AnalyticsNotificationBroadcastReceiver.appTracker")
  public static void injectAppTracker(AnalyticsNotificationBroadcastReceiver instance,
      TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }
}
