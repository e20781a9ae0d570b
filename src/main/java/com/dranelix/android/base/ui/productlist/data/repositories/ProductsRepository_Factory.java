/*
 * Supplies ProductsRepository objects to Dagger through a single Schedulers provider: get reads
 * the provider, and newInstance passes the result to the repository constructor.
 */
package com.dranelix.android.base.ui.productlist.data.repositories;

import com.dranelix.core.Schedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductsRepository_Factory implements Factory<ProductsRepository> {
  private final Provider<Schedulers> schedulersProvider;

  public ProductsRepository_Factory(Provider<Schedulers> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ProductsRepository get() {
    // No instance is kept; each call reads the Schedulers provider once and returns a new
    // repository.
    return newInstance(schedulersProvider.get());
  }

  public static ProductsRepository_Factory create(Provider<Schedulers> schedulersProvider) {
    return new ProductsRepository_Factory(schedulersProvider);
  }

  /**
   * Lets code that already holds a Schedulers build the repository without wrapping it in a
   * provider.
   */
  public static ProductsRepository newInstance(Schedulers schedulers) {
    return new ProductsRepository(schedulers);
  }
}
