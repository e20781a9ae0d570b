/*
 * Hands out ContentItemByKeyFlow.Factory instances through the dagger Factory interface. get()
 * asks the stored provider for a ContentObservables and feeds it to newInstance, which calls the
 * Factory constructor.
 */
package com.dranelix.android.base.ui.flow.content;

import com.dranelix.android.base.core.rx.observable.api.ContentObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentItemByKeyFlow_Factory_Factory
    implements Factory<ContentItemByKeyFlow.Factory> {
  private final Provider<ContentObservables> contentObservablesProvider;

  public ContentItemByKeyFlow_Factory_Factory(Provider<ContentObservables> contentObservablesProvider) {
    this.contentObservablesProvider = contentObservablesProvider;
  }

  public static ContentItemByKeyFlow_Factory_Factory create(
      Provider<ContentObservables> contentObservablesProvider) {
    return new ContentItemByKeyFlow_Factory_Factory(contentObservablesProvider);
  }

  /**
   * This static route skips the provider, for callers that already hold a ContentObservables;
   * get() also goes through here.
   */
  public static ContentItemByKeyFlow.Factory newInstance(ContentObservables contentObservables) {
    return new ContentItemByKeyFlow.Factory(contentObservables);
  }

  @Override
  public ContentItemByKeyFlow.Factory get() {
    return newInstance(contentObservablesProvider.get());
  }
}
