/*
 * Supplies BagOrderMessagesFlow instances to Dagger from three inputs: a members injector, a
 * BagNewObservables provider and a Boolean provider for the flag. Each get() reads both providers,
 * builds a new flow, runs the injector on it and returns it. The static create() just forwards the
 * three arguments to the constructor.
 */
package com.dranelix.android.apps.ui.flow.bag;

import com.dranelix.android.apps.core.rx.observable.api.BagNewObservables;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BagOrderMessagesFlow_Factory implements Factory<BagOrderMessagesFlow> {
  private final MembersInjector<BagOrderMessagesFlow> bagOrderMessagesFlowMembersInjector;
  private final Provider<BagNewObservables> observablesProvider;
  /**
   * Yields a boxed Boolean that get() unboxes into the constructor's primitive boolean, so a
   * provider returning null throws a NullPointerException there.
   */
  private final Provider<Boolean> clearOrderMessagesProvider;

  public BagOrderMessagesFlow_Factory(
      MembersInjector<BagOrderMessagesFlow> bagOrderMessagesFlowMembersInjector,
      Provider<BagNewObservables> observablesProvider,
      Provider<Boolean> clearOrderMessagesProvider) {
    // All three fields are dereferenced in get(); these checks catch a null only when assertions
    // are enabled.
    assert bagOrderMessagesFlowMembersInjector != null;
    this.bagOrderMessagesFlowMembersInjector = bagOrderMessagesFlowMembersInjector;
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
    assert clearOrderMessagesProvider != null;
    this.clearOrderMessagesProvider = clearOrderMessagesProvider;
  }

  @Override
  public BagOrderMessagesFlow get() {
    // Arguments are evaluated left to right, so the observables provider is called before the flag
    // provider, each exactly once per get().
    return MembersInjectors.injectMembers(
        bagOrderMessagesFlowMembersInjector,
        new BagOrderMessagesFlow(observablesProvider.get(), clearOrderMessagesProvider.get()));
  }

  public static Factory<BagOrderMessagesFlow> create(
      MembersInjector<BagOrderMessagesFlow> bagOrderMessagesFlowMembersInjector,
      Provider<BagNewObservables> observablesProvider,
      Provider<Boolean> clearOrderMessagesProvider) {
    return new BagOrderMessagesFlow_Factory(
        bagOrderMessagesFlowMembersInjector, observablesProvider, clearOrderMessagesProvider);
  }
}
