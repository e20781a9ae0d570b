/*
 * Fills the credit-history factory field of an already built CreditHistoryLiveData through
 * Dagger's MembersInjector contract. The provider passed in at construction is asked for a value
 * on each injectMembers call, and that value is written straight into the target field by the
 * static helper.
 */
package com.dranelix.android.base.ui.livedata.account;

import com.obrario.wcs.account.credit.getcreditshistory.GetCreditsHistoryFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CreditHistoryLiveData_MembersInjector implements MembersInjector<CreditHistoryLiveData> {
  /**
   * Kept for the injector's whole life, and get() runs once per injected instance, so whether
   * several instances share one factory depends only on what this provider returns.
   */
  private final Provider<GetCreditsHistoryFactory> getCreditsHistoryFactoryProvider;

  public CreditHistoryLiveData_MembersInjector(
      Provider<GetCreditsHistoryFactory> getCreditsHistoryFactoryProvider) {
    this.getCreditsHistoryFactoryProvider = getCreditsHistoryFactoryProvider;
  }

  public static MembersInjector<CreditHistoryLiveData> create(
      Provider<GetCreditsHistoryFactory> getCreditsHistoryFactoryProvider) {
    return new CreditHistoryLiveData_MembersInjector(getCreditsHistoryFactoryProvider);
  }

  @Override
  public void injectMembers(CreditHistoryLiveData instance) {
    injectGetCreditsHistoryFactory(instance, getCreditsHistoryFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.account.CreditHistoryLiveData.getCreditsHistoryFactory")
  public static void injectGetCreditsHistoryFactory(CreditHistoryLiveData instance,
      GetCreditsHistoryFactory getCreditsHistoryFactory) {
    instance.getCreditsHistoryFactory = getCreditsHistoryFactory;
  }
}
