/*
 * Produces a LoginStatusFlow by fetching a LoginOldObservables from its provider and passing it to
 * FlowModule.provideLoginStatusFlow; each get() repeats both calls, since nothing is cached.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.base.ui.flow.user.legacy.LoginStatusFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideLoginStatusFlowFactory implements Factory<LoginStatusFlow> {
  private final FlowModule module;

  private final Provider<LoginOldObservables> observablesProvider;

  public FlowModule_ProvideLoginStatusFlowFactory(FlowModule module,
      Provider<LoginOldObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  /**
   * Whether callers share one LoginStatusFlow depends on how this factory is wrapped where it is
   * used, because get() on its own calls the module every time.
   */
  @Override
  public LoginStatusFlow get() {
    return provideLoginStatusFlow(module, observablesProvider.get());
  }

  public static FlowModule_ProvideLoginStatusFlowFactory create(FlowModule module,
      Provider<LoginOldObservables> observablesProvider) {
    return new FlowModule_ProvideLoginStatusFlowFactory(module, observablesProvider);
  }

  public static LoginStatusFlow provideLoginStatusFlow(FlowModule instance,
      LoginOldObservables observables) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLoginStatusFlow(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
