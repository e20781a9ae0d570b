/*
 * Binds the ProductDetailsRecyclerAdapter interface to whatever ProductDetailsModule returns when
 * given a ProductDetailsRecyclerAdapterImpl. get() first obtains an implementation from its
 * provider, then passes it to the module's provider method. The static helper rejects a null
 * result. The module decides whether the implementation is returned as is or wrapped; this class
 * only orders the calls.
 */
package com.dranelix.android.base.zlayer.features.productdetails.injection;

import com.dranelix.android.base.zlayer.features.productdetails.view.list.ProductDetailsRecyclerAdapter;
import com.dranelix.android.base.zlayer.features.productdetails.view.list.ProductDetailsRecyclerAdapterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailsModule_ProvideProductDetailsRecyclerAdapter$feature_base_napReleaseFactory implements Factory<ProductDetailsRecyclerAdapter> {
  private final ProductDetailsModule module;

  /**
   * Supplies the concrete adapter. It is resolved before the module is consulted, so it is
   * requested on every get() call.
   */
  private final Provider<ProductDetailsRecyclerAdapterImpl> productDetailsRecyclerAdapterProvider;

  public ProductDetailsModule_ProvideProductDetailsRecyclerAdapter$feature_base_napReleaseFactory(
      ProductDetailsModule module,
      Provider<ProductDetailsRecyclerAdapterImpl> productDetailsRecyclerAdapterProvider) {
    this.module = module;
    this.productDetailsRecyclerAdapterProvider = productDetailsRecyclerAdapterProvider;
  }

  @Override
  public ProductDetailsRecyclerAdapter get() {
    return provideProductDetailsRecyclerAdapter$feature_base_napRelease(module, productDetailsRecyclerAdapterProvider.get());
  }

  public static ProductDetailsModule_ProvideProductDetailsRecyclerAdapter$feature_base_napReleaseFactory create(
      ProductDetailsModule module,
      Provider<ProductDetailsRecyclerAdapterImpl> productDetailsRecyclerAdapterProvider) {
    return new ProductDetailsModule_ProvideProductDetailsRecyclerAdapter$feature_base_napReleaseFactory(module, productDetailsRecyclerAdapterProvider);
  }

  public static ProductDetailsRecyclerAdapter provideProductDetailsRecyclerAdapter$feature_base_napRelease(
      ProductDetailsModule instance, ProductDetailsRecyclerAdapterImpl productDetailsRecyclerAdapter) {
    // The module method receives the implementation already built. A null return raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideProductDetailsRecyclerAdapter$feature_base_napRelease(productDetailsRecyclerAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
