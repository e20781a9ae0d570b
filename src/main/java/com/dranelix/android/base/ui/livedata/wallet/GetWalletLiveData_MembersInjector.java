/*
 * Injects the GetWalletFactory field of a GetWalletLiveData that already exists. injectMembers
 * reads the stored provider and sends its result through the static setter.
 */
package com.dranelix.android.base.ui.livedata.wallet;

import com.obrario.wcs.wallet.getwallet.GetWalletFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GetWalletLiveData_MembersInjector implements MembersInjector<GetWalletLiveData> {
  private final Provider<GetWalletFactory> getWalletFactoryProvider;

  public GetWalletLiveData_MembersInjector(Provider<GetWalletFactory> getWalletFactoryProvider) {
    this.getWalletFactoryProvider = getWalletFactoryProvider;
  }

  public static MembersInjector<GetWalletLiveData> create(
      Provider<GetWalletFactory> getWalletFactoryProvider) {
    return new GetWalletLiveData_MembersInjector(getWalletFactoryProvider);
  }

  @Override
  public void injectMembers(GetWalletLiveData instance) {
    injectGetWalletFactory(instance, getWalletFactoryProvider.get());
  }

  /**
   * The setter can also be called directly with a ready factory, skipping the provider. It stores
   * the argument unchecked, null included.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.wallet.GetWalletLiveData.getWalletFactory")
  public static void injectGetWalletFactory(GetWalletLiveData instance,
      GetWalletFactory getWalletFactory) {
    instance.getWalletFactory = getWalletFactory;
  }
}
