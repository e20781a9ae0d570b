/*
 * Builds AccountObservables objects for dependency injection. Five providers supply the
 * constructor arguments: address get, add, remove and update factories plus a password recovery
 * factory. The sixth provider, for the environment setting, is not a constructor argument and is
 * set on the field afterwards through the members injector. get() resolves all providers each time
 * it is called and returns the fully populated instance.
 */
package com.dranelix.android.base.core.rx.observable.api;

import com.dranelix.persistence.settings.EnvironmentAppSetting;
import com.obrario.wcs.account.address.addaddress.AddAddressFactory;
import com.obrario.wcs.account.address.getaddresses.GetAddressesFactory;
import com.obrario.wcs.account.address.removeaddress.RemoveAddressFactory;
import com.obrario.wcs.account.address.updateaddress.UpdateAddressFactory;
import com.obrario.wcs.user.recoverpassword.RecoverPasswordFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountObservables_Factory implements Factory<AccountObservables> {
  private final Provider<GetAddressesFactory> getAddressesFactoryProvider;

  private final Provider<AddAddressFactory> addAddressFactoryProvider;

  private final Provider<RemoveAddressFactory> removeAddressFactoryProvider;

  private final Provider<UpdateAddressFactory> updateAddressFactoryProvider;

  private final Provider<RecoverPasswordFactory> recoverPasswordFactoryProvider;

  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  /**
   * Storing the providers resolves nothing; dependencies are created only when get() is called.
   */
  public AccountObservables_Factory(Provider<GetAddressesFactory> getAddressesFactoryProvider,
      Provider<AddAddressFactory> addAddressFactoryProvider,
      Provider<RemoveAddressFactory> removeAddressFactoryProvider,
      Provider<UpdateAddressFactory> updateAddressFactoryProvider,
      Provider<RecoverPasswordFactory> recoverPasswordFactoryProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider) {
    this.getAddressesFactoryProvider = getAddressesFactoryProvider;
    this.addAddressFactoryProvider = addAddressFactoryProvider;
    this.removeAddressFactoryProvider = removeAddressFactoryProvider;
    this.updateAddressFactoryProvider = updateAddressFactoryProvider;
    this.recoverPasswordFactoryProvider = recoverPasswordFactoryProvider;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
  }

  @Override
  public AccountObservables get() {
    // The five provider values are obtained left to right and passed in the same order as the
    // AccountObservables constructor parameters; swapping two of them would hand a factory to the
    // wrong parameter.
    AccountObservables instance = newInstance(getAddressesFactoryProvider.get(), addAddressFactoryProvider.get(), removeAddressFactoryProvider.get(), updateAddressFactoryProvider.get(), recoverPasswordFactoryProvider.get());
    // The environment setting is only assigned after construction, so the constructor itself
    // cannot use it.
    AccountObservables_MembersInjector.injectEnvironmentAppSetting(instance, environmentAppSettingProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static AccountObservables_Factory create(
      Provider<GetAddressesFactory> getAddressesFactoryProvider,
      Provider<AddAddressFactory> addAddressFactoryProvider,
      Provider<RemoveAddressFactory> removeAddressFactoryProvider,
      Provider<UpdateAddressFactory> updateAddressFactoryProvider,
      Provider<RecoverPasswordFactory> recoverPasswordFactoryProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider) {
    return new AccountObservables_Factory(getAddressesFactoryProvider, addAddressFactoryProvider, removeAddressFactoryProvider, updateAddressFactoryProvider, recoverPasswordFactoryProvider, environmentAppSettingProvider);
  }

  /**
   * Leaves the environment setting field unset; callers who build through this method must inject
   * it themselves.
   */
  public static AccountObservables newInstance(GetAddressesFactory getAddressesFactory,
      AddAddressFactory addAddressFactory, RemoveAddressFactory removeAddressFactory,
      UpdateAddressFactory updateAddressFactory,
      RecoverPasswordFactory recoverPasswordFactory) {
    return new AccountObservables(getAddressesFactory, addAddressFactory, removeAddressFactory, updateAddressFactory, recoverPasswordFactory);
  }
}
