/*
 * Supplies BagSyncLoginOptionalFlow by routing a BagOldObservables from its provider into
 * FlowModule.provideBagSyncLoginOptionalFlow. Nothing is cached: the provider is queried and the
 * module method rerun on every get(), and create() is just a static form of the constructor.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.legacy.BagOldObservables;
import com.dranelix.android.base.ui.flow.bag.BagSyncLoginOptionalFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideBagSyncLoginOptionalFlowFactory implements Factory<BagSyncLoginOptionalFlow> {
  private final FlowModule module;

  private final Provider<BagOldObservables> observablesProvider;

  public FlowModule_ProvideBagSyncLoginOptionalFlowFactory(FlowModule module,
      Provider<BagOldObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public BagSyncLoginOptionalFlow get() {
    return provideBagSyncLoginOptionalFlow(module, observablesProvider.get());
  }

  public static FlowModule_ProvideBagSyncLoginOptionalFlowFactory create(FlowModule module,
      Provider<BagOldObservables> observablesProvider) {
    return new FlowModule_ProvideBagSyncLoginOptionalFlowFactory(module, observablesProvider);
  }

  public static BagSyncLoginOptionalFlow provideBagSyncLoginOptionalFlow(FlowModule instance,
      BagOldObservables observables) {
    // A null return from the module method stops here as a NullPointerException with this message
    // rather than being injected into a field or constructor.
    return Preconditions.checkNotNull(instance.provideBagSyncLoginOptionalFlow(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
