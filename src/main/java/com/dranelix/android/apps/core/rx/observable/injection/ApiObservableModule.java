/*
 * Declares how Dagger builds the app's API-facing observable wrappers and two helpers layered on
 * them, each as a @Singleton binding. Every provides method passes its injected arguments straight
 * into a constructor and adds no logic of its own. The bindings depend on one another.
 * LoginObservables takes the bag and wish-list bindings. LinkObservables takes LadObservables plus
 * UrlFilterUtils, and UrlFilterUtils wraps LadObservables too, so within one component both
 * receive the same LadObservables instance. The ApiObservableModule_Provide…Factory classes call
 * these methods.
 */
package com.dranelix.android.apps.core.rx.observable.injection;

import com.dranelix.android.apps.core.api.lad.product.flow.ProductSummariesBuilderInjectionFactory;
import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.persistence.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.BagObservables;
import com.dranelix.android.apps.core.rx.observable.api.CountryObservables;
import com.dranelix.android.apps.core.rx.observable.api.LadObservables;
import com.dranelix.android.apps.core.rx.observable.api.LoginObservables;
import com.dranelix.android.apps.core.rx.observable.api.WishListObservables;
import com.dranelix.android.apps.core.rx.observable.api.pojo.SearchObservables;
import com.dranelix.android.apps.core.rx.observable.link.LinkObservables;
import com.dranelix.android.apps.utils.UrlFilterUtils;
import com.dranelix.api.client.bag.client.BagApiClient;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.country.client.CountryApiClient;
import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.api.client.login.client.LoginApiClient;
import com.dranelix.api.client.search.client.SearchApiClient;
import com.dranelix.api.client.wishlist.client.WishListApiClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;

/**
 * The module has no fields, so the single instance held by each factory only routes calls; any
 * shared state lives in the objects it returns.
 */
@Module
public class ApiObservableModule {
    /**
     * The connectivity stream is matched by the "isConnected" qualifier. Another module must bind
     * an Observable<Boolean> under exactly that name or the graph fails to build; an unqualified
     * Observable<Boolean> does not satisfy it.
     */
    @Provides
    @Singleton
    public BagObservables provideBagObservables(BagApiClient apiClient,
                                                @Named("isConnected") Observable<Boolean> connectivityObservable,
                                                ItemSyncManager itemSyncManager,
                                                CountryAppSetting countryAppSetting,
                                                LanguageAppSetting languageAppSetting) {
        // Argument order follows the BagObservables constructor; CountryAppSetting and
        // LanguageAppSetting are distinct types, so swapping them would not compile.
        return new BagObservables(apiClient, connectivityObservable, itemSyncManager, countryAppSetting, languageAppSetting);
    }

    /**
     * Takes the same "isConnected" stream and ItemSyncManager inputs as the bag binding, and
     * additionally takes the current and last-signed account settings.
     */
    @Provides
    @Singleton
    public WishListObservables provideWishListObservables(WishListApiClient apiClient,
                                                          @Named("isConnected") Observable<Boolean> connectivityObservable,
                                                          ItemSyncManager itemSyncManager,
                                                          AccountAppSetting accountAppSetting,
                                                          CountryAppSetting countryAppSetting,
                                                          LanguageAppSetting languageAppSetting,
                                                          AccountLastSignedAppSetting accountLastSignedAppSetting) {
        return new WishListObservables(apiClient, connectivityObservable, itemSyncManager, accountAppSetting,
                countryAppSetting, languageAppSetting, accountLastSignedAppSetting);
    }

    /**
     * The only binding here with a single input; it takes no country or language setting.
     */
    @Provides
    @Singleton
    public CountryObservables provideCountryObservables(CountryApiClient apiClient) {
        return new CountryObservables(apiClient);
    }

    /**
     * Two other bindings in this module consume LadObservables, UrlFilterUtils and
     * LinkObservables, so a change to its constructor reaches link handling too.
     */
    @Provides
    @Singleton
    public LadObservables provideLadObservables(LadApiClient apiClient,
                                                CountryAppSetting countryAppSetting,
                                                LanguageAppSetting languageAppSetting,
                                                ProductSummariesBuilderInjectionFactory productSummariesBuilderInjectionFactory) {
        return new LadObservables(apiClient, countryAppSetting, languageAppSetting, productSummariesBuilderInjectionFactory);
    }

    @Provides
    @Singleton
    public LoginObservables provideLoginObservables(LoginApiClient apiClient,
                                                    AccountAppSetting accountAppSetting,
                                                    BagObservables bagObservables,
                                                    WishListObservables wishListObservables,
                                                    SessionManager sessionManager,
                                                    AccountLastSignedAppSetting accountLastSignedAppSetting,
                                                    CountryAppSetting countryAppSetting) {
        return new LoginObservables(apiClient, accountAppSetting, bagObservables, wishListObservables, sessionManager,
                accountLastSignedAppSetting, countryAppSetting);
    }

    /**
     * Parameter order here is language then country, the reverse of the LAD binding; the
     * constructor call mirrors it.
     */
    @Provides
    @Singleton
    public SearchObservables provideSearchObservables(SearchApiClient apiClient,
                                                      LanguageAppSetting languageAppSetting,
                                                      CountryAppSetting countryAppSetting) {
        return new SearchObservables(apiClient, languageAppSetting, countryAppSetting);
    }

    @Provides
    @Singleton
    public UrlFilterUtils provideUrlFilterUtils(LadObservables ladObservables) {
        // Built from LadObservables alone; LinkObservables later receives this instance together
        // with that same LadObservables.
        return new UrlFilterUtils(ladObservables);
    }

    /**
     * Brand is the only input here that no other binding in this module produces or consumes, so
     * it must be bound in another module of the same component.
     */
    @Provides
    @Singleton
    public LinkObservables provideLinkObservables(LadObservables ladObservables,
                                                  UrlFilterUtils urlFilterUtils,
                                                  Brand brand) {
        return new LinkObservables(ladObservables, urlFilterUtils, brand);
    }
}
