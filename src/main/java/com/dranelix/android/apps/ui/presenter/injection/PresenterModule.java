/*
 * Builds the presenter factories for the app's screens, dialogs, drawers, gallery and web view and
 * registers them in a Dagger object graph. Each provider takes its dependencies as parameters,
 * which Dagger resolves by type, and by the "isTablet" qualifier where one is present. It passes
 * them straight to a Factory constructor with no other logic. Every provider is marked @Singleton,
 * so within one component each factory is created once, on first request, and then reused. The
 * FilterableUiFlowFactory built here is also an input to the product list, product details and
 * product details tab providers, so those three share one instance of it. Dagger works out when
 * each provider runs from the dependency graph; the order of the methods in the class plays no
 * part.
 */
package com.dranelix.android.apps.ui.presenter.injection;

import com.dranelix.android.apps.core.api.lad.product.flow.legacy.CategoryFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.CustomListFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.DesignerFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.EIPPreviewFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.PidsFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.RecommendationOutfitFilterableUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.RecommendationVisualFilterableUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.WhatsNewFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.apps.core.database.manager.CountryManager;
import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagLastSyncedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageManagementSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.NotificationPreferenceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.RefreshEventSetting;
import com.dranelix.android.apps.core.persistence.settings.SaleAppSetting;
import com.dranelix.android.apps.core.persistence.settings.SessionAppSetting;
import com.dranelix.android.apps.core.persistence.settings.UserAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.SearchHistoryAppSetting;
import com.dranelix.android.apps.core.rx.observable.link.LinkObservables;
import com.dranelix.android.apps.ui.adapter.bag.legacy.BagItemOldAdapter;
import com.dranelix.android.apps.ui.adapter.categories.legacy.CategoriesOldAdapter;
import com.dranelix.android.apps.ui.adapter.designer.legacy.PinnedHeaderDesignerAdapter;
import com.dranelix.android.apps.ui.adapter.drawer.AccountDrawerAdapter;
import com.dranelix.android.apps.ui.adapter.drawer.ExpandedDrawerAdapter;
import com.dranelix.android.apps.ui.adapter.drawer.NavigationDrawerAdapter;
import com.dranelix.android.apps.ui.adapter.event.legacy.EventAdapter;
import com.dranelix.android.apps.ui.adapter.gallery.GalleryObservableAdapterNewFactory;
import com.dranelix.android.apps.ui.adapter.gallery.GalleryObservableAdapterOldFactory;
import com.dranelix.android.apps.ui.adapter.gallery.base.legacy.GalleryItemOldConverter;
import com.dranelix.android.apps.ui.adapter.product_list.legacy.ProductListOldAdapter;
import com.dranelix.android.apps.ui.adapter.search.legacy.SearchAutoSuggestOldAdapter;
import com.dranelix.android.apps.ui.adapter.wish_list.legacy.WishListOldAdapter;
import com.dranelix.android.apps.ui.flow.account.GdprSchemaOldFlow;
import com.dranelix.android.apps.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.apps.ui.flow.category.CategoryByUrlKeyFlow;
import com.dranelix.android.apps.ui.flow.category.legacy.CategoriesOldFlow;
import com.dranelix.android.apps.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.apps.ui.flow.country.ChangeCountrySubjectUiFlow;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignerByIdFlow;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignerByUrlKeyFlow;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignersFlow;
import com.dranelix.android.apps.ui.flow.eip.EipPreviewFlow;
import com.dranelix.android.apps.ui.flow.pids.PidsFlow;
import com.dranelix.android.apps.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.android.apps.ui.flow.search.legacy.SearchAutoSuggestsFlow;
import com.dranelix.android.apps.ui.flow.search.legacy.SearchPidsFlow;
import com.dranelix.android.apps.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.apps.ui.flow.state.BagTotalPriceStateFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.state.CountryChangedOldStateFlow;
import com.dranelix.android.apps.ui.flow.state.LanguageChangedStateFlow;
import com.dranelix.android.apps.ui.flow.state.SaleAvailableStateFlow;
import com.dranelix.android.apps.ui.flow.state.UserChangedStateFlow;
import com.dranelix.android.apps.ui.flow.user.NaptchaGetFlow;
import com.dranelix.android.apps.ui.flow.user.NaptchaVerifyFlow;
import com.dranelix.android.apps.ui.flow.user.SetDesignerPreferencesFlow;
import com.dranelix.android.apps.ui.flow.user.UserFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.AccountFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.LoginSubjectUiFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.ReLoginFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.RegisterSubjectUiFlow;
import com.dranelix.android.apps.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.android.apps.ui.presenter.categories.legacy.CategoriesOldPresenter;
import com.dranelix.android.apps.ui.presenter.designer.legacy.DesignerOldPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.FeedbackPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.NotificationSettingsDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.ChangeCountryOldDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.GuestCheckoutDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.LanguageOldDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.LoginDialogOldPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.ReLoginDialogOldPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.RegisterDialogOldPresenter;
import com.dranelix.android.apps.ui.presenter.drawer.ExpandedDrawerPresenter;
import com.dranelix.android.apps.ui.presenter.drawer.NavigationDrawerPresenter;
import com.dranelix.android.apps.ui.presenter.drawer.legacy.BagDrawerOldPresenter;
import com.dranelix.android.apps.ui.presenter.event.legacy.EventPresenter;
import com.dranelix.android.apps.ui.presenter.gallery.GalleryPresenter;
import com.dranelix.android.apps.ui.presenter.help.HelpPresenter;
import com.dranelix.android.apps.ui.presenter.pre_registration.PreRegistrationPresenter;
import com.dranelix.android.apps.ui.presenter.product_details.ProductDetailsTabPresenter;
import com.dranelix.android.apps.ui.presenter.product_details.SizeChartPresenter;
import com.dranelix.android.base.ui.presenter.product_details.legacy.ProductDetailsOldPresenter;
import com.dranelix.android.apps.ui.presenter.product_details.legacy.SizeHelpPresenter;
import com.dranelix.android.apps.ui.presenter.product_list.legacy.FilterableUiFlowFactory;
import com.dranelix.android.apps.ui.presenter.product_list.legacy.ProductListOldPresenter;
import com.dranelix.android.apps.ui.presenter.search.legacy.SearchOldPresenter;
import com.dranelix.android.apps.ui.presenter.setup.AppSetupViewPagerPresenter;
import com.dranelix.android.apps.ui.presenter.subcategories.SubCategoriesNewPresenter;
import com.dranelix.android.apps.ui.presenter.subcategories.legacy.SubCategoriesOldPresenter;
import com.dranelix.android.apps.ui.presenter.webview.legacy.CookieInitialiser;
import com.dranelix.android.apps.ui.presenter.webview.legacy.CustomWebViewPresenter;
import com.dranelix.android.apps.ui.presenter.webview.page.WebPageUrlFactory;
import com.dranelix.android.apps.ui.presenter.wish_list.legacy.WishListOldPresenter;
import com.dranelix.android.apps.utils.StateManager;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.cookie.var.Language;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.client.builder.filterable.converter.FilterConverter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The module has no fields and only the implicit no-argument constructor, so each provider's
 * result depends only on its arguments. Its bindings exist only in a component that includes this
 * module. Dagger reports an error at compile time when a parameter type used below has no binding
 * in that component.
 */
@Module
public class PresenterModule {

    /**
     * Provides the event screen presenter factory. The handler and ConnectivityStateFlow that open
     * this parameter list are the pair taken by every presenter factory provider in this module.
     * The EventAdapter.Factory, LinkObservables and RefreshEventSetting complete the dependencies.
     */
    @Provides
    @Singleton
    public EventPresenter.Factory provideEventPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                               ConnectivityStateFlow connectivityStateFlow,
                                                               EventAdapter.Factory adapterFactory,
                                                               LinkObservables linkObservables,
                                                               RefreshEventSetting refreshEventSetting) {
        // The five arguments go to the constructor in the order they are declared: handler,
        // connectivity flow, adapter factory, link observables, refresh setting. Dagger checks
        // only the provider's parameter types, not this call, so a new dependency must be added
        // both to the parameter list and, in the Factory's own order, to this call.
        return new EventPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow, adapterFactory,
                linkObservables, refreshEventSetting);
    }

    /**
     * Provides the login dialog factory. It requests LoginSubjectUiFlow.Factory, and the re-login
     * and guest checkout providers below request that same type. All three therefore receive
     * whatever that one binding yields.
     */
    @Provides
    @Singleton
    public LoginDialogOldPresenter.Factory provideLoginDialogPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                              ConnectivityStateFlow connectivityStateFlow,
                                                                              LoginSubjectUiFlow.Factory loginSubjectUiFlowFactory) {
        // The three arguments keep their declared order: handler, connectivity flow, login flow
        // factory.
        return new LoginDialogOldPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow, loginSubjectUiFlowFactory);
    }

    /**
     * Provides the re-login dialog factory. The parameter named reLoginFlowFactory has type
     * LoginSubjectUiFlow.Factory and no qualifier. Dagger picks the binding by type alone, so this
     * gets the same binding as the login dialog; the name has no effect on what is injected.
     * AccountAppSetting is the only input here that the login dialog provider does not request.
     */
    @Provides
    @Singleton
    public ReLoginDialogOldPresenter.Factory provideReLoginDialogPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                                  ConnectivityStateFlow connectivityStateFlow,
                                                                                  LoginSubjectUiFlow.Factory reLoginFlowFactory,
                                                                                  AccountAppSetting accountAppSetting) {
        // The four arguments are passed in declared order, with the account setting last.
        return new ReLoginDialogOldPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow,
                reLoginFlowFactory, accountAppSetting);
    }

    /**
     * Provides the registration dialog factory from nine dependencies. These are the register and
     * GDPR schema flow factories, brand, the old country and language settings, and two captcha
     * flow factories of different types, one for getting and one for verifying. The parameter
     * order here differs from the constructor order. That difference is harmless because Dagger
     * matches parameters by type, not position.
     */
    @Provides
    @Singleton
    public RegisterDialogOldPresenter.Factory provideRegisterDialogPresenterFactory(RegisterSubjectUiFlow.Factory registerSubjectFlowFactory,
                                                                                    GdprSchemaOldFlow.Factory gdprSchemaFlowFactory,
                                                                                    Thread.UncaughtExceptionHandler
                                                                                                uncaughtExceptionHandler,
                                                                                    ConnectivityStateFlow connectivityStateFlow,
                                                                                    Brand brand,
                                                                                    CountryOldAppSetting countryOldAppSetting,
                                                                                    NaptchaGetFlow.Factory
                                                                                                newCaptchaFlowFactory,
                                                                                    NaptchaVerifyFlow.Factory
                                                                                                verifyCaptchaFlowFactory,
                                                                                    LanguageOldAppSetting languageOldAppSetting) {
        // The constructor wants the handler and connectivity flow first. The argument list
        // therefore reorders the inputs to handler, connectivity, register flow, GDPR flow, brand,
        // country, get captcha, verify captcha, language. For example, registerSubjectFlowFactory,
        // declared first, lands in third position. Keep this list in step with the Factory
        // constructor, not with the parameter list above.
        return new RegisterDialogOldPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow, registerSubjectFlowFactory,
                gdprSchemaFlowFactory, brand, countryOldAppSetting, newCaptchaFlowFactory, verifyCaptchaFlowFactory, languageOldAppSetting);
    }

    /**
     * Provides the guest checkout dialog factory. It uses the same LoginSubjectUiFlow.Factory
     * binding as the login dialog, plus the shared handler and connectivity flow.
     */
    @Provides
    @Singleton
    public GuestCheckoutDialogPresenter.Factory provideGuestCheckoutDialogPresenterFactory(LoginSubjectUiFlow.Factory loginSubjectUiFlowFactory,
                                                                                    Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                                    ConnectivityStateFlow connectivityStateFlow) {
        // The login flow factory is declared first but passed last, after the handler and
        // connectivity flow, to match the constructor's order.
        return new GuestCheckoutDialogPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow, loginSubjectUiFlowFactory);
    }

    /**
     * Provides the country change dialog factory. It takes the ChangeCountrySubjectUiFlow.Factory
     * together with CountryManager, AppContextManager, the old country setting, FilterConverter
     * and ItemSyncManager, eight inputs in all.
     */
    @Provides
    @Singleton
    public ChangeCountryOldDialogPresenter.Factory provideChangeCountryDialogPresenterFactory(ChangeCountrySubjectUiFlow.Factory changeCountryFlowFactory,
                                                                                                Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                                                ConnectivityStateFlow connectivityStateFlow,
                                                                                                CountryManager countryManager,
                                                                                                AppContextManager appContextManager,
                                                                                                CountryOldAppSetting countryOldAppSetting,
                                                                                                FilterConverter filterConverter,
                                                                                                ItemSyncManager itemSyncManager) {
        // The country flow factory, declared first, moves to third place behind the handler and
        // connectivity flow. The remaining five keep their relative order: country manager, app
        // context manager, country setting, filter converter, item sync manager.
        return new ChangeCountryOldDialogPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow,
                changeCountryFlowFactory, countryManager, appContextManager, countryOldAppSetting, filterConverter, itemSyncManager);
    }

    /**
     * Provides the language dialog factory. It takes a CategoriesOldFlow instance rather than a
     * factory, the same type that the sub-categories provider requests. It also takes the old
     * language setting, LanguageManagementSetting, FilterConverter and the Language value. Whether
     * these providers share one CategoriesOldFlow depends on how that type is bound, not on this
     * module.
     */
    @Provides
    @Singleton
    public LanguageOldDialogPresenter.Factory provideChangeLanguageDialogPresenterFactory(CategoriesOldFlow categoriesFlow,
                                                                                            Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                                            ConnectivityStateFlow connectivityStateFlow,
                                                                                            LanguageOldAppSetting languageOldAppSetting,
                                                                                            LanguageManagementSetting languageManagementSetting,
                                                                                            FilterConverter filterConverter,
                                                                                            Language languageCookie) {
        // Seven arguments. categoriesFlow, declared first, is passed third after the handler and
        // connectivity flow. The language setting, management setting, filter converter and
        // language cookie then follow in their declared order.
        return new LanguageOldDialogPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow, categoriesFlow,
                languageOldAppSetting,languageManagementSetting,filterConverter,languageCookie);
    }

    /**
     * Provides the product list factory from twelve dependencies. The FilterableUiFlowFactory
     * comes from this module's own provider below, so it is the same scoped instance that the
     * product details and details tab providers receive. The other inputs are the list adapter
     * factory, image URLs, designer, content and pids flow factories, the account and sale
     * settings, account change events and StateManager.
     */
    @Provides
    @Singleton
    public ProductListOldPresenter.Factory provideProductListPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                           ProductListOldAdapter.Factory productListAdapterFactory,
                                                                           ConnectivityStateFlow connectivityStateFlow,
                                                                           FilterableUiFlowFactory filterableUiFlowFactory,
                                                                           ImageUrlFactory imageUrlFactory,
                                                                           DesignerByIdFlow.Factory designerByKeyFlowFactory,
                                                                           ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory,
                                                                           PidsFlow.Factory pidsFlowFactory,
                                                                           AccountAppSetting accountAppSetting,
                                                                           SaleAppSetting saleAppSetting,
                                                                           AccountChangedStateFlow accountChangedStateFlow,
                                                                           StateManager stateManager) {

        // All twelve arguments are passed in exactly their declared order, from the handler first
        // to StateManager twelfth.
        return new ProductListOldPresenter.Factory(uncaughtExceptionHandler, productListAdapterFactory, connectivityStateFlow,
                filterableUiFlowFactory, imageUrlFactory, designerByKeyFlowFactory, contentItemByKeyFlowFactory, pidsFlowFactory,
                accountAppSetting, saleAppSetting, accountChangedStateFlow, stateManager);
    }

    @Provides
    @Singleton
    public FilterableUiFlowFactory provideFilterableUiFlowFactory(CategoryFilterableProductSummariesUiFlow.Factory categoryFilterConfigFactory,
                                                                  CustomListFilterableProductSummariesUiFlow.Factory customListFilterConfigFactory,
                                                                  DesignerFilterableProductSummariesUiFlow.Factory designerFilterConfigFactory,
                                                                  WhatsNewFilterableProductSummariesUiFlow.Factory whatsNewFilterConfigFactory,
                                                                  EIPPreviewFilterableProductSummariesUiFlow.Factory eipPreviewFilterConfigFactory,
                                                                  PidsFilterableProductSummariesUiFlow.Factory pidsFilterConfigFactory,
                                                                  RecommendationVisualFilterableUiFlow.Factory recommendationFilterConfigFactory,
                                                                  RecommendationOutfitFilterableUiFlow.Factory howToWearItFilterConfigFactory) {

        // The eight factories are passed in declared order. Two parameter names differ from their
        // types: recommendationFilterConfigFactory holds the RecommendationVisualFilterableUiFlow
        // factory, and howToWearItFilterConfigFactory holds the
        // RecommendationOutfitFilterableUiFlow factory. The type decides which binding is
        // injected, and the position decides which constructor slot receives it.
        return new FilterableUiFlowFactory(categoryFilterConfigFactory, customListFilterConfigFactory, designerFilterConfigFactory,
                whatsNewFilterConfigFactory, eipPreviewFilterConfigFactory, pidsFilterConfigFactory, recommendationFilterConfigFactory,
                howToWearItFilterConfigFactory);
    }

    /**
     * Provides the bag drawer factory from fifteen dependencies. These are the bag adapter
     * factory, the total price state flow, three bag and account settings, the old country and
     * language settings, SessionManager, and the account, country and language change state flows.
     * A ReLoginFlow instance and ImageUrlFactory complete the list.
     */
    @Provides
    @Singleton
    public BagDrawerOldPresenter.Factory provideBagDrawerPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                          BagItemOldAdapter.Factory bagAdapterFactory,
                                                                          ConnectivityStateFlow connectivityStateFlow,
                                                                          BagTotalPriceStateFlow totalPriceStateFlow,
                                                                          BagLastSyncedAppSetting bagLastSyncedAppSetting,
                                                                          BagCountAppSetting bagCountAppSetting,
                                                                          CountryOldAppSetting countryOldAppSetting,
                                                                          LanguageOldAppSetting languageOldAppSetting,
                                                                          SessionManager sessionManager,
                                                                          AccountChangedStateFlow accountChangedStateFlow,
                                                                          CountryChangedOldStateFlow countryChangedStateFlow,
                                                                          LanguageChangedStateFlow languageChangedStateFlow,
                                                                          AccountLastSignedAppSetting accountLastSignedAppSetting,
                                                                          ReLoginFlow reLoginFlow,
                                                                          ImageUrlFactory imageUrlFactory) {

        // All fifteen arguments are passed in declared order. For example, imageUrlFactory is
        // fifteenth in both the parameter list and the constructor call.
        return new BagDrawerOldPresenter.Factory(uncaughtExceptionHandler, bagAdapterFactory, connectivityStateFlow,
                totalPriceStateFlow, bagLastSyncedAppSetting, bagCountAppSetting, countryOldAppSetting, languageOldAppSetting, sessionManager,
                accountChangedStateFlow, countryChangedStateFlow, languageChangedStateFlow, accountLastSignedAppSetting, reLoginFlow, imageUrlFactory);
    }

    /**
     * Provides the wish list factory from nine dependencies: adapter factory, SessionManager, last
     * signed account setting, account change events, StateManager, image URLs and Brand, plus the
     * shared handler and connectivity flow.
     */
    @Provides
    @Singleton
    public WishListOldPresenter.Factory provideWishListPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                         ConnectivityStateFlow connectivityStateFlow,
                                                                         WishListOldAdapter.Factory wishListAdapterFactory,
                                                                         SessionManager sessionManager,
                                                                         AccountLastSignedAppSetting accountLastSignedAppSetting,
                                                                         AccountChangedStateFlow accountChangedStateFlow,
                                                                         StateManager stateManager,
                                                                         ImageUrlFactory imageUrlFactory,
                                                                         Brand brand) {

        // The nine arguments keep their declared order, ending with imageUrlFactory and brand.
        return new WishListOldPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow, wishListAdapterFactory, sessionManager,
                accountLastSignedAppSetting, accountChangedStateFlow, stateManager, imageUrlFactory, brand);
    }

    /**
     * Provides the navigation drawer factory. With twenty dependencies it is the largest provider
     * in this module. It takes two adapter factories, the account, user, session and last signed
     * account settings, and the account, user, country, language and sale state flows. It also
     * takes the account, user and re-login flows, ItemSyncManager, AppContextManager,
     * SessionManager and Brand.
     */
    @Provides
    @Singleton
    public NavigationDrawerPresenter.Factory provideNavigationDrawerPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                                     ConnectivityStateFlow connectivityStateFlow,
                                                                                     NavigationDrawerAdapter.Factory navigationAdapterFactory,
                                                                                     AccountDrawerAdapter.Factory accountAdapterFactory,
                                                                                     AccountAppSetting accountAppSetting,
                                                                                     UserAppSetting userAppSetting,
                                                                                     ItemSyncManager itemSyncManager,
                                                                                     Brand brand,
                                                                                     AccountChangedStateFlow accountChangedStateFlow,
                                                                                     UserChangedStateFlow userChangedStateFlow,
                                                                                     CountryChangedOldStateFlow countryChangedStateFlow,
                                                                                     LanguageChangedStateFlow languageChangedStateFlow,
                                                                                     AppContextManager appContextManager,
                                                                                     AccountFlow accountFlow,
                                                                                     UserFlow userFlow,
                                                                                     ReLoginFlow reLoginFlow,
                                                                                     SaleAvailableStateFlow saleAvailableStateFlow,
                                                                                     AccountLastSignedAppSetting accountLastSignedAppSetting,
                                                                                     SessionManager sessionManager,
                                                                                     SessionAppSetting sessionAppSetting) {

        // All twenty arguments are passed in declared order, so position n in the call matches
        // parameter n. For example, saleAvailableStateFlow is seventeenth in both and
        // sessionAppSetting is twentieth in both. Insert any new dependency at the place the
        // Factory constructor expects it.
        return new NavigationDrawerPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow, navigationAdapterFactory, accountAdapterFactory,
                accountAppSetting, userAppSetting, itemSyncManager, brand, accountChangedStateFlow, userChangedStateFlow, countryChangedStateFlow,
                languageChangedStateFlow, appContextManager, accountFlow, userFlow, reLoginFlow, saleAvailableStateFlow,
                accountLastSignedAppSetting, sessionManager, sessionAppSetting);
    }

    /**
     * Provides the expanded drawer factory, which needs only its adapter factory besides the
     * shared handler and connectivity flow.
     */
    @Provides
    @Singleton
    public ExpandedDrawerPresenter.Factory provideExpandedDrawerPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                                 ConnectivityStateFlow connectivityStateFlow,
                                                                                 ExpandedDrawerAdapter.Factory expandedAdapterFactory) {

        // The arguments are passed in declared order: handler, connectivity flow, adapter factory.
        return new ExpandedDrawerPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow, expandedAdapterFactory);
    }

    /**
     * Provides the help screen factory, which takes nothing beyond the handler and connectivity
     * flow shared by every presenter factory here.
     */
    @Provides
    @Singleton
    public HelpPresenter.Factory provideHelpSectionPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                    ConnectivityStateFlow connectivityStateFlow) {

        // Both arguments are passed in declared order.
        return new HelpPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow);
    }

    /**
     * Provides the setup pager factory. Besides the shared pair, it takes CountryManager and the
     * old country change state flow.
     */
    @Provides
    @Singleton
    public AppSetupViewPagerPresenter.Factory provideSetupViewPagerPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                                    ConnectivityStateFlow connectivityStateFlow,
                                                                                    CountryManager countryManager,
                                                                                    CountryChangedOldStateFlow countryChangedStateFlow) {

        // The four arguments keep their declared order, with the country change flow last.
        return new AppSetupViewPagerPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow, countryManager, countryChangedStateFlow);
    }

    @Provides
    @Singleton
    public ProductDetailsOldPresenter.Factory provideProductDetailsPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                                     ProductDetailsOldFlow.Factory detailsFlowFactory,
                                                                                     BagTransactionOldFlow.Factory transactionFactory,
                                                                                     WishListTransactionOldFlow.Factory wishListTransactionFactory,
                                                                                     ConnectivityStateFlow connectivityStateFlow,
                                                                                     ImageUrlFactory imageUrlFactory,
                                                                                     Brand brand,
                                                                                     AccountAppSetting accountAppSetting,
                                                                                     CountryOldAppSetting countryOldAppSetting,
                                                                                     AccountChangedStateFlow accountChangedStateFlow,
                                                                                     FilterableUiFlowFactory filterableUiFlowFactory,
                                                                                     LanguageOldAppSetting languageOldAppSetting,
                                                                                     @Named("isTablet") boolean isTablet,
                                                                                     SessionManager sessionManager,
                                                                                     GalleryItemOldConverter converter) {

        // The constructor order differs from the parameter order. The bag and wish list
        // transaction factories go second and third, detailsFlowFactory moves from second to
        // fourth, and the connectivity flow goes fifth. After that, image URLs, brand, account,
        // country, account change flow, filterable factory, language, isTablet and SessionManager
        // follow in their declared order.
        return new ProductDetailsOldPresenter.Factory(uncaughtExceptionHandler, transactionFactory, wishListTransactionFactory, detailsFlowFactory,
                connectivityStateFlow, imageUrlFactory, brand, accountAppSetting, countryOldAppSetting, accountChangedStateFlow, filterableUiFlowFactory,
                languageOldAppSetting,isTablet, sessionManager);
    }

    /**
     * Provides the size help factory, which takes only the shared handler and connectivity flow.
     */
    @Provides
    @Singleton
    public SizeHelpPresenter.Factory provideSizeHelpPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                     ConnectivityStateFlow connectivityStateFlow) {

        // Both arguments are passed in declared order.
        return new SizeHelpPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow);
    }

    /**
     * Provides the size chart factory, which takes the same two shared inputs as size help.
     */
    @Provides
    @Singleton
    public SizeChartPresenter.Factory provideSizeChartPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                       ConnectivityStateFlow connectivityStateFlow) {

        // Both arguments are passed in declared order.
        return new SizeChartPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow);
    }

    /**
     * Provides the designer list factory, using the pinned header designer adapter factory between
     * the two shared inputs.
     */
    @Provides
    @Singleton
    public DesignerOldPresenter.Factory provideDesignerPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                     PinnedHeaderDesignerAdapter.Factory adapterFactory,
                                                                     ConnectivityStateFlow connectivityStateFlow) {

        // The three arguments keep their declared order, with the adapter factory second.
        return new DesignerOldPresenter.Factory(uncaughtExceptionHandler, adapterFactory, connectivityStateFlow);
    }

    /**
     * Provides the pre-registration factory. It takes the designer preference and
     * designer-by-URL-key flow factories, AccountAppSetting and SessionManager. The
     * DesignerByUrlKeyFlow.Factory type is also requested by the search provider, so both get the
     * same binding.
     */
    @Provides
    @Singleton
    public PreRegistrationPresenter.Factory providePreRegistrationPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                                   ConnectivityStateFlow connectivityStateFlow,
                                                                                   SetDesignerPreferencesFlow.Factory setDesignerPreferencesFlowFactory,
                                                                                   DesignerByUrlKeyFlow.Factory designerByKeyFlowFactory,
                                                                                   AccountAppSetting accountAppSetting,
                                                                                   SessionManager sessionManager) {

        // The six arguments are passed in declared order.
        return new PreRegistrationPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow, setDesignerPreferencesFlowFactory,
                designerByKeyFlowFactory, accountAppSetting, sessionManager);
    }

    /**
     * Provides the product details tab factory, which takes the shared FilterableUiFlowFactory
     * instance from this module together with the handler and connectivity flow.
     */
    @Provides
    @Singleton
    public ProductDetailsTabPresenter.Factory provideProductDetailsTabPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                                       ConnectivityStateFlow connectivityStateFlow,
                                                                                       FilterableUiFlowFactory filterableUiFlowFactory) {

        // The constructor takes the filterable factory first, so it is moved ahead of the handler
        // and connectivity flow, which are declared before it.
        return new ProductDetailsTabPresenter.Factory(filterableUiFlowFactory, uncaughtExceptionHandler, connectivityStateFlow);
    }

    @Provides
    @Singleton
    public CustomWebViewPresenter.Factory provideWebViewPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                          SessionManager sessionManager,
                                                                          AccountChangedStateFlow accountChangedStateFlow,
                                                                          UserChangedStateFlow userChangedStateFlow,
                                                                          WebPageUrlFactory urlFactory,
                                                                          ConnectivityStateFlow connectivityStateFlow,
                                                                          CookieInitialiser cookieInitialiser,
                                                                          ItemSyncManager itemSyncManager,
                                                                          AccountLastSignedAppSetting accountLastSignedAppSetting,
                                                                          BagCountAppSetting bagCountAppSetting,
                                                                          BagTotalPriceAppSetting bagTotalPriceAppSetting,
                                                                          LinkObservables linkedObservables,
                                                                          @Named("isTablet") boolean isTablet,
                                                                          LanguageOldAppSetting languageOldAppSetting) {

        // The connectivity flow, declared sixth, is passed second, right after the handler. The
        // other twelve keep their relative order, from sessionManager in third place through
        // languageOldAppSetting in fourteenth.
        return new CustomWebViewPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow, sessionManager, accountChangedStateFlow,
                userChangedStateFlow, urlFactory, cookieInitialiser, itemSyncManager, accountLastSignedAppSetting, bagCountAppSetting, bagTotalPriceAppSetting,
                linkedObservables, isTablet, languageOldAppSetting);
    }

    /**
     * Provides the gallery factory. It takes both the old and the new gallery observable adapter
     * factories, Brand, AccountAppSetting, the EIP preview flow factory, and the same
     * ProductDetailsOldFlow.Factory type that the product details provider uses.
     */
    @Provides
    @Singleton
    public GalleryPresenter.Factory provideProductGalleryPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                           ConnectivityStateFlow connectivityStateFlow,
                                                                           GalleryObservableAdapterOldFactory
                                                                                       galleryObservableAdapterOldFactory,
                                                                           GalleryObservableAdapterNewFactory
                                                                                       galleryObservableAdapterNewFactory,
                                                                           Brand brand,
                                                                           ProductDetailsOldFlow.Factory productDetailsFlowFactory,
                                                                           AccountAppSetting accountAppSetting,
                                                                           EipPreviewFlow.Factory getEipPreviewFlowFactory) {

        // The eight arguments are passed in declared order, so the old adapter factory comes
        // before the new one and the EIP preview factory is last.
        return new GalleryPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow, galleryObservableAdapterOldFactory,
                galleryObservableAdapterNewFactory, brand, productDetailsFlowFactory, accountAppSetting, getEipPreviewFlowFactory);
    }

    /**
     * Provides the categories factory. It takes the categories adapter factory and the old country
     * setting besides the shared pair.
     */
    @Provides
    @Singleton
    public CategoriesOldPresenter.Factory provideCategoriesPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                                  ConnectivityStateFlow connectivityStateFlow,
                                                                                  CategoriesOldAdapter.Factory categoriesAdapterFactory,
                                                                                  CountryOldAppSetting countryOldAppSetting) {

        // The four arguments keep their declared order.
        return new CategoriesOldPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow, categoriesAdapterFactory, countryOldAppSetting);
    }

    /**
     * Provides the older sub-categories factory, which takes the CategoriesOldFlow type that the
     * language dialog provider also requests.
     */
    @Provides
    @Singleton
    public SubCategoriesOldPresenter.Factory provideSubCategoriesPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                                  ConnectivityStateFlow connectivityStateFlow,
                                                                                  CategoriesOldFlow categoriesFlow) {

        // The three arguments are passed in declared order, with the categories flow last.
        return new SubCategoriesOldPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow, categoriesFlow);
    }

    /**
     * Provides the newer sub-categories factory. Unlike the older one above, it takes no
     * categories flow, only the shared handler and connectivity flow.
     */
    @Provides
    @Singleton
    public SubCategoriesNewPresenter.Factory provideSubCategoriesNewPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                                  ConnectivityStateFlow connectivityStateFlow) {
        // Both arguments are passed in declared order.
        return new SubCategoriesNewPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow);

    }

    /**
     * Provides the search factory from nine dependencies. These are the search history setting,
     * four flow factories for auto suggestions, search pids, designers by URL key and categories
     * by URL key, the suggestion adapter factory and a DesignersFlow instance.
     */
    @Provides
    @Singleton
    public SearchOldPresenter.Factory provideSearchPresenterPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                          ConnectivityStateFlow connectivityStateFlow,
                                                                          SearchHistoryAppSetting searchHistoryAppSetting,
                                                                          SearchAutoSuggestsFlow.Factory searchAutoSuggestsFlowFactory,
                                                                          SearchPidsFlow.Factory searchSummariesFlowFactory,
                                                                          DesignerByUrlKeyFlow.Factory designerByUrlKeyFlowFactory,
                                                                          CategoryByUrlKeyFlow.Factory categoryByUrlKeyFlowFactory,
                                                                          SearchAutoSuggestOldAdapter.Factory searchAdapterFactory,
                                                                          DesignersFlow designersFlow) {

        // The nine arguments keep their declared order. searchSummariesFlowFactory is the
        // SearchPidsFlow.Factory and stays in fifth position.
        return new SearchOldPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow, searchHistoryAppSetting, searchAutoSuggestsFlowFactory,
                searchSummariesFlowFactory, designerByUrlKeyFlowFactory, categoryByUrlKeyFlowFactory, searchAdapterFactory, designersFlow);
    }

    /**
     * Provides the feedback dialog factory. It takes both the old and the new country settings and
     * both the old and the new language settings as four separate inputs.
     */
    @Provides
    @Singleton
    public FeedbackPresenter.Factory provideGiveFeedbackDialogPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                               ConnectivityStateFlow connectivityStateFlow,
                                                                               CountryOldAppSetting countryOldAppSetting,
                                                                               CountryNewAppSetting countryNewAppSetting,
                                                                               LanguageOldAppSetting languageOldAppSetting,
                                                                               LanguageNewAppSetting languageNewAppSetting) {

        // The six arguments are passed in declared order: handler, connectivity, old country, new
        // country, old language, new language.
        return new FeedbackPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow, countryOldAppSetting, countryNewAppSetting, languageOldAppSetting,
                languageNewAppSetting);
    }

    /**
     * Provides the notification settings dialog factory. Its only input beyond the shared pair is
     * the notification preference setting.
     */
    @Provides
    @Singleton
    public NotificationSettingsDialogPresenter.Factory provideNotificationSettingsDialogPresenterFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                                                                                         ConnectivityStateFlow connectivityStateFlow,
                                                                                                         NotificationPreferenceAppSetting notificationPreferenceAppSetting) {

        // The three arguments keep their declared order, with the notification preference setting
        // last.
        return new NotificationSettingsDialogPresenter.Factory(uncaughtExceptionHandler, connectivityStateFlow,
                notificationPreferenceAppSetting);
    }
}
