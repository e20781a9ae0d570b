/*
 * Wraps provideUrlFilterUtils as a Factory: each get() fetches a LadObservables from its provider
 * and passes it to the module method, caching nothing.
 */
package com.dranelix.android.apps.core.rx.observable.injection;

import com.dranelix.android.apps.core.rx.observable.api.LadObservables;
import com.dranelix.android.apps.utils.UrlFilterUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableModule_ProvideUrlFilterUtilsFactory implements Factory<UrlFilterUtils> {
  private final ApiObservableModule module;

  /**
   * The same LadObservables binding also feeds the link factory, so when it is scoped, both
   * helpers are built from one LadObservables.
   */
  private final Provider<LadObservables> ladObservablesProvider;

  public ApiObservableModule_ProvideUrlFilterUtilsFactory(
      ApiObservableModule module, Provider<LadObservables> ladObservablesProvider) {  
    assert module != null;
    this.module = module;
    assert ladObservablesProvider != null;
    this.ladObservablesProvider = ladObservablesProvider;
  }

  @Override
  public UrlFilterUtils get() {  
    // A null from the module raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUrlFilterUtils(ladObservablesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UrlFilterUtils> create(
      ApiObservableModule module, Provider<LadObservables> ladObservablesProvider) {  
    return new ApiObservableModule_ProvideUrlFilterUtilsFactory(module, ladObservablesProvider);
  }
}
