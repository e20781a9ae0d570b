/*
 * Supplies BagTransactionOldFlow.Factory objects, not flows, by passing a BagOldObservables into
 * FlowModule.provideBagTransactionFlowFactory. The same BagOldObservables provider type also feeds
 * FlowModule_ProvideBagSyncLoginOptionalFlowFactory.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.legacy.BagOldObservables;
import com.dranelix.android.base.ui.flow.bag.legacy.BagTransactionOldFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideBagTransactionFlowFactoryFactory implements Factory<BagTransactionOldFlow.Factory> {
  private final FlowModule module;

  private final Provider<BagOldObservables> observablesProvider;

  public FlowModule_ProvideBagTransactionFlowFactoryFactory(FlowModule module,
      Provider<BagOldObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public BagTransactionOldFlow.Factory get() {
    // The provider is read at each call, so a factory made later sees whatever BagOldObservables
    // the provider returns at that moment.
    return provideBagTransactionFlowFactory(module, observablesProvider.get());
  }

  public static FlowModule_ProvideBagTransactionFlowFactoryFactory create(FlowModule module,
      Provider<BagOldObservables> observablesProvider) {
    return new FlowModule_ProvideBagTransactionFlowFactoryFactory(module, observablesProvider);
  }

  public static BagTransactionOldFlow.Factory provideBagTransactionFlowFactory(FlowModule instance,
      BagOldObservables observables) {
    // Fails fast with NullPointerException if the module yields null, since this binding is not
    // marked @Nullable.
    return Preconditions.checkNotNull(instance.provideBagTransactionFlowFactory(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
