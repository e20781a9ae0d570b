/*
 * Dagger factory for AccountViewModelFactory, the type AccountFragment_MembersInjector writes into
 * AccountFragment. It combines network-state live data, an AccountFactory, a sign-out use case and
 * an analytics tracker facade. get() resolves all four providers on every call and forwards them
 * to newInstance in constructor order.
 */
package com.dranelix.android.base.ui.account.viewmodel;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.account.domain.SignOutUseCase;
import com.dranelix.android.base.ui.account.item.AccountFactory;
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModelFactory_Factory implements Factory<AccountViewModelFactory> {
  private final Provider<NetworkLiveData> networkLiveDataProvider;

  private final Provider<AccountFactory> accountFactoryProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public AccountViewModelFactory_Factory(Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<AccountFactory> accountFactoryProvider, Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.networkLiveDataProvider = networkLiveDataProvider;
    this.accountFactoryProvider = accountFactoryProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public AccountViewModelFactory get() {
    // Resolution order is network live data, account factory, sign-out use case, tracker, and each
    // call yields a new AccountViewModelFactory.
    return newInstance(networkLiveDataProvider.get(), accountFactoryProvider.get(), signOutUseCaseProvider.get(), appTrackerProvider.get());
  }

  public static AccountViewModelFactory_Factory create(
      Provider<NetworkLiveData> networkLiveDataProvider, Provider<AccountFactory> accountFactoryProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider, Provider<TrackerFacade> appTrackerProvider) {
    return new AccountViewModelFactory_Factory(networkLiveDataProvider, accountFactoryProvider, signOutUseCaseProvider, appTrackerProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the view-model factory without
   * going through providers. The arguments must match the constructor's order.
   */
  public static AccountViewModelFactory newInstance(NetworkLiveData networkLiveData,
      AccountFactory accountFactory, SignOutUseCase signOutUseCase, TrackerFacade appTracker) {
    return new AccountViewModelFactory(networkLiveData, accountFactory, signOutUseCase, appTracker);
  }
}
