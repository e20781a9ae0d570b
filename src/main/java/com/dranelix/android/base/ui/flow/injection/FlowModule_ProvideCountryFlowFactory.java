/*
 * Builds a CountryFlow each time get() is called by fetching a CountryOldObservables from its
 * provider and passing it to FlowModule.provideCountryFlow; no instance is kept between calls.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.android.base.ui.flow.country.CountryFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideCountryFlowFactory implements Factory<CountryFlow> {
  private final FlowModule module;

  private final Provider<CountryOldObservables> observablesProvider;

  public FlowModule_ProvideCountryFlowFactory(FlowModule module,
      Provider<CountryOldObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public CountryFlow get() {
    return provideCountryFlow(module, observablesProvider.get());
  }

  /**
   * Does the same as the constructor: it only stores the module and provider, and calls neither
   * until get() runs.
   */
  public static FlowModule_ProvideCountryFlowFactory create(FlowModule module,
      Provider<CountryOldObservables> observablesProvider) {
    return new FlowModule_ProvideCountryFlowFactory(module, observablesProvider);
  }

  public static CountryFlow provideCountryFlow(FlowModule instance,
      CountryOldObservables observables) {
    // A null from the module method fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCountryFlow(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
