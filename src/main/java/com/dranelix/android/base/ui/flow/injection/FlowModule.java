/*
 * Declares how the dependency graph builds each UI flow: every @Provides method receives the
 * observables or setting objects it needs as parameters and wraps them in a new flow or flow
 * factory. Dagger matches each parameter to a binding by its full type, so generic arguments such
 * as Observable<String> and Observable<Boolean> select different sources. None of the methods
 * carries a scope annotation, so each injection request runs the method again and returns a new
 * object. The module holds no fields, so its methods need no call order and share nothing beyond
 * what their parameters bring in.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.AccountObservables;
import com.dranelix.android.base.core.rx.observable.api.ContentObservables;
import com.dranelix.android.base.core.rx.observable.api.EventObservables;
import com.dranelix.android.base.core.rx.observable.api.LadObservables;
import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables;
import com.dranelix.android.base.core.rx.observable.api.OrdersObservables;
import com.dranelix.android.base.core.rx.observable.api.WishListNewObservables;
import com.dranelix.android.base.core.rx.observable.api.legacy.BagOldObservables;
import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.base.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.android.base.core.rx.observable.api.pojo.SearchObservables;
import com.dranelix.android.base.ui.flow.account.AccountGetAddressBookFlow;
import com.dranelix.android.base.ui.flow.bag.BagSyncLoginOptionalFlow;
import com.dranelix.android.base.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.base.ui.flow.category.CategoryByUrlKeyFlow;
import com.dranelix.android.base.ui.flow.category.legacy.CategoriesOldFlow;
import com.dranelix.android.base.ui.flow.colour.ColoursFlow;
import com.dranelix.android.base.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.base.ui.flow.country.CountryFlow;
import com.dranelix.android.base.ui.flow.country.ExchangeCurrenciesFlow;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignerByUrlKeyFlow;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignersFlow;
import com.dranelix.android.base.ui.flow.eip.EipPreviewFlow;
import com.dranelix.android.base.ui.flow.event.legacy.EventsFlow;
import com.dranelix.android.base.ui.flow.orders.OrdersFlow;
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.android.base.ui.flow.search.legacy.SearchAutoSuggestsFlow;
import com.dranelix.android.base.ui.flow.search.legacy.SearchPidsFlow;
import com.dranelix.android.base.ui.flow.size.SizesFlow;
import com.dranelix.android.base.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.base.ui.flow.state.BagCountStateFlow;
import com.dranelix.android.base.ui.flow.state.BagTotalPriceStateFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.state.CountryChangedOldStateFlow;
import com.dranelix.android.base.ui.flow.state.SaleAvailableStateFlow;
import com.dranelix.android.base.ui.flow.user.ConfigurationFlow;
import com.dranelix.android.base.ui.flow.user.LoginNewFlow;
import com.dranelix.android.base.ui.flow.user.SetDesignerPreferencesFlow;
import com.dranelix.android.base.ui.flow.user.legacy.AccountFlow;
import com.dranelix.android.base.ui.flow.user.legacy.LoginStatusFlow;
import com.dranelix.android.base.ui.flow.user.legacy.LoginSubjectFlow;
import com.dranelix.android.base.ui.flow.user.legacy.LoginSubjectUiFlow;
import com.dranelix.android.base.ui.flow.user.legacy.ReLoginFlow;
import com.dranelix.android.base.ui.flow.wishlist.WishListSyncNewFlow;
import com.dranelix.android.base.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.persistence.settings.SaleAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.Provides;

import rx.Observable;

/**
 * The FlowModule_Provide* factory classes call these methods on a FlowModule instance they are
 * handed, so the graph needs an instance of this class rather than static methods.
 */
@dagger.Module
public class FlowModule {

    /**
     * The only binding in this module that takes AccountObservables.
     */
    @Provides
    public AccountGetAddressBookFlow provideAccountGetAddressesFlow(AccountObservables observables) {
        return new AccountGetAddressBookFlow(observables);
    }

    /**
     * Uses the same unqualified Observable<String> binding as the other four preference-based
     * state flows, paired here with its own BagCountAppSetting.
     */
    @Provides
    public BagCountStateFlow provideBagCountStateFlow(Observable<String> preferenceObservable, BagCountAppSetting bagCountAppSetting) {
        return new BagCountStateFlow(preferenceObservable, bagCountAppSetting);
    }

    /**
     * Both bag bindings read BagOldObservables; this one hands out a ready flow, while the
     * transaction binding below hands out only a factory.
     */
    @Provides
    public BagSyncLoginOptionalFlow provideBagSyncLoginOptionalFlow(BagOldObservables observables) {
        return new BagSyncLoginOptionalFlow(observables);
    }

    /**
     * Same Observable<String> input as the bag-count flow; the two differ only in the setting
     * object passed in, here BagTotalPriceAppSetting.
     */
    @Provides
    public BagTotalPriceStateFlow provideBagTotalPriceStateFlow(Observable<String> preferenceObservable, BagTotalPriceAppSetting bagTotalPriceAppSetting) {
        return new BagTotalPriceStateFlow(preferenceObservable, bagTotalPriceAppSetting);
    }

    /**
     * Only BagTransactionOldFlow.Factory is bound, not BagTransactionOldFlow itself, so code
     * injects this factory rather than the flow.
     */
    @Provides
    public BagTransactionOldFlow.Factory provideBagTransactionFlowFactory(BagOldObservables observables) {
        return new BagTransactionOldFlow.Factory(observables);
    }

    /**
     * One of eight bindings built on LadObservables: categories, colours, designers, EIP preview
     * and sizes flows, plus the category-by-key, designer-by-key and product details factories all
     * resolve that same binding.
     */
    @Provides
    public CategoriesOldFlow provideCategoriesFlow(LadObservables observables) {
        return new CategoriesOldFlow(observables);
    }

    @Provides
    public CategoryByUrlKeyFlow.Factory provideCategoryByUrlKeyFlowFactory(LadObservables observables) {
        return new CategoryByUrlKeyFlow.Factory(observables);
    }

    @Provides
    public ColoursFlow provideColoursFlow(LadObservables observables) {
        return new ColoursFlow(observables);
    }

    /**
     * One of seven bindings on LoginOldObservables; the others are the account, login status,
     * login subject and re-login flows and the login subject UI and designer preferences
     * factories.
     */
    @Provides
    public ConfigurationFlow provideConfigurationFlow(LoginOldObservables observables) {
        return new ConfigurationFlow(observables);
    }

    /**
     * The Boolean type argument makes this a separate binding from the Observable<String> used by the
     * state flows below.
     */
    @Provides
    public ConnectivityStateFlow provideConnectivityFlow(Observable<Boolean> observable) {
        return new ConnectivityStateFlow(observable);
    }

    /**
     * The only consumer of ContentObservables here, and it binds the factory type, so no
     * ContentItemByKeyFlow binding exists in this module.
     */
    @Provides
    public ContentItemByKeyFlow.Factory provideContentItemByKeyFlowFactory(ContentObservables observables) {
        return new ContentItemByKeyFlow.Factory(observables);
    }

    /**
     * This, SaleAvailableStateFlow and AccountChangedStateFlow all ask for an unqualified
     * Observable<String>, so Dagger hands each the same binding. Giving one of them a different source
     * needs a qualifier on both the parameter and the binding.
     */
    @Provides
    public CountryChangedOldStateFlow provideCountryChangedStateFlow(Observable<String> observable, CountryOldAppSetting setting) {
        return new CountryChangedOldStateFlow(observable, setting);
    }

    /**
     * CountryOldObservables backs both this flow and ExchangeCurrenciesFlow below.
     */
    @Provides
    public CountryFlow provideCountryFlow(CountryOldObservables observables) {
        return new CountryFlow(observables);
    }

    @Provides
    public DesignerByUrlKeyFlow.Factory provideDesignerByUrlKeyFlowFactory(LadObservables observables) {
        return new DesignerByUrlKeyFlow.Factory(observables);
    }

    @Provides
    public DesignersFlow provideDesignersFlow(LadObservables observables) {
        return new DesignersFlow(observables);
    }

    /**
     * Binds EipPreviewFlow itself; EipPreviewFlow.Factory is supplied separately by
     * EipPreviewFlow_Factory_Factory, not by this module.
     */
    @Provides
    public EipPreviewFlow provideEipPreviewFlow(LadObservables observables) {
        return new EipPreviewFlow(observables);
    }

    /**
     * The only binding that takes EventObservables.
     */
    @Provides
    public EventsFlow provideEventFlow(EventObservables observables) {
        return new EventsFlow(observables);
    }

    @Provides
    public ExchangeCurrenciesFlow provideExchangeCurrenciesFlow(CountryOldObservables observables) {
        return new ExchangeCurrenciesFlow(observables);
    }

    @Provides
    public AccountFlow provideGetAccountFlow(LoginOldObservables observables) {
        return new AccountFlow(observables);
    }

    /**
     * Bindings are matched by return type, not method name, but each method name also names its
     * factory class, so renaming a method renames that class and every reference to it.
     */
    @Provides
    public ProductDetailsOldFlow.Factory provideGetProductDetailsFlowFactory(LadObservables observables) {
        return new ProductDetailsOldFlow.Factory(observables);
    }

    @Provides
    public LoginSubjectUiFlow.Factory provideLoginFlowFactory(LoginOldObservables observables) {
        return new LoginSubjectUiFlow.Factory(observables);
    }

    /**
     * The only binding on LoginNewObservables; the older login flows all use LoginOldObservables
     * instead.
     */
    @Provides
    public LoginNewFlow provideLoginNewFlow(LoginNewObservables observables) {
        return new LoginNewFlow(observables);
    }

    @Provides
    public LoginStatusFlow provideLoginStatusFlow(LoginOldObservables observables) {
        return new LoginStatusFlow(observables);
    }

    @Provides
    public LoginSubjectFlow provideLoginSubjectFlow(LoginOldObservables observables) {
        return new LoginSubjectFlow(observables);
    }

    /**
     * Also called by FlowModule_MembersInjector, which passes in an OrdersObservables from its own
     * provider.
     */
    @Provides
    public OrdersFlow.Factory provideMyOrdersFlowFactory(OrdersObservables observables) {
        return new OrdersFlow.Factory(observables);
    }

    @Provides
    public ReLoginFlow provideReLoginFlow(LoginOldObservables observables) {
        return new ReLoginFlow(observables);
    }

    /**
     * Another Observable<String> state flow; its SaleAppSetting is what sets its inputs apart from
     * the country and account flows.
     */
    @Provides
    public SaleAvailableStateFlow provideSalesAvailableStateFlow(Observable<String> observable, SaleAppSetting setting) {
        return new SaleAvailableStateFlow(observable, setting);
    }

    /**
     * Both search factories take SearchObservables from the pojo package, so they resolve a single
     * binding.
     */
    @Provides
    public SearchAutoSuggestsFlow.Factory provideSearchAutoSuggestFlowFactory(SearchObservables observables) {
        return new SearchAutoSuggestsFlow.Factory(observables);
    }

    @Provides
    public SearchPidsFlow.Factory provideSearchPidsFlowFactory(SearchObservables observables) {
        return new SearchPidsFlow.Factory(observables);
    }

    @Provides
    public SetDesignerPreferencesFlow.Factory provideSetDesignerPreferencesFlowFactory(LoginOldObservables observables) {
        return new SetDesignerPreferencesFlow.Factory(observables);
    }

    @Provides
    public SizesFlow provideSizesFlow(LadObservables observables) {
        return new SizesFlow(observables);
    }

    /**
     * The method name says sign-in, but the type bound is AccountChangedStateFlow built with
     * AccountAppSetting, and callers inject it by that type.
     */
    @Provides
    public AccountChangedStateFlow provideUserSignInStateFlow(Observable<String> observable, AccountAppSetting setting) {
        return new AccountChangedStateFlow(observable, setting);
    }

    /** The primary wish list's items; the flow takes no list ids. */
    @Provides
    public WishListSyncNewFlow provideWishListSyncNewFlow(WishListNewObservables observables) {
        // Both trailing arguments are always null here, so a caller needing a WishListSyncNewFlow
        // built with other values must construct it directly instead of injecting it.
        return new WishListSyncNewFlow(observables, null, null);
    }

    /**
     * Wish list bindings are split across APIs: the sync flow uses WishListNewObservables, this
     * factory WishListOldObservables.
     */
    @Provides
    public WishListTransactionOldFlow.Factory provideWishListTransactionFlowFactory(WishListOldObservables observables) {
        return new WishListTransactionOldFlow.Factory(observables);
    }
}
