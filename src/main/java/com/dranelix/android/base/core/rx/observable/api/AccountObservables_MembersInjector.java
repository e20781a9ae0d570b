/*
 * Sets the environment setting field of an existing AccountObservables, either from a stored
 * provider in injectMembers or through the static injectEnvironmentAppSetting that the factory
 * calls after construction.
 */
package com.dranelix.android.base.core.rx.observable.api;

import com.dranelix.persistence.settings.EnvironmentAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AccountObservables_MembersInjector implements MembersInjector<AccountObservables> {
  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  public AccountObservables_MembersInjector(
      Provider<EnvironmentAppSetting> environmentAppSettingProvider) {
    this.environmentAppSettingProvider = environmentAppSettingProvider;
  }

  public static MembersInjector<AccountObservables> create(
      Provider<EnvironmentAppSetting> environmentAppSettingProvider) {
    return new AccountObservables_MembersInjector(environmentAppSettingProvider);}

  @Override
  public void injectMembers(AccountObservables instance) {
    // Each call resolves the provider again, so injecting two instances may or may not share one
    // setting object, depending on the provider.
    injectEnvironmentAppSetting(instance, environmentAppSettingProvider.get());
  }

  /**
   * The annotation names the injected field. The direct assignment below needs that field to be
   * reachable from this package.
   */
  @InjectedFieldSignature("com.dranelix.android.base.core.rx.observable.api.AccountObservables.environmentAppSetting")
  public static void injectEnvironmentAppSetting(AccountObservables instance,
      EnvironmentAppSetting environmentAppSetting) {
    instance.environmentAppSetting = environmentAppSetting;
  }
}
