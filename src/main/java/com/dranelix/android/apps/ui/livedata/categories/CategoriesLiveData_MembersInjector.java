/*
 * Fills the two request-factory fields of an existing CategoriesLiveData from Dagger providers.
 * The constructor or create stores the providers once. Each injectMembers call then asks both
 * providers for fresh values, so whether instances are shared across injections depends only on
 * the providers.
 */
package com.dranelix.android.apps.ui.livedata.categories;

import com.obrario.wcs.category.gettopcategories.GetTopCategoriesFactory;
import com.obrario.wcs.product.summaries.GetProductSummariesFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesLiveData_MembersInjector implements MembersInjector<CategoriesLiveData> {
  private final Provider<GetTopCategoriesFactory> categoryRequestFactoryProvider;

  private final Provider<GetProductSummariesFactory> productListRequestFactoryProvider;

  public CategoriesLiveData_MembersInjector(
      Provider<GetTopCategoriesFactory> categoryRequestFactoryProvider,
      Provider<GetProductSummariesFactory> productListRequestFactoryProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, on the first get() call.
    assert categoryRequestFactoryProvider != null;
    this.categoryRequestFactoryProvider = categoryRequestFactoryProvider;
    assert productListRequestFactoryProvider != null;
    this.productListRequestFactoryProvider = productListRequestFactoryProvider;
  }

  public static MembersInjector<CategoriesLiveData> create(
      Provider<GetTopCategoriesFactory> categoryRequestFactoryProvider,
      Provider<GetProductSummariesFactory> productListRequestFactoryProvider) {
    return new CategoriesLiveData_MembersInjector(
        categoryRequestFactoryProvider, productListRequestFactoryProvider);
  }

  @Override
  public void injectMembers(CategoriesLiveData instance) {
    // Rejects a null target up front with a clear message, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls new values from the providers. The two assignments do not depend on each
    // other, so their order does not matter.
    instance.categoryRequestFactory = categoryRequestFactoryProvider.get();
    instance.productListRequestFactory = productListRequestFactoryProvider.get();
  }
}
