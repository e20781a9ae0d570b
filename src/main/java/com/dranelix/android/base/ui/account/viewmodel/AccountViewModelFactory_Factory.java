package com.dranelix.android.base.ui.account.viewmodel;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.account.domain.SignOutUseCase;
import com.dranelix.android.base.ui.account.item.AccountFactory;
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;

import dagger.internal.Factory;

import f.a.a;

/**
 * Each get() builds a new AccountViewModelFactory; its four inputs are fetched afresh on every
 * call.
 */
public final class AccountViewModelFactory_Factory implements Factory<AccountViewModelFactory> {
  private final a<NetworkLiveData> networkLiveDataProvider;

  private final a<AccountFactory> accountFactoryProvider;

  private final a<SignOutUseCase> signOutUseCaseProvider;

  private final a<TrackerFacade> appTrackerProvider;

  public AccountViewModelFactory_Factory(a<NetworkLiveData> networkLiveDataProvider,
      a<AccountFactory> accountFactoryProvider, a<SignOutUseCase> signOutUseCaseProvider,
      a<TrackerFacade> appTrackerProvider) {
    this.networkLiveDataProvider = networkLiveDataProvider;
    this.accountFactoryProvider = accountFactoryProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public AccountViewModelFactory get() {
    // Arguments follow constructor order: network state, account factory, sign-out use case,
    // tracker.
    return newInstance(networkLiveDataProvider.get(), accountFactoryProvider.get(), signOutUseCaseProvider.get(), appTrackerProvider.get());
  }

  public static AccountViewModelFactory_Factory create(
      a<NetworkLiveData> networkLiveDataProvider, a<AccountFactory> accountFactoryProvider,
      a<SignOutUseCase> signOutUseCaseProvider, a<TrackerFacade> appTrackerProvider) {
    return new AccountViewModelFactory_Factory(networkLiveDataProvider, accountFactoryProvider, signOutUseCaseProvider, appTrackerProvider);
  }

  /**
   * Builds directly from caller-supplied values; the tracker is passed as appTracker.
   */
  public static AccountViewModelFactory newInstance(NetworkLiveData networkLiveData,
      AccountFactory accountFactory, SignOutUseCase signOutUseCase, TrackerFacade appTracker) {
    return new AccountViewModelFactory(networkLiveData, accountFactory, signOutUseCase, appTracker);
  }
}
