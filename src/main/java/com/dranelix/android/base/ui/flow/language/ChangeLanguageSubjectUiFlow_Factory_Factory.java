/*
 * Supplies ChangeLanguageSubjectUiFlow.Factory to the dependency graph. get() resolves
 * CountryOldObservables from the stored Provider and constructs a new Factory around it. create()
 * and newInstance() are static shortcuts that build this class and the Factory directly.
 */
package com.dranelix.android.base.ui.flow.language;

import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeLanguageSubjectUiFlow_Factory_Factory implements Factory<ChangeLanguageSubjectUiFlow.Factory> {
  private final Provider<CountryOldObservables> observablesProvider;

  public ChangeLanguageSubjectUiFlow_Factory_Factory(
      Provider<CountryOldObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  @Override
  public ChangeLanguageSubjectUiFlow.Factory get() {
    // A new Factory is constructed on every call. Nothing is cached here.
    return newInstance(observablesProvider.get());
  }

  public static ChangeLanguageSubjectUiFlow_Factory_Factory create(
      Provider<CountryOldObservables> observablesProvider) {
    return new ChangeLanguageSubjectUiFlow_Factory_Factory(observablesProvider);
  }

  /**
   * No null check is applied, so a null observables value is stored in the Factory as is.
   */
  public static ChangeLanguageSubjectUiFlow.Factory newInstance(CountryOldObservables observables) {
    return new ChangeLanguageSubjectUiFlow.Factory(observables);
  }
}
