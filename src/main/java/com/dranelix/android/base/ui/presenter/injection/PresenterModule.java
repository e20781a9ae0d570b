/*
 * Wires nineteen Dagger bindings: eighteen presenter factories, plus the FilterableUiFlowFactory
 * that bundles eight filterable product-summary flow factories. Each provider method takes its
 * dependencies from the component graph by type and passes them straight into a Factory
 * constructor, with no branching, defaults or checks of its own. FilterableUiFlowFactory is both
 * produced and consumed here, and it feeds the product details, product details tab and product
 * list presenter factories. Every presenter factory receives ConnectivityStateFlow; the other
 * inputs mix flows, adapter factories, stored settings and tracking. No method or the module
 * carries a scope annotation, so Dagger builds a new factory each time one is requested.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.core.api.lad.product.flow.legacy.CategoryFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.CustomListFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.DesignerFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.EIPPreviewFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.PidsFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.RecommendationOutfitFilterableUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.RecommendationVisualFilterableUiFlow;
import com.dranelix.android.base.core.api.lad.product.flow.legacy.WhatsNewFilterableProductSummariesUiFlow;
import com.dranelix.android.base.core.database.manager.CountryManager;
import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.android.base.core.persistence.AppContextManager;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.android.base.modularisation.blocking.BlockingFeatureActions;
import com.dranelix.android.base.ui.adapter.bag.legacy.BagItemOldAdapter;
import com.dranelix.android.base.ui.adapter.categories.legacy.CategoriesSaleOldAdapter;
import com.dranelix.android.base.ui.adapter.designer.legacy.PinnedHeaderDesignerAdapter;
import com.dranelix.android.base.ui.adapter.drawer.AccountDrawerAdapter;
import com.dranelix.android.base.ui.adapter.drawer.ExpandedDrawerAdapter;
import com.dranelix.android.base.ui.adapter.drawer.NavigationDrawerAdapter;
import com.dranelix.android.base.ui.adapter.event.legacy.EventsOldAdapter;
import com.dranelix.android.base.ui.adapter.gallery.GalleryObservableAdapterNewFactory;
import com.dranelix.android.base.ui.adapter.gallery.GalleryObservableAdapterOldFactory;
import com.dranelix.android.base.ui.adapter.product_list.legacy.ProductListOldAdapter;
import com.dranelix.android.base.ui.adapter.search.legacy.SearchAutoSuggestOldAdapter;
import com.dranelix.android.base.ui.adapter.wish_list.legacy.WishListOldAdapter;
import com.dranelix.android.base.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.base.ui.flow.category.CategoryByUrlKeyFlow;
import com.dranelix.android.base.ui.flow.category.legacy.CategoriesOldFlow;
import com.dranelix.android.base.ui.flow.content.ContentItemByKeyFlow;
import com.dranelix.android.base.ui.flow.country.ChangeCountrySubjectUiFlow;
import com.dranelix.android.base.ui.flow.country.CountryFlow;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignerByIdFlow;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignerByUrlKeyFlow;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignersFlow;
import com.dranelix.android.base.ui.flow.eip.EipPreviewFlow;
import com.dranelix.android.base.ui.flow.pids.PidsFlow;
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.android.base.ui.flow.search.legacy.SearchAutoSuggestsFlow;
import com.dranelix.android.base.ui.flow.search.legacy.SearchPidsFlow;
import com.dranelix.android.base.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.android.base.ui.flow.state.BagTotalPriceStateFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.state.CountryChangedOldStateFlow;
import com.dranelix.android.base.ui.flow.state.LanguageChangedStateFlow;
import com.dranelix.android.base.ui.flow.state.SaleAvailableStateFlow;
import com.dranelix.android.base.ui.flow.state.UserChangedStateFlow;
import com.dranelix.android.base.ui.flow.user.SetDesignerPreferencesFlow;
import com.dranelix.android.base.ui.flow.user.UserFlow;
import com.dranelix.android.base.ui.flow.user.legacy.AccountFlow;
import com.dranelix.android.base.ui.flow.user.legacy.LoginSubjectUiFlow;
import com.dranelix.android.base.ui.flow.user.legacy.ReLoginFlow;
import com.dranelix.android.base.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.android.base.ui.presenter.categories.legacy.CategoriesSaleOldPresenter;
import com.dranelix.android.base.ui.presenter.designer.legacy.DesignerOldPresenter;
import com.dranelix.android.base.ui.presenter.dialog.FeedbackPresenter;
import com.dranelix.android.base.ui.presenter.dialog.legacy.LanguageOldDialogPresenter;
import com.dranelix.android.base.ui.presenter.dialog.legacy.ReLoginDialogOldPresenter;
import com.dranelix.android.base.ui.presenter.drawer.ExpandedDrawerPresenter;
import com.dranelix.android.base.ui.presenter.drawer.NavigationDrawerPresenter;
import com.dranelix.android.base.ui.presenter.drawer.legacy.BagDrawerOldPresenter;
import com.dranelix.android.base.ui.presenter.event.legacy.EventsOldPresenter;
import com.dranelix.android.base.ui.presenter.gallery.GalleryPresenter;
import com.dranelix.android.base.ui.presenter.pre_registration.PreRegistrationPresenter;
import com.dranelix.android.base.ui.presenter.product_details.ProductDetailsTabPresenter;
import com.dranelix.android.base.ui.presenter.product_details.legacy.ProductDetailsOldPresenter;
import com.dranelix.android.base.ui.presenter.product_details.legacy.SizeHelpPresenter;
import com.dranelix.android.base.ui.presenter.product_list.legacy.FilterableUiFlowFactory;
import com.dranelix.android.base.ui.presenter.product_list.legacy.ProductListOldPresenter;
import com.dranelix.android.base.ui.presenter.search.legacy.SearchOldPresenter;
import com.dranelix.android.base.ui.presenter.subcategories.legacy.SubCategoriesOldPresenter;
import com.dranelix.android.base.ui.presenter.wish_list.legacy.WishListOldPresenter;
import com.dranelix.android.base.utils.StateManager;
import com.dranelix.android.base.utils.tracking.TrackerWrapper;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.cookie.var.Language;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.client.builder.filterable.converter.FilterConverter;
import com.dranelix.persistence.database.room.repository.CurrencyRatesRepository;
import com.dranelix.persistence.settings.ApproxPriceAppSetting;
import com.dranelix.persistence.settings.ApproxPriceChangedByUserAppSetting;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.BagLastSyncedAppSetting;
import com.dranelix.persistence.settings.ComponentsAppSetting;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.DowntimesAppSetting;
import com.dranelix.persistence.settings.EnvironmentAppSetting;
import com.dranelix.persistence.settings.LanguageManagementSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.OnBoardingNotificationsAppSetting;
import com.dranelix.persistence.settings.RefreshEventSetting;
import com.dranelix.persistence.settings.SaleAppSetting;
import com.dranelix.persistence.settings.SessionAppSetting;
import com.dranelix.persistence.settings.SupportAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryPdpAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.persistence.settings.legacy.SearchHistoryAppSetting;

import dagger.Module;
import dagger.Provides;

/**
 * The provider methods are instance methods, so the component needs a PresenterModule object; with
 * only the implicit no-argument constructor, Dagger can create one itself when none is passed in.
 * Bindings are keyed by return type and qualifier, never by method name. Renaming a provide method
 * therefore changes nothing for consumers, while changing a return type moves the binding. Dagger
 * rejects a null from any binding not marked nullable, so arguments reach these constructors
 * non-null unless an upstream binding says otherwise.
 */
@Module
public class PresenterModule {

    /**
     * Builds the bag drawer presenter factory from seventeen dependencies: bag state (item adapter
     * factory, total price flow, last-synced and count settings), the components setting, the old
     * country and language settings, the session manager, account, country and language change
     * flows, the last-signed and account settings, the re-login flow, image URL building and
     * tracking. The constructor is positional, so this list and the BagDrawerOldPresenter.Factory
     * constructor must stay aligned whenever either side changes.
     */
    @Provides
    public BagDrawerOldPresenter.Factory provideBagDrawerPresenterFactory(final BagItemOldAdapter.Factory bagItemOldAdapterFactory,
                                                                          final ConnectivityStateFlow connectivityStateFlow,
                                                                          final BagTotalPriceStateFlow bagTotalPriceStateFlow,
                                                                          final BagLastSyncedAppSetting bagLastSyncedAppSetting,
                                                                          final BagCountAppSetting bagCountAppSetting,
                                                                          final CountryOldAppSetting countryOldAppSetting,
                                                                          final LanguageOldAppSetting languageOldAppSetting,
                                                                          final ComponentsAppSetting componentsAppSetting,
                                                                          final SessionManager sessionManager,
                                                                          final AccountChangedStateFlow accountChangedStateFlow,
                                                                          final CountryChangedOldStateFlow countryChangedOldStateFlow,
                                                                          final LanguageChangedStateFlow languageChangedStateFlow,
                                                                          final AccountLastSignedAppSetting accountLastSignedAppSetting,
                                                                          final AccountAppSetting accountAppSetting,
                                                                          final ReLoginFlow reLoginFlow,
                                                                          final ImageUrlFactory mImageUrlFactory,
                                                                          final TrackerWrapper trackerWrapper) {
        // Arguments go through in exactly the declared order. Every parameter type here is
        // distinct, so a mismatch against the constructor fails to compile rather than silently
        // swapping two values.
        return new BagDrawerOldPresenter.Factory(bagItemOldAdapterFactory,
                connectivityStateFlow,
                bagTotalPriceStateFlow,
                bagLastSyncedAppSetting,
                bagCountAppSetting,
                countryOldAppSetting,
                languageOldAppSetting,
                componentsAppSetting,
                sessionManager,
                accountChangedStateFlow,
                countryChangedOldStateFlow,
                languageChangedStateFlow,
                accountLastSignedAppSetting,
                accountAppSetting,
                reLoginFlow,
                mImageUrlFactory,
                trackerWrapper);
    }

    /**
     * Binds CategoriesSaleOldPresenter.Factory even though the method name speaks of a categories
     * presenter. Consumers asking for that return type get this factory, built from connectivity
     * state, the sale categories adapter factory and the old country setting.
     */
    @Provides
    public CategoriesSaleOldPresenter.Factory provideCategoriesPresenterFactory(final ConnectivityStateFlow connectivityStateFlow,
                                                                                final CategoriesSaleOldAdapter.Factory categoriesSaleOldAdapterFactory,
                                                                                final CountryOldAppSetting countryOldAppSetting) {
        // Forwarded in the order declared above, which matches the constructor.
        return new CategoriesSaleOldPresenter.Factory(connectivityStateFlow, categoriesSaleOldAdapterFactory, countryOldAppSetting);
    }

    /**
     * Supplies the legacy language dialog presenter factory. Besides connectivity and the
     * categories flow, it receives the old language setting, the language management setting, a
     * FilterConverter and the API client's Language object, so the factory holds the stored
     * preference and the client Language value side by side.
     */
    @Provides
    public LanguageOldDialogPresenter.Factory provideChangeLanguageDialogPresenterFactory(final CategoriesOldFlow categoriesOldFlow,
                                                                                          final ConnectivityStateFlow connectivityStateFlow,
                                                                                          final LanguageOldAppSetting languageOldAppSetting,
                                                                                          final LanguageManagementSetting languageManagementSetting,
                                                                                          final FilterConverter filterConverter,
                                                                                          final Language apiLanguage) {
        // The constructor takes connectivityStateFlow first and categoriesOldFlow second, the
        // reverse of the parameter list above. Dagger matches provide-method parameters by type,
        // so their order there is free, but the order in this call must follow the constructor.
        // The two have different types, so a swap here would fail to compile.
        return new LanguageOldDialogPresenter.Factory(connectivityStateFlow, categoriesOldFlow, languageOldAppSetting, languageManagementSetting, filterConverter, apiLanguage);
    }

    /**
     * Designer list presenter factory built from only the pinned-header designer adapter factory
     * and connectivity state.
     */
    @Provides
    public DesignerOldPresenter.Factory provideDesignerPresenterFactory(final PinnedHeaderDesignerAdapter.Factory pinnedHeaderDesignerAdapterFactory,
                                                                        final ConnectivityStateFlow connectivityStateFlow) {
        return new DesignerOldPresenter.Factory(pinnedHeaderDesignerAdapterFactory, connectivityStateFlow);
    }

    /**
     * Events presenter factory. Beyond connectivity and the events adapter factory, it takes
     * RefreshEventSetting and the Brand value, both resolved from the graph by type.
     */
    @Provides
    public EventsOldPresenter.Factory provideEventPresenterFactory(final ConnectivityStateFlow connectivityStateFlow,
                                                                   final EventsOldAdapter.Factory eventsOldAdapterFactory,
                                                                   final RefreshEventSetting refreshEventSetting,
                                                                   final Brand brand) {
        return new EventsOldPresenter.Factory(connectivityStateFlow, eventsOldAdapterFactory, refreshEventSetting, brand);
    }

    /**
     * Expanded drawer presenter factory, needing only connectivity state and the expanded drawer
     * adapter factory.
     */
    @Provides
    public ExpandedDrawerPresenter.Factory provideExpandedDrawerPresenterFactory(final ConnectivityStateFlow connectivityStateFlow,
                                                                                 final ExpandedDrawerAdapter.Factory expandedDrawerAdapterFactory) {
        return new ExpandedDrawerPresenter.Factory(connectivityStateFlow, expandedDrawerAdapterFactory);
    }

    /**
     * Collects eight factories, one per filterable product-summary source: category, custom list,
     * designer, whats-new, EIPPreview, Pids, and the visual and outfit recommendation flows. The
     * resulting FilterableUiFlowFactory is itself a binding that the product details, product
     * details tab and product list providers below request, so changing its constructor reaches
     * all three. Being unscoped, each of those consumers gets its own instance from a fresh call
     * here. Unlike every other provider in the module, it takes no ConnectivityStateFlow.
     */
    @Provides
    public FilterableUiFlowFactory provideFilterableUiFlowFactory(final CategoryFilterableProductSummariesUiFlow.Factory categoryFilterableProductSummariesUiFlowFactory,
                                                                  final CustomListFilterableProductSummariesUiFlow.Factory customListFilterableProductSummariesUiFlowFactory,
                                                                  final DesignerFilterableProductSummariesUiFlow.Factory designerFilterableProductSummariesUiFlowFactory,
                                                                  final WhatsNewFilterableProductSummariesUiFlow.Factory whatsNewFilterableProductSummariesUiFlowFactory,
                                                                  final EIPPreviewFilterableProductSummariesUiFlow.Factory eipPreviewFilterableProductSummariesUiFlowFactory,
                                                                  final PidsFilterableProductSummariesUiFlow.Factory pidsFilterableProductSummariesUiFlowFactory,
                                                                  final RecommendationVisualFilterableUiFlow.Factory recommendationVisualFilterableUiFlowFactory,
                                                                  final RecommendationOutfitFilterableUiFlow.Factory recommendationOutfitFilterableUiFlowFactory) {
        // Order equals the parameter order. All eight arguments are distinct nested Factory types,
        // so a misplaced argument fails to compile instead of wiring the wrong source.
        return new FilterableUiFlowFactory(categoryFilterableProductSummariesUiFlowFactory,
                customListFilterableProductSummariesUiFlowFactory,
                designerFilterableProductSummariesUiFlowFactory,
                whatsNewFilterableProductSummariesUiFlowFactory,
                eipPreviewFilterableProductSummariesUiFlowFactory,
                pidsFilterableProductSummariesUiFlowFactory,
                recommendationVisualFilterableUiFlowFactory,
                recommendationOutfitFilterableUiFlowFactory);
    }

    /**
     * Feedback dialog presenter factory. Alongside connectivity state, it receives both the old
     * and the new variant of the country setting and of the language setting.
     */
    @Provides
    public FeedbackPresenter.Factory provideGiveFeedbackDialogPresenterFactory(final ConnectivityStateFlow connectivityStateFlow,
                                                                               final CountryOldAppSetting countryOldAppSetting,
                                                                               final CountryNewAppSetting countryNewAppSetting,
                                                                               final LanguageOldAppSetting languageOldAppSetting,
                                                                               final LanguageNewAppSetting languageNewAppSetting) {
        // The order is old country, new country, old language, new language, the same as declared.
        // Old and new settings are distinct types, so a mix-up would not compile.
        return new FeedbackPresenter.Factory(connectivityStateFlow, countryOldAppSetting, countryNewAppSetting, languageOldAppSetting, languageNewAppSetting);
    }

    /**
     * The largest provider: twenty-nine dependencies for the navigation drawer presenter factory.
     * They cover the drawer and account adapter factories, account and user settings and change
     * flows, country and language change flows, sale availability, and the session, onboarding,
     * downtime, support, environment and redirect-country settings. Also included are the account,
     * user, country and re-login flows, item syncing, the app context manager, blocking feature
     * actions, Brand and tracking. It takes both old and new country settings but only the new
     * language setting, plus LanguageChangedStateFlow.
     */
    @Provides
    public NavigationDrawerPresenter.Factory provideNavigationDrawerPresenterFactory(final ConnectivityStateFlow connectivityStateFlow,
                                                                                     final NavigationDrawerAdapter.Factory navigationDrawerAdapterFactory,
                                                                                     final AccountDrawerAdapter.Factory accountDrawerAdapterFactory,
                                                                                     final AccountAppSetting accountAppSetting,
                                                                                     final UserAppSetting userAppSetting,
                                                                                     final ItemSyncManager itemSyncManager,
                                                                                     final Brand brand,
                                                                                     final AccountChangedStateFlow accountChangedStateFlow,
                                                                                     final UserChangedStateFlow userChangedStateFlow,
                                                                                     final CountryChangedOldStateFlow countryChangedOldStateFlow,
                                                                                     final LanguageChangedStateFlow languageChangedStateFlow,
                                                                                     final AppContextManager appContextManager,
                                                                                     final AccountFlow accountFlow,
                                                                                     final UserFlow userFlow,
                                                                                     final ReLoginFlow reLoginFlow,
                                                                                     final SaleAvailableStateFlow saleAvailableStateFlow,
                                                                                     final AccountLastSignedAppSetting accountLastSignedAppSetting,
                                                                                     final SessionAppSetting sessionAppSetting,
                                                                                     final CountryOldAppSetting countryOldAppSetting,
                                                                                     final CountryNewAppSetting countryNewAppSetting,
                                                                                     final OnBoardingNotificationsAppSetting onBoardingNotificationsAppSetting,
                                                                                     final DowntimesAppSetting downtimesAppSetting,
                                                                                     final SupportAppSetting supportAppSetting,
                                                                                     final CountryFlow countryFlow,
                                                                                     final UserRedirectCountryAppSetting userRedirectCountryAppSetting,
                                                                                     final EnvironmentAppSetting environmentAppSetting,
                                                                                     final LanguageNewAppSetting languageNewAppSetting,
                                                                                     final BlockingFeatureActions blockingFeatureActions,
                                                                                     final TrackerWrapper trackerWrapper) {
        // Arguments mirror the parameter list one to one, and every type is distinct. A new
        // dependency must be added at the matching position in both the parameter list and this
        // call, and any slot where the types disagree fails to compile.
        return new NavigationDrawerPresenter.Factory(connectivityStateFlow,
                navigationDrawerAdapterFactory,
                accountDrawerAdapterFactory,
                accountAppSetting,
                userAppSetting,
                itemSyncManager,
                brand,
                accountChangedStateFlow,
                userChangedStateFlow,
                countryChangedOldStateFlow,
                languageChangedStateFlow,
                appContextManager,
                accountFlow,
                userFlow,
                reLoginFlow,
                saleAvailableStateFlow,
                accountLastSignedAppSetting,
                sessionAppSetting,
                countryOldAppSetting,
                countryNewAppSetting,
                onBoardingNotificationsAppSetting,
                downtimesAppSetting,
                supportAppSetting,
                countryFlow,
                userRedirectCountryAppSetting,
                environmentAppSetting,
                languageNewAppSetting,
                blockingFeatureActions,
                trackerWrapper);
    }

    /**
     * Pre-registration presenter factory. It receives Factory types for SetDesignerPreferencesFlow
     * and DesignerByUrlKeyFlow rather than flow instances, plus the account setting and session
     * manager, in declaration order.
     */
    @Provides
    public PreRegistrationPresenter.Factory providePreRegistrationPresenterFactory(final ConnectivityStateFlow connectivityStateFlow,
                                                                                   final SetDesignerPreferencesFlow.Factory setDesignerPreferencesFlowFactory,
                                                                                   final DesignerByUrlKeyFlow.Factory designerByUrlKeyFlowFactory,
                                                                                   final AccountAppSetting accountAppSetting,
                                                                                   final SessionManager sessionManager) {
        return new PreRegistrationPresenter.Factory(connectivityStateFlow, setDesignerPreferencesFlowFactory, designerByUrlKeyFlowFactory, accountAppSetting, sessionManager);
    }

    /**
     * Legacy product details presenter factory with twenty-two dependencies, including the shared
     * FilterableUiFlowFactory binding, approximate-price settings, currency rates, and both
     * redirect-country settings. The boolean isMonetizationProductLinkingEnabled is an unqualified
     * primitive. Dagger resolves it from the single unqualified boolean binding in the component,
     * with boolean and Boolean sharing one key, and any other unqualified boolean dependency in
     * the graph receives that same value.
     */
    @Provides
    public ProductDetailsOldPresenter.Factory provideProductDetailsPresenterFactory(final ProductDetailsOldFlow.Factory productDetailsOldFlowFactory,
                                                                                    final BagTransactionOldFlow.Factory bagTransactionOldFlowFactory,
                                                                                    final WishListTransactionOldFlow.Factory wishListTransactionOldFlowFactory,
                                                                                    final ConnectivityStateFlow connectivityStateFlow,
                                                                                    final ImageUrlFactory imageUrlFactory,
                                                                                    final Brand brand,
                                                                                    final AccountAppSetting accountAppSetting,
                                                                                    final CountryOldAppSetting countryOldAppSetting,
                                                                                    final AccountChangedStateFlow accountChangedStateFlow,
                                                                                    final FilterableUiFlowFactory filterableUiFlowFactory,
                                                                                    final LanguageOldAppSetting languageOldAppSetting,
                                                                                    final boolean isMonetizationProductLinkingEnabled,
                                                                                    final SessionManager sessionManager,
                                                                                    final ApproxPriceAppSetting approxPriceAppSetting,
                                                                                    final ApproxPriceChangedByUserAppSetting approxPriceChangedByUserAppSetting,
                                                                                    final CurrencyRatesRepository currencyRatesRepository,
                                                                                    final UserRedirectCountryAppSetting userRedirectCountryAppSetting,
                                                                                    final UserRedirectCountryPdpAppSetting userRedirectCountryPdpAppSetting,
                                                                                    final ComponentsAppSetting componentsAppSetting,
                                                                                    final CountryManager countryManager,
                                                                                    final ChangeCountrySubjectUiFlow.Factory changeCountrySubjectUiFlowFactory,
                                                                                    final TrackerWrapper trackerWrapper) {
        // The constructor's first three arguments are the bag transaction, wish list transaction
        // and product details flow factories, in that order. The parameter list declares the
        // product details factory first. From connectivity onward the two orders match. The three
        // leading arguments are different Factory types, so a swap among them would not compile.
        return new ProductDetailsOldPresenter.Factory(bagTransactionOldFlowFactory,
                wishListTransactionOldFlowFactory,
                productDetailsOldFlowFactory,
                connectivityStateFlow,
                imageUrlFactory,
                brand,
                accountAppSetting,
                countryOldAppSetting,
                accountChangedStateFlow,
                filterableUiFlowFactory,
                languageOldAppSetting,
                isMonetizationProductLinkingEnabled,
                sessionManager,
                approxPriceAppSetting,
                approxPriceChangedByUserAppSetting,
                currencyRatesRepository,
                userRedirectCountryAppSetting,
                userRedirectCountryPdpAppSetting,
                componentsAppSetting,
                countryManager,
                changeCountrySubjectUiFlowFactory,
                trackerWrapper);
    }

    /**
     * Tab presenter factory, needing only the FilterableUiFlowFactory binding provided above and
     * connectivity state.
     */
    @Provides
    public ProductDetailsTabPresenter.Factory provideProductDetailsTabPresenterFactory(final ConnectivityStateFlow connectivityStateFlow,
                                                                                       final FilterableUiFlowFactory filterableUiFlowFactory) {
        // The constructor takes filterableUiFlowFactory before connectivityStateFlow, opposite to
        // the parameter order; follow the constructor when editing this call.
        return new ProductDetailsTabPresenter.Factory(filterableUiFlowFactory, connectivityStateFlow);
    }

    /**
     * Gallery presenter factory. It receives both the old and the new gallery adapter factories,
     * together with Brand, the legacy product details flow factory, the account setting and the
     * EipPreviewFlow factory. No choice between the two adapter factories is made here; both reach
     * the constructor.
     */
    @Provides
    public GalleryPresenter.Factory provideProductGalleryPresenterFactory(final ConnectivityStateFlow connectivityStateFlow,
                                                                          final GalleryObservableAdapterOldFactory galleryObservableAdapterOldFactory,
                                                                          final GalleryObservableAdapterNewFactory galleryObservableAdapterNewFactory,
                                                                          final Brand brand,
                                                                          final ProductDetailsOldFlow.Factory productDetailsOldFlowFactory,
                                                                          final AccountAppSetting accountAppSetting,
                                                                          final EipPreviewFlow.Factory eipPreviewFlowFactory) {
        // Forwarded in declaration order across the wrapped lines.
        return new GalleryPresenter.Factory(connectivityStateFlow, galleryObservableAdapterOldFactory,
                galleryObservableAdapterNewFactory, brand, productDetailsOldFlowFactory,
                accountAppSetting, eipPreviewFlowFactory);
    }

    /**
     * Legacy product list presenter factory. It shares the FilterableUiFlowFactory binding with
     * the product details providers. It also takes designer-by-id, content-item-by-key and Pids
     * flow factories, image URL building, the account and sale settings, the account change flow
     * and StateManager.
     */
    @Provides
    public ProductListOldPresenter.Factory provideProductListPresenterFactory(final ProductListOldAdapter.Factory productListOldAdapterFactory,
                                                                              final ConnectivityStateFlow connectivityStateFlow,
                                                                              final FilterableUiFlowFactory filterableUiFlowFactory,
                                                                              final ImageUrlFactory imageUrlFactory,
                                                                              final DesignerByIdFlow.Factory designerByIdFlowFactory,
                                                                              final ContentItemByKeyFlow.Factory contentItemByKeyFlowFactory,
                                                                              final PidsFlow.Factory pidsFlowFactory,
                                                                              final AccountAppSetting accountAppSetting,
                                                                              final SaleAppSetting saleAppSetting,
                                                                              final AccountChangedStateFlow accountChangedStateFlow,
                                                                              final StateManager stateManager) {
        // Eleven arguments, forwarded in declaration order.
        return new ProductListOldPresenter.Factory(productListOldAdapterFactory, connectivityStateFlow, filterableUiFlowFactory, imageUrlFactory, designerByIdFlowFactory, contentItemByKeyFlowFactory, pidsFlowFactory, accountAppSetting, saleAppSetting, accountChangedStateFlow, stateManager);
    }

    /**
     * Re-login dialog presenter factory built from connectivity, the LoginSubjectUiFlow factory
     * and the account setting.
     */
    @Provides
    public ReLoginDialogOldPresenter.Factory provideReLoginDialogPresenterFactory(final ConnectivityStateFlow connectivityStateFlow,
                                                                                   final LoginSubjectUiFlow.Factory loginSubjectUiFlowFactory,
                                                                                   final AccountAppSetting accountAppSetting) {
        return new ReLoginDialogOldPresenter.Factory(connectivityStateFlow, loginSubjectUiFlowFactory, accountAppSetting);
    }

    /**
     * Legacy search presenter factory. It takes four flow factories (auto-suggest, search pids,
     * designer by URL key, category by URL key) and one ready DesignersFlow instance. It also
     * takes the search history setting, the auto-suggest adapter factory, the old country setting
     * and tracking. The pre-registration provider requests DesignerByUrlKeyFlow.Factory too;
     * whether both get one instance depends on that type's own binding, not on this module.
     */
    @Provides
    public SearchOldPresenter.Factory provideSearchPresenterPresenterFactory(final ConnectivityStateFlow connectivityStateFlow,
                                                                             final SearchHistoryAppSetting searchHistoryAppSetting,
                                                                             final SearchAutoSuggestsFlow.Factory searchAutoSuggestsFlowFactory,
                                                                             final SearchPidsFlow.Factory searchPidsFlowFactory,
                                                                             final DesignerByUrlKeyFlow.Factory designerByUrlKeyFlowFactory,
                                                                             final CategoryByUrlKeyFlow.Factory categoryByUrlKeyFlowFactory,
                                                                             final SearchAutoSuggestOldAdapter.Factory searchAutoSuggestOldAdapterFactory,
                                                                             final DesignersFlow designersFlow,
                                                                             final CountryOldAppSetting countryOldAppSetting,
                                                                             final TrackerWrapper trackerWrapper) {
        // Ten arguments, forwarded in declaration order.
        return new SearchOldPresenter.Factory(connectivityStateFlow, searchHistoryAppSetting, searchAutoSuggestsFlowFactory, searchPidsFlowFactory, designerByUrlKeyFlowFactory, categoryByUrlKeyFlowFactory, searchAutoSuggestOldAdapterFactory, designersFlow, countryOldAppSetting, trackerWrapper);
    }

    /**
     * The smallest provider: the size help presenter factory depends on connectivity state alone.
     */
    @Provides
    public SizeHelpPresenter.Factory provideSizeHelpPresenterFactory(final ConnectivityStateFlow connectivityStateFlow) {
        return new SizeHelpPresenter.Factory(connectivityStateFlow);
    }

    /**
     * Sub-categories presenter factory. Besides connectivity state, it takes the same
     * CategoriesOldFlow binding that the language dialog provider requests.
     */
    @Provides
    public SubCategoriesOldPresenter.Factory provideSubCategoriesPresenterFactory(final ConnectivityStateFlow connectivityStateFlow,
                                                                                  final CategoriesOldFlow categoriesOldFlow) {
        return new SubCategoriesOldPresenter.Factory(connectivityStateFlow, categoriesOldFlow);
    }

    /**
     * Legacy wish list presenter factory. On top of connectivity and the wish list adapter
     * factory, it gathers session and account inputs (the session manager, the last-signed and
     * account settings, the account change flow), StateManager, image URL building, Brand and
     * tracking. StateManager is also requested by the product list provider.
     */
    @Provides
    public WishListOldPresenter.Factory provideWishListPresenterFactory(final ConnectivityStateFlow connectivityStateFlow,
                                                                        final WishListOldAdapter.Factory wishListOldAdapterFactory,
                                                                        final SessionManager sessionManager,
                                                                        final AccountLastSignedAppSetting accountLastSignedAppSetting,
                                                                        final AccountAppSetting accountAppSetting,
                                                                        final AccountChangedStateFlow accountChangedStateFlow,
                                                                        final StateManager stateManager,
                                                                        final ImageUrlFactory imageUrlFactory,
                                                                        final Brand brand,
                                                                        final TrackerWrapper trackerWrapper) {
        // Ten arguments in declaration order, all of distinct types, so a misplaced one would not
        // compile.
        return new WishListOldPresenter.Factory(connectivityStateFlow,
                wishListOldAdapterFactory,
                sessionManager,
                accountLastSignedAppSetting,
                accountAppSetting,
                accountChangedStateFlow,
                stateManager,
                imageUrlFactory,
                brand,
                trackerWrapper);
    }

}
