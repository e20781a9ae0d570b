/*
 * Fills three injectable fields of a ProductDetailsFragment: its title string, its view-model
 * factory and its recycler adapter. Dagger builds the injector with one Provider per field.
 * injectMembers takes a value from each provider and hands it to a static setter for that field.
 * Each setter assigns the fragment's field directly, so it can also be called on its own with a
 * ready value and no provider.
 */
package com.dranelix.android.base.zlayer.features.productdetails.view;

import com.dranelix.android.base.zlayer.features.productdetails.injection.ForTitle;
import com.dranelix.android.base.zlayer.features.productdetails.view.list.ProductDetailsRecyclerAdapter;
import com.dranelix.android.base.zlayer.features.productdetails.viewmodel.ProductDetailsViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProductDetailsFragment_MembersInjector implements MembersInjector<ProductDetailsFragment> {
  /**
   * Providers are stored instead of values, so each injectMembers call asks for its dependencies
   * again rather than reusing earlier ones.
   */
  private final Provider<String> titleProvider;

  private final Provider<ProductDetailsViewModelFactory> productDetailsViewModelFactoryProvider;

  private final Provider<ProductDetailsRecyclerAdapter> recyclerAdapterProvider;

  public ProductDetailsFragment_MembersInjector(
      Provider<String> titleProvider,
      Provider<ProductDetailsViewModelFactory> productDetailsViewModelFactoryProvider,
      Provider<ProductDetailsRecyclerAdapter> recyclerAdapterProvider) {
    this.titleProvider = titleProvider;
    this.productDetailsViewModelFactoryProvider = productDetailsViewModelFactoryProvider;
    this.recyclerAdapterProvider = recyclerAdapterProvider;
  }

  /**
   * Does the same as the constructor and adds no checks. The providers are only used when
   * injectMembers calls their get methods.
   */
  public static MembersInjector<ProductDetailsFragment> create(
      Provider<String> titleProvider,
      Provider<ProductDetailsViewModelFactory> productDetailsViewModelFactoryProvider,
      Provider<ProductDetailsRecyclerAdapter> recyclerAdapterProvider) {
    return new ProductDetailsFragment_MembersInjector(titleProvider, productDetailsViewModelFactoryProvider, recyclerAdapterProvider);
  }

  /**
   * Fields are set in the order title, view-model factory, then adapter. Each provider's get runs
   * once per call, so the provider's scope, not this method, decides whether the fragment receives
   * a shared object or a new one.
   */
  @Override
  public void injectMembers(ProductDetailsFragment instance) {
    injectTitle(instance, titleProvider.get());
    injectProductDetailsViewModelFactory(instance, productDetailsViewModelFactoryProvider.get());
    injectRecyclerAdapter(instance, recyclerAdapterProvider.get());
  }

  /**
   * ForTitle picks which String binding supplies the title, since the String type alone cannot
   * single one out.
   */
  @ForTitle
  @InjectedFieldSignature("com.dranelix.android.base.zlayer.features.productdetails.view.ProductDetailsFragment.title")
  public static void injectTitle(ProductDetailsFragment instance, String title) {
    instance.title = title;
  }

  @InjectedFieldSignature("com.dranelix.android.base.zlayer.features.productdetails.view.ProductDetailsFragment.productDetailsViewModelFactory")
  public static void injectProductDetailsViewModelFactory(
      ProductDetailsFragment instance, ProductDetailsViewModelFactory productDetailsViewModelFactory) {
    instance.productDetailsViewModelFactory = productDetailsViewModelFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.zlayer.features.productdetails.view.ProductDetailsFragment.recyclerAdapter")
  public static void injectRecyclerAdapter(
      ProductDetailsFragment instance, ProductDetailsRecyclerAdapter recyclerAdapter) {
    instance.recyclerAdapter = recyclerAdapter;
  }
}
