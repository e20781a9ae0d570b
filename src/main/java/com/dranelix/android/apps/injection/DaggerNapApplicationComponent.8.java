package com.dranelix.android.apps.injection;

import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideHelpApiClientFactory;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideRecommendationApiClientFactory;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideSearchApiClientFactory;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.CategoryFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.CategoryFilterableProductSummariesUiFlow_Factory_Factory;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.CustomListFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.CustomListFilterableProductSummariesUiFlow_Factory_Factory;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.DesignerFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.DesignerFilterableProductSummariesUiFlow_Factory_Factory;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.EIPPreviewFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.EIPPreviewFilterableProductSummariesUiFlow_Factory_Factory;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.PidsFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.PidsFilterableProductSummariesUiFlow_Factory_Factory;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.RecommendationOutfitFilterableUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.RecommendationOutfitFilterableUiFlow_Factory_Factory;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.RecommendationVisualFilterableUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.RecommendationVisualFilterableUiFlow_Factory_Factory;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.WhatsNewFilterableProductSummariesUiFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.WhatsNewFilterableProductSummariesUiFlow_Factory_Factory;
import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideHelpSectionsAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideSearchHistoryAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideSizeUnitAppSettingFactory;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.HelpObservables;
import com.dranelix.android.apps.core.rx.observable.api.HelpObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.api.LadObservables;
import com.dranelix.android.apps.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.apps.core.rx.observable.api.pojo.SearchObservables_Factory;
import com.dranelix.android.apps.injection.module.AppOverridableModule_ProvideStateManagerFactory;
import com.dranelix.android.apps.ui.adapter.drawer.AccountDrawerAdapter;
import com.dranelix.android.apps.ui.adapter.drawer.AccountDrawerAdapter_Factory_Factory;
import com.dranelix.android.apps.ui.adapter.drawer.NavigationDrawerAdapter;
import com.dranelix.android.apps.ui.adapter.drawer.NavigationDrawerAdapter_Factory_Factory;
import com.dranelix.android.apps.ui.adapter.gallery.GalleryObservableAdapterNewFactory;
import com.dranelix.android.apps.ui.adapter.gallery.GalleryObservableAdapterOldFactory;
import com.dranelix.android.apps.ui.adapter.help.HelpAdapter;
import com.dranelix.android.apps.ui.adapter.help.HelpAdapter_Factory_Factory;
import com.dranelix.android.apps.ui.adapter.product_list.legacy.ProductListOldAdapter;
import com.dranelix.android.apps.ui.adapter.product_list.legacy.ProductListOldAdapter_Factory_Factory;
import com.dranelix.android.apps.ui.adapter.search.legacy.SearchAutoSuggestOldAdapter;
import com.dranelix.android.apps.ui.adapter.search.legacy.SearchAutoSuggestOldAdapter_Factory_Factory;
import com.dranelix.android.apps.ui.adapter.wish_list.legacy.WishListOldAdapter;
import com.dranelix.android.apps.ui.adapter.wish_list.legacy.WishListOldAdapter_Factory_Factory;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignerByIdFlow;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignerByIdFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.eip.EipPreviewFlow;
import com.dranelix.android.apps.ui.flow.help.ShippingHelpFlow;
import com.dranelix.android.apps.ui.flow.help.ShippingHelpFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideCategoryByUrlKeyFlowFactoryFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideDesignerByUrlKeyFlowFactoryFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideGetAccountFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideHelpFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideSearchAutoSuggestFlowFactoryFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideSearchPidsFlowFactoryFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideSetDesignerPreferencesFlowFactoryFactory;
import com.dranelix.android.apps.ui.flow.pids.PidsFlow;
import com.dranelix.android.apps.ui.flow.pids.PidsFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.state.LanguageChangedStateFlow;
import com.dranelix.android.apps.ui.flow.user.UserFlow_Factory;
import com.dranelix.android.apps.ui.flow.wishlist.WishListSyncLoginOptionalFlow_Factory;
import com.dranelix.android.apps.ui.fragment.categories.SalesCategoriesFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.drawer.NavigationDrawerFragment;
import com.dranelix.android.apps.ui.fragment.drawer.NavigationDrawerFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.gallery.GalleryFragment;
import com.dranelix.android.apps.ui.fragment.gallery.GalleryFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.help.HelpCategoryFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpCategoryFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.help.HelpFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.help.HelpMainFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpMainFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.help.HelpPageFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpPageFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.player.MediaPlayerFragment;
import com.dranelix.android.apps.ui.fragment.player.MediaPlayerFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.pre_registration.PreRegistrationFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.product_details.SizeChartFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.product_details.legacy.ProductDetailsOldFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.product_details.legacy.ProductDetailsTabFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.product_details.legacy.SizeHelpFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFabFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.product_list.legacy.ProductListOldFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.search.SearchOldFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.settings.SettingsFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.subcategories.legacy.SubCategoriesOldFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.termsandconditions.UserConsentFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.wish_list.legacy.WishListOldFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.categories.legacy.CategoriesOldPresenter;
import com.dranelix.android.apps.ui.presenter.drawer.NavigationDrawerPresenter;
import com.dranelix.android.apps.ui.presenter.drawer.NavigationDrawerPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.gallery.GalleryPresenter;
import com.dranelix.android.apps.ui.presenter.gallery.GalleryPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.help.HelpCategoryPresenter;
import com.dranelix.android.apps.ui.presenter.help.HelpCategoryPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.help.HelpMainPresenter;
import com.dranelix.android.apps.ui.presenter.help.HelpMainPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.help.HelpPagePresenter;
import com.dranelix.android.apps.ui.presenter.help.HelpPagePresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.help.HelpPresenter;
import com.dranelix.android.apps.ui.presenter.help.HelpPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.player.MediaPlayerPresenter;
import com.dranelix.android.apps.ui.presenter.player.MediaPlayerPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.pre_registration.PreRegistrationPresenter;
import com.dranelix.android.apps.ui.presenter.pre_registration.PreRegistrationPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.product_details.ProductDetailsTabPresenter;
import com.dranelix.android.apps.ui.presenter.product_details.ProductDetailsTabPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.product_details.SizeChartPresenter;
import com.dranelix.android.apps.ui.presenter.product_details.SizeChartPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.product_details.legacy.ProductDetailsOldPresenter;
import com.dranelix.android.apps.ui.presenter.product_details.legacy.ProductDetailsOldPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.product_details.legacy.SizeHelpPresenter;
import com.dranelix.android.apps.ui.presenter.product_details.legacy.SizeHelpPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.product_list.legacy.FilterableUiFlowFactory;
import com.dranelix.android.apps.ui.presenter.product_list.legacy.FilterableUiFlowFactory_Factory;
import com.dranelix.android.apps.ui.presenter.product_list.legacy.ProductListFabOldPresenter;
import com.dranelix.android.apps.ui.presenter.product_list.legacy.ProductListFabOldPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.product_list.legacy.ProductListOldPresenter;
import com.dranelix.android.apps.ui.presenter.product_list.legacy.ProductListOldPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.search.legacy.SearchOldPresenter;
import com.dranelix.android.apps.ui.presenter.search.legacy.SearchOldPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.settings.SettingsPresenter;
import com.dranelix.android.apps.ui.presenter.settings.SettingsPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.subcategories.legacy.SubCategoriesOldPresenter;
import com.dranelix.android.apps.ui.presenter.subcategories.legacy.SubCategoriesOldPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.wish_list.legacy.WishListOldPresenter;
import com.dranelix.android.apps.ui.presenter.wish_list.legacy.WishListOldPresenter_Factory_Factory;
import com.dranelix.android.apps.utils.NotificationUtils_MembersInjector;
import com.dranelix.api.client.help.injection.ClientModule_ProvideMrpHelpApiClientFactory;
import com.dranelix.api.client.help.injection.ClientModule_ProvideNapHelpApiClientFactory;
import com.dranelix.api.client.help.injection.ClientModule_ProvideTonHelpApiClientFactory;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder;
import com.dranelix.api.client.lad.client.builder.filterable.SummariesAndFilterMetadataRequestBuilder_Factory_Factory;
import com.dranelix.api.client.lad.client.builder.filterable.converter.SummariesAndFilterConverter_Factory;
import com.dranelix.api.client.lad.client.builder.filterable.hack.ApiBusinessLogicEnhancer;
import com.dranelix.api.client.lad.client.builder.filterable.hack.ApiBusinessLogicEnhancer_Factory;
import com.dranelix.api.client.lad.manager.LeveledCategoryManager;
import com.dranelix.api.client.lad.manager.LeveledCategoryManager_Factory;
import com.dranelix.api.client.recommendation.injection.ClientModule_ProvideMrpRecommendationApiClientFactory;
import com.dranelix.api.client.recommendation.injection.ClientModule_ProvideNapRecommendationApiClientFactory;
import com.dranelix.api.client.recommendation.injection.ClientModule_ProvideTonRecommendationApiClientFactory;
import com.dranelix.api.client.search.injection.ClientModule_ProvideMrpSearchApiClientFactory;
import com.dranelix.api.client.search.injection.ClientModule_ProvideNapSearchApiClientFactory;
import com.dranelix.api.client.search.injection.ClientModule_ProvideTonSearchApiClientFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Holds one Provider or MembersInjector per binding. Wiring stores provider objects, not their
 * values, so nothing is built until get() or injectMembers() is called on them.
 */
public final class DaggerNapApplicationComponent implements NapApplicationComponent {
  private Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;
  private Provider<ApiBusinessLogicEnhancer> apiBusinessLogicEnhancerProvider;
  /**
   * Three classes share the simple name ApiClientProvider, so full package names are used. The
   * suffix pairs each one with its package: 10 with search, 8 with help and 9 with recommendation.
   */
  private Provider<com.dranelix.api.client.search.ApiClientProvider> apiClientProvider10;
  private Provider<com.dranelix.api.client.help.ApiClientProvider> apiClientProvider8;
  private Provider<com.dranelix.api.client.recommendation.ApiClientProvider> apiClientProvider9;
  private Provider<AppContextManager> appContextManagerProvider;
  /**
   * factoryProvider31 and factoryProvider46 are read below but not assigned in this method, so
   * they must already hold their providers when it runs.
   */
  private Provider<CategoriesOldPresenter.Factory> factoryProvider31;
  private Provider<EipPreviewFlow.Factory> factoryProvider46;
  private Provider<GalleryPresenter.Factory> factoryProvider47;
  private Provider<HelpCategoryPresenter.Factory> factoryProvider48;
  private Provider<HelpPresenter.Factory> factoryProvider49;
  private Provider<HelpAdapter.Factory> factoryProvider50;
  private Provider<HelpMainPresenter.Factory> factoryProvider51;
  private Provider<ShippingHelpFlow.Factory> factoryProvider52;
  private Provider<HelpPagePresenter.Factory> factoryProvider53;
  private Provider<MediaPlayerPresenter.Factory> factoryProvider54;
  private Provider<NavigationDrawerAdapter.Factory> factoryProvider55;
  private Provider<AccountDrawerAdapter.Factory> factoryProvider56;
  private Provider<NavigationDrawerPresenter.Factory> factoryProvider57;
  private Provider<PreRegistrationPresenter.Factory> factoryProvider58;
  private Provider<SummariesAndFilterMetadataRequestBuilder.Factory> factoryProvider59;
  private Provider<CategoryFilterableProductSummariesUiFlow.Factory> factoryProvider60;
  private Provider<CustomListFilterableProductSummariesUiFlow.Factory> factoryProvider61;
  private Provider<DesignerFilterableProductSummariesUiFlow.Factory> factoryProvider62;
  private Provider<WhatsNewFilterableProductSummariesUiFlow.Factory> factoryProvider63;
  private Provider<EIPPreviewFilterableProductSummariesUiFlow.Factory> factoryProvider64;
  private Provider<PidsFilterableProductSummariesUiFlow.Factory> factoryProvider65;
  private Provider<RecommendationVisualFilterableUiFlow.Factory> factoryProvider66;
  private Provider<RecommendationOutfitFilterableUiFlow.Factory> factoryProvider67;
  private Provider<ProductDetailsOldPresenter.Factory> factoryProvider68;
  private Provider<ProductDetailsTabPresenter.Factory> factoryProvider69;
  private Provider<ProductListFabOldPresenter.Factory> factoryProvider70;
  private Provider<ProductListOldAdapter.Factory> factoryProvider71;
  private Provider<DesignerByIdFlow.Factory> factoryProvider72;
  private Provider<PidsFlow.Factory> factoryProvider73;
  private Provider<ProductListOldPresenter.Factory> factoryProvider74;
  private Provider<SearchAutoSuggestOldAdapter.Factory> factoryProvider75;
  private Provider<SearchOldPresenter.Factory> factoryProvider76;
  private Provider<SizeHelpPresenter.Factory> factoryProvider77;
  private Provider<SizeChartPresenter.Factory> factoryProvider78;
  private Provider<SettingsPresenter.Factory> factoryProvider79;
  private Provider<SubCategoriesOldPresenter.Factory> factoryProvider80;
  private Provider<WishListOldAdapter.Factory> factoryProvider81;
  private Provider<WishListOldPresenter.Factory> factoryProvider82;
  private Provider<FilterableUiFlowFactory> filterableUiFlowFactoryProvider;
  private MembersInjector<GalleryFragment> galleryFragmentMembersInjector;
  private Provider<GalleryObservableAdapterNewFactory> galleryObservableAdapterNewFactoryProvider;
  private Provider<GalleryObservableAdapterOldFactory> galleryObservableAdapterOldFactoryProvider;
  private MembersInjector<HelpCategoryFragment> helpCategoryFragmentMembersInjector;
  private MembersInjector<HelpFragment> helpFragmentMembersInjector;
  private MembersInjector<HelpMainFragment> helpMainFragmentMembersInjector;
  private Provider<HelpObservables> helpObservablesProvider;
  private MembersInjector<HelpPageFragment> helpPageFragmentMembersInjector;
  private Provider<ItemSyncManager> itemSyncManagerProvider;
  private Provider<LadObservables> ladObservablesProvider;
  private Provider<LanguageChangedStateFlow> languageChangedStateFlowProvider;
  private Provider<LeveledCategoryManager> leveledCategoryManagerProvider;
  private Provider<LoginOldObservables> loginOldObservablesProvider;
  private MembersInjector<MediaPlayerFragment> mediaPlayerFragmentMembersInjector;
  private MembersInjector<NavigationDrawerFragment> navigationDrawerFragmentMembersInjector;

  /**
   * Wires the gallery, help, media player, drawer, pre-registration, product list and details,
   * search, size, settings, subcategory, wish list and notification bindings. Each create() call
   * captures whatever the passed fields hold at that moment. A field read before its assignment
   * would hand a null to the factory, so statements can only move while every field they read
   * stays assigned above them.
   */
  @SuppressWarnings("unchecked")
  private void initialize5(Builder builder) {
    // MembersInjectors.noOp() means the built factory gets no field injection after construction;
    // everything it needs comes through the constructor arguments that follow. The two gallery
    // adapter factories and factoryProvider46 are not assigned here and must be set before this
    // call.
    this.factoryProvider47 =
        GalleryPresenter_Factory_Factory.create(
            MembersInjectors.noOp(),
            provideUncaughtExceptionHandlerProvider,
            provideConnectivityFlowProvider,
            galleryObservableAdapterOldFactoryProvider,
            galleryObservableAdapterNewFactoryProvider,
            provideBrandProvider,
            provideGetProductDetailsFlowFactoryProvider,
            provideAccountAppSettingProvider,
            factoryProvider46);
    // The injector keeps the provider, not a factory value. factoryProvider47 is unscoped, so each
    // injected fragment receives its own GalleryPresenter.Factory.
    this.galleryFragmentMembersInjector = GalleryFragment_MembersInjector.create(factoryProvider47);
    this.factoryProvider48 =
        HelpCategoryPresenter_Factory_Factory.create(
            MembersInjectors.noOp(),
            provideUncaughtExceptionHandlerProvider,
            provideConnectivityFlowProvider);
    this.helpCategoryFragmentMembersInjector =
        HelpCategoryFragment_MembersInjector.create(factoryProvider48);
    this.factoryProvider49 =
        HelpPresenter_Factory_Factory.create(
            MembersInjectors.noOp(),
            provideUncaughtExceptionHandlerProvider,
            provideConnectivityFlowProvider);
    this.helpFragmentMembersInjector = HelpFragment_MembersInjector.create(factoryProvider49);
    // Help, recommendation and search each have a ClientModule factory class with the same simple
    // name, hence the full package names. The module instance follows the package: clientModule8
    // for help, clientModule9 for recommendation and clientModule10 for search.
    this.provideMrpInternalClientProvider7 =
        com.dranelix.api.client.help.injection.ClientModule_ProvideMrpInternalClientFactory.create(
            builder.clientModule8, provideApiClientFactoryProvider);
    // Each brand's help client is built from its own internal client plus the session-handling
    // client that all three share.
    this.provideMrpHelpApiClientProvider =
        ClientModule_ProvideMrpHelpApiClientFactory.create(
            builder.clientModule8,
            provideMrpInternalClientProvider7,
            provideSessionHandlingCLientProvider);
    this.provideNapInternalClientProvider7 =
        com.dranelix.api.client.help.injection.ClientModule_ProvideNapInternalClientFactory.create(
            builder.clientModule8, provideApiClientFactoryProvider);
    this.provideNapHelpApiClientProvider =
        ClientModule_ProvideNapHelpApiClientFactory.create(
            builder.clientModule8,
            provideNapInternalClientProvider7,
            provideSessionHandlingCLientProvider);
    this.provideTonInternalClientProvider7 =
        com.dranelix.api.client.help.injection.ClientModule_ProvideTonInternalClientFactory.create(
            builder.clientModule8, provideApiClientFactoryProvider);
    this.provideTonHelpApiClientProvider =
        ClientModule_ProvideTonHelpApiClientFactory.create(
            builder.clientModule8,
            provideTonInternalClientProvider7,
            provideSessionHandlingCLientProvider);
    // All three brand clients are handed in. This factory is unscoped, so every get() builds a new
    // ApiClientProvider.
    this.apiClientProvider8 =
        com.dranelix.api.client.help.ApiClientProvider_Factory.create(
            MembersInjectors.noOp(),
            provideMrpHelpApiClientProvider,
            provideNapHelpApiClientProvider,
            provideTonHelpApiClientProvider);
    // DoubleCheck makes this a single, thread-safe instance per component. The first get() runs
    // the module method with the brand and apiClientProvider8, and later calls return the cached
    // client. A later change behind provideBrandProvider does not rebuild it.
    this.provideHelpApiClientProvider =
        DoubleCheck.provider(
            ApiClientModule_ProvideHelpApiClientFactory.create(
                builder.apiClientModule, provideBrandProvider, apiClientProvider8));
    // Cached, so HelpObservables and the HelpPagePresenter factory share one settings object over
    // the one preference store.
    this.provideHelpSectionsAppSettingProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideHelpSectionsAppSettingFactory.create(
                builder.persistenceModule, provideSharedPreferenceStoreProvider));
    // Unscoped. The cached help flow and each ShippingHelpFlow factory get separate
    // HelpObservables instances, though all of them share the cached help client and sections
    // setting. This must stay above both of their assignments.
    this.helpObservablesProvider =
        HelpObservables_Factory.create(
            provideHelpApiClientProvider,
            provideOldCountryAppSettingProvider,
            provideHelpSectionsAppSettingProvider);
    // The flow is cached and keeps the HelpObservables from its first get().
    this.provideHelpFlowProvider =
        DoubleCheck.provider(
            FlowModule_ProvideHelpFlowFactory.create(builder.flowModule, helpObservablesProvider));
    // Every HelpAdapter factory gets the same cached help flow instance.
    this.factoryProvider50 = HelpAdapter_Factory_Factory.create(provideHelpFlowProvider);
    this.factoryProvider51 =
        HelpMainPresenter_Factory_Factory.create(
            MembersInjectors.noOp(),
            provideUncaughtExceptionHandlerProvider,
            provideConnectivityFlowProvider,
            factoryProvider50);
    this.helpMainFragmentMembersInjector = HelpMainFragment_MembersInjector.create(factoryProvider51);
    // Reads helpObservablesProvider directly, not the cached help flow, so shipping help does not
    // share that flow's state.
    this.factoryProvider52 = ShippingHelpFlow_Factory_Factory.create(helpObservablesProvider);
    this.factoryProvider53 =
        HelpPagePresenter_Factory_Factory.create(
            MembersInjectors.noOp(),
            provideUncaughtExceptionHandlerProvider,
            provideConnectivityFlowProvider,
            provideHelpSectionsAppSettingProvider,
            factoryProvider52,
            provideOldCountryAppSettingProvider);
    this.helpPageFragmentMembersInjector = HelpPageFragment_MembersInjector.create(factoryProvider53);
    this.factoryProvider54 =
        MediaPlayerPresenter_Factory_Factory.create(
            MembersInjectors.noOp(),
            provideUncaughtExceptionHandlerProvider,
            provideConnectivityFlowProvider);
    this.mediaPlayerFragmentMembersInjector =
        MediaPlayerFragment_MembersInjector.create(factoryProvider54);
    // The two drawer adapter factories must be assigned before factoryProvider57, which receives
    // both.
    this.factoryProvider55 =
        NavigationDrawerAdapter_Factory_Factory.create(
            provideBrandProvider,
            provideAccountAppSettingProvider,
            provideSaleAppSettingProvider,
            provideIsTabletProvider);
    this.factoryProvider56 =
        AccountDrawerAdapter_Factory_Factory.create(
            provideAccountAppSettingProvider, userAppSettingProvider);
    // loginOldObservablesProvider is not assigned in this method and must already be set. The same
    // holds for ladObservablesProvider at the designer and category flows below.
    this.provideGetAccountFlowProvider =
        DoubleCheck.provider(
            FlowModule_ProvideGetAccountFlowFactory.create(
                builder.flowModule, loginOldObservablesProvider));
    // Unscoped: each get() yields a new UserFlow.
    this.userFlowProvider = UserFlow_Factory.create(MembersInjectors.noOp(), provideLoginNewObservablesProvider);
    // Arguments are matched only by position. Several share a kind: four state flows and several
    // app settings. Swapping two of the same type would still compile and silently cross the
    // wiring. This call passes 21 arguments in the order the presenter factory's constructor
    // declares them.
    this.factoryProvider57 =
        NavigationDrawerPresenter_Factory_Factory.create(
            MembersInjectors.noOp(),
            provideUncaughtExceptionHandlerProvider,
            provideConnectivityFlowProvider,
            factoryProvider55,
            factoryProvider56,
            provideAccountAppSettingProvider,
            userAppSettingProvider,
            itemSyncManagerProvider,
            provideBrandProvider,
            provideUserSignInStateFlowProvider,
            userChangedStateFlowProvider,
            provideCountryChangedStateFlowProvider,
            languageChangedStateFlowProvider,
            appContextManagerProvider,
            provideGetAccountFlowProvider,
            userFlowProvider,
            provideReLoginFlowProvider,
            provideSalesAvailableStateFlowProvider,
            accountLastSignedAppSettingProvider,
            provideSessionManagerProvider,
            sessionAppSettingProvider);
    // Besides the presenter factory, the drawer fragment also receives the environment setting.
    this.navigationDrawerFragmentMembersInjector =
        NavigationDrawerFragment_MembersInjector.create(
            factoryProvider57, provideEnvironmentAppSettingProvider);
    // Cached, and it shares loginOldObservablesProvider with the get-account flow above.
    this.provideSetDesignerPreferencesFlowFactoryProvider =
        DoubleCheck.provider(
            FlowModule_ProvideSetDesignerPreferencesFlowFactoryFactory.create(
                builder.flowModule, loginOldObservablesProvider));
    // Cached. It is read again by the search presenter factory further down, so it must stay above
    // that call.
    this.provideDesignerByUrlKeyFlowFactoryProvider =
        DoubleCheck.provider(
            FlowModule_ProvideDesignerByUrlKeyFlowFactoryFactory.create(
                builder.flowModule, ladObservablesProvider));
    this.factoryProvider58 =
        PreRegistrationPresenter_Factory_Factory.create(
            MembersInjectors.noOp(),
            provideUncaughtExceptionHandlerProvider,
            provideConnectivityFlowProvider,
            provideSetDesignerPreferencesFlowFactoryProvider,
            provideDesignerByUrlKeyFlowFactoryProvider,
            provideAccountAppSettingProvider,
            provideSessionManagerProvider);
    this.preRegistrationFragmentMembersInjector =
        PreRegistrationFragment_MembersInjector.create(factoryProvider58);
    // These four statements form a chain in which each reads the field set just before it:
    // category manager, then business-logic enhancer, then converter, then request-builder
    // factory. They cannot be reordered. The manager and enhancer are unscoped, so each converter
    // gets its own.
    this.leveledCategoryManagerProvider =
        LeveledCategoryManager_Factory.create(provideLadApiClientProvider);
    this.apiBusinessLogicEnhancerProvider =
        ApiBusinessLogicEnhancer_Factory.create(
            leveledCategoryManagerProvider, provideBrandProvider);
    this.summariesAndFilterConverterProvider =
        SummariesAndFilterConverter_Factory.create(
            provideFilterConverterProvider, apiBusinessLogicEnhancerProvider);
    // factoryProvider59 is the single request-builder factory passed to all eight filterable flow
    // factories below.
    this.factoryProvider59 =
        SummariesAndFilterMetadataRequestBuilder_Factory_Factory.create(
            summariesAndFilterConverterProvider);
    // The six non-recommendation flow factories take an identical argument list: request builder,
    // country, language and summaries-builder factory, in that order.
    this.factoryProvider60 =
        CategoryFilterableProductSummariesUiFlow_Factory_Factory.create(
            factoryProvider59,
            provideOldCountryAppSettingProvider,
            provideLanguageOldAppSettingProvider,
            provideProductSummariesBuilderInjectionFactoryProvider);
    this.factoryProvider61 =
        CustomListFilterableProductSummariesUiFlow_Factory_Factory.create(
            factoryProvider59,
            provideOldCountryAppSettingProvider,
            provideLanguageOldAppSettingProvider,
            provideProductSummariesBuilderInjectionFactoryProvider);
    this.factoryProvider62 =
        DesignerFilterableProductSummariesUiFlow_Factory_Factory.create(
            factoryProvider59,
            provideOldCountryAppSettingProvider,
            provideLanguageOldAppSettingProvider,
            provideProductSummariesBuilderInjectionFactoryProvider);
    this.factoryProvider63 =
        WhatsNewFilterableProductSummariesUiFlow_Factory_Factory.create(
            factoryProvider59,
            provideOldCountryAppSettingProvider,
            provideLanguageOldAppSettingProvider,
            provideProductSummariesBuilderInjectionFactoryProvider);
    this.factoryProvider64 =
        EIPPreviewFilterableProductSummariesUiFlow_Factory_Factory.create(
            factoryProvider59,
            provideOldCountryAppSettingProvider,
            provideLanguageOldAppSettingProvider,
            provideProductSummariesBuilderInjectionFactoryProvider);
    this.factoryProvider65 =
        PidsFilterableProductSummariesUiFlow_Factory_Factory.create(
            factoryProvider59,
            provideOldCountryAppSettingProvider,
            provideLanguageOldAppSettingProvider,
            provideProductSummariesBuilderInjectionFactoryProvider);
    // Unlike help and search, each recommendation client also takes a per-brand client
    // (provideMrpClientProvider, provideNapClientProvider, provideTonClientProvider). Those are
    // not assigned here and must already be set.
    this.provideMrpInternalClientProvider8 =
        com.dranelix.api.client.recommendation.injection.ClientModule_ProvideMrpInternalClientFactory.create(
            builder.clientModule9, provideApiClientFactoryProvider);
    this.provideMrpRecommendationApiClientProvider =
        ClientModule_ProvideMrpRecommendationApiClientFactory.create(
            builder.clientModule9,
            provideMrpInternalClientProvider8,
            provideMrpClientProvider,
            provideSessionHandlingCLientProvider);
    this.provideNapInternalClientProvider8 =
        com.dranelix.api.client.recommendation.injection.ClientModule_ProvideNapInternalClientFactory.create(
            builder.clientModule9, provideApiClientFactoryProvider);
    this.provideNapRecommendationApiClientProvider =
        ClientModule_ProvideNapRecommendationApiClientFactory.create(
            builder.clientModule9,
            provideNapInternalClientProvider8,
            provideNapClientProvider,
            provideSessionHandlingCLientProvider);
    this.provideTonInternalClientProvider8 =
        com.dranelix.api.client.recommendation.injection.ClientModule_ProvideTonInternalClientFactory.create(
            builder.clientModule9, provideApiClientFactoryProvider);
    this.provideTonRecommendationApiClientProvider =
        ClientModule_ProvideTonRecommendationApiClientFactory.create(
            builder.clientModule9,
            provideTonInternalClientProvider8,
            provideTonClientProvider,
            provideSessionHandlingCLientProvider);
    this.apiClientProvider9 =
        com.dranelix.api.client.recommendation.ApiClientProvider_Factory.create(
            MembersInjectors.noOp(),
            provideMrpRecommendationApiClientProvider,
            provideNapRecommendationApiClientProvider,
            provideTonRecommendationApiClientProvider);
    // The argument order here is apiClientProvider9 before the brand, the reverse of the help
    // client above. It is positional and must match the module method. Cached, like the other
    // module API clients.
    this.provideRecommendationApiClientProvider =
        DoubleCheck.provider(
            ApiClientModule_ProvideRecommendationApiClientFactory.create(
                builder.apiClientModule,
                apiClientProvider9,
                provideBrandProvider,
                provideApiClientFactoryProvider));
    // The two recommendation flow factories add the brand and the cached recommendation client to
    // the common four. They must therefore follow the recommendation client's assignment.
    this.factoryProvider66 =
        RecommendationVisualFilterableUiFlow_Factory_Factory.create(
            factoryProvider59,
            provideOldCountryAppSettingProvider,
            provideLanguageOldAppSettingProvider,
            provideProductSummariesBuilderInjectionFactoryProvider,
            provideBrandProvider,
            provideRecommendationApiClientProvider);
    this.factoryProvider67 =
        RecommendationOutfitFilterableUiFlow_Factory_Factory.create(
            factoryProvider59,
            provideOldCountryAppSettingProvider,
            provideLanguageOldAppSettingProvider,
            provideProductSummariesBuilderInjectionFactoryProvider,
            provideBrandProvider,
            provideRecommendationApiClientProvider);
    // Takes the eight flow factories 60 to 67 in fixed positional order, so it must follow all
    // eight. The product details, details tab and product list presenter factories read this
    // field, so it must precede them.
    this.filterableUiFlowFactoryProvider =
        FilterableUiFlowFactory_Factory.create(
            factoryProvider60,
            factoryProvider61,
            factoryProvider62,
            factoryProvider63,
            factoryProvider64,
            factoryProvider65,
            factoryProvider66,
            factoryProvider67);
    // 15 positional arguments. The bag and wish-list transaction flow factories and the product
    // details flow factory are assigned before this method runs.
    this.factoryProvider68 =
        ProductDetailsOldPresenter_Factory_Factory.create(
            MembersInjectors.noOp(),
            provideUncaughtExceptionHandlerProvider,
            provideBagTransactionFlowFactoryProvider,
            provideWishListTransactionFlowFactoryProvider,
            provideGetProductDetailsFlowFactoryProvider,
            provideConnectivityFlowProvider,
            provideImageUrlFactoryProvider,
            provideBrandProvider,
            provideAccountAppSettingProvider,
            provideOldCountryAppSettingProvider,
            provideUserSignInStateFlowProvider,
            filterableUiFlowFactoryProvider,
            provideLanguageOldAppSettingProvider,
            provideIsTabletProvider,
            provideSessionManagerProvider);
    this.productDetailsOldFragmentMembersInjector =
        ProductDetailsOldFragment_MembersInjector.create(factoryProvider68);
    // Here the filterable flow factory comes before the exception handler, unlike the other
    // presenter factories. The order follows this presenter's own constructor.
    this.factoryProvider69 =
        ProductDetailsTabPresenter_Factory_Factory.create(
            MembersInjectors.noOp(),
            filterableUiFlowFactoryProvider,
            provideUncaughtExceptionHandlerProvider,
            provideConnectivityFlowProvider);
    this.productDetailsTabFragmentMembersInjector =
        ProductDetailsTabFragment_MembersInjector.create(
            factoryProvider69, provideImageUrlFactoryProvider);
    this.factoryProvider70 =
        ProductListFabOldPresenter_Factory_Factory.create(
            MembersInjectors.noOp(),
            provideUncaughtExceptionHandlerProvider,
            provideConnectivityFlowProvider,
            provideSaleAppSettingProvider);
    this.productListFabFragmentMembersInjector =
        ProductListFabFragment_MembersInjector.create(factoryProvider70);
    this.factoryProvider71 =
        ProductListOldAdapter_Factory_Factory.create(
            provideImageUrlFactoryProvider,
            provideBrandProvider,
            provideAccountAppSettingProvider,
            provideLanguageOldAppSettingProvider);
    this.factoryProvider72 = DesignerByIdFlow_Factory_Factory.create(ladObservablesProvider);
    this.factoryProvider73 = PidsFlow_Factory_Factory.create(ladObservablesProvider);
    // Built from the module alone and cached. Both the product list and wish list presenter
    // factories read it, so they share one state manager and must come after this line.
    this.provideStateManagerProvider =
        DoubleCheck.provider(
            AppOverridableModule_ProvideStateManagerFactory.create(builder.appOverridableModule));
    // Needs factoryProvider71, 72 and 73, the state manager and the filterable flow factory, all
    // assigned above.
    this.factoryProvider74 =
        ProductListOldPresenter_Factory_Factory.create(
            MembersInjectors.noOp(),
            provideUncaughtExceptionHandlerProvider,
            factoryProvider71,
            provideConnectivityFlowProvider,
            filterableUiFlowFactoryProvider,
            provideImageUrlFactoryProvider,
            factoryProvider72,
            provideContentItemByKeyFlowFactoryProvider,
            factoryProvider73,
            provideAccountAppSettingProvider,
            provideSaleAppSettingProvider,
            provideUserSignInStateFlowProvider,
            provideStateManagerProvider);
    this.productListOldFragmentMembersInjector =
        ProductListOldFragment_MembersInjector.create(provideIsTabletProvider, factoryProvider74);
    // factoryProvider31 is assigned before this method runs.
    this.salesCategoriesFragmentMembersInjector =
        SalesCategoriesFragment_MembersInjector.create(factoryProvider31);
    // Cached. The auto-suggest adapter factory and the search presenter factory read and write the
    // same history setting object.
    this.provideSearchHistoryAppSettingProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideSearchHistoryAppSettingFactory.create(
                builder.persistenceModule, provideSharedPreferenceStoreProvider));
    this.provideMrpInternalClientProvider9 =
        com.dranelix.api.client.search.injection.ClientModule_ProvideMrpInternalClientFactory.create(
            builder.clientModule10, provideApiClientFactoryProvider);
    this.provideMrpSearchApiClientProvider =
        ClientModule_ProvideMrpSearchApiClientFactory.create(
            builder.clientModule10,
            provideMrpInternalClientProvider9,
            provideSessionHandlingCLientProvider);
    this.provideNapInternalClientProvider9 =
        com.dranelix.api.client.search.injection.ClientModule_ProvideNapInternalClientFactory.create(
            builder.clientModule10, provideApiClientFactoryProvider);
    this.provideNapSearchApiClientProvider =
        ClientModule_ProvideNapSearchApiClientFactory.create(
            builder.clientModule10,
            provideNapInternalClientProvider9,
            provideSessionHandlingCLientProvider);
    this.provideTonInternalClientProvider9 =
        com.dranelix.api.client.search.injection.ClientModule_ProvideTonInternalClientFactory.create(
            builder.clientModule10, provideApiClientFactoryProvider);
    this.provideTonSearchApiClientProvider =
        ClientModule_ProvideTonSearchApiClientFactory.create(
            builder.clientModule10,
            provideTonInternalClientProvider9,
            provideSessionHandlingCLientProvider);
    this.apiClientProvider10 =
        com.dranelix.api.client.search.ApiClientProvider_Factory.create(
            MembersInjectors.noOp(),
            provideMrpSearchApiClientProvider,
            provideNapSearchApiClientProvider,
            provideTonSearchApiClientProvider);
    // Unlike help, the search module method also takes the API client factory and the
    // session-handling client. The order is positional.
    this.provideSearchApiClientProvider =
        DoubleCheck.provider(
            ApiClientModule_ProvideSearchApiClientFactory.create(
                builder.apiClientModule,
                provideBrandProvider,
                apiClientProvider10,
                provideApiClientFactoryProvider,
                provideSessionHandlingCLientProvider));
    // Unscoped. Each of the two cached search flow factories below captures its own
    // SearchObservables from its single get().
    this.searchObservablesProvider =
        SearchObservables_Factory.create(
            provideSearchApiClientProvider,
            provideLanguageOldAppSettingProvider,
            provideOldCountryAppSettingProvider);
    this.provideSearchAutoSuggestFlowFactoryProvider =
        DoubleCheck.provider(
            FlowModule_ProvideSearchAutoSuggestFlowFactoryFactory.create(
                builder.flowModule, searchObservablesProvider));
    this.provideSearchPidsFlowFactoryProvider =
        DoubleCheck.provider(
            FlowModule_ProvideSearchPidsFlowFactoryFactory.create(
                builder.flowModule, searchObservablesProvider));
    this.provideCategoryByUrlKeyFlowFactoryProvider =
        DoubleCheck.provider(
            FlowModule_ProvideCategoryByUrlKeyFlowFactoryFactory.create(
                builder.flowModule, ladObservablesProvider));
    // Must precede factoryProvider76, which receives it.
    this.factoryProvider75 = SearchAutoSuggestOldAdapter_Factory_Factory.create(provideImageUrlFactoryProvider, provideSearchHistoryAppSettingProvider);
    // The designer-by-url-key flow factory here is the same cached instance the pre-registration
    // presenter factory receives.
    this.factoryProvider76 =
        SearchOldPresenter_Factory_Factory.create(
            MembersInjectors.noOp(),
            provideUncaughtExceptionHandlerProvider,
            provideConnectivityFlowProvider,
            provideSearchHistoryAppSettingProvider,
            provideSearchAutoSuggestFlowFactoryProvider,
            provideSearchPidsFlowFactoryProvider,
            provideDesignerByUrlKeyFlowFactoryProvider,
            provideCategoryByUrlKeyFlowFactoryProvider,
            factoryProvider75,
            provideDesignersFlowProvider);
    this.searchOldFragmentMembersInjector = SearchOldFragment_MembersInjector.create(factoryProvider76);
    // Cached. It is passed straight to the size help fragment injector as well as to its presenter
    // factory.
    this.provideSizeUnitAppSettingProvider =
        DoubleCheck.provider(
            PersistenceModule_ProvideSizeUnitAppSettingFactory.create(
                builder.persistenceModule, provideSharedPreferenceStoreProvider));
    this.factoryProvider77 =
        SizeHelpPresenter_Factory_Factory.create(
            MembersInjectors.noOp(),
            provideUncaughtExceptionHandlerProvider,
            provideConnectivityFlowProvider);
    this.sizeHelpFragmentMembersInjector =
        SizeHelpFragment_MembersInjector.create(
            provideSizeUnitAppSettingProvider, factoryProvider77);
    this.factoryProvider78 =
        SizeChartPresenter_Factory_Factory.create(
            MembersInjectors.noOp(),
            provideUncaughtExceptionHandlerProvider,
            provideConnectivityFlowProvider);
    this.sizeChartFragmentMembersInjector = SizeChartFragment_MembersInjector.create(factoryProvider78);
    this.factoryProvider79 =
        SettingsPresenter_Factory_Factory.create(
            MembersInjectors.noOp(),
            provideUncaughtExceptionHandlerProvider,
            provideConnectivityFlowProvider,
            provideOldCountryAppSettingProvider,
            provideCountryNewAppSettingProvider,
            provideApproxPriceAppSettingProvider,
            provideEnvironmentAppSettingProvider,
            provideCountryChangedStateFlowProvider,
            languageChangedStateFlowProvider);
    this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(factoryProvider79);
    this.factoryProvider80 =
        SubCategoriesOldPresenter_Factory_Factory.create(
            MembersInjectors.noOp(),
            provideUncaughtExceptionHandlerProvider,
            provideConnectivityFlowProvider,
            provideCategoriesFlowProvider);
    this.subCategoriesOldFragmentMembersInjector =
        SubCategoriesOldFragment_MembersInjector.create(factoryProvider80);
    // This injector receives only two settings and no presenter factory.
    this.userConsentFragmentMembersInjector =
        UserConsentFragment_MembersInjector.create(
            userAppSettingProvider, provideAccountAppSettingProvider);
    // Unscoped. Each WishListOldAdapter.Factory gets a new sync flow over
    // wishListOldObservablesProvider, which is assigned before this method runs.
    this.wishListSyncLoginOptionalFlowProvider =
        WishListSyncLoginOptionalFlow_Factory.create(
            MembersInjectors.noOp(), wishListOldObservablesProvider);
    this.factoryProvider81 =
        WishListOldAdapter_Factory_Factory.create(
            wishListSyncLoginOptionalFlowProvider,
            provideWishListTransactionFlowFactoryProvider,
            provideBagTransactionFlowFactoryProvider,
            provideAccountAppSettingProvider,
            provideSessionManagerProvider,
            provideImageUrlFactoryProvider);
    // Must follow factoryProvider81 and the state manager, both of which it receives.
    this.factoryProvider82 =
        WishListOldPresenter_Factory_Factory.create(
            MembersInjectors.noOp(),
            provideUncaughtExceptionHandlerProvider,
            provideConnectivityFlowProvider,
            factoryProvider81,
            provideSessionManagerProvider,
            accountLastSignedAppSettingProvider,
            provideUserSignInStateFlowProvider,
            provideStateManagerProvider,
            provideImageUrlFactoryProvider,
            provideBrandProvider);
    this.wishListOldFragmentMembersInjector =
        WishListOldFragment_MembersInjector.create(
            factoryProvider82, provideOldCountryAppSettingProvider);
    // NotificationUtils gets four settings injected into its members. None of them is built until
    // injectMembers() runs.
    this.notificationUtilsMembersInjector =
        NotificationUtils_MembersInjector.create(
            provideNotificationPreferenceAppSettingProvider,
            provideLanguageOldAppSettingProvider,
            provideOldCountryAppSettingProvider,
            provideAccountAppSettingProvider);
  }
}
