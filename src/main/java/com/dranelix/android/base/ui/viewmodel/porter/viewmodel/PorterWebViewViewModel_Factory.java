/*
 * Supplies PorterWebViewViewModel objects to Dagger from seven providers covering bag and wish
 * list use cases, the session store, a web page factory, the language manager, a product list
 * deeplink manager and the tracker. create and the constructor only store the providers. Each
 * get() resolves all seven and forwards them to newInstance, which calls the view model
 * constructor in the same positional order. newInstance also works on its own with concrete
 * dependencies.
 */
package com.dranelix.android.base.ui.viewmodel.porter.viewmodel;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.deeplink.ProductListDeeplinkManager;
import com.dranelix.android.base.ui.presenter.webview.page.WebPageFactory;
import com.dranelix.domain.language.LanguageManager;
import com.dranelix.domain.productdetails.usecase.AddItemToBagUseCase;
import com.dranelix.domain.productdetails.usecase.AddItemToWishListUseCase;
import com.dranelix.persistence.session.AppSessionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PorterWebViewViewModel_Factory implements Factory<PorterWebViewViewModel> {
  /**
   * Provider fields defer each lookup to get(), so building the factory never creates a use case,
   * store or manager.
   */
  private final Provider<AddItemToBagUseCase> addItemToBagUseCaseProvider;

  private final Provider<AddItemToWishListUseCase> addItemToWishListUseCaseProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<WebPageFactory> webPageFactoryProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<ProductListDeeplinkManager> productListDeeplinkManagerProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public PorterWebViewViewModel_Factory(Provider<AddItemToBagUseCase> addItemToBagUseCaseProvider,
      Provider<AddItemToWishListUseCase> addItemToWishListUseCaseProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<WebPageFactory> webPageFactoryProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<ProductListDeeplinkManager> productListDeeplinkManagerProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.addItemToBagUseCaseProvider = addItemToBagUseCaseProvider;
    this.addItemToWishListUseCaseProvider = addItemToWishListUseCaseProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.webPageFactoryProvider = webPageFactoryProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.productListDeeplinkManagerProvider = productListDeeplinkManagerProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public PorterWebViewViewModel get() {
    // All seven providers are asked for a value on every call, and a fresh view model is returned
    // each time. If any provider throws, no view model is built and the exception propagates.
    return newInstance(addItemToBagUseCaseProvider.get(), addItemToWishListUseCaseProvider.get(), appSessionStoreProvider.get(), webPageFactoryProvider.get(), languageManagerProvider.get(), productListDeeplinkManagerProvider.get(), appTrackerProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the key module factories, which share a single
   * instance.
   */
  public static PorterWebViewViewModel_Factory create(
      Provider<AddItemToBagUseCase> addItemToBagUseCaseProvider,
      Provider<AddItemToWishListUseCase> addItemToWishListUseCaseProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<WebPageFactory> webPageFactoryProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<ProductListDeeplinkManager> productListDeeplinkManagerProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new PorterWebViewViewModel_Factory(addItemToBagUseCaseProvider, addItemToWishListUseCaseProvider, appSessionStoreProvider, webPageFactoryProvider, languageManagerProvider, productListDeeplinkManagerProvider, appTrackerProvider);
  }

  /**
   * Parameter order matches the constructor exactly, and all seven parameter types differ, so a
   * reordered call with these exact types would not compile.
   */
  public static PorterWebViewViewModel newInstance(AddItemToBagUseCase addItemToBagUseCase,
      AddItemToWishListUseCase addItemToWishListUseCase, AppSessionStore appSessionStore,
      WebPageFactory webPageFactory, LanguageManager languageManager,
      ProductListDeeplinkManager productListDeeplinkManager, TrackerFacade appTracker) {
    return new PorterWebViewViewModel(addItemToBagUseCase, addItemToWishListUseCase, appSessionStore, webPageFactory, languageManager, productListDeeplinkManager, appTracker);
  }
}
