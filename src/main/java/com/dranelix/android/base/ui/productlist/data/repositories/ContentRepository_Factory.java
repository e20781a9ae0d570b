/*
 * Supplies ContentRepository objects to Dagger: create wraps a provider of ContentDataSource, get
 * pulls one data source from it, and newInstance passes that data source to the repository
 * constructor.
 */
package com.dranelix.android.base.ui.productlist.data.repositories;

import com.dranelix.android.base.ui.productlist.data.datasources.ContentDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentRepository_Factory implements Factory<ContentRepository> {
  /**
   * Set once in the constructor and read only by get.
   */
  private final Provider<ContentDataSource> dataSourceProvider;

  public ContentRepository_Factory(Provider<ContentDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ContentRepository get() {
    // The provider is asked again on every call, so each repository gets whatever data source the
    // provider returns at that moment; nothing is cached here.
    return newInstance(dataSourceProvider.get());
  }

  public static ContentRepository_Factory create(Provider<ContentDataSource> dataSourceProvider) {
    return new ContentRepository_Factory(dataSourceProvider);
  }

  public static ContentRepository newInstance(ContentDataSource dataSource) {
    return new ContentRepository(dataSource);
  }
}
