/*
 * Fills the removeCardFromWalletFactory field of an existing RemoveCardFromWalletLiveData instead
 * of passing it through a constructor. injectMembers resolves the RemoveCardFactory provider on
 * each call and delegates to the static setter, which can also be called directly with an explicit
 * factory.
 */
package com.dranelix.android.base.ui.livedata.wallet;

import com.obrario.wcs.wallet.removecard.RemoveCardFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RemoveCardFromWalletLiveData_MembersInjector implements MembersInjector<RemoveCardFromWalletLiveData> {
  private final Provider<RemoveCardFactory> removeCardFromWalletFactoryProvider;

  public RemoveCardFromWalletLiveData_MembersInjector(
      Provider<RemoveCardFactory> removeCardFromWalletFactoryProvider) {
    this.removeCardFromWalletFactoryProvider = removeCardFromWalletFactoryProvider;
  }

  public static MembersInjector<RemoveCardFromWalletLiveData> create(
      Provider<RemoveCardFactory> removeCardFromWalletFactoryProvider) {
    return new RemoveCardFromWalletLiveData_MembersInjector(removeCardFromWalletFactoryProvider);
  }

  @Override
  public void injectMembers(RemoveCardFromWalletLiveData instance) {
    injectRemoveCardFromWalletFactory(instance, removeCardFromWalletFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes; the direct assignment
   * requires that field to be non-private and visible from this package.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.wallet.RemoveCardFromWalletLiveData.removeCardFromWalletFactory")
  public static void injectRemoveCardFromWalletFactory(RemoveCardFromWalletLiveData instance,
      RemoveCardFactory removeCardFromWalletFactory) {
    instance.removeCardFromWalletFactory = removeCardFromWalletFactory;
  }
}
