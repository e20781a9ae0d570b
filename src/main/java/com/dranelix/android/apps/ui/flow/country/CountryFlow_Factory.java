/*
 * Builds CountryFlow instances for Dagger in two steps. First it calls the constructor with the
 * provider's current CountryOldObservables. Then it passes the new object through the supplied
 * MembersInjector, so any fields or methods marked for injection are filled in before the instance
 * is returned.
 */
package com.dranelix.android.apps.ui.flow.country;

import com.dranelix.android.apps.core.rx.observable.api.legacy.CountryOldObservables;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CountryFlow_Factory implements Factory<CountryFlow> {
  private final MembersInjector<CountryFlow> countryFlowMembersInjector;
  private final Provider<CountryOldObservables> observablesProvider;

  public CountryFlow_Factory(MembersInjector<CountryFlow> countryFlowMembersInjector, Provider<CountryOldObservables> observablesProvider) {  
    // Both null checks are assertions, so they run only when assertions are enabled at runtime.
    assert countryFlowMembersInjector != null;
    this.countryFlowMembersInjector = countryFlowMembersInjector;
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public CountryFlow get() {  
    // Member injection has to follow construction, because it works on an existing instance; the
    // injected instance is what get() returns.
    return MembersInjectors.injectMembers(countryFlowMembersInjector, new CountryFlow(observablesProvider.get()));
  }

  public static Factory<CountryFlow> create(MembersInjector<CountryFlow> countryFlowMembersInjector, Provider<CountryOldObservables> observablesProvider) {  
    return new CountryFlow_Factory(countryFlowMembersInjector, observablesProvider);
  }
}
