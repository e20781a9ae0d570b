package com.dranelix.android.apps.injection;
import com.dranelix.android.apps.core.api.lad.product.flow.ProductListFlow;
import com.dranelix.android.apps.core.api.lad.product.flow.ProductListFlow_Factory_Factory;
import com.dranelix.android.apps.core.database.room.injection.RepositoryModule_ProvideCountryRepositoryFactoryFactory;
import com.dranelix.android.apps.core.notifications.local.AbandonedBagNotificationService;
import com.dranelix.android.apps.core.notifications.local.AbandonedBagNotificationService_MembersInjector;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideAbbaNotificationTimeAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideBagLastModifiedAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideLegacyApiAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideServiceMessagesStateAppSettingFactory;
import com.dranelix.android.apps.core.persistence.settings.BagPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagPriceAppSetting_Factory;
import com.dranelix.android.apps.core.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.SearchSuggestionHistoryAppSetting_Factory;
import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;
import com.dranelix.android.apps.core.rx.observable.api.BagNewObservables;
import com.dranelix.android.apps.core.rx.observable.api.ShippingInfoObservables;
import com.dranelix.android.apps.core.rx.observable.api.ShippingInfoObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.api.ShippingInfoObservables_ShippingMethodsBuilder_Factory_Factory;
import com.dranelix.android.apps.core.rx.observable.api.ShippingInfoObservables_UpdateShippingInfoBuilder_Factory_Factory;
import com.dranelix.android.apps.core.rx.observable.api.WishListNewObservables;
import com.dranelix.android.apps.core.rx.observable.api.WishListNewObservables_AllWishListItemsRequestBuilder_Factory_Factory;
import com.dranelix.android.apps.core.rx.observable.api.WishListNewObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideEnvInfoFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideEventNewObservablesFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetAllWishListsItemsFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetContentByPageFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalCoreMediaClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalWishListClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvidePrimaryWishListFactory;
import com.dranelix.android.apps.ui.adapter.search.SearchSuggestionAdapter;
import com.dranelix.android.apps.ui.adapter.search.SearchSuggestionAdapter_Factory_Factory;
import com.dranelix.android.apps.ui.flow.account.AccountAddAddressFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.account.AccountRemoveAddressFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.account.AccountUpdateAddressFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.account.AddCardToWalletFlow;
import com.dranelix.android.apps.ui.flow.account.AddCardToWalletFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.account.GdprSchemaNewFlow;
import com.dranelix.android.apps.ui.flow.account.GdprSchemaNewFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.account.RemoveCardFlow;
import com.dranelix.android.apps.ui.flow.account.RemoveCardFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.account.UpdateAccountDetailsFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.account.UpdateCardFlow;
import com.dranelix.android.apps.ui.flow.account.UpdateCardFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.bag.BagNewFlow;
import com.dranelix.android.apps.ui.flow.bag.BagNewFlow_Factory;
import com.dranelix.android.apps.ui.flow.bag.BagOrderMessagesFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.bag.BagTransactionNewFlow;
import com.dranelix.android.apps.ui.flow.bag.BagTransactionNewFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.bag.promotion.DeletePromotionFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.bag.promotion.SetPromotionFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.checkout.AddCardToCheckoutFlow;
import com.dranelix.android.apps.ui.flow.checkout.AddCardToCheckoutFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.checkout.AddPaymentMethodFlow;
import com.dranelix.android.apps.ui.flow.checkout.AddPaymentMethodFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.checkout.GetCheckoutFlow;
import com.dranelix.android.apps.ui.flow.checkout.GetCheckoutFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.checkout.UpdatePaymentMethodFlow;
import com.dranelix.android.apps.ui.flow.checkout.UpdatePaymentMethodFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.checkout.UpdateShippingAddressFlow;
import com.dranelix.android.apps.ui.flow.checkout.UpdateShippingAddressFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.checkout.UpdateShippingMethodFlow;
import com.dranelix.android.apps.ui.flow.checkout.UpdateShippingMethodFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideAccountGetAddressesFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideEventsNewFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideGetWalletFlowFactory;
import com.dranelix.android.apps.ui.flow.product.GetProductRecommendationsFlow;
import com.dranelix.android.apps.ui.flow.product.GetProductRecommendationsFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.product.ProductDetailsNewFlow;
import com.dranelix.android.apps.ui.flow.search.GetSuggestionsFlow;
import com.dranelix.android.apps.ui.flow.search.GetSuggestionsFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.state.BagPriceStateFlow;
import com.dranelix.android.apps.ui.flow.state.BagPriceStateFlow_Factory;
import com.dranelix.android.apps.ui.flow.state.CountryChangedNewStateFlow;
import com.dranelix.android.apps.ui.flow.state.CountryChangedNewStateFlow_Factory;
import com.dranelix.android.apps.ui.flow.user.LoginNewFlow;
import com.dranelix.android.apps.ui.flow.user.LoginNewFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.user.RegisterNewFlow;
import com.dranelix.android.apps.ui.flow.user.RegisterNewFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.wishlist.WishListTransactionNewFlow;
import com.dranelix.android.apps.ui.flow.wishlist.WishListTransactionNewFlow_Factory_Factory;
import com.dranelix.android.apps.ui.fragment.account.AccountDetailsFragment;
import com.dranelix.android.apps.ui.fragment.account.AccountDetailsFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.account.AddressBookFragment;
import com.dranelix.android.apps.ui.fragment.account.AddressBookFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.account.AddressEditDialogFragment;
import com.dranelix.android.apps.ui.fragment.account.AddressEditDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.account.CardEditDialogFragment;
import com.dranelix.android.apps.ui.fragment.account.CardEditDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.account.WalletFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.checkout.CheckoutAddressesFragment;
import com.dranelix.android.apps.ui.fragment.checkout.CheckoutAddressesFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.checkout.CheckoutFragment;
import com.dranelix.android.apps.ui.fragment.checkout.CheckoutFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.checkout.CheckoutItemsFragment;
import com.dranelix.android.apps.ui.fragment.checkout.CheckoutItemsFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.checkout.PaymentMethodsFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.checkout.ShippingMethodsFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.FabFilterDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.FabFilterDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.LoginNewDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.RegisterNewDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.drawer.BagDrawerNewFragment;
import com.dranelix.android.apps.ui.fragment.drawer.BagDrawerNewFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.event.EventNewFragment;
import com.dranelix.android.apps.ui.fragment.event.EventNewFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsNewFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListNewFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.search.SearchNewFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.account.AccountDetailsPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.account.AddressBookPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.account.AddressEditDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.account.CardEditDialogPresenter;
import com.dranelix.android.apps.ui.presenter.account.CardEditDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.account.WalletPresenter;
import com.dranelix.android.apps.ui.presenter.account.WalletPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.checkout.CheckoutAddressesPresenter;
import com.dranelix.android.apps.ui.presenter.checkout.CheckoutAddressesPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.checkout.CheckoutItemsPresenter;
import com.dranelix.android.apps.ui.presenter.checkout.CheckoutItemsPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.checkout.CheckoutPresenter;
import com.dranelix.android.apps.ui.presenter.checkout.CheckoutPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.checkout.PaymentMethodsPresenter;
import com.dranelix.android.apps.ui.presenter.checkout.PaymentMethodsPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.checkout.ShippingMethodsPresenter;
import com.dranelix.android.apps.ui.presenter.checkout.ShippingMethodsPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.FabFilterDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.FabFilterDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.LoginNewDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.LoginNewDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.RegisterDialogNewPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.RegisterDialogNewPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.drawer.BagDrawerNewPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.event.EventNewPresenter;
import com.dranelix.android.apps.ui.presenter.event.EventNewPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.product_details.ProductDetailsNewPresenter;
import com.dranelix.android.apps.ui.presenter.product_details.ProductDetailsNewPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.product_list.ProductListNewPresenter;
import com.dranelix.android.apps.ui.presenter.product_list.ProductListNewPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.search.SearchNewPresenter;
import com.dranelix.android.apps.ui.presenter.search.SearchNewPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.subcategories.SubCategoriesNewPresenter;
import com.dranelix.android.apps.ui.presenter.subcategories.SubCategoriesNewPresenter_Factory_Factory;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.AnalyticsUtils_MembersInjector;
import com.dranelix.android.apps.utils.BagUtils;
import com.dranelix.android.apps.utils.BagUtils_MembersInjector;
import com.dranelix.android.apps.utils.CountryUtils;
import com.dranelix.android.apps.utils.CountryUtils_MembersInjector;
import com.dranelix.android.apps.utils.DateUtils;
import com.dranelix.android.apps.utils.DateUtils_MembersInjector;
import com.dranelix.android.apps.utils.LegacyApiUtils_MembersInjector;
import com.dranelix.android.apps.utils.LoggingUtils_MembersInjector;
import com.dranelix.android.apps.utils.injection.UtilsModule_ProvideNotificationUtilsFactory;
import com.obrario.wcs.shippingmethods.getshippingmethods.GetShippingMethodsFactory_Factory;
import com.obrario.wcs.shippingmethods.updateshippinginfo.UpdateShippingInfoFactory_Factory;
import com.obrario.wcs.user.updateuserdetails.UpdateUserDetailsFactory_Factory;
import com.obrario.wcs.wishlist.addtoprimary.AddToPrimaryWishListFactory;
import com.obrario.wcs.wishlist.addtoprimary.AddToPrimaryWishListFactory_Factory;
import com.obrario.wcs.wishlist.removefromprimary.RemoveFromPrimaryWishListFactory_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Holds the object graph behind NapApplicationComponent. Each Provider field either creates a
 * fresh object on every get() or, when wrapped in DoubleCheck.provider, creates it on first get()
 * and returns that same instance for the life of this component. Each MembersInjector field fills
 * the injectable fields of an instance that something else has already constructed.
 */
public final class DaggerNapApplicationComponent implements NapApplicationComponent {
  private MembersInjector<AbandonedBagNotificationService> abandonedBagNotificationServiceMembersInjector;

  private MembersInjector<AccountDetailsFragment> accountDetailsFragmentMembersInjector;

  private Provider<AccountObservables> accountObservablesProvider;

  private Provider<AddToPrimaryWishListFactory> addToPrimaryWishListFactoryProvider;

  private MembersInjector<AddressBookFragment> addressBookFragmentMembersInjector;

  private MembersInjector<AddressEditDialogFragment> addressEditDialogFragmentMembersInjector;

  private MembersInjector<AnalyticsUtils> analyticsUtilsMembersInjector;

  private MembersInjector<BagDrawerNewFragment> bagDrawerNewFragmentMembersInjector;

  private Provider<BagNewFlow> bagNewFlowProvider;

  private Provider<BagNewObservables> bagNewObservablesProvider;

  private Provider<BagPriceAppSetting> bagPriceAppSettingProvider;

  private Provider<BagPriceStateFlow> bagPriceStateFlowProvider;

  private Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider;

  private MembersInjector<BagUtils> bagUtilsMembersInjector;

  private MembersInjector<CardEditDialogFragment> cardEditDialogFragmentMembersInjector;

  private MembersInjector<CheckoutAddressesFragment> checkoutAddressesFragmentMembersInjector;

  private MembersInjector<CheckoutFragment> checkoutFragmentMembersInjector;

  private MembersInjector<CheckoutItemsFragment> checkoutItemsFragmentMembersInjector;

  private Provider<CountryChangedNewStateFlow> countryChangedNewStateFlowProvider;

  private Provider<CountryOldObservables> countryOldObservablesProvider;

  private MembersInjector<CountryUtils> countryUtilsMembersInjector;

  private MembersInjector<DateUtils> dateUtilsMembersInjector;

  private MembersInjector<EventNewFragment> eventNewFragmentMembersInjector;

  private MembersInjector<FabFilterDialogFragment> fabFilterDialogFragmentMembersInjector;

  /**
   * The numeric suffix only tells apart fields sharing the base name factoryProvider. The type
   * argument, not the number, shows what each one supplies, and the numbers do not follow
   * declaration order.
   */
  private Provider<ShippingInfoObservables.UpdateShippingInfoBuilder.Factory> factoryProvider100;

  private Provider<UpdateShippingAddressFlow.Factory> factoryProvider101;

  private Provider<UpdateShippingMethodFlow.Factory> factoryProvider102;

  private Provider<AddPaymentMethodFlow.Factory> factoryProvider103;

  private Provider<UpdatePaymentMethodFlow.Factory> factoryProvider104;

  private Provider<GetCheckoutFlow.Factory> factoryProvider105;

  private Provider<CheckoutPresenter.Factory> factoryProvider106;

  private Provider<CheckoutAddressesPresenter.Factory> factoryProvider107;

  private Provider<CheckoutItemsPresenter.Factory> factoryProvider108;

  private Provider<EventNewPresenter.Factory> factoryProvider109;

  private Provider<FabFilterDialogPresenter.Factory> factoryProvider110;

  private Provider<LoginNewFlow.Factory> factoryProvider111;

  private Provider<LoginNewDialogPresenter.Factory> factoryProvider112;

  private Provider<AddCardToWalletFlow.Factory> factoryProvider113;

  private Provider<AddCardToCheckoutFlow.Factory> factoryProvider114;

  private Provider<UpdateCardFlow.Factory> factoryProvider115;

  private Provider<CardEditDialogPresenter.Factory> factoryProvider116;

  private Provider<RemoveCardFlow.Factory> factoryProvider117;

  private Provider<WalletPresenter.Factory> factoryProvider118;

  private Provider<PaymentMethodsPresenter.Factory> factoryProvider119;

  private Provider<ProductListFlow.Factory> factoryProvider120;

  private Provider<ProductListNewPresenter.Factory> factoryProvider121;

  private Provider<RegisterNewFlow.Factory> factoryProvider122;

  private Provider<GdprSchemaNewFlow.Factory> factoryProvider123;

  private Provider<RegisterDialogNewPresenter.Factory> factoryProvider124;

  private Provider<GetSuggestionsFlow.Factory> factoryProvider125;

  private Provider<SearchSuggestionAdapter.Factory> factoryProvider126;

  private Provider<SearchNewPresenter.Factory> factoryProvider127;

  private Provider<ShippingMethodsPresenter.Factory> factoryProvider128;

  private Provider<SubCategoriesNewPresenter.Factory> factoryProvider129;

  private Provider<ProductDetailsNewFlow.Factory> factoryProvider44;

  private Provider<BagTransactionNewFlow.Factory> factoryProvider83;

  private Provider<WishListNewObservables.AllWishListItemsRequestBuilder.Factory> factoryProvider84;

  private Provider<WishListTransactionNewFlow.Factory> factoryProvider85;

  private Provider<GetProductRecommendationsFlow.Factory> factoryProvider86;

  private Provider<ProductDetailsNewPresenter.Factory> factoryProvider87;

  /**
   * Fills one slice of the graph. Order matters: each create() call receives the current value of
   * every field passed to it, so a provider field must be assigned before any statement that
   * passes it. Reassigning the field afterwards does not reach factories already built. Every
   * field read here but not assigned here must already be set before this method runs.
   */
  private void initialize6(final Builder builder) {
    this.dateUtilsMembersInjector = DateUtils_MembersInjector.create(this.provideOldCountryAppSettingProvider, this.provideLanguageOldAppSettingProvider);
    // Scoped with DoubleCheck, so AnalyticsUtils and any other consumer share one notification
    // utils instance. It must be assigned here, before the AnalyticsUtils injector on the next
    // line captures it.
    this.provideNotificationUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideNotificationUtilsFactory.create(builder.utilsModule));
    // bagTotalPriceAppSettingProvider is read, not assigned, in this method, so it must already be
    // set when this runs.
    this.analyticsUtilsMembersInjector = AnalyticsUtils_MembersInjector.create(this.provideIsTabletProvider, this.provideOldCountryAppSettingProvider, this.provideConnectivityManagerProvider, this.provideSessionManagerProvider, this.provideLanguageOldAppSettingProvider, this.provideBrandProvider, this.provideAccountAppSettingProvider, this.bagTotalPriceAppSettingProvider, this.provideBasketProvider, this.provideBagTransactionDaoProvider, this.provideNotificationUtilsProvider);
    // Assigned before LegacyApiUtils_MembersInjector on the next line, which captures it. The
    // DoubleCheck wrapper gives every reader the same setting object over the shared preference
    // store.
    this.provideLegacyApiAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideLegacyApiAppSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
    this.legacyApiUtilsMembersInjector = LegacyApiUtils_MembersInjector.create(this.provideLegacyApiAppSettingProvider, this.provideAppSessionStoreProvider, this.provideSessionManagerProvider);
    this.loggingUtilsMembersInjector = LoggingUtils_MembersInjector.create(this.provideHttpLoggingAppSettingProvider);
    // Assigned before the CountryUtils injector below, which is its reader in this method.
    this.provideServiceMessagesStateAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideServiceMessagesStateAppSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
    this.countryUtilsMembersInjector = CountryUtils_MembersInjector.create(this.provideLocaleAppSettingProvider, this.provideAppSessionStoreProvider, this.provideLanguageOldAppSettingProvider, this.provideLanguageNewAppSettingProvider, this.provideOldCountryAppSettingProvider, this.provideCountryNewAppSettingProvider, this.provideServiceMessagesStateAppSettingProvider, this.provideBrandProvider, this.provideCountryDao$app_napReleaseProvider, this.provideDebugConfigurationAppSettingProvider);
    // This one is not scoped. BagUtils and BagPriceStateFlow each get their own BagPriceAppSetting
    // instance from it, and both instances sit on the same key-value store. noOp() means the new
    // object gets no field injection after construction.
    this.bagPriceAppSettingProvider = BagPriceAppSetting_Factory.create(MembersInjectors.noOp(), this.provideKeyValueStoreProvider);
    // Scoped, so BagUtils and AbandonedBagNotificationService read and write through one shared
    // last-modified setting instance. It must be assigned before both injectors that capture it.
    this.provideBagLastModifiedAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideBagLastModifiedAppSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
    this.bagUtilsMembersInjector = BagUtils_MembersInjector.create(this.provideBagCountAppSettingProvider, this.bagPriceAppSettingProvider, this.provideBagLastModifiedAppSettingProvider);
    // Assigned ahead of the AbandonedBagNotificationService injector, its reader in this method.
    this.provideAbbaNotificationTimeAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideAbbaNotificationTimeAppSettingFactory.create(builder.persistenceModule, this.provideSharedPreferenceStoreProvider));
    this.abandonedBagNotificationServiceMembersInjector = AbandonedBagNotificationService_MembersInjector.create(this.itemSyncManagerProvider, this.provideImageUrlFactoryProvider, this.provideBagLastModifiedAppSettingProvider, this.provideBagCountAppSettingProvider, this.provideAbbaNotificationTimeAppSettingProvider, this.userAppSettingProvider, this.provideAccountAppSettingProvider, this.getBagFactoryProvider, this.provideLanguageOldAppSettingProvider, this.provideLanguageNewAppSettingProvider);
    // Assigned early because two later presenter factories capture it: ProductDetailsNewPresenter
    // and BagDrawerNewPresenter. Moving it below them would hand them a stale field value.
    // bagNewObservablesProvider must already be set.
    this.factoryProvider83 = BagTransactionNewFlow_Factory_Factory.create(this.bagNewObservablesProvider);
    // One scoped wish-list client, shared by the all-items request, the primary-list provider and
    // the add and remove factories that follow.
    this.provideInternalWishListClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalWishListClientFactory.create(builder.apiObservableNewModule, this.provideApiClientFactoryProvider2));
    this.provideGetAllWishListsItemsProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideGetAllWishListsItemsFactory.create(builder.apiObservableNewModule, this.provideInternalWishListClientProvider, this.sessionHandlingCallFactoryProvider, this.provideStoreInfoProvider));
    // Must come after provideGetAllWishListsItemsProvider, whose value it captures.
    this.factoryProvider84 = WishListNewObservables_AllWishListItemsRequestBuilder_Factory_Factory.create(this.provideGetAllWishListsItemsProvider);
    this.providePrimaryWishListProvider = DoubleCheck.provider(ApiObservableNewModule_ProvidePrimaryWishListFactory.create(builder.apiObservableNewModule, this.provideInternalWishListClientProvider, this.sessionHandlingCallFactoryProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider));
    // Unscoped, so a new AddToPrimaryWishListFactory is built on each get(), while the client it
    // wraps stays the scoped one.
    this.addToPrimaryWishListFactoryProvider = AddToPrimaryWishListFactory_Factory.create(this.provideInternalWishListClientProvider, this.sessionHandlingCallFactoryProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider);
    this.removeFromPrimaryWishListFactoryProvider = RemoveFromPrimaryWishListFactory_Factory.create(this.provideInternalWishListClientProvider, this.sessionHandlingCallFactoryProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider);
    // Unscoped as well. Each get() builds a new WishListNewObservables, but its four parts come
    // from the providers above, and two of those are scoped and therefore shared. All four must be
    // assigned before this line.
    this.wishListNewObservablesProvider = WishListNewObservables_Factory.create(this.factoryProvider84, this.providePrimaryWishListProvider, this.addToPrimaryWishListFactoryProvider, this.removeFromPrimaryWishListFactoryProvider);
    // Captured later by both ProductDetailsNewPresenter and BagDrawerNewPresenter.
    this.factoryProvider85 = WishListTransactionNewFlow_Factory_Factory.create(this.wishListNewObservablesProvider);
    this.factoryProvider86 = GetProductRecommendationsFlow_Factory_Factory.create(this.provideWcsObservablesProvider);
    // Scoped country repository factory. ProductDetailsNewPresenter, BagDrawerNewPresenter and
    // CheckoutPresenter all receive this same provider.
    this.provideCountryRepositoryFactoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCountryRepositoryFactoryFactory.create(builder.repositoryModule, this.provideCountryDao$app_napReleaseProvider, this.getCountriesRunnableProvider, this.provideCountryNewAppSettingProvider));
    // Every provider here must already be assigned. factoryProvider44 and the other fields not set
    // in this method come from earlier setup.
    this.factoryProvider87 = ProductDetailsNewPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.userChangedStateFlowProvider, this.factoryProvider44, this.factoryProvider83, this.factoryProvider85, this.factoryProvider86, this.provideCurrencyRateRepositoryProvider, this.provideApproxPriceAppSettingProvider, this.provideAppSessionStoreProvider, this.provideCountryRepositoryFactoryProvider, this.provideLanguageNewAppSettingProvider, this.provideCountryNewAppSettingProvider, this.provideEnvironmentAppSettingProvider, this.provideIsTabletProvider);
    // Reads the field without "this." and still gets the value just assigned on the line above.
    this.productDetailsNewFragmentMembersInjector = ProductDetailsNewFragment_MembersInjector.create(factoryProvider87);
    // Must precede AccountDetailsPresenter's factory, which captures it.
    this.factoryProvider88 = UpdateAccountDetailsFlow_Factory_Factory.create(this.provideLoginNewObservablesProvider);
    this.updateUserDetailsFactoryProvider = UpdateUserDetailsFactory_Factory.create(this.provideInternalUserClientProvider, this.sessionHandlingCallFactoryProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider);
    // updateUserDetailsFactoryProvider is unscoped, so each get() yields a new
    // UpdateUserDetailsFactory.
    this.factoryProvider89 = AccountDetailsPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.getAccountDetailsFlowProvider, this.factoryProvider88, this.updateUserDetailsFactoryProvider, this.provideCountriesRepositoryProvider, this.provideCountryNewAppSettingProvider);
    this.accountDetailsFragmentMembersInjector = AccountDetailsFragment_MembersInjector.create(factoryProvider89);
    this.factoryProvider90 = AccountRemoveAddressFlow_Factory_Factory.create(this.accountObservablesProvider);
    // The addresses flow is scoped, so every AddressBookPresenter created through
    // factoryProvider91 shares one flow instance.
    this.provideAccountGetAddressesFlowProvider = DoubleCheck.provider(FlowModule_ProvideAccountGetAddressesFlowFactory.create(builder.flowModule, this.accountObservablesProvider));
    this.factoryProvider91 = AddressBookPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.factoryProvider90, this.provideAccountGetAddressesFlowProvider);
    this.addressBookFragmentMembersInjector = AddressBookFragment_MembersInjector.create(factoryProvider91);
    // factoryProvider92 and factoryProvider93 must both exist before the address edit presenter
    // factory captures them.
    this.factoryProvider92 = AccountAddAddressFlow_Factory_Factory.create(this.accountObservablesProvider);
    this.factoryProvider93 = AccountUpdateAddressFlow_Factory_Factory.create(this.accountObservablesProvider);
    this.factoryProvider94 = AddressEditDialogPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.factoryProvider92, this.factoryProvider93, this.provideCountriesRepositoryProvider, this.provideCountryNewAppSettingProvider, this.userAppSettingProvider);
    // Also takes countryOldObservablesProvider and the old language setting, which are assigned
    // outside this method.
    this.addressEditDialogFragmentMembersInjector = AddressEditDialogFragment_MembersInjector.create(this.provideLanguageOldAppSettingProvider, this.factoryProvider94, this.countryOldObservablesProvider);
    // factoryProvider95 is shared. Both BagDrawerNewPresenter and CheckoutPresenter capture it, so
    // it has to come before both.
    this.factoryProvider95 = BagOrderMessagesFlow_Factory_Factory.create(this.bagNewObservablesProvider);
    // BagPriceStateFlow gets a separate BagPriceAppSetting from the unscoped provider, not the
    // instance BagUtils holds.
    this.bagPriceStateFlowProvider = BagPriceStateFlow_Factory.create(MembersInjectors.noOp(), this.provideSharedPreferenceChangeObservableProvider, this.bagPriceAppSettingProvider);
    this.countryChangedNewStateFlowProvider = CountryChangedNewStateFlow_Factory.create(MembersInjectors.noOp(), this.provideSharedPreferenceChangeObservableProvider, this.provideCountryNewAppSettingProvider);
    // factoryProvider96 and factoryProvider97 must be set before the bag drawer presenter factory
    // captures them.
    this.factoryProvider96 = SetPromotionFlow_Factory_Factory.create(this.bagNewObservablesProvider);
    this.factoryProvider97 = DeletePromotionFlow_Factory_Factory.create(this.bagNewObservablesProvider);
    // Gathers bag, wish-list, promotion and state-flow providers. Every argument has to be
    // assigned above this line.
    this.factoryProvider98 = BagDrawerNewPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.provideLanguageNewAppSettingProvider, this.factoryProvider95, this.factoryProvider83, this.bagPriceStateFlowProvider, this.factoryProvider85, this.languageChangedStateFlowProvider, this.countryChangedNewStateFlowProvider, this.userChangedStateFlowProvider, this.factoryProvider96, this.factoryProvider97, this.provideCountryRepositoryFactoryProvider);
    // The bag count setting is read outside this method and must already be set.
    this.bagDrawerNewFragmentMembersInjector = BagDrawerNewFragment_MembersInjector.create(factoryProvider98, this.provideBagCountAppSettingProvider);
    // Shipping-method and shipping-info factories are unscoped. They share the bag client and
    // session providers assigned elsewhere.
    this.getShippingMethodsFactoryProvider = GetShippingMethodsFactory_Factory.create(this.provideInternalBagClientProvider, this.sessionHandlingCallFactoryProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider);
    this.factoryProvider99 = ShippingInfoObservables_ShippingMethodsBuilder_Factory_Factory.create(this.getShippingMethodsFactoryProvider);
    this.updateShippingInfoFactoryProvider = UpdateShippingInfoFactory_Factory.create(this.provideInternalBagClientProvider, this.sessionHandlingCallFactoryProvider, this.provideSessionStoreProvider, this.provideStoreInfoProvider);
    this.factoryProvider100 = ShippingInfoObservables_UpdateShippingInfoBuilder_Factory_Factory.create(this.updateShippingInfoFactoryProvider);
    // Needs factoryProvider99 and factoryProvider100 first. ShippingInfoObservables itself is
    // unscoped, so each flow factory below gets a new one on each get().
    this.shippingInfoObservablesProvider = ShippingInfoObservables_Factory.create(this.factoryProvider99, this.factoryProvider100);
    this.factoryProvider101 = UpdateShippingAddressFlow_Factory_Factory.create(this.shippingInfoObservablesProvider);
    this.factoryProvider102 = UpdateShippingMethodFlow_Factory_Factory.create(this.shippingInfoObservablesProvider);
    this.factoryProvider103 = AddPaymentMethodFlow_Factory_Factory.create(this.accountObservablesProvider);
    this.factoryProvider104 = UpdatePaymentMethodFlow_Factory_Factory.create(this.accountObservablesProvider);
    this.factoryProvider105 = GetCheckoutFlow_Factory_Factory.create(this.accountObservablesProvider);
    // Depends on the bag order messages flow and the shipping and payment flow factories above.
    // Their order among themselves does not matter, but all must precede this line.
    this.factoryProvider106 = CheckoutPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.factoryProvider95, this.factoryProvider101, this.factoryProvider102, this.factoryProvider103, this.factoryProvider104, this.factoryProvider105, this.provideCountryNewAppSettingProvider, this.provideLanguageNewAppSettingProvider, this.provideCountryRepositoryFactoryProvider, this.userChangedStateFlowProvider);
    this.checkoutFragmentMembersInjector = CheckoutFragment_MembersInjector.create(factoryProvider106);
    // Unscoped, with noOp() member injection, so each CheckoutAddressesPresenter built through
    // factoryProvider107 can receive its own BagNewFlow.
    this.bagNewFlowProvider = BagNewFlow_Factory.create(MembersInjectors.noOp(), this.bagNewObservablesProvider);
    this.factoryProvider107 = CheckoutAddressesPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.bagNewFlowProvider, this.provideCountryNewAppSettingProvider);
    this.checkoutAddressesFragmentMembersInjector = CheckoutAddressesFragment_MembersInjector.create(factoryProvider107);
    this.factoryProvider108 = CheckoutItemsPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider);
    this.checkoutItemsFragmentMembersInjector = CheckoutItemsFragment_MembersInjector.create(factoryProvider108);
    // The core media client, env info, content-by-page factory, event observables and events flow
    // form a chain of scoped providers. Each one captures the one before it, so this order must
    // hold.
    this.provideInternalCoreMediaClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalCoreMediaClientFactory.create(builder.apiObservableNewModule, this.provideApiClientFactoryProvider2));
    // Scoped, so the env info is built once per component from the language setting and tablet
    // flag providers.
    this.provideEnvInfoProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideEnvInfoFactory.create(builder.apiObservableNewModule, this.provideLanguageNewAppSettingProvider, this.provideIsTabletProvider));
    this.provideGetContentByPageFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideGetContentByPageFactoryFactory.create(builder.apiObservableNewModule, this.provideInternalCoreMediaClientProvider, this.provideStoreInfoProvider, this.provideEnvInfoProvider));
    // provideGetCategoryKeyForTypeFactoryProvider is assigned outside this method and must already
    // exist.
    this.provideEventNewObservablesProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideEventNewObservablesFactory.create(builder.apiObservableNewModule, this.provideGetContentByPageFactoryProvider, this.provideGetCategoryKeyForTypeFactoryProvider));
    this.provideEventsNewFlowProvider = DoubleCheck.provider(FlowModule_ProvideEventsNewFlowFactory.create(builder.flowModule, this.provideEventNewObservablesProvider));
    this.factoryProvider109 = EventNewPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.provideCountryNewAppSettingProvider, this.provideEnvironmentAppSettingProvider, this.provideEventsNewFlowProvider);
    this.eventNewFragmentMembersInjector = EventNewFragment_MembersInjector.create(factoryProvider109);
    this.factoryProvider110 = FabFilterDialogPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider);
    // The language setting comes first and the presenter factory second. That order matches the
    // injector's parameter order, so swapping two arguments of compatible type would go unnoticed
    // by the compiler.
    this.fabFilterDialogFragmentMembersInjector = FabFilterDialogFragment_MembersInjector.create(this.provideLanguageOldAppSettingProvider, factoryProvider110);
    this.factoryProvider111 = LoginNewFlow_Factory_Factory.create(this.provideLoginNewObservablesProvider);
    this.factoryProvider112 = LoginNewDialogPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.factoryProvider111);
    // provideBrandProvider is read without "this.". It is the same field and must already be set.
    this.loginNewDialogFragmentMembersInjector = LoginNewDialogFragment_MembersInjector.create(this.provideLanguageOldAppSettingProvider, factoryProvider112, provideBrandProvider);
    this.factoryProvider113 = AddCardToWalletFlow_Factory_Factory.create(this.accountObservablesProvider);
    this.factoryProvider114 = AddCardToCheckoutFlow_Factory_Factory.create(this.accountObservablesProvider);
    this.factoryProvider115 = UpdateCardFlow_Factory_Factory.create(this.accountObservablesProvider);
    // The wallet flow, checkout flow and update card flow factories must exist before this
    // presenter factory captures them.
    this.factoryProvider116 = CardEditDialogPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.factoryProvider113, this.factoryProvider114, this.factoryProvider115, this.provideCountriesRepositoryProvider, this.provideCountryNewAppSettingProvider);
    this.cardEditDialogFragmentMembersInjector = CardEditDialogFragment_MembersInjector.create(this.provideLanguageOldAppSettingProvider, factoryProvider116);
    // Unlike the addresses flow above, this flow provider is not wrapped in DoubleCheck, so every
    // get() asks the module for a wallet flow.
    this.provideGetWalletFlowProvider = FlowModule_ProvideGetWalletFlowFactory.create(builder.flowModule, this.accountObservablesProvider);
    this.factoryProvider117 = RemoveCardFlow_Factory_Factory.create(this.accountObservablesProvider);
    this.factoryProvider118 = WalletPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.provideGetWalletFlowProvider, this.factoryProvider117);
    this.walletFragmentMembersInjector = WalletFragment_MembersInjector.create(factoryProvider118);
    this.factoryProvider119 = PaymentMethodsPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider);
    this.paymentMethodsFragmentMembersInjector = PaymentMethodsFragment_MembersInjector.create(factoryProvider119);
    // Captures provideWcsObservablesProvider, which is also used by the recommendations and
    // suggestions flows.
    this.factoryProvider120 = ProductListFlow_Factory_Factory.create(this.provideWcsObservablesProvider);
    this.factoryProvider121 = ProductListNewPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.factoryProvider120, this.provideStateManagerProvider);
    this.productListNewFragmentMembersInjector = ProductListNewFragment_MembersInjector.create(this.provideIsTabletProvider, factoryProvider121);
    this.factoryProvider122 = RegisterNewFlow_Factory_Factory.create(this.provideLoginNewObservablesProvider);
    this.factoryProvider123 = GdprSchemaNewFlow_Factory_Factory.create(this.provideLoginNewObservablesProvider);
    // provideBrandProvider is read without "this.". It is the same field.
    this.factoryProvider124 = RegisterDialogNewPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.factoryProvider122, this.factoryProvider123, provideBrandProvider, this.provideCountriesRepositoryProvider, this.provideCountryNewAppSettingProvider, this.provideLanguageNewAppSettingProvider);
    this.registerNewDialogFragmentMembersInjector = RegisterNewDialogFragment_MembersInjector.create(this.provideLanguageOldAppSettingProvider, factoryProvider124);
    this.factoryProvider125 = GetSuggestionsFlow_Factory_Factory.create(this.provideWcsObservablesProvider);
    // Unscoped, so the suggestion adapter factory and the search presenter each get their own
    // history setting object, both backed by the same key-value store.
    this.searchSuggestionHistoryAppSettingProvider = SearchSuggestionHistoryAppSetting_Factory.create(MembersInjectors.noOp(), this.provideKeyValueStoreProvider);
    this.factoryProvider126 = SearchSuggestionAdapter_Factory_Factory.create(this.searchSuggestionHistoryAppSettingProvider);
    // factoryProvider125, factoryProvider126 and the history setting provider must be assigned
    // before this line.
    this.factoryProvider127 = SearchNewPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider, this.factoryProvider125, this.factoryProvider126, this.searchSuggestionHistoryAppSettingProvider, this.provideDesignerRepositoryProvider);
    this.searchNewFragmentMembersInjector = SearchNewFragment_MembersInjector.create(factoryProvider127);
    this.factoryProvider128 = ShippingMethodsPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider);
    this.shippingMethodsFragmentMembersInjector = ShippingMethodsFragment_MembersInjector.create(factoryProvider128);
    this.factoryProvider129 = SubCategoriesNewPresenter_Factory_Factory.create(MembersInjectors.noOp(), this.provideUncaughtExceptionHandlerProvider, this.provideConnectivityFlowProvider);
  }
}
