/*
 * Supplies WalletViewModelFactory objects to Dagger. The constructor or create() stores three
 * providers: network live data, the get-payment-methods use case and the remove-card use case.
 * get() then takes one value from each provider and passes them to newInstance, which calls the
 * WalletViewModelFactory constructor with them. newInstance can also be called directly when the
 * three values are already at hand, with no Provider wrapping.
 */
package com.dranelix.android.base.ui.wallet.viewmodel;

import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.android.base.ui.wallet.domain.GetPaymentMethodsUseCase;
import com.dranelix.android.base.ui.wallet.domain.RemoveCardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletViewModelFactory_Factory implements Factory<WalletViewModelFactory> {
  private final Provider<NetworkLiveData> networkLiveDataProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<RemoveCardUseCase> removeCardUseCaseProvider;

  public WalletViewModelFactory_Factory(Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<RemoveCardUseCase> removeCardUseCaseProvider) {
    this.networkLiveDataProvider = networkLiveDataProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.removeCardUseCaseProvider = removeCardUseCaseProvider;
  }

  @Override
  public WalletViewModelFactory get() {
    // Every get() builds a new WalletViewModelFactory and asks each provider again. Whether the
    // network live data and use cases are shared between calls or new each time depends on how
    // their bindings are scoped.
    return newInstance(networkLiveDataProvider.get(), getPaymentMethodsUseCaseProvider.get(), removeCardUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, for callers that want a Factory reference built from
   * three providers.
   */
  public static WalletViewModelFactory_Factory create(
      Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<RemoveCardUseCase> removeCardUseCaseProvider) {
    return new WalletViewModelFactory_Factory(networkLiveDataProvider, getPaymentMethodsUseCaseProvider, removeCardUseCaseProvider);
  }

  /**
   * Argument order here must match the WalletViewModelFactory constructor, since get() passes the
   * provider values positionally.
   */
  public static WalletViewModelFactory newInstance(NetworkLiveData networkLiveData,
      GetPaymentMethodsUseCase getPaymentMethodsUseCase, RemoveCardUseCase removeCardUseCase) {
    return new WalletViewModelFactory(networkLiveData, getPaymentMethodsUseCase, removeCardUseCase);
  }
}
