/*
 * Supplies WebPageFactory objects by holding four mapper providers and, on each get(), resolving
 * them and passing the results to the WebPageFactory constructor via newInstance. Nothing is
 * cached, so each call builds a new factory and fetches each mapper again; whether the mappers
 * themselves are shared depends on the providers passed in.
 */
package com.dranelix.android.base.ui.presenter.webview.page;

import com.dranelix.android.base.ui.presenter.webview.page.mapper.ArticleWebPageMapper;
import com.dranelix.android.base.ui.presenter.webview.page.mapper.PorterWebPageMapper;
import com.dranelix.android.base.ui.presenter.webview.page.mapper.UnknownWebPageMapper;
import com.dranelix.android.base.ui.presenter.webview.page.mapper.WebPageTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebPageFactory_Factory implements Factory<WebPageFactory> {
  /**
   * Raw providers: only the casts in get() fix what they must yield, and a mismatch throws
   * ClassCastException when get() runs.
   */
  private final Provider webPageTypeMapperProvider;

  private final Provider unknownWebPageMapperProvider;

  private final Provider porterWebPageMapperProvider;

  private final Provider articleWebPageMapperProvider;

  public WebPageFactory_Factory(Provider webPageTypeMapperProvider,
      Provider unknownWebPageMapperProvider,
      Provider porterWebPageMapperProvider,
      Provider articleWebPageMapperProvider) {
    this.webPageTypeMapperProvider = webPageTypeMapperProvider;
    this.unknownWebPageMapperProvider = unknownWebPageMapperProvider;
    this.porterWebPageMapperProvider = porterWebPageMapperProvider;
    this.articleWebPageMapperProvider = articleWebPageMapperProvider;
  }

  @Override
  public WebPageFactory get() {
    // Providers are resolved left to right, type mapper first and then the unknown, porter and
    // article mappers, so an exception in one leaves the rest uncalled.
    return newInstance((WebPageTypeMapper) webPageTypeMapperProvider.get(), (UnknownWebPageMapper) unknownWebPageMapperProvider.get(), (PorterWebPageMapper) porterWebPageMapperProvider.get(), (ArticleWebPageMapper) articleWebPageMapperProvider.get());
  }

  /**
   * create only wraps the constructor; newInstance below skips providers entirely for callers that
   * already hold the four mappers.
   */
  public static WebPageFactory_Factory create(
      Provider webPageTypeMapperProvider,
      Provider unknownWebPageMapperProvider,
      Provider porterWebPageMapperProvider,
      Provider articleWebPageMapperProvider) {
    return new WebPageFactory_Factory(webPageTypeMapperProvider, unknownWebPageMapperProvider, porterWebPageMapperProvider, articleWebPageMapperProvider);
  }

  public static WebPageFactory newInstance(WebPageTypeMapper webPageTypeMapper,
      UnknownWebPageMapper unknownWebPageMapper, PorterWebPageMapper porterWebPageMapper,
      ArticleWebPageMapper articleWebPageMapper) {
    return new WebPageFactory(webPageTypeMapper, unknownWebPageMapper, porterWebPageMapper, articleWebPageMapper);
  }
}
