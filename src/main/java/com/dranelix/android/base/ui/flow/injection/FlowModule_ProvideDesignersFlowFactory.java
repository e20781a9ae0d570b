/*
 * Produces a DesignersFlow by feeding a LadObservables from its provider into
 * FlowModule.provideDesignersFlow, and repeats both steps on every get() because no result is
 * stored.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignersFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideDesignersFlowFactory implements Factory<DesignersFlow> {
  private final FlowModule module;

  /**
   * Read only inside get(), so the LadObservables passed on is fetched at call time, not when this
   * object is built.
   */
  private final Provider<LadObservables> observablesProvider;

  public FlowModule_ProvideDesignersFlowFactory(FlowModule module,
      Provider<LadObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public DesignersFlow get() {
    return provideDesignersFlow(module, observablesProvider.get());
  }

  public static FlowModule_ProvideDesignersFlowFactory create(FlowModule module,
      Provider<LadObservables> observablesProvider) {
    return new FlowModule_ProvideDesignersFlowFactory(module, observablesProvider);
  }

  public static DesignersFlow provideDesignersFlow(FlowModule instance,
      LadObservables observables) {
    // A null from the module ends in a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideDesignersFlow(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
