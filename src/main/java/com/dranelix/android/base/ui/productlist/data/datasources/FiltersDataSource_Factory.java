/*
 * Provides FiltersDataSource objects: each get() asks the Schedulers provider once and passes the
 * result to the FiltersDataSource constructor through newInstance, so no instance is reused.
 */
package com.dranelix.android.base.ui.productlist.data.datasources;

import com.dranelix.core.Schedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FiltersDataSource_Factory implements Factory<FiltersDataSource> {
  private final Provider schedulersProvider;

  public FiltersDataSource_Factory(Provider schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public FiltersDataSource get() {
    // The cast fails with ClassCastException if the raw provider yields another type.
    return newInstance((Schedulers) schedulersProvider.get());
  }

  public static FiltersDataSource_Factory create(Provider schedulersProvider) {
    return new FiltersDataSource_Factory(schedulersProvider);
  }

  /**
   * Lets callers holding Schedulers build the data source directly.
   */
  public static FiltersDataSource newInstance(Schedulers schedulers) {
    return new FiltersDataSource(schedulers);
  }
}
