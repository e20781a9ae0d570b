/*
 * Supplies a SetDesignerPreferencesFlow.Factory by calling the FlowModule with a
 * LoginOldObservables taken from the stored Provider. The constructor and create() only store
 * their two arguments. Each get() resolves the provider, delegates to the static provide method
 * and passes on the module's result, which must not be null.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.base.ui.flow.user.SetDesignerPreferencesFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideSetDesignerPreferencesFlowFactoryFactory implements Factory<SetDesignerPreferencesFlow.Factory> {
  private final FlowModule module;

  private final Provider<LoginOldObservables> observablesProvider;

  public FlowModule_ProvideSetDesignerPreferencesFlowFactoryFactory(FlowModule module,
      Provider<LoginOldObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public SetDesignerPreferencesFlow.Factory get() {
    // The provider is resolved here, at call time, so building this factory does not yet require a
    // LoginOldObservables to exist.
    return provideSetDesignerPreferencesFlowFactory(module, observablesProvider.get());
  }

  public static FlowModule_ProvideSetDesignerPreferencesFlowFactoryFactory create(
      FlowModule module, Provider<LoginOldObservables> observablesProvider) {
    return new FlowModule_ProvideSetDesignerPreferencesFlowFactoryFactory(module, observablesProvider);
  }

  public static SetDesignerPreferencesFlow.Factory provideSetDesignerPreferencesFlowFactory(
      FlowModule instance, LoginOldObservables observables) {
    // The static form lets callers with the module and observables already in hand get the same
    // null-checked result without a Provider. A null from the module becomes a
    // NullPointerException here.
    return Preconditions.checkNotNull(instance.provideSetDesignerPreferencesFlowFactory(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
