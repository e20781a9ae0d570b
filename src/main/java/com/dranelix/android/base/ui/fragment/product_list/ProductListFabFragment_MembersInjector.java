/*
 * Writes the presenter-factory field of ProductListFabFragment for Dagger. injectMembers takes one
 * value from the stored provider and passes it to the static helper, which assigns the
 * package-visible field directly. The static helper can also be called on its own to set the
 * field.
 */
package com.dranelix.android.base.ui.fragment.product_list;

import com.dranelix.android.base.ui.presenter.product_list.legacy.ProductListFabOldPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProductListFabFragment_MembersInjector implements MembersInjector<ProductListFabFragment> {
  private final Provider<ProductListFabOldPresenter.Factory> productListFabPresenterFactoryProvider;

  public ProductListFabFragment_MembersInjector(
      Provider<ProductListFabOldPresenter.Factory> productListFabPresenterFactoryProvider) {
    this.productListFabPresenterFactoryProvider = productListFabPresenterFactoryProvider;
  }

  public static MembersInjector<ProductListFabFragment> create(
      Provider<ProductListFabOldPresenter.Factory> productListFabPresenterFactoryProvider) {
    return new ProductListFabFragment_MembersInjector(productListFabPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(ProductListFabFragment instance) {
    // The provider is queried on every call, so separate fragments may receive different factory
    // objects, depending on what the provider returns.
    injectProductListFabPresenterFactory(instance, productListFabPresenterFactoryProvider.get());
  }

  /**
   * The annotation names the exact field that is written. Because the assignment is direct, that
   * field must stay non-private and in this package.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_list.ProductListFabFragment.productListFabPresenterFactory")
  public static void injectProductListFabPresenterFactory(ProductListFabFragment instance,
      ProductListFabOldPresenter.Factory productListFabPresenterFactory) {
    instance.productListFabPresenterFactory = productListFabPresenterFactory;
  }
}
