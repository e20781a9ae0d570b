/*
 * Injects a GetUserDetailsFactory into the matching field of a GetUserDetailsLiveData once that
 * object exists. The create method and the constructor only store the provider, and nothing is
 * fetched from it until injectMembers runs.
 */
package com.dranelix.android.base.ui.livedata.account;

import com.obrario.wcs.user.getuserdetails.GetUserDetailsFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GetUserDetailsLiveData_MembersInjector implements MembersInjector<GetUserDetailsLiveData> {
  private final Provider<GetUserDetailsFactory> getUserDetailsFactoryProvider;

  public GetUserDetailsLiveData_MembersInjector(
      Provider<GetUserDetailsFactory> getUserDetailsFactoryProvider) {
    this.getUserDetailsFactoryProvider = getUserDetailsFactoryProvider;
  }

  public static MembersInjector<GetUserDetailsLiveData> create(
      Provider<GetUserDetailsFactory> getUserDetailsFactoryProvider) {
    return new GetUserDetailsLiveData_MembersInjector(getUserDetailsFactoryProvider);
  }

  @Override
  public void injectMembers(GetUserDetailsLiveData instance) {
    injectGetUserDetailsFactory(instance, getUserDetailsFactoryProvider.get());
  }

  /**
   * The annotation names the target field in full, so the field in GetUserDetailsLiveData has to
   * stay non-private and match this string; otherwise the direct assignment below stops compiling.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.account.GetUserDetailsLiveData.getUserDetailsFactory")
  public static void injectGetUserDetailsFactory(GetUserDetailsLiveData instance,
      GetUserDetailsFactory getUserDetailsFactory) {
    instance.getUserDetailsFactory = getUserDetailsFactory;
  }
}
