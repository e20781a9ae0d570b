/*
 * Hands out the DesignerByUrlKeyFlow.Factory that FlowModule.provideDesignerByUrlKeyFlowFactory
 * builds from a LadObservables taken from its provider; each get() asks the provider and the
 * module again rather than reusing an earlier result.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignerByUrlKeyFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideDesignerByUrlKeyFlowFactoryFactory implements Factory<DesignerByUrlKeyFlow.Factory> {
  private final FlowModule module;

  private final Provider<LadObservables> observablesProvider;

  public FlowModule_ProvideDesignerByUrlKeyFlowFactoryFactory(FlowModule module,
      Provider<LadObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public DesignerByUrlKeyFlow.Factory get() {
    return provideDesignerByUrlKeyFlowFactory(module, observablesProvider.get());
  }

  public static FlowModule_ProvideDesignerByUrlKeyFlowFactoryFactory create(FlowModule module,
      Provider<LadObservables> observablesProvider) {
    return new FlowModule_ProvideDesignerByUrlKeyFlowFactoryFactory(module, observablesProvider);
  }

  /**
   * Static, so code that already holds a LadObservables can reach the module method without a
   * provider; the check turns a null return into a NullPointerException with this message.
   */
  public static DesignerByUrlKeyFlow.Factory provideDesignerByUrlKeyFlowFactory(FlowModule instance,
      LadObservables observables) {
    return Preconditions.checkNotNull(instance.provideDesignerByUrlKeyFlowFactory(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
