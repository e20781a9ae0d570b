/*
 * Supplies BagSyncLoginOptionalFlow instances to Dagger. get() takes a BagOldObservables from its
 * provider and passes it to the flow's constructor. It then applies the members injector to the
 * new flow and returns it. Unlike the other bag factories here it depends on BagOldObservables
 * rather than BagNewObservables.
 */
package com.dranelix.android.apps.ui.flow.bag;

import com.dranelix.android.apps.core.rx.observable.api.legacy.BagOldObservables;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BagSyncLoginOptionalFlow_Factory implements Factory<BagSyncLoginOptionalFlow> {
  private final MembersInjector<BagSyncLoginOptionalFlow> bagSyncLoginOptionalFlowMembersInjector;
  private final Provider<BagOldObservables> bagObservablesProvider;

  public BagSyncLoginOptionalFlow_Factory(
      MembersInjector<BagSyncLoginOptionalFlow> bagSyncLoginOptionalFlowMembersInjector,
      Provider<BagOldObservables> bagObservablesProvider) {
    // Both fields must be non-null for get() to work; these asserts check that only when
    // assertions are enabled.
    assert bagSyncLoginOptionalFlowMembersInjector != null;
    this.bagSyncLoginOptionalFlowMembersInjector = bagSyncLoginOptionalFlowMembersInjector;
    assert bagObservablesProvider != null;
    this.bagObservablesProvider = bagObservablesProvider;
  }

  @Override
  public BagSyncLoginOptionalFlow get() {
    // A new flow is constructed on every call, and the provider is asked for a BagOldObservables
    // each time.
    return MembersInjectors.injectMembers(
        bagSyncLoginOptionalFlowMembersInjector,
        new BagSyncLoginOptionalFlow(bagObservablesProvider.get()));
  }

  public static Factory<BagSyncLoginOptionalFlow> create(
      MembersInjector<BagSyncLoginOptionalFlow> bagSyncLoginOptionalFlowMembersInjector,
      Provider<BagOldObservables> bagObservablesProvider) {
    return new BagSyncLoginOptionalFlow_Factory(
        bagSyncLoginOptionalFlowMembersInjector, bagObservablesProvider);
  }
}
