/*
 * Creates an EipPreviewFlow by taking a LadObservables from its provider and passing it to
 * FlowModule.provideEipPreviewFlow; get() repeats this on each call and keeps nothing.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.ui.flow.eip.EipPreviewFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideEipPreviewFlowFactory implements Factory<EipPreviewFlow> {
  private final FlowModule module;

  private final Provider<LadObservables> observablesProvider;

  public FlowModule_ProvideEipPreviewFlowFactory(FlowModule module,
      Provider<LadObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  /**
   * Any exception thrown by the provider or by the module method passes unchanged out of get().
   */
  @Override
  public EipPreviewFlow get() {
    return provideEipPreviewFlow(module, observablesProvider.get());
  }

  public static FlowModule_ProvideEipPreviewFlowFactory create(FlowModule module,
      Provider<LadObservables> observablesProvider) {
    return new FlowModule_ProvideEipPreviewFlowFactory(module, observablesProvider);
  }

  public static EipPreviewFlow provideEipPreviewFlow(FlowModule instance,
      LadObservables observables) {
    // The non-null check raises a NullPointerException with this message when the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideEipPreviewFlow(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
