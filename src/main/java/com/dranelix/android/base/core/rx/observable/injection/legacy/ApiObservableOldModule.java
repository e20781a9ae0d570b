/*
 * Wires the older, "Old"-suffixed API observable classes, plus the newer wish-list, LAD, search
 * and URL-filter helpers, into a Dagger graph. Each @Provides method takes its dependencies from
 * the graph and passes them straight to one constructor. Some outputs feed other providers here:
 * BagOldObservables and WishListOldObservables are inputs to the login provider, and
 * LadObservables is the input to the UrlFilterUtils provider. None of the methods carries a scope
 * annotation, so Dagger calls them again on each unscoped request rather than caching one
 * instance.
 */
package com.dranelix.android.base.core.rx.observable.injection.legacy;

import com.dranelix.android.base.core.api.lad.product.flow.legacy.ProductSummariesBuilderInjectionFactory;
import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.core.rx.observable.api.WishListNewObservables;
import com.dranelix.android.base.core.rx.observable.api.legacy.BagOldObservables;
import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.base.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.android.base.core.rx.observable.api.pojo.SearchObservables;
import com.dranelix.android.base.utils.UrlFilterUtils;
import com.dranelix.api.client.bag.client.BagApiClient;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.country.client.CountryApiClient;
import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.api.client.login.client.LoginApiClient;
import com.dranelix.api.client.search.client.SearchApiClient;
import com.dranelix.api.client.wishlist.client.WishListApiClient;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.settings.ConfigurationLastReceivedAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.obrario.configuration.request.GetRemoteConfigurationFactory;
import com.obrario.gdpr.getschema.GetSchemaFactory;
import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.wcs.session.newcaptcha.NewCaptchaFactory;
import com.obrario.wcs.session.verifycaptcha.VerifyCaptchaFactory;
import com.obrario.wcs.wishlist.addtoprimary.AddToPrimaryWishListFactory;
import com.obrario.wcs.wishlist.getprimarywishlist.GetPrimaryWishListFactory;
import com.obrario.wcs.wishlist.removefromprimary.RemoveFromPrimaryWishListFactory;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

/**
 * Holds no fields, so every provider result depends only on its arguments, and one module instance
 * can back any number of factories.
 */
@Module
public class ApiObservableOldModule {

    /**
     * Several providers here take the shared connectivity stream, Observable<Boolean>, but none of
     * them produces it, so another module must bind that exact generic type or the component will
     * not compile.
     */
    @Provides
    public BagOldObservables provideBagObservables(
            BagApiClient apiClient,
            Observable<Boolean> connectivityObservable,
            ItemSyncManager itemSyncManager,
            CountryOldAppSetting countryOldAppSetting,
            LanguageOldAppSetting languageOldAppSetting
    ) {
        // Arguments are passed in the order of the BagOldObservables constructor. Reordering the
        // two settings compiles only because their types differ, so a mismatch shows up at build
        // time.
        return new BagOldObservables(
                apiClient,
                connectivityObservable,
                itemSyncManager,
                countryOldAppSetting,
                languageOldAppSetting);
    }

    /**
     * Needs only the country API client and no settings, so it cannot localise requests unless
     * CountryOldObservables does that itself.
     */
    @Provides
    public CountryOldObservables provideCountryObservables(
            CountryApiClient apiClient) {
        return new CountryOldObservables(apiClient);
    }

    /**
     * ProductSummariesBuilderInjectionFactory is taken from the graph rather than built here, so
     * LadObservables receives whatever binding the component supplies.
     */
    @Provides
    public LadObservables provideLadObservables(
            LadApiClient apiClient,
            CountryOldAppSetting countryOldAppSetting,
            LanguageOldAppSetting languageOldAppSetting,
            ProductSummariesBuilderInjectionFactory productSummariesBuilderFactory) {
        return new LadObservables(
                apiClient,
                countryOldAppSetting,
                languageOldAppSetting,
                productSummariesBuilderFactory
        );
    }

    /**
     * Consumes the bag and wish-list observables from the two sibling providers in this module, so
     * Dagger must resolve both before it can build login. Because those providers are unscoped,
     * login gets its own instances unless the component scopes them.
     */
    @Provides
    public LoginOldObservables provideLoginObservables(
            LoginApiClient apiClient,
            GetRemoteConfigurationFactory getRemoteConfigurationFactory,
            AccountAppSetting accountAppSetting,
            BagOldObservables bagObservables,
            WishListOldObservables wishListObservables,
            NewCaptchaFactory newCaptchaFactory,
            VerifyCaptchaFactory verifyCaptchaFactory,
            GetSchemaFactory getSchemaFactory,
            SessionManager sessionManager,
            AccountLastSignedAppSetting accountLastSignedAppSetting,
            CountryOldAppSetting countryOldAppSetting,
            ConfigurationLastReceivedAppSetting configurationLastReceivedAppSetting,
            Brand brand,
            StoreInfo storeInfo
    ) {
        // The fourteen arguments follow the LoginOldObservables constructor order one for one. A
        // type-compatible swap, such as two settings of the same type, would not be caught at
        // build time.
        return new LoginOldObservables(
                apiClient,
                getRemoteConfigurationFactory,
                accountAppSetting,
                bagObservables,
                wishListObservables,
                newCaptchaFactory,
                verifyCaptchaFactory,
                getSchemaFactory,
                sessionManager,
                accountLastSignedAppSetting,
                countryOldAppSetting,
                configurationLastReceivedAppSetting,
                brand,
                storeInfo
        );
    }

    /**
     * Takes the same country, language, connectivity and sync inputs as the bag provider, plus the
     * two account settings that login also receives.
     */
    @Provides
    public WishListOldObservables provideWishListOldObservables(
            WishListApiClient apiClient,
            Observable<Boolean> connectivityObservable,
            ItemSyncManager itemSyncManager,
            AccountAppSetting accountAppSetting,
            CountryOldAppSetting countryOldAppSetting,
            LanguageOldAppSetting languageOldAppSetting,
            AccountLastSignedAppSetting accountLastSignedAppSetting
    ) {
        // As with the other legacy providers, the argument order here must match the
        // WishListOldObservables constructor.
        return new WishListOldObservables(
                apiClient,
                connectivityObservable,
                itemSyncManager,
                accountAppSetting,
                countryOldAppSetting,
                languageOldAppSetting,
                accountLastSignedAppSetting
        );
    }

    /**
     * Built only from request factories and not from an API client or app settings. The nested
     * AllWishListItemsRequestBuilder.Factory must itself be bound in the graph.
     */
    @Provides
    public WishListNewObservables provideWishListNewObservables(
            WishListNewObservables.AllWishListItemsRequestBuilder.Factory allWishListItemsRequestBuilderFactory,
            GetPrimaryWishListFactory getPrimaryWishListFactory,
            AddToPrimaryWishListFactory addToPrimaryWishListFactory,
            RemoveFromPrimaryWishListFactory removeFromPrimaryWishListFactory
    ) {
        return new WishListNewObservables(
                allWishListItemsRequestBuilderFactory,
                getPrimaryWishListFactory,
                addToPrimaryWishListFactory,
                removeFromPrimaryWishListFactory
        );
    }

    /**
     * Each request for UrlFilterUtils triggers provideLadObservables first, because the LAD
     * observables are its only dependency.
     */
    @Provides
    public UrlFilterUtils provideUrlFilterUtils(LadObservables ladObservables) {
        return new UrlFilterUtils(ladObservables);
    }

    /**
     * The settings come language first, then country, which is the reverse of the bag, LAD and
     * wish-list providers. This matches the SearchObservables constructor, so keep it in that
     * order.
     */
    @Provides
    public SearchObservables provideSearchObservables(SearchApiClient apiClient, LanguageOldAppSetting languageOldAppSetting, CountryOldAppSetting countryOldAppSetting) {
        return new SearchObservables(apiClient, languageOldAppSetting, countryOldAppSetting);
    }

}
