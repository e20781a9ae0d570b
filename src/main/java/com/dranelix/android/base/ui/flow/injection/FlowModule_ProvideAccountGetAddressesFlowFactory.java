/*
 * Supplies AccountGetAddressBookFlow to the graph through
 * FlowModule.provideAccountGetAddressesFlow. The module and an AccountObservables provider are
 * fixed at construction; each get() asks the provider for a value and runs the module method
 * again, so two get() calls give two distinct flows.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.AccountObservables;
import com.dranelix.android.base.ui.flow.account.AccountGetAddressBookFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideAccountGetAddressesFlowFactory implements Factory<AccountGetAddressBookFlow> {
  private final FlowModule module;

  private final Provider<AccountObservables> observablesProvider;

  public FlowModule_ProvideAccountGetAddressesFlowFactory(FlowModule module,
      Provider<AccountObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public AccountGetAddressBookFlow get() {
    return provideAccountGetAddressesFlow(module, observablesProvider.get());
  }

  public static FlowModule_ProvideAccountGetAddressesFlowFactory create(FlowModule module,
      Provider<AccountObservables> observablesProvider) {
    return new FlowModule_ProvideAccountGetAddressesFlowFactory(module, observablesProvider);
  }

  public static AccountGetAddressBookFlow provideAccountGetAddressesFlow(FlowModule instance,
      AccountObservables observables) {
    // Static so callers already holding an AccountObservables can skip the provider; a null from
    // the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAccountGetAddressesFlow(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
