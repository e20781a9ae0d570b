/*
 * Supplies AccountTrackerDelegate instances. The factory keeps a provider for the single
 * TrackerFacade dependency, and on each get() it resolves that provider and passes the tracker to
 * newInstance, which constructs a new delegate. create() wraps the provider without resolving it,
 * so the tracker is looked up only when a delegate is requested.
 */
package com.dranelix.android.base.ui.account.tracker;

import com.dranelix.analytics.TrackerFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountTrackerDelegate_Factory implements Factory<AccountTrackerDelegate> {
  private final Provider<TrackerFacade> appTrackerProvider;

  public AccountTrackerDelegate_Factory(Provider<TrackerFacade> appTrackerProvider) {
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public AccountTrackerDelegate get() {
    return newInstance(appTrackerProvider.get());
  }

  public static AccountTrackerDelegate_Factory create(Provider<TrackerFacade> appTrackerProvider) {
    return new AccountTrackerDelegate_Factory(appTrackerProvider);
  }

  public static AccountTrackerDelegate newInstance(TrackerFacade appTracker) {
    return new AccountTrackerDelegate(appTracker);
  }
}
