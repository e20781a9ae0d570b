/*
 * Builds PorterWebViewViewModel instances for Dagger from nine dependency providers. create()
 * stores the providers once. Each get() then pulls a value from every provider and passes them to
 * newInstance(), which calls the view model constructor directly. Because the providers are
 * queried on every get(), whether a dependency is shared or fresh depends on that provider's own
 * scoping. newInstance() also lets a caller that already holds the dependencies skip the providers
 * altogether.
 */
package com.dranelix.android.apps.ui.viewmodel.porter.viewmodel;

import com.dranelix.android.apps.ui.deeplink.ProductListDeeplinkManager;
import com.dranelix.android.apps.ui.presenter.webview.page.WebPageFactory;
import com.dranelix.common.providers.SystemInfoProvider;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.data.repositories.language.LanguageManager;
import com.dranelix.domain.analytics.ErrorTracker;
import com.dranelix.domain.analytics.TrackerFacade;
import com.dranelix.domain.productdetails.AddItemToBagUseCase;
import com.dranelix.domain.productdetails.AddItemToWishListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PorterWebViewViewModel_Factory implements Factory<PorterWebViewViewModel> {
    /**
     * Providers are stored rather than resolved values, so resolution happens on each get() and
     * not when the factory is built.
     */
    private final Provider<AddItemToBagUseCase> addItemToBagUseCaseProvider;
    private final Provider<AddItemToWishListUseCase> addItemToWishListUseCaseProvider;
    private final Provider<TrackerFacade> appTrackerProvider;
    private final Provider<AppSessionStore> appSessionStoreProvider;
    private final Provider<ErrorTracker> errorTrackerProvider;
    private final Provider<LanguageManager> languageManagerProvider;
    private final Provider<ProductListDeeplinkManager> productListDeeplinkManagerProvider;
    private final Provider<SystemInfoProvider> systemInfoProvider;
    private final Provider<WebPageFactory> webPageFactoryProvider;

    /**
     * Private, so construction goes through create(). Parameter order differs from the field order
     * above and instead follows the view model constructor's argument order.
     */
    private PorterWebViewViewModel_Factory(Provider<AddItemToBagUseCase> addItemToBagUseCaseProvider, Provider<AddItemToWishListUseCase> addItemToWishListUseCaseProvider, Provider<AppSessionStore> appSessionStoreProvider, Provider<WebPageFactory> webPageFactoryProvider, Provider<LanguageManager> languageManagerProvider, Provider<ProductListDeeplinkManager> productListDeeplinkManagerProvider, Provider<ErrorTracker> errorTrackerProvider, Provider<SystemInfoProvider> systemInfoProvider, Provider<TrackerFacade> appTrackerProvider) {
        this.addItemToBagUseCaseProvider = addItemToBagUseCaseProvider;
        this.addItemToWishListUseCaseProvider = addItemToWishListUseCaseProvider;
        this.appSessionStoreProvider = appSessionStoreProvider;
        this.webPageFactoryProvider = webPageFactoryProvider;
        this.languageManagerProvider = languageManagerProvider;
        this.productListDeeplinkManagerProvider = productListDeeplinkManagerProvider;
        this.errorTrackerProvider = errorTrackerProvider;
        this.systemInfoProvider = systemInfoProvider;
        this.appTrackerProvider = appTrackerProvider;
    }

    @Override
    public PorterWebViewViewModel get() {
        // Resolves all nine providers in argument order, so a provider that throws aborts
        // construction before any view model exists. All nine parameter types are distinct, so a
        // misplaced argument fails to compile instead of wiring the wrong dependency.
        return newInstance(this.addItemToBagUseCaseProvider.get(), this.addItemToWishListUseCaseProvider.get(), this.appSessionStoreProvider.get(), this.webPageFactoryProvider.get(), this.languageManagerProvider.get(), this.productListDeeplinkManagerProvider.get(), this.errorTrackerProvider.get(), this.systemInfoProvider.get(), this.appTrackerProvider.get());
    }

    /**
     * Returns a new factory on every call and does no caching of its own.
     */
    public static PorterWebViewViewModel_Factory create(Provider<AddItemToBagUseCase> addItemToBagUseCaseProvider, Provider<AddItemToWishListUseCase> addItemToWishListUseCaseProvider, Provider<AppSessionStore> appSessionStoreProvider, Provider<WebPageFactory> webPageFactoryProvider, Provider<LanguageManager> languageManagerProvider, Provider<ProductListDeeplinkManager> productListDeeplinkManagerProvider, Provider<ErrorTracker> errorTrackerProvider, Provider<SystemInfoProvider> systemInfoProvider, Provider<TrackerFacade> appTrackerProvider) {
        return new PorterWebViewViewModel_Factory(addItemToBagUseCaseProvider, addItemToWishListUseCaseProvider, appSessionStoreProvider, webPageFactoryProvider, languageManagerProvider, productListDeeplinkManagerProvider, errorTrackerProvider, systemInfoProvider, appTrackerProvider);
    }

    /**
     * Passes every argument straight through. In get(), trackerFacade is the value taken from
     * appTrackerProvider.
     */
    public static PorterWebViewViewModel newInstance(AddItemToBagUseCase addItemToBagUseCase, AddItemToWishListUseCase addItemToWishListUseCase, AppSessionStore appSessionStore, WebPageFactory webPageFactory, LanguageManager languageManager, ProductListDeeplinkManager productListDeeplinkManager, ErrorTracker errorTracker, SystemInfoProvider systemInfoProvider, TrackerFacade trackerFacade) {
        return new PorterWebViewViewModel(addItemToBagUseCase, addItemToWishListUseCase, appSessionStore, webPageFactory, languageManager, productListDeeplinkManager, errorTracker, systemInfoProvider, trackerFacade);
    }
}
