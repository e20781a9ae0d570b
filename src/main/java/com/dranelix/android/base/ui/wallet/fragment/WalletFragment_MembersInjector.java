/*
 * Fills the injectable fields of an existing WalletFragment rather than constructing one.
 * injectMembers reads one value from each of its two providers and assigns them through static
 * helpers that write the fragment fields directly, so those fields cannot be private. Until
 * injectMembers runs, neither field is set by this class.
 */
package com.dranelix.android.base.ui.wallet.fragment;

import com.dranelix.android.base.ui.wallet.viewmodel.WalletViewModelFactory;
import com.dranelix.persistence.settings.PaymentSystemAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
    private final Provider<PaymentSystemAppSetting> paymentSystemAppSettingProvider;

    private final Provider<WalletViewModelFactory> walletViewModelFactoryProvider;

    public WalletFragment_MembersInjector(Provider<PaymentSystemAppSetting> paymentSystemAppSettingProvider, Provider<WalletViewModelFactory> walletViewModelFactoryProvider) {
        this.paymentSystemAppSettingProvider = paymentSystemAppSettingProvider;
        this.walletViewModelFactoryProvider = walletViewModelFactoryProvider;
    }

    public static MembersInjector<WalletFragment> create(Provider<PaymentSystemAppSetting> paymentSystemAppSettingProvider, Provider<WalletViewModelFactory> walletViewModelFactoryProvider) {
        return new WalletFragment_MembersInjector(paymentSystemAppSettingProvider, walletViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(WalletFragment instance) {
        injectPaymentSystemAppSetting(instance, paymentSystemAppSettingProvider.get());
        injectWalletViewModelFactory(instance, walletViewModelFactoryProvider.get());
    }

    /**
     * The annotation records the fully qualified field this helper writes; the helper is static so
     * a component can inject a value it already holds without a provider.
     */
    @InjectedFieldSignature("com.dranelix.android.base.ui.wallet.fragment.WalletFragment.paymentSystemAppSetting")
    public static void injectPaymentSystemAppSetting(WalletFragment instance,
            PaymentSystemAppSetting paymentSystemAppSetting) {
        instance.paymentSystemAppSetting = paymentSystemAppSetting;
    }

    @InjectedFieldSignature("com.dranelix.android.base.ui.wallet.fragment.WalletFragment.walletViewModelFactory")
    public static void injectWalletViewModelFactory(WalletFragment instance,
            WalletViewModelFactory walletViewModelFactory) {
        instance.walletViewModelFactory = walletViewModelFactory;
    }
}
