/*
 * Supplies FiltersRepository objects to Dagger: create stores a FiltersDataSource provider, get
 * resolves it, and newInstance calls the repository constructor with the resolved data source.
 */
package com.dranelix.android.base.ui.productlist.data.repositories;

import com.dranelix.android.base.ui.productlist.data.datasources.FiltersDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FiltersRepository_Factory implements Factory<FiltersRepository> {
  /**
   * The only dependency, kept so that it is resolved when get runs rather than when the factory is
   * built.
   */
  private final Provider<FiltersDataSource> dataSourceProvider;

  public FiltersRepository_Factory(Provider<FiltersDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FiltersRepository get() {
    // A new repository comes back from every call, and the provider is resolved anew each time.
    return newInstance(dataSourceProvider.get());
  }

  public static FiltersRepository_Factory create(Provider<FiltersDataSource> dataSourceProvider) {
    return new FiltersRepository_Factory(dataSourceProvider);
  }

  public static FiltersRepository newInstance(FiltersDataSource dataSource) {
    return new FiltersRepository(dataSource);
  }
}
