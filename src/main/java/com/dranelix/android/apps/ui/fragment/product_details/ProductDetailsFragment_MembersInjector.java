/*
 * Fills the factory field of a ProductDetailsFragment from a Provider. injectMembers uses the
 * provider held since construction and rejects a null fragment, while the static injectFactory
 * takes the provider as an argument and checks nothing.
 */
package com.dranelix.android.apps.ui.fragment.product_details;

import com.dranelix.android.apps.ui.presenter.product_details.ProductDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsFragment_MembersInjector implements MembersInjector<ProductDetailsFragment> {
  private final Provider<ProductDetailsPresenter.Factory> factoryProvider;

  public ProductDetailsFragment_MembersInjector(Provider<ProductDetailsPresenter.Factory> factoryProvider) {  
    // This check runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails at the first injectMembers call.
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ProductDetailsFragment> create(Provider<ProductDetailsPresenter.Factory> factoryProvider) {  
      return new ProductDetailsFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ProductDetailsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.factory = factoryProvider.get();
  }

  public static void injectFactory(ProductDetailsFragment instance, Provider<ProductDetailsPresenter.Factory> factoryProvider) {  
    instance.factory = factoryProvider.get();
  }
}
