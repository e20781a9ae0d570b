/*
 * Supplies BagNewFlow instances to Dagger. Each get() takes a BagNewObservables from the provider
 * and passes it to the flow's constructor. It then runs the members injector on the new object
 * before returning it. The static create() only forwards both arguments to the constructor.
 */
package com.dranelix.android.apps.ui.flow.bag;

import com.dranelix.android.apps.core.rx.observable.api.BagNewObservables;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BagNewFlow_Factory implements Factory<BagNewFlow> {
  private final MembersInjector<BagNewFlow> bagNewFlowMembersInjector;
  private final Provider<BagNewObservables> observablesProvider;

  public BagNewFlow_Factory(
      MembersInjector<BagNewFlow> bagNewFlowMembersInjector,
      Provider<BagNewObservables> observablesProvider) {
    // Java asserts run only when assertions are enabled, so without them a null argument is stored
    // silently; a null observablesProvider, for example, throws only later, when get() calls it.
    assert bagNewFlowMembersInjector != null;
    this.bagNewFlowMembersInjector = bagNewFlowMembersInjector;
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public BagNewFlow get() {
    // Nothing is cached here: every call constructs a new flow, so two get() calls yield two
    // separate flows even if the provider hands back the same BagNewObservables.
    return MembersInjectors.injectMembers(
        bagNewFlowMembersInjector, new BagNewFlow(observablesProvider.get()));
  }

  public static Factory<BagNewFlow> create(
      MembersInjector<BagNewFlow> bagNewFlowMembersInjector,
      Provider<BagNewObservables> observablesProvider) {
    return new BagNewFlow_Factory(bagNewFlowMembersInjector, observablesProvider);
  }
}
