/*
 * Fills four factory fields of an existing UserSubscriptionsLiveData. The constructor and create
 * store one javax.inject Provider per field and fetch nothing. Later, injectMembers calls get() on
 * each provider once and routes each value through a static setter. The setters assign straight
 * into the instance's fields, so those fields must not be private. Each setter can also be called
 * on its own to set one field without any provider.
 */
package com.dranelix.android.base.ui.livedata.gdpr;

import com.obrario.wcs.user.getusersubscriptions.GetGuestUserSubscriptionsFactory;
import com.obrario.wcs.user.getusersubscriptions.GetUserSubscriptionsFactory;
import com.obrario.wcs.user.updateusersubscriptions.UpdateGuestUserSubscriptionsFactory;
import com.obrario.wcs.user.updateusersubscriptions.UpdateUserSubscriptionsFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UserSubscriptionsLiveData_MembersInjector implements MembersInjector<UserSubscriptionsLiveData> {
  /**
   * The four provider fields match the four static setters one to one. Each provider has a
   * distinct type argument, so passing them to the constructor in the wrong order fails to compile
   * rather than crossing two fields.
   */
  private final Provider<GetUserSubscriptionsFactory> getUserSubscriptionsFactoryProvider;

  private final Provider<UpdateUserSubscriptionsFactory> updateUserSubscriptionsFactoryProvider;

  private final Provider<GetGuestUserSubscriptionsFactory> getGuestUserSubscriptionsFactoryProvider;

  private final Provider<UpdateGuestUserSubscriptionsFactory> updateGuestUserSubscriptionsFactoryProvider;

  public UserSubscriptionsLiveData_MembersInjector(
      Provider<GetUserSubscriptionsFactory> getUserSubscriptionsFactoryProvider,
      Provider<UpdateUserSubscriptionsFactory> updateUserSubscriptionsFactoryProvider,
      Provider<GetGuestUserSubscriptionsFactory> getGuestUserSubscriptionsFactoryProvider,
      Provider<UpdateGuestUserSubscriptionsFactory> updateGuestUserSubscriptionsFactoryProvider) {
    this.getUserSubscriptionsFactoryProvider = getUserSubscriptionsFactoryProvider;
    this.updateUserSubscriptionsFactoryProvider = updateUserSubscriptionsFactoryProvider;
    this.getGuestUserSubscriptionsFactoryProvider = getGuestUserSubscriptionsFactoryProvider;
    this.updateGuestUserSubscriptionsFactoryProvider = updateGuestUserSubscriptionsFactoryProvider;
  }

  public static MembersInjector<UserSubscriptionsLiveData> create(
      Provider<GetUserSubscriptionsFactory> getUserSubscriptionsFactoryProvider,
      Provider<UpdateUserSubscriptionsFactory> updateUserSubscriptionsFactoryProvider,
      Provider<GetGuestUserSubscriptionsFactory> getGuestUserSubscriptionsFactoryProvider,
      Provider<UpdateGuestUserSubscriptionsFactory> updateGuestUserSubscriptionsFactoryProvider) {
    // create forwards its four arguments unchanged and in the same order to the constructor, and
    // returns the injector typed as MembersInjector.
    return new UserSubscriptionsLiveData_MembersInjector(getUserSubscriptionsFactoryProvider, updateUserSubscriptionsFactoryProvider, getGuestUserSubscriptionsFactoryProvider, updateGuestUserSubscriptionsFactoryProvider);
  }

  /**
   * The setters are declared in alphabetical order of their field names, which differs from the
   * order injectMembers calls them in. Declaration order has no effect at run time, and each
   * annotation string names the field its setter assigns.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.gdpr.UserSubscriptionsLiveData.getGuestUserSubscriptionsFactory")
  public static void injectGetGuestUserSubscriptionsFactory(
      UserSubscriptionsLiveData instance,
      GetGuestUserSubscriptionsFactory getGuestUserSubscriptionsFactory) {
    instance.getGuestUserSubscriptionsFactory = getGuestUserSubscriptionsFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.gdpr.UserSubscriptionsLiveData.getUserSubscriptionsFactory")
  public static void injectGetUserSubscriptionsFactory(
      UserSubscriptionsLiveData instance,
      GetUserSubscriptionsFactory getUserSubscriptionsFactory) {
    instance.getUserSubscriptionsFactory = getUserSubscriptionsFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.gdpr.UserSubscriptionsLiveData.updateGuestUserSubscriptionsFactory")
  public static void injectUpdateGuestUserSubscriptionsFactory(
      UserSubscriptionsLiveData instance,
      UpdateGuestUserSubscriptionsFactory updateGuestUserSubscriptionsFactory) {
    instance.updateGuestUserSubscriptionsFactory = updateGuestUserSubscriptionsFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.gdpr.UserSubscriptionsLiveData.updateUserSubscriptionsFactory")
  public static void injectUpdateUserSubscriptionsFactory(
      UserSubscriptionsLiveData instance,
      UpdateUserSubscriptionsFactory updateUserSubscriptionsFactory) {
    instance.updateUserSubscriptionsFactory = updateUserSubscriptionsFactory;
  }

  @Override
  public void injectMembers(UserSubscriptionsLiveData instance) {
    // Injection runs in the order get, update, guest get, guest update. A provider whose get()
    // throws stops the sequence, leaving earlier fields assigned and later ones untouched. Values
    // are assigned unchecked, so a null from a provider ends up in the field as null.
    injectGetUserSubscriptionsFactory(instance, getUserSubscriptionsFactoryProvider.get());
    injectUpdateUserSubscriptionsFactory(instance, updateUserSubscriptionsFactoryProvider.get());
    injectGetGuestUserSubscriptionsFactory(instance, getGuestUserSubscriptionsFactoryProvider.get());
    injectUpdateGuestUserSubscriptionsFactory(instance, updateGuestUserSubscriptionsFactoryProvider.get());
  }
}
