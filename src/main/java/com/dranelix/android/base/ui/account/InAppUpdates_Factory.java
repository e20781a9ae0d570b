/*
 * Builds InAppUpdates objects from a Context and a TrackerFacade, each fetched from its own
 * provider on every get call. newInstance does the construction and can be called directly when
 * both values are already at hand. The qualifier entry records that the Context is bound under the
 * ApplicationContext qualifier.
 */
package com.dranelix.android.base.ui.account;

import android.content.Context;

import com.dranelix.analytics.TrackerFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class InAppUpdates_Factory implements Factory<InAppUpdates> {
  private final Provider contextProvider;

  private final Provider appTrackerProvider;

  public InAppUpdates_Factory(Provider contextProvider,
      Provider appTrackerProvider) {
    this.contextProvider = contextProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public InAppUpdates get() {
    // Java evaluates the arguments left to right, so the context provider is asked before the
    // tracker provider, matching the constructor order.
    return newInstance((Context) contextProvider.get(), (TrackerFacade) appTrackerProvider.get());
  }

  public static InAppUpdates_Factory create(Provider contextProvider,
      Provider appTrackerProvider) {
    return new InAppUpdates_Factory(contextProvider, appTrackerProvider);
  }

  public static InAppUpdates newInstance(Context context, TrackerFacade appTracker) {
    return new InAppUpdates(context, appTracker);
  }
}
