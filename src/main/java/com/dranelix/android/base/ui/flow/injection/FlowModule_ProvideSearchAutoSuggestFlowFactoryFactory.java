/*
 * Hands out the SearchAutoSuggestsFlow.Factory that FlowModule.provideSearchAutoSuggestFlowFactory
 * builds from a SearchObservables taken from its provider; get() repeats both calls each time and
 * keeps no result.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.pojo.SearchObservables;
import com.dranelix.android.base.ui.flow.search.legacy.SearchAutoSuggestsFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideSearchAutoSuggestFlowFactoryFactory implements Factory<SearchAutoSuggestsFlow.Factory> {
  private final FlowModule module;

  private final Provider<SearchObservables> observablesProvider;

  public FlowModule_ProvideSearchAutoSuggestFlowFactoryFactory(FlowModule module,
      Provider<SearchObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  /**
   * Exceptions from the provider or the module pass out of get() unchanged.
   */
  @Override
  public SearchAutoSuggestsFlow.Factory get() {
    return provideSearchAutoSuggestFlowFactory(module, observablesProvider.get());
  }

  /**
   * Stores the module and provider without calling either.
   */
  public static FlowModule_ProvideSearchAutoSuggestFlowFactoryFactory create(FlowModule module,
      Provider<SearchObservables> observablesProvider) {
    return new FlowModule_ProvideSearchAutoSuggestFlowFactoryFactory(module, observablesProvider);
  }

  public static SearchAutoSuggestsFlow.Factory provideSearchAutoSuggestFlowFactory(FlowModule instance,
      SearchObservables observables) {
    // Static for callers that already have a SearchObservables; a null return from the module
    // becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSearchAutoSuggestFlowFactory(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
