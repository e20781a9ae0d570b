/*
 * Builds ContentItemsFlow.Factory objects on request. The provider given to the constructor or to
 * create() is stored, and each get() resolves it and wraps the result in a new Factory.
 */
package com.dranelix.android.base.ui.flow.content;

import com.dranelix.android.base.core.rx.observable.api.ContentObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentItemsFlow_Factory_Factory implements Factory<ContentItemsFlow.Factory> {
  private final Provider<ContentObservables> contentObservablesProvider;

  public ContentItemsFlow_Factory_Factory(Provider<ContentObservables> contentObservablesProvider) {
    this.contentObservablesProvider = contentObservablesProvider;
  }

  public static ContentItemsFlow_Factory_Factory create(
      Provider<ContentObservables> contentObservablesProvider) {
    return new ContentItemsFlow_Factory_Factory(contentObservablesProvider);
  }

  public static ContentItemsFlow.Factory newInstance(ContentObservables contentObservables) {
    return new ContentItemsFlow.Factory(contentObservables);
  }

  /**
   * No caching: two calls give two distinct Factory objects, each with whatever ContentObservables
   * the provider returns at that moment.
   */
  @Override
  public ContentItemsFlow.Factory get() {
    return newInstance(contentObservablesProvider.get());
  }
}
