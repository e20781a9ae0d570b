/*
 * Provides an ExchangeCurrenciesFlow by asking its provider for a CountryOldObservables and
 * calling FlowModule.provideExchangeCurrenciesFlow with it; no value is held between get() calls,
 * so each call goes through the module again.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.android.base.ui.flow.country.ExchangeCurrenciesFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideExchangeCurrenciesFlowFactory implements Factory<ExchangeCurrenciesFlow> {
  private final FlowModule module;

  /**
   * The CountryFlow factory takes the same provider type; this field is read only in get().
   */
  private final Provider<CountryOldObservables> observablesProvider;

  public FlowModule_ProvideExchangeCurrenciesFlowFactory(FlowModule module,
      Provider<CountryOldObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public ExchangeCurrenciesFlow get() {
    return provideExchangeCurrenciesFlow(module, observablesProvider.get());
  }

  public static FlowModule_ProvideExchangeCurrenciesFlowFactory create(FlowModule module,
      Provider<CountryOldObservables> observablesProvider) {
    return new FlowModule_ProvideExchangeCurrenciesFlowFactory(module, observablesProvider);
  }

  public static ExchangeCurrenciesFlow provideExchangeCurrenciesFlow(FlowModule instance,
      CountryOldObservables observables) {
    // A null result from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideExchangeCurrenciesFlow(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
