/*
 * Provides ChangeCountrySubjectUiFlow.Factory to Dagger, building each one from the
 * CountryOldObservables that the stored Provider returns when get() is called.
 */
package com.dranelix.android.apps.ui.flow.country;

import com.dranelix.android.apps.core.rx.observable.api.legacy.CountryOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCountrySubjectUiFlow_Factory_Factory implements Factory<ChangeCountrySubjectUiFlow.Factory> {
  private final Provider<CountryOldObservables> observablesProvider;

  public ChangeCountrySubjectUiFlow_Factory_Factory(Provider<CountryOldObservables> observablesProvider) {  
    // The null guard is an assertion and is checked only with assertions enabled; otherwise a null
    // provider fails on the first get().
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public ChangeCountrySubjectUiFlow.Factory get() {  
    return new ChangeCountrySubjectUiFlow.Factory(observablesProvider.get());
  }

  public static Factory<ChangeCountrySubjectUiFlow.Factory> create(Provider<CountryOldObservables> observablesProvider) {  
    return new ChangeCountrySubjectUiFlow_Factory_Factory(observablesProvider);
  }
}
