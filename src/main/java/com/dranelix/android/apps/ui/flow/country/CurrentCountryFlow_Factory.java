/*
 * Creates CurrentCountryFlow instances for Dagger. It constructs each flow with a
 * CountryObservables taken from the provider, then runs the MembersInjector over the new object so
 * that its members marked for injection are set before it is handed out.
 */
package com.dranelix.android.apps.ui.flow.country;

import com.dranelix.android.apps.core.rx.observable.api.CountryObservables;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CurrentCountryFlow_Factory implements Factory<CurrentCountryFlow> {
  private final MembersInjector<CurrentCountryFlow> currentCountryFlowMembersInjector;
  private final Provider<CountryObservables> observablesProvider;

  public CurrentCountryFlow_Factory(MembersInjector<CurrentCountryFlow> currentCountryFlowMembersInjector, Provider<CountryObservables> observablesProvider) {  
    // These assertions guard against null arguments only when assertions are enabled; in a normal
    // run nulls are stored as given.
    assert currentCountryFlowMembersInjector != null;
    this.currentCountryFlowMembersInjector = currentCountryFlowMembersInjector;
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public CurrentCountryFlow get() {  
    return MembersInjectors.injectMembers(currentCountryFlowMembersInjector, new CurrentCountryFlow(observablesProvider.get()));
  }

  /**
   * Only stores the two arguments in a new factory; no flow is built until get() is called.
   */
  public static Factory<CurrentCountryFlow> create(MembersInjector<CurrentCountryFlow> currentCountryFlowMembersInjector, Provider<CountryObservables> observablesProvider) {  
    return new CurrentCountryFlow_Factory(currentCountryFlowMembersInjector, observablesProvider);
  }
}
