/*
 * Supplies the ProductDetailsRecyclerAdapter.Callback that ProductDetailsModule provides, so the
 * callback can be injected separately from the adapter. Each get() calls the module again and
 * passes the result through a null check. No value is stored between calls.
 */
package com.dranelix.android.base.zlayer.features.productdetails.injection;

import com.dranelix.android.base.zlayer.features.productdetails.view.list.ProductDetailsRecyclerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailsModule_ProvideProductDetailsRecyclerAdapterCallback$feature_base_napReleaseFactory implements Factory<ProductDetailsRecyclerAdapter.Callback> {
  private final ProductDetailsModule module;

  public ProductDetailsModule_ProvideProductDetailsRecyclerAdapterCallback$feature_base_napReleaseFactory(
      ProductDetailsModule module) {
    this.module = module;
  }

  @Override
  public ProductDetailsRecyclerAdapter.Callback get() {
    return provideProductDetailsRecyclerAdapterCallback$feature_base_napRelease(module);
  }

  public static ProductDetailsModule_ProvideProductDetailsRecyclerAdapterCallback$feature_base_napReleaseFactory create(
      ProductDetailsModule module) {
    return new ProductDetailsModule_ProvideProductDetailsRecyclerAdapterCallback$feature_base_napReleaseFactory(module);
  }

  public static ProductDetailsRecyclerAdapter.Callback provideProductDetailsRecyclerAdapterCallback$feature_base_napRelease(
      ProductDetailsModule instance) {
    // Unlike the adapter binding, this provider method takes no arguments, so the callback comes
    // entirely from the module's own state. A null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideProductDetailsRecyclerAdapterCallback$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
