/*
 * Fills the injectable fields of a HelpViewModel after it is constructed. injectMembers first sets
 * the network LiveData field through BaseViewModel_MembersInjector, then assigns the appTracker
 * field, taking a fresh value from each provider at that moment.
 */
package com.dranelix.android.base.ui.viewmodel.help;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HelpViewModel_MembersInjector implements MembersInjector<HelpViewModel> {
  private final Provider<NetworkLiveData> isConnectedLiveDataProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public HelpViewModel_MembersInjector(Provider<NetworkLiveData> isConnectedLiveDataProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.isConnectedLiveDataProvider = isConnectedLiveDataProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  public static MembersInjector<HelpViewModel> create(
      Provider<NetworkLiveData> isConnectedLiveDataProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new HelpViewModel_MembersInjector(isConnectedLiveDataProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(HelpViewModel instance) {
    // The base-class field is set before the subclass field. Each provider's get is called once
    // per injectMembers call.
    BaseViewModel_MembersInjector.injectIsConnectedLiveData(instance, isConnectedLiveDataProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.help.HelpViewModel.appTracker")
  public static void injectAppTracker(HelpViewModel instance, TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }
}
