/*
 * Dagger factory that builds `EventsNewObservables` from two providers, one for
 * `GetContentByPageFactory` and one for `GetCategoryKeyForTypeFactory`. Each `get()` asks both
 * providers again and calls the constructor, and `create` only wraps that constructor.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import com.obrario.wcs.category.getcategorykeyfortype.GetCategoryKeyForTypeFactory;
import com.fentetra.coremedia.contentbypage.GetContentByPageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsNewObservables_Factory implements Factory<EventsNewObservables> {
  private final Provider<GetContentByPageFactory> contentByPageFactoryProvider;

  private final Provider<GetCategoryKeyForTypeFactory> getCategoryKeyForTypeFactoryProvider;

  public EventsNewObservables_Factory(
      Provider<GetContentByPageFactory> contentByPageFactoryProvider,
      Provider<GetCategoryKeyForTypeFactory> getCategoryKeyForTypeFactoryProvider) {  
    // These null checks run only when JVM assertions are enabled.
    assert contentByPageFactoryProvider != null;
    this.contentByPageFactoryProvider = contentByPageFactoryProvider;
    assert getCategoryKeyForTypeFactoryProvider != null;
    this.getCategoryKeyForTypeFactoryProvider = getCategoryKeyForTypeFactoryProvider;
  }

  @Override
  public EventsNewObservables get() {  
    // The content-by-page factory goes first and the category-key factory second, matching the
    // constructor order.
    return new EventsNewObservables(contentByPageFactoryProvider.get(), getCategoryKeyForTypeFactoryProvider.get());
  }

  public static Factory<EventsNewObservables> create(
      Provider<GetContentByPageFactory> contentByPageFactoryProvider,
      Provider<GetCategoryKeyForTypeFactory> getCategoryKeyForTypeFactoryProvider) {  
    return new EventsNewObservables_Factory(contentByPageFactoryProvider, getCategoryKeyForTypeFactoryProvider);
  }
}
