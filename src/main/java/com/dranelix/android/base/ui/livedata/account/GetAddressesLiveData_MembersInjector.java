/*
 * Sets the addresses factory field on an existing GetAddressesLiveData. injectMembers pulls one
 * value from the stored provider and hands it to the static setter, which can also be called
 * directly, for example in a test, without any provider.
 */
package com.dranelix.android.base.ui.livedata.account;

import com.obrario.wcs.account.address.getaddresses.GetAddressesFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GetAddressesLiveData_MembersInjector implements MembersInjector<GetAddressesLiveData> {
  private final Provider<GetAddressesFactory> getAddressesFactoryProvider;

  public GetAddressesLiveData_MembersInjector(
      Provider<GetAddressesFactory> getAddressesFactoryProvider) {
    this.getAddressesFactoryProvider = getAddressesFactoryProvider;
  }

  public static MembersInjector<GetAddressesLiveData> create(
      Provider<GetAddressesFactory> getAddressesFactoryProvider) {
    return new GetAddressesLiveData_MembersInjector(getAddressesFactoryProvider);
  }

  @Override
  public void injectMembers(GetAddressesLiveData instance) {
    // A null instance fails with a NullPointerException inside the setter, after the provider has
    // already been asked for a value.
    injectGetAddressesFactory(instance, getAddressesFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.account.GetAddressesLiveData.getAddressesFactory")
  public static void injectGetAddressesFactory(GetAddressesLiveData instance,
      GetAddressesFactory getAddressesFactory) {
    instance.getAddressesFactory = getAddressesFactory;
  }
}
