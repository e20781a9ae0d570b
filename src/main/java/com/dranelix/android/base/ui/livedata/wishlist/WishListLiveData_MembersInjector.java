/*
 * Fills three fields of an existing WishListLiveData: factories for adding to and removing from
 * the primary wish list, and a Context. injectMembers reads each provider once per call, in
 * declaration order, and passes each value to its static setter. The setters can also be used one
 * by one with values already in hand.
 */
package com.dranelix.android.base.ui.livedata.wishlist;

import android.content.Context;

import com.dranelix.core.qualifiers.ForApplication;
import com.obrario.wcs.wishlist.addtoprimary.AddToPrimaryWishListFactory;
import com.obrario.wcs.wishlist.removefromprimary.RemoveFromPrimaryWishListFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WishListLiveData_MembersInjector implements MembersInjector<WishListLiveData> {
  private final Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider;

  private final Provider<RemoveFromPrimaryWishListFactory> removeFromPrimaryWishListFactoryProvider;

  /**
   * The Context read from this provider goes into the field that injectContext marks with the
   * ForApplication qualifier.
   */
  private final Provider<Context> contextProvider;

  public WishListLiveData_MembersInjector(
      Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider,
      Provider<RemoveFromPrimaryWishListFactory> removeFromPrimaryWishListFactoryProvider,
      Provider<Context> contextProvider) {
    this.addToPrimaryWishListFactoryProvider = addToPrimaryWishListFactoryProvider;
    this.removeFromPrimaryWishListFactoryProvider = removeFromPrimaryWishListFactoryProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<WishListLiveData> create(
      Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider,
      Provider<RemoveFromPrimaryWishListFactory> removeFromPrimaryWishListFactoryProvider,
      Provider<Context> contextProvider) {
    return new WishListLiveData_MembersInjector(addToPrimaryWishListFactoryProvider, removeFromPrimaryWishListFactoryProvider, contextProvider);
  }

  @Override
  public void injectMembers(WishListLiveData instance) {
    // The order is add factory, then remove factory, then context. If one provider throws, the
    // earlier fields stay set and the later ones are untouched.
    injectAddToPrimaryWishListFactory(instance, addToPrimaryWishListFactoryProvider.get());
    injectRemoveFromPrimaryWishListFactory(instance, removeFromPrimaryWishListFactoryProvider.get());
    injectContext(instance, contextProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.wishlist.WishListLiveData.addToPrimaryWishListFactory")
  public static void injectAddToPrimaryWishListFactory(WishListLiveData instance,
      AddToPrimaryWishListFactory addToPrimaryWishListFactory) {
    instance.addToPrimaryWishListFactory = addToPrimaryWishListFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.wishlist.WishListLiveData.removeFromPrimaryWishListFactory")
  public static void injectRemoveFromPrimaryWishListFactory(WishListLiveData instance,
      RemoveFromPrimaryWishListFactory removeFromPrimaryWishListFactory) {
    instance.removeFromPrimaryWishListFactory = removeFromPrimaryWishListFactory;
  }

  /**
   * The ForApplication qualifier on this setter tells which Context binding the field takes, as
   * distinct from any other Context binding.
   */
  @ForApplication
  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.wishlist.WishListLiveData.context")
  public static void injectContext(WishListLiveData instance, Context context) {
    // The value is stored without a null check, and the field holds this reference until it is set
    // again.
    instance.context = context;
  }
}
