/*
 * Binds one shared instance of each API-facing observables wrapper, building each by passing its
 * injected clients, app settings and request factories straight to the wrapper's constructor. The
 * providers also depend on each other: login observables take the old bag and wish-list
 * observables, link observables take the lad observables and UrlFilterUtils, and UrlFilterUtils is
 * itself built from the lad observables. Because each binding is a singleton, those consumers
 * share the same lad, bag and wish-list instances.
 */
package com.dranelix.android.apps.core.rx.observable.injection.legacy;

import com.dranelix.android.apps.core.api.lad.product.flow.legacy.ProductSummariesBuilderInjectionFactory;
import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.ClearanceEventGatedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.DebugConfigurationAppSetting;
import com.dranelix.android.apps.core.persistence.settings.HelpSectionsAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.HelpObservables;
import com.dranelix.android.apps.core.rx.observable.api.LadObservables;
import com.dranelix.android.apps.core.rx.observable.api.WishListNewObservables;
import com.dranelix.android.apps.core.rx.observable.api.legacy.BagOldObservables;
import com.dranelix.android.apps.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.android.apps.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.apps.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.android.apps.core.rx.observable.api.pojo.SearchObservables;
import com.dranelix.android.apps.core.rx.observable.link.LinkObservables;
import com.dranelix.android.apps.utils.UrlFilterUtils;
import com.dranelix.api.client.bag.client.BagApiClient;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.country.client.CountryApiClient;
import com.dranelix.api.client.help.client.HelpApiClient;
import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.api.client.login.client.LoginApiClient;
import com.dranelix.api.client.search.client.SearchApiClient;
import com.dranelix.api.client.wishlist.client.WishListApiClient;
import com.obrario.gdpr.getschema.GetSchemaFactory;
import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.wcs.session.newcaptcha.NewCaptchaFactory;
import com.obrario.wcs.session.verifycaptcha.VerifyCaptchaFactory;
import com.obrario.wcs.wishlist.addtoprimary.AddToPrimaryWishListFactory;
import com.obrario.wcs.wishlist.getprimarywishlist.GetPrimaryWishListFactory;
import com.obrario.wcs.wishlist.removefromprimary.RemoveFromPrimaryWishListFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;

@Module
public class ApiObservableOldModule {

    /**
     * Needs the Boolean stream bound under the "isConnected" name; an unqualified
     * Observable<Boolean> is a different binding and would not resolve to the connectivity
     * subject.
     */
    @Provides @Singleton
    public BagOldObservables provideBagObservables(BagApiClient apiClient, @Named("isConnected") Observable<Boolean> connectivityObservable,
                                                   ItemSyncManager itemSyncManager, CountryOldAppSetting countryOldAppSetting,
                                                   LanguageOldAppSetting languageOldAppSetting) {
        return new BagOldObservables(apiClient, connectivityObservable, itemSyncManager, countryOldAppSetting, languageOldAppSetting);
    }

    /**
     * Has the same "isConnected" dependency as the bag wrapper, plus both account settings; the
     * seven arguments reach the constructor in exactly the order given here.
     */
    @Provides @Singleton
    public WishListOldObservables provideWishListOldObservables(WishListApiClient apiClient, @Named("isConnected") Observable<Boolean> connectivityObservable,
                                                                ItemSyncManager itemSyncManager, AccountAppSetting accountAppSetting,
                                                                CountryOldAppSetting countryOldAppSetting,
                                                                LanguageOldAppSetting languageOldAppSetting, AccountLastSignedAppSetting accountLastSignedAppSetting) {
        return new WishListOldObservables(apiClient, connectivityObservable, itemSyncManager, accountAppSetting,
                countryOldAppSetting, languageOldAppSetting, accountLastSignedAppSetting);
    }

    /**
     * Unlike the old wish-list wrapper, this one is built only from request factories and takes
     * neither an API client nor the connectivity stream.
     */
    @Provides @Singleton
    public WishListNewObservables provideWishListNewObservables(WishListNewObservables.AllWishListItemsRequestBuilder.Factory allWishListItemsFactory,
                                                                GetPrimaryWishListFactory primaryWishListFactory,
                                                                AddToPrimaryWishListFactory addToPrimaryWishListFactory,
                                                                RemoveFromPrimaryWishListFactory removeFromPrimaryWishListFactory) {
        return new WishListNewObservables(allWishListItemsFactory,primaryWishListFactory, addToPrimaryWishListFactory, removeFromPrimaryWishListFactory);
    }

    /**
     * Needs only its API client, so it depends on no other provider in this module.
     */
    @Provides @Singleton
    public CountryOldObservables provideCountryObservables(CountryApiClient apiClient) {
        return new CountryOldObservables(apiClient);
    }

    /**
     * Both provideLinkObservables and provideUrlFilterUtils take this value, and with singleton
     * scope both receive this one instance.
     */
    @Provides @Singleton
    public LadObservables provideLadObservables(LadApiClient apiClient, CountryOldAppSetting countryOldAppSetting, LanguageOldAppSetting languageOldAppSetting,
                                                ProductSummariesBuilderInjectionFactory productSummariesBuilderInjectionFactory) {
        return new LadObservables(apiClient, countryOldAppSetting, languageOldAppSetting, productSummariesBuilderInjectionFactory);
    }

    /**
     * Takes UrlFilterUtils from this module, which depends only on LadObservables. Resolving this
     * binding therefore builds the lad wrapper first, and the graph has no cycle.
     */
    @Provides @Singleton
    public LinkObservables provideLinkObservables(LadObservables ladObservables, UrlFilterUtils urlFilterUtils,
                                                  Brand brand, ClearanceEventGatedAppSetting clearanceEventGatedAppSetting) {
        return new LinkObservables(ladObservables, urlFilterUtils, brand, clearanceEventGatedAppSetting);
    }

    /**
     * Its bag and wish-list arguments come from the providers above. Requesting it therefore also
     * builds both of those and, through them, the "isConnected" subject with its broadcast
     * subscription.
     */
    @Provides @Singleton
    public LoginOldObservables provideLoginObservables(LoginApiClient apiClient, AccountAppSetting accountAppSetting,
                                                       BagOldObservables bagObservables, WishListOldObservables wishListObservables,
                                                       NewCaptchaFactory newCaptchaFactory, VerifyCaptchaFactory verifyCaptchaFactory,
                                                       GetSchemaFactory getSchemaFactory, SessionManager sessionManager,
                                                       AccountLastSignedAppSetting accountLastSignedAppSetting, CountryOldAppSetting countryOldAppSetting,
                                                       DebugConfigurationAppSetting debugConfigurationAppSetting, Brand brand, StoreInfo storeInfo) {
        return new LoginOldObservables(apiClient, accountAppSetting, bagObservables, wishListObservables, newCaptchaFactory, verifyCaptchaFactory,
                getSchemaFactory, sessionManager, accountLastSignedAppSetting, countryOldAppSetting, debugConfigurationAppSetting, brand, storeInfo);
    }

    /**
     * Language comes before country here, the reverse of the bag and lad providers, and the two
     * are passed on in that order.
     */
    @Provides @Singleton
    public SearchObservables provideSearchObservables(SearchApiClient apiClient,
                                                      LanguageOldAppSetting languageOldAppSetting, CountryOldAppSetting countryOldAppSetting) {
        return new SearchObservables(apiClient, languageOldAppSetting, countryOldAppSetting);
    }

    /**
     * Uses the old country setting together with the help-sections setting; no language setting is
     * involved.
     */
    @Provides @Singleton
    public HelpObservables provideHelpObservables(HelpApiClient helpApiClient, CountryOldAppSetting countryOldAppSetting,
            HelpSectionsAppSetting helpSectionsAppSetting) {
        return new HelpObservables(helpApiClient, countryOldAppSetting, helpSectionsAppSetting);
    }

    /**
     * Depends only on LadObservables and is itself an input to provideLinkObservables, so the link
     * wrapper and this filter work from the same lad instance.
     */
    @Provides @Singleton
    public UrlFilterUtils provideUrlFilterUtils(LadObservables ladObservables) {
        return new UrlFilterUtils(ladObservables);
    }

}
