/*
 * Builds UserFlow instances for Dagger: get() fetches LoginNewObservables from its provider,
 * constructs the flow, which takes its user-details observable at that moment, then applies the
 * members injector. Each call yields a new UserFlow.
 */
package com.dranelix.android.apps.ui.flow.user;

import com.dranelix.android.apps.core.rx.observable.api.LoginNewObservables;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserFlow_Factory implements Factory<UserFlow> {
  private final MembersInjector<UserFlow> userFlowMembersInjector;
  private final Provider<LoginNewObservables> observablesProvider;

  public UserFlow_Factory(
      MembersInjector<UserFlow> userFlowMembersInjector,
      Provider<LoginNewObservables> observablesProvider) {
    // This null check runs only with assertions enabled; without them, a null injector or provider
    // fails later, in get().
    assert userFlowMembersInjector != null;
    this.userFlowMembersInjector = userFlowMembersInjector;
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public UserFlow get() {
    // Injection runs on the finished object, after the superclass has received its observable.
    return MembersInjectors.injectMembers(
        userFlowMembersInjector, new UserFlow(observablesProvider.get()));
  }

  public static Factory<UserFlow> create(
      MembersInjector<UserFlow> userFlowMembersInjector,
      Provider<LoginNewObservables> observablesProvider) {
    return new UserFlow_Factory(userFlowMembersInjector, observablesProvider);
  }
}
