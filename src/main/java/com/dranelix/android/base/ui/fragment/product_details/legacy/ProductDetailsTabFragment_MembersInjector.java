/*
 * Dagger members injector that sets the fragment's presenter factory and image url factory fields
 * from two providers.
 */
package com.dranelix.android.base.ui.fragment.product_details.legacy;

import com.dranelix.android.base.ui.presenter.product_details.ProductDetailsTabPresenter;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProductDetailsTabFragment_MembersInjector implements MembersInjector<ProductDetailsTabFragment> {
  private final Provider<ProductDetailsTabPresenter.Factory> factoryProvider;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  public ProductDetailsTabFragment_MembersInjector(
      Provider<ProductDetailsTabPresenter.Factory> factoryProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
  }

  /**
   * Only wraps the constructor with the same two providers.
   */
  public static MembersInjector<ProductDetailsTabFragment> create(
      Provider<ProductDetailsTabPresenter.Factory> factoryProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider) {
    return new ProductDetailsTabFragment_MembersInjector(factoryProvider, imageUrlFactoryProvider);
  }

  /**
   * Both providers are asked on each call, so whether instances are shared between fragments
   * depends on the providers' scope.
   */
  @Override
  public void injectMembers(ProductDetailsTabFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectImageUrlFactory(instance, imageUrlFactoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private and keep this name.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsTabFragment.factory")
  public static void injectFactory(ProductDetailsTabFragment instance,
      ProductDetailsTabPresenter.Factory factory) {
    instance.factory = factory;
  }

  /**
   * Same direct assignment for the image url factory field.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsTabFragment.imageUrlFactory")
  public static void injectImageUrlFactory(ProductDetailsTabFragment instance,
      ImageUrlFactory imageUrlFactory) {
    instance.imageUrlFactory = imageUrlFactory;
  }
}
