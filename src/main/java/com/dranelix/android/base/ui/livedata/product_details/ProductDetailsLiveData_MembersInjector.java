/*
 * Sets getProductDetailsFactory on an existing ProductDetailsLiveData from a Provider stored when
 * the injector is built. injectMembers makes one get() call per invocation and passes the value to
 * the static setter, which writes the field directly. Because of that direct write, the field must
 * stay non-private and in this package for the code to compile.
 */
package com.dranelix.android.base.ui.livedata.product_details;

import com.obrario.wcs.product.details.GetProductDetailsFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProductDetailsLiveData_MembersInjector implements MembersInjector<ProductDetailsLiveData> {
  private final Provider<GetProductDetailsFactory> getProductDetailsFactoryProvider;

  public ProductDetailsLiveData_MembersInjector(
      Provider<GetProductDetailsFactory> getProductDetailsFactoryProvider) {
    this.getProductDetailsFactoryProvider = getProductDetailsFactoryProvider;
  }

  public static MembersInjector<ProductDetailsLiveData> create(
      Provider<GetProductDetailsFactory> getProductDetailsFactoryProvider) {
    return new ProductDetailsLiveData_MembersInjector(getProductDetailsFactoryProvider);
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.product_details.ProductDetailsLiveData.getProductDetailsFactory")
  public static void injectGetProductDetailsFactory(ProductDetailsLiveData instance,
      GetProductDetailsFactory getProductDetailsFactory) {
    instance.getProductDetailsFactory = getProductDetailsFactory;
  }

  @Override
  public void injectMembers(ProductDetailsLiveData instance) {
    // The value is stored exactly as get() returns it, with no null check.
    injectGetProductDetailsFactory(instance, getProductDetailsFactoryProvider.get());
  }
}
