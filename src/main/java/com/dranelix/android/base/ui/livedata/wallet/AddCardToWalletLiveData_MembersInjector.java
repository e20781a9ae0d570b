/*
 * Gives an AddCardToWalletLiveData its AddCardToWalletFactory once the object has been built.
 * injectMembers asks the held provider for a factory and passes it to the static setter, which
 * writes the field directly.
 */
package com.dranelix.android.base.ui.livedata.wallet;

import com.obrario.wcs.wallet.addcard.AddCardToWalletFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddCardToWalletLiveData_MembersInjector implements MembersInjector<AddCardToWalletLiveData> {
  private final Provider<AddCardToWalletFactory> addCardToWalletFactoryProvider;

  public AddCardToWalletLiveData_MembersInjector(
      Provider<AddCardToWalletFactory> addCardToWalletFactoryProvider) {
    this.addCardToWalletFactoryProvider = addCardToWalletFactoryProvider;
  }

  public static MembersInjector<AddCardToWalletLiveData> create(
      Provider<AddCardToWalletFactory> addCardToWalletFactoryProvider) {
    return new AddCardToWalletLiveData_MembersInjector(addCardToWalletFactoryProvider);
  }

  @Override
  public void injectMembers(AddCardToWalletLiveData instance) {
    // The provider is asked again on each injection, so injecting the same object twice replaces
    // the field with whatever the second call returns.
    injectAddCardToWalletFactory(instance, addCardToWalletFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.wallet.AddCardToWalletLiveData.addCardToWalletFactory")
  public static void injectAddCardToWalletFactory(AddCardToWalletLiveData instance,
      AddCardToWalletFactory addCardToWalletFactory) {
    instance.addCardToWalletFactory = addCardToWalletFactory;
  }
}
