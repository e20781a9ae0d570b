/*
 * Supplies ContentItemByKeyFlow.Factory objects by passing a ContentObservables into
 * FlowModule.provideContentItemByKeyFlowFactory. The module and a ContentObservables provider are
 * stored at construction, and the static helper lets callers that already hold both produce a
 * factory without going through get().
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.ContentObservables;
import com.dranelix.android.base.ui.flow.content.ContentItemByKeyFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideContentItemByKeyFlowFactoryFactory implements Factory<ContentItemByKeyFlow.Factory> {
  private final FlowModule module;

  private final Provider<ContentObservables> observablesProvider;

  public FlowModule_ProvideContentItemByKeyFlowFactoryFactory(FlowModule module,
      Provider<ContentObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public ContentItemByKeyFlow.Factory get() {
    // A new factory on every call: two get() calls give two objects, each built from whatever
    // ContentObservables the provider returned at that call.
    return provideContentItemByKeyFlowFactory(module, observablesProvider.get());
  }

  public static FlowModule_ProvideContentItemByKeyFlowFactoryFactory create(FlowModule module,
      Provider<ContentObservables> observablesProvider) {
    return new FlowModule_ProvideContentItemByKeyFlowFactoryFactory(module, observablesProvider);
  }

  public static ContentItemByKeyFlow.Factory provideContentItemByKeyFlowFactory(FlowModule instance,
      ContentObservables observables) {
    // Converts a null module result into NullPointerException with this message, so a null never
    // reaches the injected field or constructor.
    return Preconditions.checkNotNull(instance.provideContentItemByKeyFlowFactory(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
