/*
 * Wraps provideLinkObservables as a Factory: every get() resolves LadObservables, UrlFilterUtils
 * and Brand from their providers and passes them to the module method. It keeps no instance
 * between calls.
 */
package com.dranelix.android.apps.core.rx.observable.injection;

import com.dranelix.android.apps.core.rx.observable.api.LadObservables;
import com.dranelix.android.apps.core.rx.observable.link.LinkObservables;
import com.dranelix.android.apps.utils.UrlFilterUtils;
import com.dranelix.api.client.core.env.Brand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableModule_ProvideLinkObservablesFactory implements Factory<LinkObservables> {
  private final ApiObservableModule module;

  private final Provider<LadObservables> ladObservablesProvider;

  private final Provider<UrlFilterUtils> urlFilterUtilsProvider;

  private final Provider<Brand> brandProvider;

  public ApiObservableModule_ProvideLinkObservablesFactory(
      ApiObservableModule module,
      Provider<LadObservables> ladObservablesProvider,
      Provider<UrlFilterUtils> urlFilterUtilsProvider,
      Provider<Brand> brandProvider) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert ladObservablesProvider != null;
    this.ladObservablesProvider = ladObservablesProvider;
    assert urlFilterUtilsProvider != null;
    this.urlFilterUtilsProvider = urlFilterUtilsProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
  }

  @Override
  public LinkObservables get() {  
    // A null from the module method raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLinkObservables(ladObservablesProvider.get(), urlFilterUtilsProvider.get(), brandProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinkObservables> create(
      ApiObservableModule module,
      Provider<LadObservables> ladObservablesProvider,
      Provider<UrlFilterUtils> urlFilterUtilsProvider,
      Provider<Brand> brandProvider) {  
    return new ApiObservableModule_ProvideLinkObservablesFactory(module, ladObservablesProvider, urlFilterUtilsProvider, brandProvider);
  }
}
