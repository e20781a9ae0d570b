/*
 * Sets the UpdateCardFactory field of an UpdateCardLiveData after construction. It reads the
 * factory from the held provider each time injectMembers runs and writes it through the static
 * setter.
 */
package com.dranelix.android.base.ui.livedata.wallet;

import com.obrario.wcs.wallet.updatecard.UpdateCardFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UpdateCardLiveData_MembersInjector implements MembersInjector<UpdateCardLiveData> {
  private final Provider<UpdateCardFactory> updateCardFactoryProvider;

  public UpdateCardLiveData_MembersInjector(
      Provider<UpdateCardFactory> updateCardFactoryProvider) {
    this.updateCardFactoryProvider = updateCardFactoryProvider;
  }

  /**
   * create and the public constructor are equivalent, except that create adds the MembersInjector
   * return type, so callers see the interface instead of this class.
   */
  public static MembersInjector<UpdateCardLiveData> create(
      Provider<UpdateCardFactory> updateCardFactoryProvider) {
    return new UpdateCardLiveData_MembersInjector(updateCardFactoryProvider);
  }

  @Override
  public void injectMembers(UpdateCardLiveData instance) {
    injectUpdateCardFactory(instance, updateCardFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.wallet.UpdateCardLiveData.updateCardFactory")
  public static void injectUpdateCardFactory(UpdateCardLiveData instance,
      UpdateCardFactory updateCardFactory) {
    instance.updateCardFactory = updateCardFactory;
  }
}
