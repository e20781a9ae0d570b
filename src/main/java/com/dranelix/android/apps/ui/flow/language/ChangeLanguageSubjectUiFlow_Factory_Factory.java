/*
 * Dagger factory that builds ChangeLanguageSubjectUiFlow.Factory instances from a provider of
 * country observables. The provider is stored at construction and is not resolved until get() is
 * called.
 */
package com.dranelix.android.apps.ui.flow.language;

import com.dranelix.android.apps.core.rx.observable.api.legacy.CountryOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeLanguageSubjectUiFlow_Factory_Factory implements Factory<ChangeLanguageSubjectUiFlow.Factory> {
  private final Provider<CountryOldObservables> observablesProvider;

  public ChangeLanguageSubjectUiFlow_Factory_Factory(
      Provider<CountryOldObservables> observablesProvider) {  
    // The check runs only when assertions are enabled; with them off, a null provider fails later
    // in get().
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public ChangeLanguageSubjectUiFlow.Factory get() {  
    // The provider is queried on every call, so each Factory gets whatever instance the provider
    // returns at that moment.
    return new ChangeLanguageSubjectUiFlow.Factory(observablesProvider.get());
  }

  public static Factory<ChangeLanguageSubjectUiFlow.Factory> create(
      Provider<CountryOldObservables> observablesProvider) {  
    return new ChangeLanguageSubjectUiFlow_Factory_Factory(observablesProvider);
  }
}
