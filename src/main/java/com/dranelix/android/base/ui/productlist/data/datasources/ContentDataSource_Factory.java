/*
 * Provides ContentDataSource objects: get() resolves the single Schedulers provider and passes it
 * to the ContentDataSource constructor via newInstance, giving a new data source per call.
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
public final class ContentDataSource_Factory implements Factory<ContentDataSource> {
  private final Provider schedulersProvider;

  public ContentDataSource_Factory(Provider schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ContentDataSource get() {
    // A provider yielding anything but Schedulers throws ClassCastException here.
    return newInstance((Schedulers) schedulersProvider.get());
  }

  public static ContentDataSource_Factory create(Provider schedulersProvider) {
    return new ContentDataSource_Factory(schedulersProvider);
  }

  /**
   * Builds the data source from Schedulers already at hand, without a provider.
   */
  public static ContentDataSource newInstance(Schedulers schedulers) {
    return new ContentDataSource(schedulers);
  }
}
