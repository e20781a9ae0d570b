package com.dranelix.android.base.ui.account.tracker;

import com.dranelix.analytics.TrackerFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import zb.a_2;

/**
 * Factory for AccountTrackerDelegate, whose only dependency is the TrackerFacade.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountTrackerDelegate_Factory implements Factory<AccountTrackerDelegate> {
  private final a_2<TrackerFacade> appTrackerProvider;

  public AccountTrackerDelegate_Factory(a_2<TrackerFacade> appTrackerProvider) {
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Asks for the tracker on each call and returns a new delegate. No delegate is reused across
   * calls.
   */
  @Override
  public AccountTrackerDelegate get() {
    return newInstance(appTrackerProvider.get());
  }

  public static AccountTrackerDelegate_Factory create(a_2<TrackerFacade> appTrackerProvider) {
    return new AccountTrackerDelegate_Factory(appTrackerProvider);
  }

  public static AccountTrackerDelegate newInstance(TrackerFacade appTracker) {
    return new AccountTrackerDelegate(appTracker);
  }
}
