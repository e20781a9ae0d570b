/*
 * Supplies OrderDetailsCreateReturnFactory objects for Dagger from five providers: a model mapper,
 * a session handler, a country manager, a Brand and a WebPageFactory. get resolves all five and
 * passes them to newInstance, which calls the constructor with the same order; create builds the
 * factory from the five providers.
 */
package com.dranelix.android.base.ui.orderdetails.item;

import com.dranelix.android.base.ui.presenter.webview.page.WebPageFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.domain.session.repository.SessionHandler;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailsCreateReturnFactory_Factory implements Factory<OrderDetailsCreateReturnFactory> {
  // The five provider fields are set once in the constructor and stay fixed; each get reads all of
  // them again.
  private final Provider<OrderDetailsCreateReturnModelMapper> mapperProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<WebPageFactory> webPageFactoryProvider;

  public OrderDetailsCreateReturnFactory_Factory(
      Provider<OrderDetailsCreateReturnModelMapper> mapperProvider,
      Provider<SessionHandler> sessionHandlerProvider, Provider<CountryManager> countryManagerProvider,
      Provider<Brand> brandProvider, Provider<WebPageFactory> webPageFactoryProvider) {
    this.mapperProvider = mapperProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.brandProvider = brandProvider;
    this.webPageFactoryProvider = webPageFactoryProvider;
  }

  @Override
  public OrderDetailsCreateReturnFactory get() {
    // Arguments are resolved left to right, mapper first and web page factory last; if, say, the
    // country manager provider throws, the Brand and WebPageFactory providers are not called and
    // nothing is constructed.
    return newInstance(mapperProvider.get(), sessionHandlerProvider.get(), countryManagerProvider.get(), brandProvider.get(), webPageFactoryProvider.get());
  }

  public static OrderDetailsCreateReturnFactory_Factory create(
      Provider<OrderDetailsCreateReturnModelMapper> mapperProvider,
      Provider<SessionHandler> sessionHandlerProvider, Provider<CountryManager> countryManagerProvider,
      Provider<Brand> brandProvider, Provider<WebPageFactory> webPageFactoryProvider) {
    return new OrderDetailsCreateReturnFactory_Factory(mapperProvider, sessionHandlerProvider, countryManagerProvider, brandProvider, webPageFactoryProvider);
  }

  public static OrderDetailsCreateReturnFactory newInstance(
      OrderDetailsCreateReturnModelMapper mapper, SessionHandler sessionHandler,
      CountryManager countryManager, Brand brand, WebPageFactory webPageFactory) {
    // Each of the five parameters has a distinct type, so passing them out of order would fail to
    // compile rather than silently miswire the object.
    return new OrderDetailsCreateReturnFactory(mapper, sessionHandler, countryManager, brand, webPageFactory);
  }
}
