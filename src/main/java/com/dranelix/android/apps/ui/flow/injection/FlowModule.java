/*
 * Binds UI flows, and factories for flows, to the observables and app settings they read. Each
 * provider method only constructs its object from the arguments Dagger resolves. Methods marked
 * `@Singleton` give one shared instance per component; unmarked ones build a fresh object for
 * every injection. Flows that need a value known only at run time, such as a URL key, are bound as
 * a Factory so the caller supplies that value later. Five of the state flows pair the named
 * `sharedPreferenceChange` stream with one app setting each.
 */
package com.dranelix.android.apps.ui.flow.injection;

import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.SaleAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;
import com.dranelix.android.apps.core.rx.observable.api.ContentObservables;
import com.dranelix.android.apps.core.rx.observable.api.EventObservables;
import com.dranelix.android.apps.core.rx.observable.api.EventsNewObservables;
import com.dranelix.android.apps.core.rx.observable.api.HelpObservables;
import com.dranelix.android.apps.core.rx.observable.api.LadObservables;
import com.dranelix.android.apps.core.rx.observable.api.LoginNewObservables;
import com.dranelix.android.apps.core.rx.observable.api.OrdersObservables;
import com.dranelix.android.apps.core.rx.observable.api.ProductObservables;
import com.dranelix.android.apps.core.rx.observable.api.ShippingInfoObservables;
import com.dranelix.android.apps.core.rx.observable.api.legacy.BagOldObservables;
import com.dranelix.android.apps.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.android.apps.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.apps.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.android.apps.core.rx.observable.api.pojo.SearchObservables;
import com.dranelix.android.apps.ui.flow.account.AccountGetAddressBookFlow;
import com.dranelix.android.apps.ui.flow.account.AddCardToWalletFlow;
import com.dranelix.android.apps.ui.flow.account.GetWalletFlow;
import com.dranelix.android.apps.ui.flow.bag.BagSyncLoginOptionalFlow;
import com.dranelix.android.apps.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.apps.ui.flow.category.CategoriesTopLevelFlow;
import com.dranelix.android.apps.ui.flow.category.CategoriesTopLevelSummariesNewFlow;
import com.dranelix.android.apps.ui.flow.category.CategoryByUrlKeyFlow;
import com.dranelix.android.apps.ui.flow.category.legacy.CategoriesOldFlow;
import com.dranelix.android.apps.ui.flow.category.legacy.CategoriesTopLevelSummariesOldFlow;
import com.dranelix.android.apps.ui.flow.checkout.ShippingMethodsFlow;
import com.dranelix.android.apps.ui.flow.colour.ColoursFlow;
import com.dranelix.android.apps.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.apps.ui.flow.country.CountryFlow;
import com.dranelix.android.apps.ui.flow.country.ExchangeCurrenciesFlow;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignerByUrlKeyFlow;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignersFlow;
import com.dranelix.android.apps.ui.flow.event.EventsNewFlow;
import com.dranelix.android.apps.ui.flow.event.legacy.EventsFlow;
import com.dranelix.android.apps.ui.flow.help.HelpFlow;
import com.dranelix.android.apps.ui.flow.orders.OrdersFlow;
import com.dranelix.android.apps.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.android.apps.ui.flow.search.legacy.SearchAutoSuggestsFlow;
import com.dranelix.android.apps.ui.flow.search.legacy.SearchPidsFlow;
import com.dranelix.android.apps.ui.flow.size.SizesFlow;
import com.dranelix.android.apps.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.apps.ui.flow.state.BagCountStateFlow;
import com.dranelix.android.apps.ui.flow.state.BagTotalPriceStateFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.state.CountryChangedOldStateFlow;
import com.dranelix.android.apps.ui.flow.state.SaleAvailableStateFlow;
import com.dranelix.android.apps.ui.flow.user.ConfigurationFlow;
import com.dranelix.android.apps.ui.flow.user.LoginNewFlow;
import com.dranelix.android.apps.ui.flow.user.SetDesignerPreferencesFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.AccountFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.LoginStatusFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.LoginSubjectFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.LoginSubjectUiFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.ReLoginFlow;
import com.dranelix.android.apps.ui.flow.wishlist.legacy.WishListTransactionOldFlow;

import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;

@dagger.Module
public class FlowModule {

    /**
     * Singleton, so every screen observing connectivity shares one flow over the stream. A binding
     * qualified exactly as "isConnected" must exist in the graph, or Dagger reports a missing
     * binding.
     */
    @Provides
    @Singleton
    public ConnectivityStateFlow provideConnectivityFlow(@Named("isConnected") Observable<Boolean> connectivityObservable) {
        return new ConnectivityStateFlow(connectivityObservable);
    }

    @Provides
    @Singleton
    public AccountChangedStateFlow provideUserSignInStateFlow(@Named("sharedPreferenceChange") Observable<String> preferenceObservable,
                                                              AccountAppSetting accountAppSetting) {
        return new AccountChangedStateFlow(preferenceObservable, accountAppSetting);
    }

    /**
     * Pairs the shared preference stream with the legacy country setting. Being a singleton, every
     * observer sees the same flow instance.
     */
    @Provides
    @Singleton
    public CountryChangedOldStateFlow provideCountryChangedStateFlow(@Named("sharedPreferenceChange") Observable<String> preferenceObservable,
                                                                     CountryOldAppSetting countryAppSetting) {
        return new CountryChangedOldStateFlow(preferenceObservable, countryAppSetting);
    }

    /**
     * Shares the preference stream with the other state flows, but pairs it with the bag count
     * setting.
     */
    @Provides
    @Singleton
    public BagCountStateFlow provideBagCountStateFlow(@Named("sharedPreferenceChange") Observable<String> preferenceObservable,
                                                      BagCountAppSetting bagCountAppSetting) {
        return new BagCountStateFlow(preferenceObservable, bagCountAppSetting);
    }

    /**
     * Same pattern as the bag count flow, paired with the bag total price setting.
     */
    @Provides
    @Singleton
    public BagTotalPriceStateFlow provideBagTotalPriceStateFlow(@Named("sharedPreferenceChange") Observable<String> preferenceObservable,
                                                      BagTotalPriceAppSetting bagTotalPriceAppSetting) {
        return new BagTotalPriceStateFlow(preferenceObservable, bagTotalPriceAppSetting);
    }

    /**
     * Bound as a Factory, so one shared factory keeps the `LoginOldObservables` and creates login
     * flows on demand.
     */
    @Provides
    @Singleton
    public LoginSubjectUiFlow.Factory provideLoginFlowFactory(LoginOldObservables loginObservables) {
        return new LoginSubjectUiFlow.Factory(loginObservables);
    }

    /**
     * Takes the same `LoginOldObservables` binding as the login factory above. Whether the two
     * share one observables instance depends on how that binding is scoped.
     */
    @Provides
    @Singleton
    public AccountFlow provideGetAccountFlow(LoginOldObservables loginOldObservables) {
        return new AccountFlow(loginOldObservables);
    }

    /**
     * Setting designer preferences needs input from the caller, so a shared factory is bound
     * instead of a flow.
     */
    @Provides
    @Singleton
    public SetDesignerPreferencesFlow.Factory provideSetDesignerPreferencesFlowFactory(LoginOldObservables loginOldObservables) {
        return new SetDesignerPreferencesFlow.Factory(loginOldObservables);
    }

    /**
     * The designer's URL key is passed later to the factory's `create()`. Only the factory is a
     * singleton; each created flow is new.
     */
    @Provides
    @Singleton
    public DesignerByUrlKeyFlow.Factory provideDesignerByUrlKeyFlowFactory(LadObservables ladObservables) {
        return new DesignerByUrlKeyFlow.Factory(ladObservables);
    }

    /**
     * Same factory pattern as the designer lookup, for categories found by URL key.
     */
    @Provides
    @Singleton
    public CategoryByUrlKeyFlow.Factory provideCategoryByUrlKeyFlowFactory(LadObservables ladObservables) {
        return new CategoryByUrlKeyFlow.Factory(ladObservables);
    }

    /**
     * `ReLoginFlow`, `LoginStatusFlow` and `ConfigurationFlow` below all take the
     * `LoginOldObservables` binding and are each kept as one shared instance.
     */
    @Provides
    @Singleton
    public ReLoginFlow provideReLoginFlow(LoginOldObservables afterLoginObservables) {
        return new ReLoginFlow(afterLoginObservables);
    }

    @Provides
    @Singleton
    public LoginStatusFlow provideLoginStatusFlow(LoginOldObservables afterLoginObservables) {
        return new LoginStatusFlow(afterLoginObservables);
    }

    @Provides
    @Singleton
    public ConfigurationFlow provideConfigurationFlow(LoginOldObservables afterLoginObservables) {
        return new ConfigurationFlow(afterLoginObservables);
    }

    /**
     * The legacy event list flow; it takes `EventObservables`, unlike the new events flow below,
     * which takes `EventsNewObservables`.
     */
    @Provides
    @Singleton
    public EventsFlow provideEventFlow(EventObservables observables) {
        return new EventsFlow(observables);
    }

    /**
     * Singleton, so the new events flow built here is shared by every injection site.
     */
    @Provides
    @Singleton
    public EventsNewFlow provideEventsNewFlow(EventsNewObservables observables) {
        return new EventsNewFlow(observables);
    }

    /**
     * The content key is supplied to the factory at call time.
     */
    @Provides
    @Singleton
    public ContentItemByKeyFlow.Factory provideContentItemByKeyFlowFactory(ContentObservables contentObservables) {
        return new ContentItemByKeyFlow.Factory(contentObservables);
    }

    /**
     * Both search factories, auto-suggest and product-id search, take the same `SearchObservables`
     * binding.
     */
    @Provides
    @Singleton
    public SearchAutoSuggestsFlow.Factory provideSearchAutoSuggestFlowFactory(SearchObservables observables) {
        return new SearchAutoSuggestsFlow.Factory(observables);
    }

    @Provides
    @Singleton
    public SearchPidsFlow.Factory provideSearchPidsFlowFactory(SearchObservables observables) {
        return new SearchPidsFlow.Factory(observables);
    }

    /**
     * Pairs the shared preference stream with the sale setting, like the bag and account state
     * flows.
     */
    @Provides
    @Singleton
    public SaleAvailableStateFlow provideSalesAvailableStateFlow(@Named("sharedPreferenceChange") Observable<String> preferenceObservable,
                                                                 SaleAppSetting saleAppSetting) {
        return new SaleAvailableStateFlow(preferenceObservable, saleAppSetting);
    }

    /**
     * Product details need an identifier from the caller, so a shared factory is bound.
     */
    @Provides
    @Singleton
    public ProductDetailsOldFlow.Factory provideGetProductDetailsFlowFactory(LadObservables ladObservables) {
        return new ProductDetailsOldFlow.Factory(ladObservables);
    }

    /**
     * Not scoped: each injection gets a new `DesignersFlow`. Sizes and categories below follow the
     * same rule.
     */
    @Provides
    public DesignersFlow provideDesignersFlow(LadObservables ladObservables) {
        return new DesignersFlow(ladObservables);
    }

    /**
     * Colours, by contrast, are kept as a single shared flow.
     */
    @Provides
    @Singleton
    public ColoursFlow provideColoursFlow(LadObservables ladObservables) {
        return new ColoursFlow(ladObservables);
    }

    /**
     * The country flow and the exchange currencies flow below both take `CountryOldObservables`,
     * and each is a singleton.
     */
    @Provides
    @Singleton
    public CountryFlow provideCountryFlow(CountryOldObservables countryObservables) {
        return new CountryFlow(countryObservables);
    }

    @Provides
    @Singleton
    public ExchangeCurrenciesFlow provideExchangeCurrenciesFlow(CountryOldObservables countryObservables) {
        return new ExchangeCurrenciesFlow(countryObservables);
    }

    /**
     * Unscoped; every injection builds a new `SizesFlow`.
     */
    @Provides
    public SizesFlow provideSizesFlow(LadObservables ladObservables) {
        return new SizesFlow(ladObservables);
    }

    /**
     * Unscoped legacy category list, built anew per injection.
     */
    @Provides
    public CategoriesOldFlow provideCategoriesFlow(LadObservables ladObservables) {
        return new CategoriesOldFlow(ladObservables);
    }

    /**
     * Unscoped top-level categories flow.
     */
    @Provides
    public CategoriesTopLevelFlow provideCategoriesTopLevelFlow(LadObservables ladObservables) {
        return new CategoriesTopLevelFlow(ladObservables);
    }

    /**
     * Unscoped, so each injection site gets its own factory, unlike the scoped factories above.
     */
    @Provides
    public CategoriesTopLevelSummariesOldFlow.Factory provideCategoriesTopLevelSummariesFlowFactory(LadObservables ladObservables) {
        return new CategoriesTopLevelSummariesOldFlow.Factory(ladObservables);
    }

    public CategoriesTopLevelSummariesNewFlow.Factory provdeCategoriesTopLevelSummariesNewFlowFactory(ProductObservables productObservables) {
        return new CategoriesTopLevelSummariesNewFlow.Factory(productObservables);
    }

    /**
     * Unscoped; each request builds a new bag sync flow over `BagOldObservables`.
     */
    @Provides
    public BagSyncLoginOptionalFlow provideBagSyncLoginOptionalFlow(BagOldObservables observables) {
        return new BagSyncLoginOptionalFlow(observables);
    }

    /**
     * Shared factory; the bag transaction details are supplied when flows are created.
     */
    @Provides
    @Singleton
    public BagTransactionOldFlow.Factory provideBagTransactionFlowFactory(BagOldObservables observables) {
        return new BagTransactionOldFlow.Factory(observables);
    }

    /**
     * Shared factory for wish list transactions over `WishListOldObservables`.
     */
    @Provides
    @Singleton
    public WishListTransactionOldFlow.Factory provideWishListTransactionFlowFactory(WishListOldObservables observables) {
        return new WishListTransactionOldFlow.Factory(observables);
    }

    /**
     * One shared help flow, so all help screens observe the same stream.
     */
    @Provides
    @Singleton
    public HelpFlow provideHelpFlow(HelpObservables helpObservables) {
        return new HelpFlow(helpObservables);
    }

    /**
     * Single address book flow over `AccountObservables`, shared by every injection site.
     */
    @Provides
    @Singleton
    public AccountGetAddressBookFlow provideAccountGetAddressesFlow(AccountObservables observables) {
        return new AccountGetAddressBookFlow(observables);
    }

    @Inject
    @Provides
    public ShippingMethodsFlow provideShippingMethodsFlow(ShippingInfoObservables observables) {
        return new ShippingMethodsFlow(observables);
    }

    /**
     * Unscoped orders flow; also called by the members injector.
     */
    @Inject
    @Provides
    public OrdersFlow provideMyOrdersFlow(OrdersObservables observables) {
        return new OrdersFlow(observables);
    }

    /**
     * Unscoped wallet flow over `AccountObservables`, the same binding the add-card flow uses.
     */
    @Inject
    @Provides
    public GetWalletFlow provideGetWalletFlow(AccountObservables observables) {
        return new GetWalletFlow(observables);
    }

    @Inject
    @Provides
    public AddCardToWalletFlow provideAddCardToWalletFlow(AccountObservables observables) {
        return new AddCardToWalletFlow(observables);
    }

    /**
     * The legacy login subject flow, kept as one shared instance.
     */
    @Provides
    @Singleton
    public LoginSubjectFlow provideLoginSubjectFlow(LoginOldObservables observables) {
        return new LoginSubjectFlow(observables);
    }

    /**
     * The new login flow takes `LoginNewObservables` rather than the legacy login observables.
     */
    @Provides
    @Singleton
    public LoginNewFlow provideLoginNewFlow(LoginNewObservables observables) {
        return new LoginNewFlow(observables);
    }
}
