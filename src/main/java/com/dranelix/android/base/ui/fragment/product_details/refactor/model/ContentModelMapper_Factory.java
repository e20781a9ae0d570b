/*
 * Builds ContentModelMapper objects for Dagger from six Providers: Brand, ContactsModelMapper,
 * UrlMapper, CountryManager, LanguageManager and WebPageFactory. get resolves all six in that
 * order and passes them to newInstance, which forwards them unchanged to the ContentModelMapper
 * constructor. The ContactsModelMapper arrives through its own Provider, so each
 * ContentModelMapper gets whatever contacts mapper that Provider returns at build time. Each get
 * returns a new mapper.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model;

import com.dranelix.android.base.ui.presenter.webview.page.WebPageFactory;
import com.dranelix.android.base.utils.deeplinking.UrlMapper;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.domain.language.LanguageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class ContentModelMapper_Factory implements Factory<ContentModelMapper> {
  private final Provider<Brand> brandProvider;

  // Holds a Provider rather than a ready ContactsModelMapper, so a contacts mapper is only
  // obtained when get runs.
  private final Provider<ContactsModelMapper> contactsModelMapperProvider;

  private final Provider<UrlMapper> urlMapperProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<WebPageFactory> webPageFactoryProvider;

  public ContentModelMapper_Factory(Provider<Brand> brandProvider,
      Provider<ContactsModelMapper> contactsModelMapperProvider,
      Provider<UrlMapper> urlMapperProvider, Provider<CountryManager> countryManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<WebPageFactory> webPageFactoryProvider) {
    this.brandProvider = brandProvider;
    this.contactsModelMapperProvider = contactsModelMapperProvider;
    this.urlMapperProvider = urlMapperProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.webPageFactoryProvider = webPageFactoryProvider;
  }

  @Override
  public ContentModelMapper get() {
    // All six Providers are resolved on every call, left to right; if any of them throws, the
    // exception propagates out of get and no ContentModelMapper is built.
    return newInstance(brandProvider.get(), contactsModelMapperProvider.get(), urlMapperProvider.get(), countryManagerProvider.get(), languageManagerProvider.get(), webPageFactoryProvider.get());
  }

  public static ContentModelMapper_Factory create(Provider<Brand> brandProvider,
      Provider<ContactsModelMapper> contactsModelMapperProvider,
      Provider<UrlMapper> urlMapperProvider, Provider<CountryManager> countryManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<WebPageFactory> webPageFactoryProvider) {
    return new ContentModelMapper_Factory(brandProvider, contactsModelMapperProvider, urlMapperProvider, countryManagerProvider, languageManagerProvider, webPageFactoryProvider);
  }

  // Parameter order here must match the ContentModelMapper constructor; since each parameter has a
  // distinct type, a reordering would show up as a compile error.
  public static ContentModelMapper newInstance(Brand brand,
      ContactsModelMapper contactsModelMapper, UrlMapper urlMapper,
      CountryManager countryManager, LanguageManager languageManager,
      WebPageFactory webPageFactory) {
    return new ContentModelMapper(brand, contactsModelMapper, urlMapper, countryManager, languageManager, webPageFactory);
  }
}
