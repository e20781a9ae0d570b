/*
 * Supplies a LoginSubjectFlow by passing a LoginOldObservables from its provider into
 * FlowModule.provideLoginSubjectFlow, asking both anew on each get().
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.base.ui.flow.user.legacy.LoginSubjectFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unlike the factory for the nested LoginSubjectUiFlow.Factory type, this one returns a
 * LoginSubjectFlow, though both take the same LoginOldObservables provider.
 */
public final class FlowModule_ProvideLoginSubjectFlowFactory implements Factory<LoginSubjectFlow> {
  private final FlowModule module;

  private final Provider<LoginOldObservables> observablesProvider;

  public FlowModule_ProvideLoginSubjectFlowFactory(FlowModule module,
      Provider<LoginOldObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public LoginSubjectFlow get() {
    return provideLoginSubjectFlow(module, observablesProvider.get());
  }

  public static FlowModule_ProvideLoginSubjectFlowFactory create(FlowModule module,
      Provider<LoginOldObservables> observablesProvider) {
    return new FlowModule_ProvideLoginSubjectFlowFactory(module, observablesProvider);
  }

  public static LoginSubjectFlow provideLoginSubjectFlow(FlowModule instance,
      LoginOldObservables observables) {
    // Turns a null from the module into a NullPointerException carrying this message, so get()
    // never returns null.
    return Preconditions.checkNotNull(instance.provideLoginSubjectFlow(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
