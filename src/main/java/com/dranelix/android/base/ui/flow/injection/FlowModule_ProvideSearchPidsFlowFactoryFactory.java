/*
 * Supplies a SearchPidsFlow.Factory through Dagger's Factory interface. Each get() takes a fresh
 * SearchObservables from the stored Provider and passes it, with the FlowModule, to the static
 * provide method. That method calls the module and rejects a null result. Nothing is cached, so
 * every get() asks the module again.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.pojo.SearchObservables;
import com.dranelix.android.base.ui.flow.search.legacy.SearchPidsFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideSearchPidsFlowFactoryFactory implements Factory<SearchPidsFlow.Factory> {
  private final FlowModule module;

  private final Provider<SearchObservables> observablesProvider;

  public FlowModule_ProvideSearchPidsFlowFactoryFactory(FlowModule module,
      Provider<SearchObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public SearchPidsFlow.Factory get() {
    // The observables are fetched on every call rather than once in the constructor, so the
    // provider's own scoping decides whether instances are shared.
    return provideSearchPidsFlowFactory(module, observablesProvider.get());
  }

  public static FlowModule_ProvideSearchPidsFlowFactoryFactory create(FlowModule module,
      Provider<SearchObservables> observablesProvider) {
    return new FlowModule_ProvideSearchPidsFlowFactoryFactory(module, observablesProvider);
  }

  public static SearchPidsFlow.Factory provideSearchPidsFlowFactory(FlowModule instance,
      SearchObservables observables) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNull(instance.provideSearchPidsFlowFactory(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
