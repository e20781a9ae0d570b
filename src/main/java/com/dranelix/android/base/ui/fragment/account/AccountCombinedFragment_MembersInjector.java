/*
 * Sets the paymentSystemAppSetting field of an AccountCombinedFragment from a stored provider.
 * injectMembers reads the provider each time it runs and passes the value to the static
 * injectPaymentSystemAppSetting, which writes the field directly and can also be called by itself.
 */
package com.dranelix.android.base.ui.fragment.account;

import com.dranelix.persistence.settings.PaymentSystemAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AccountCombinedFragment_MembersInjector implements MembersInjector<AccountCombinedFragment> {
  private final Provider<PaymentSystemAppSetting> paymentSystemAppSettingProvider;

  public AccountCombinedFragment_MembersInjector(
      Provider<PaymentSystemAppSetting> paymentSystemAppSettingProvider) {
    this.paymentSystemAppSettingProvider = paymentSystemAppSettingProvider;
  }

  public static MembersInjector<AccountCombinedFragment> create(
      Provider<PaymentSystemAppSetting> paymentSystemAppSettingProvider) {
    return new AccountCombinedFragment_MembersInjector(paymentSystemAppSettingProvider);
  }

  @Override
  public void injectMembers(AccountCombinedFragment instance) {
    // Until this runs, the fragment's setting field keeps its default value of null.
    injectPaymentSystemAppSetting(instance, paymentSystemAppSettingProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.account.AccountCombinedFragment.paymentSystemAppSetting")
  public static void injectPaymentSystemAppSetting(AccountCombinedFragment instance,
      PaymentSystemAppSetting paymentSystemAppSetting) {
    instance.paymentSystemAppSetting = paymentSystemAppSetting;
  }
}
