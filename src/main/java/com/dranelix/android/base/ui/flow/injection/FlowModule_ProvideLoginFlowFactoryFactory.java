/*
 * Supplies a LoginSubjectUiFlow.Factory by passing a LoginOldObservables from its provider to
 * FlowModule.provideLoginFlowFactory, with fresh calls to both on every get().
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.base.ui.flow.user.legacy.LoginSubjectUiFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The module method called is provideLoginFlowFactory while the type produced is
 * LoginSubjectUiFlow.Factory; renaming either side means changing the calls in this class to
 * match.
 */
public final class FlowModule_ProvideLoginFlowFactoryFactory implements Factory<LoginSubjectUiFlow.Factory> {
  private final FlowModule module;

  private final Provider<LoginOldObservables> observablesProvider;

  public FlowModule_ProvideLoginFlowFactoryFactory(FlowModule module,
      Provider<LoginOldObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public LoginSubjectUiFlow.Factory get() {
    return provideLoginFlowFactory(module, observablesProvider.get());
  }

  public static FlowModule_ProvideLoginFlowFactoryFactory create(FlowModule module,
      Provider<LoginOldObservables> observablesProvider) {
    return new FlowModule_ProvideLoginFlowFactoryFactory(module, observablesProvider);
  }

  public static LoginSubjectUiFlow.Factory provideLoginFlowFactory(FlowModule instance,
      LoginOldObservables observables) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideLoginFlowFactory(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
