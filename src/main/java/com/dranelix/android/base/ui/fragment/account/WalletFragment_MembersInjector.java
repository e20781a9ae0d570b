/*
 * Dagger members injector for WalletFragment: injectMembers takes a PaymentSystemAppSetting from
 * its provider and writes it straight into the fragment's paymentSystemAppSetting field. The field
 * is assigned directly, so it must stay visible to this package. It is set only when injectMembers
 * runs on the fragment instance.
 */
package com.dranelix.android.base.ui.fragment.account;

import com.dranelix.persistence.settings.PaymentSystemAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  private final Provider<PaymentSystemAppSetting> paymentSystemAppSettingProvider;

  public WalletFragment_MembersInjector(
      Provider<PaymentSystemAppSetting> paymentSystemAppSettingProvider) {
    this.paymentSystemAppSettingProvider = paymentSystemAppSettingProvider;
  }

  public static MembersInjector<WalletFragment> create(
      Provider<PaymentSystemAppSetting> paymentSystemAppSettingProvider) {
    return new WalletFragment_MembersInjector(paymentSystemAppSettingProvider);
  }

  /**
   * The annotation names the fully qualified field that this static setter fills.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.account.WalletFragment.paymentSystemAppSetting")
  public static void injectPaymentSystemAppSetting(WalletFragment instance,
      PaymentSystemAppSetting paymentSystemAppSetting) {
    instance.paymentSystemAppSetting = paymentSystemAppSetting;
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    // A value is taken from the provider on each injection, so injecting the same fragment twice
    // may replace the setting.
    injectPaymentSystemAppSetting(instance, paymentSystemAppSettingProvider.get());
  }
}
