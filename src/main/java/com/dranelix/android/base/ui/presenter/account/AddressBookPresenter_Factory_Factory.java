/*
 * Supplies AddressBookPresenter.Factory objects through Dagger's Factory interface from three
 * providers: connectivity state, a factory for address-removal flows, and the address-book loading
 * flow. The constructor and create only store the providers; each get() resolves all three and
 * builds a new presenter factory through newInstance.
 */
package com.dranelix.android.base.ui.presenter.account;

import com.dranelix.android.base.ui.flow.account.AccountGetAddressBookFlow;
import com.dranelix.android.base.ui.flow.account.AccountRemoveAddressFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookPresenter_Factory_Factory
    implements Factory<AddressBookPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<AccountRemoveAddressFlow.Factory> accountRemoveAddressFlowFactoryProvider;

  private final Provider<AccountGetAddressBookFlow> accountGetAddressBookFlowProvider;

  public AddressBookPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<AccountRemoveAddressFlow.Factory> accountRemoveAddressFlowFactoryProvider,
      Provider<AccountGetAddressBookFlow> accountGetAddressBookFlowProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.accountRemoveAddressFlowFactoryProvider = accountRemoveAddressFlowFactoryProvider;
    this.accountGetAddressBookFlowProvider = accountGetAddressBookFlowProvider;
  }

  @Override
  public AddressBookPresenter.Factory get() {
    // Resolves the providers in the order connectivity, removal factory, address-book flow, and
    // each call produces a fresh presenter factory.
    return newInstance(
        connectivityStateFlowProvider.get(),
        accountRemoveAddressFlowFactoryProvider.get(),
        accountGetAddressBookFlowProvider.get());
  }

  public static AddressBookPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<AccountRemoveAddressFlow.Factory> accountRemoveAddressFlowFactoryProvider,
      Provider<AccountGetAddressBookFlow> accountGetAddressBookFlowProvider) {
    return new AddressBookPresenter_Factory_Factory(connectivityStateFlowProvider, accountRemoveAddressFlowFactoryProvider, accountGetAddressBookFlowProvider);
  }

  /**
   * Skips the providers and passes the given values straight to the constructor, so code that
   * already holds the dependencies can build one directly.
   */
  public static AddressBookPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow,
      AccountRemoveAddressFlow.Factory accountRemoveAddressFlowFactory,
      AccountGetAddressBookFlow accountGetAddressBookFlow) {
    return new AddressBookPresenter.Factory(connectivityStateFlow, accountRemoveAddressFlowFactory, accountGetAddressBookFlow);
  }
}
