package com.dranelix.android.apps.injection;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideCountryApiClientFactory;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideFilterConverterFactory;
import com.dranelix.android.apps.core.api.injection.ApiClientModule_ProvideLoginApiClientFactory;
import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.apps.core.database.manager.CountryManager;
import com.dranelix.android.apps.core.database.manager.CountryManager_Factory;
import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.database.room.AppDatabase;
import com.dranelix.android.apps.core.database.room.dao.CountryDao;
import com.dranelix.android.apps.core.database.room.injection.RepositoryModule_ProvideCountriesRepositoryFactory;
import com.dranelix.android.apps.core.database.room.injection.RepositoryModule_ProvideCurrencyRateRepositoryFactory;
import com.dranelix.android.apps.core.database.room.injection.RepositoryModule_ProvideDesignerRepositoryFactory;
import com.dranelix.android.apps.core.database.room.injection.RoomModule_ProvideAppDatabase$app_napReleaseFactory;
import com.dranelix.android.apps.core.database.room.injection.RoomModule_ProvideCountryDao$app_napReleaseFactory;
import com.dranelix.android.apps.core.database.room.injection.RoomModule_ProvideCurrencyRateDao$app_napReleaseFactory;
import com.dranelix.android.apps.core.database.room.injection.RoomModule_ProvideDesignerDao$app_napReleaseFactory;
import com.dranelix.android.apps.core.database.room.injection.RoomModule_ProvideLanguageDao$app_napReleaseFactory;
import com.dranelix.android.apps.core.persistence.AppSessionStore;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideApproxPriceAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideDebugConfigurationAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideEnableSmartLockAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideNotificationPreferenceAppSettingFactory;
import com.dranelix.android.apps.core.persistence.injection.PersistenceModule_ProvideOnBoardingAppSettingFactory;
import com.dranelix.android.apps.core.persistence.settings.ApproxPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.ClearanceEventGatedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.DowntimeAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.AccountObservables;
import com.dranelix.android.apps.core.rx.observable.api.AccountObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.api.LadObservables;
import com.dranelix.android.apps.core.rx.observable.api.LadObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.api.legacy.BagOldObservables;
import com.dranelix.android.apps.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.android.apps.core.rx.observable.api.legacy.CountryOldObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.apps.core.rx.observable.api.legacy.LoginOldObservables_Factory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideAddCardToWalletFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideCommonApiClientFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideCommonApiUrlManagerFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetContactDetailsRequestFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetCountriesRequestFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetDesignersFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetStatesRequestFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideGetWalletFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalAccountClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalCaptchaClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalCategoryClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalContactDetailsClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalCountryClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalDesignerClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalVaultClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideInternalWalletClientFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideNaptchaApiClientFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideNaptchaUrlManagerFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideUpdatePaymentMethodFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideVaultApiClientFactoryFactory;
import com.dranelix.android.apps.core.rx.observable.injection.ApiObservableNewModule_ProvideVaultUrlManagerFactory;
import com.dranelix.android.apps.core.rx.observable.link.LinkObservables;
import com.dranelix.android.apps.core.rx.observable.link.LinkObservables_Factory;
import com.dranelix.android.apps.ui.activity.BlockingActivity;
import com.dranelix.android.apps.ui.activity.BlockingActivity_MembersInjector;
import com.dranelix.android.apps.ui.activity.BootstrapActivity;
import com.dranelix.android.apps.ui.activity.BootstrapActivity_MembersInjector;
import com.dranelix.android.apps.ui.activity.FullScreenGalleryActivity;
import com.dranelix.android.apps.ui.activity.FullScreenGalleryActivity_MembersInjector;
import com.dranelix.android.apps.ui.activity.FullScreenNewGalleryActivity;
import com.dranelix.android.apps.ui.activity.FullScreenNewGalleryActivity_MembersInjector;
import com.dranelix.android.apps.ui.activity.MediaPlayerActivity;
import com.dranelix.android.apps.ui.activity.MediaPlayerActivity_MembersInjector;
import com.dranelix.android.apps.ui.activity.SearchActivity_MembersInjector;
import com.dranelix.android.apps.ui.activity.UserConsentActivity_MembersInjector;
import com.dranelix.android.apps.ui.activity.WebViewNewActivity_MembersInjector;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity_MembersInjector;
import com.dranelix.android.apps.ui.activity.base.BaseLandingActivity;
import com.dranelix.android.apps.ui.activity.base.BaseLandingActivity_MembersInjector;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity_MembersInjector;
import com.dranelix.android.apps.ui.flow.PasswordRecoveryFlow;
import com.dranelix.android.apps.ui.flow.PasswordRecoveryFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.account.GetAccountDetailsFlow;
import com.dranelix.android.apps.ui.flow.account.GetAccountDetailsFlow_Factory;
import com.dranelix.android.apps.ui.flow.country.ChangeCountrySubjectUiFlow;
import com.dranelix.android.apps.ui.flow.country.ChangeCountrySubjectUiFlow_Factory_Factory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideBagCountStateFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideConfigurationFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideCountryFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideExchangeCurrenciesFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideLoginNewFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideLoginSubjectFlowFactory;
import com.dranelix.android.apps.ui.flow.injection.FlowModule_ProvideReLoginFlowFactory;
import com.dranelix.android.apps.ui.flow.state.BagCountStateFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.user.ConfigurationFlow;
import com.dranelix.android.apps.ui.fragment.dialog.ChangeApproxPriceDefaultDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.ChangeApproxPriceDefaultDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.dialog.PasswordRecoveryDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.PasswordRecoveryDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.ChangeApproxPriceDefaultDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.ChangeApproxPriceDefaultDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.PasswordRecoveryDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.PasswordRecoveryDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.ChangeCountryOldDialogPresenter;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.ChangeCountryOldDialogPresenter_Factory_Factory;
import com.dranelix.android.apps.ui.repository.CountriesRepository;
import com.dranelix.android.apps.ui.runnable.country.GetCountriesRunnable;
import com.dranelix.android.apps.ui.runnable.country.GetCountriesRunnable_Factory;
import com.dranelix.android.apps.ui.runnable.currency.GetCurrencyRatesRunnable;
import com.dranelix.android.apps.ui.runnable.currency.GetCurrencyRatesRunnable_Factory;
import com.dranelix.android.apps.ui.runnable.designer.GetDesignersRunnable;
import com.dranelix.android.apps.ui.runnable.designer.GetDesignersRunnable_Factory;
import com.dranelix.android.apps.utils.UrlFilterUtils_Factory;
import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.country.client.CountryApiClient;
import com.dranelix.api.client.country.injection.ClientModule_ProvideMrpCountryApiClientFactory;
import com.dranelix.api.client.country.injection.ClientModule_ProvideNapCountryApiClientFactory;
import com.dranelix.api.client.country.injection.ClientModule_ProvideTonCountryApiClientFactory;
import com.dranelix.api.client.login.injection.ClientModule_ProvideMrpLoginApiClientFactory;
import com.dranelix.api.client.login.injection.ClientModule_ProvideMrpLoginClientFactory;
import com.dranelix.api.client.login.injection.ClientModule_ProvideNapLoginApiClientFactory;
import com.dranelix.api.client.login.injection.ClientModule_ProvideNapLoginClientFactory;
import com.dranelix.api.client.login.injection.ClientModule_ProvideRemoteConfigInternalClientFactory;
import com.dranelix.api.client.login.injection.ClientModule_ProvideTonLoginApiClientFactory;
import com.dranelix.api.client.login.injection.ClientModule_ProvideTonLoginClientFactory;
import com.obrario.sdk.core.apicalls.factory.ApiErrorParser;
import com.obrario.sdk.core.apicalls.factory.BaseUrlManager;
import com.obrario.sdk.core.apicalls.factory.CacheDirManager;
import com.obrario.wcs.account.address.addaddress.AddAddressFactory;
import com.obrario.wcs.account.address.addaddress.AddAddressFactory_Factory;
import com.obrario.wcs.account.address.getaddresses.GetAddressesFactory;
import com.obrario.wcs.account.address.getaddresses.GetAddressesFactory_Factory;
import com.obrario.wcs.account.address.removeaddress.RemoveAddressFactory_Factory;
import com.obrario.wcs.account.address.updateaddress.UpdateAddressFactory_Factory;
import com.obrario.wcs.bag.checkout.GetCheckoutFactory;
import com.obrario.wcs.bag.checkout.GetCheckoutFactory_Factory;
import com.obrario.wcs.paymentmethods.addpaymentmethod.AddPaymentMethodFactory;
import com.obrario.wcs.paymentmethods.addpaymentmethod.AddPaymentMethodFactory_Factory;
import com.obrario.wcs.session.newcaptcha.NewCaptchaFactory;
import com.obrario.wcs.session.newcaptcha.NewCaptchaFactory_Factory;
import com.obrario.wcs.session.verifycaptcha.VerifyCaptchaFactory_Factory;
import com.obrario.wcs.user.recoverpassword.RecoverPasswordFactory_Factory;
import com.obrario.wcs.wallet.addcard.AddCardToCheckoutFactory;
import com.obrario.wcs.wallet.addcard.AddCardToCheckoutFactory_Factory;
import com.obrario.wcs.wallet.addcard.AddCardToWalletFactory;
import com.obrario.wcs.wallet.removecard.RemoveCardFactory_Factory;
import com.obrario.wcs.wallet.updatecard.UpdateCardFactory_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Component implementation that keeps one Provider or MembersInjector per binding. Each field is
 * assigned once, and later assignments read earlier ones, so the fields form a dependency order. A
 * provider wrapped in DoubleCheck.provider builds its value on the first get() and returns that
 * same instance afterwards. An unwrapped factory builds a new instance on every get().
 */
public final class DaggerNapApplicationComponent implements NapApplicationComponent {

  private Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

  private Provider<AccountObservables> accountObservablesProvider;

  private Provider<AddAddressFactory> addAddressFactoryProvider;

  private Provider<AddCardToCheckoutFactory> addCardToCheckoutFactoryProvider;

  private Provider<AddPaymentMethodFactory> addPaymentMethodFactoryProvider;

  /**
   * Fully qualified because the country and login packages each have their own ApiClientProvider
   * class. The 5 and 6 suffixes match the clientModule5 and clientModule6 builder fields that feed
   * them.
   */
  private Provider<com.dranelix.api.client.country.ApiClientProvider> apiClientProvider5;

  private Provider<com.dranelix.api.client.login.ApiClientProvider> apiClientProvider6;

  private Provider<AppContextManager> appContextManagerProvider;

  private Provider<BagOldObservables> bagOldObservablesProvider;

  /**
   * Activities are created by Android, not by this component, so they get their dependencies by
   * field injection through injectMembers after creation, not through a constructor.
   */
  private MembersInjector<BaseActionBarActivity> baseActionBarActivityMembersInjector;

  private MembersInjector<BaseLandingActivity> baseLandingActivityMembersInjector;

  private MembersInjector<BaseShoppingActivity> baseShoppingActivityMembersInjector;

  private MembersInjector<BlockingActivity> blockingActivityMembersInjector;

  private MembersInjector<BootstrapActivity> bootstrapActivityMembersInjector;

  private MembersInjector<ChangeApproxPriceDefaultDialogFragment> changeApproxPriceDefaultDialogFragmentMembersInjector;

  private Provider<CountryManager> countryManagerProvider;

  private Provider<CountryOldObservables> countryOldObservablesProvider;

  private Provider<DowntimeAppSetting> downtimeAppSettingProvider;

  /**
   * The numeric suffixes only tell apart providers of nested classes that share the name Factory.
   * Go by the declared type, not the number.
   */
  private Provider<ChangeCountryOldDialogPresenter.Factory> factoryProvider10;

  private Provider<PasswordRecoveryFlow.Factory> factoryProvider6;

  private Provider<PasswordRecoveryDialogPresenter.Factory> factoryProvider7;

  private Provider<ChangeApproxPriceDefaultDialogPresenter.Factory> factoryProvider8;

  private Provider<ChangeCountrySubjectUiFlow.Factory> factoryProvider9;

  private MembersInjector<FullScreenGalleryActivity> fullScreenGalleryActivityMembersInjector;

  private MembersInjector<FullScreenNewGalleryActivity> fullScreenNewGalleryActivityMembersInjector;

  private Provider<GetAccountDetailsFlow> getAccountDetailsFlowProvider;

  private Provider<GetAddressesFactory> getAddressesFactoryProvider;

  private Provider<GetCheckoutFactory> getCheckoutFactoryProvider;

  private Provider<GetCountriesRunnable> getCountriesRunnableProvider;

  private Provider<GetCurrencyRatesRunnable> getCurrencyRatesRunnableProvider;

  private Provider<GetDesignersRunnable> getDesignersRunnableProvider;

  private Provider<ItemSyncManager> itemSyncManagerProvider;

  private Provider<LadObservables> ladObservablesProvider;

  private Provider<LinkObservables> linkObservablesProvider;

  private Provider<LoginOldObservables> loginOldObservablesProvider;

  private MembersInjector<MediaPlayerActivity> mediaPlayerActivityMembersInjector;

  private Provider<NewCaptchaFactory> newCaptchaFactoryProvider;

  private MembersInjector<PasswordRecoveryDialogFragment> passwordRecoveryDialogFragmentMembersInjector;

  private Provider<AccountAppSetting> provideAccountAppSettingProvider;

  private Provider<AddCardToWalletFactory> provideAddCardToWalletFactoryProvider;

  /**
   * This is the com.dranelix.api.client.core ApiClientFactory. provideApiClientFactoryProvider2 is a
   * different class from the com.obrario.sdk package, so the two cannot be swapped.
   */
  private Provider<ApiClientFactory> provideApiClientFactoryProvider;

  private Provider<com.obrario.sdk.core.apicalls.factory.ApiClientFactory> provideApiClientFactoryProvider2;

  private Provider<ApiErrorParser> provideApiErrorParserProvider;

  private Provider<AppDatabase> provideAppDatabase$app_napReleaseProvider;

  private Provider<AppSessionStore> provideAppSessionStoreProvider;

  private Provider<NapApplication> provideApplicationProvider;

  private Provider<ApproxPriceAppSetting> provideApproxPriceAppSettingProvider;

  private Provider<BagCountAppSetting> provideBagCountAppSettingProvider;

  private Provider<BagCountStateFlow> provideBagCountStateFlowProvider;

  private Provider<Brand> provideBrandProvider;

  private Provider<CacheDirManager> provideCacheDirManagerProvider;

  private Provider<ClearanceEventGatedAppSetting> provideClearanceEventGatedAppSettingProvider;

  /**
   * Same type as provideApiClientFactoryProvider2 but a separate binding, built from the common
   * API URL manager. Passing one where the other is expected still compiles, but it would point
   * calls at a different base URL setup.
   */
  private Provider<com.obrario.sdk.core.apicalls.factory.ApiClientFactory> provideCommonApiClientFactoryProvider;

  private Provider<BaseUrlManager> provideCommonApiUrlManagerProvider;

  private Provider<ConfigurationFlow> provideConfigurationFlowProvider;

  private Provider<ConnectivityStateFlow> provideConnectivityFlowProvider;

  private Provider<CountriesRepository> provideCountriesRepositoryProvider;

  private Provider<CountryApiClient> provideCountryApiClientProvider;

  private Provider<CountryDao> provideCountryDao$app_napReleaseProvider;

  /**
   * Every create call below copies the current value of each field it is given. A field read here
   * before its own assignment would be captured as null, not as its later value. So when lines are
   * reordered, each assignment must stay below every assignment it reads. Fields this method reads
   * but never assigns must already hold their providers when it runs.
   */
  private void initialize3(final Builder builder) {
    // The MRP, NAP and TON country clients are each built without DoubleCheck, so every get() on
    // them makes a new client. All three share the same session-handling and exchange-rate
    // providers.
    this.provideMrpCountryApiClientProvider = ClientModule_ProvideMrpCountryApiClientFactory.create(builder.clientModule5, provideMrpInternalClientProvider5, provideSessionHandlingCLientProvider, provideExchangeRateClientProvider);
    this.provideNapInternalClientProvider5 = com.dranelix.api.client.country.injection.ClientModule_ProvideNapInternalClientFactory.create(builder.clientModule5, provideApiClientFactoryProvider);
    this.provideNapCountryApiClientProvider = ClientModule_ProvideNapCountryApiClientFactory.create(builder.clientModule5, provideNapInternalClientProvider5, provideSessionHandlingCLientProvider, provideExchangeRateClientProvider);
    this.provideTonInternalClientProvider5 = com.dranelix.api.client.country.injection.ClientModule_ProvideTonInternalClientFactory.create(builder.clientModule5, provideApiClientFactoryProvider);
    this.provideTonCountryApiClientProvider = ClientModule_ProvideTonCountryApiClientFactory.create(builder.clientModule5, provideTonInternalClientProvider5, provideSessionHandlingCLientProvider, provideExchangeRateClientProvider);
    // MembersInjectors.noOp() means the ApiClientProvider gets no field injection after
    // construction. It receives the three brand-specific clients only through the factory
    // arguments, in MRP, NAP, TON order.
    this.apiClientProvider5 = com.dranelix.api.client.country.ApiClientProvider_Factory.create(MembersInjectors.noOp(), provideMrpCountryApiClientProvider, provideNapCountryApiClientProvider, provideTonCountryApiClientProvider);
    // The brand-keyed country client is the one cached instance in this chain. Anything that needs
    // a CountryApiClient should take this provider rather than one of the three unscoped brand
    // variants above.
    this.provideCountryApiClientProvider = DoubleCheck.provider(ApiClientModule_ProvideCountryApiClientFactory.create(builder.apiClientModule, provideBrandProvider, apiClientProvider5, provideApiClientFactoryProvider, provideSessionHandlingCLientProvider));
    // CountryOldObservables is unscoped, so the country flow, the currency-rates runnable, the
    // exchange-currencies flow and the change-country flow each get their own instance from it.
    // They do not share one.
    this.countryOldObservablesProvider = CountryOldObservables_Factory.create(provideCountryApiClientProvider);
    // The flow is cached, so it keeps the single CountryOldObservables it receives on first get()
    // for the life of this component.
    this.provideCountryFlowProvider = DoubleCheck.provider(FlowModule_ProvideCountryFlowFactory.create(builder.flowModule, countryOldObservablesProvider));
    this.provideNapLoginClientProvider = ClientModule_ProvideNapLoginClientFactory.create(builder.clientModule6, provideApiClientFactoryProvider);
    this.provideRemoteConfigInternalClientProvider = ClientModule_ProvideRemoteConfigInternalClientFactory.create(builder.clientModule6, provideApiClientFactoryProvider);
    this.provideNapLoginApiClientProvider = ClientModule_ProvideNapLoginApiClientFactory.create(builder.clientModule6, provideNapLoginClientProvider, provideRemoteConfigInternalClientProvider, provideSessionHandlingCLientProvider);
    this.provideMrpLoginClientProvider = ClientModule_ProvideMrpLoginClientFactory.create(builder.clientModule6, provideApiClientFactoryProvider);
    this.provideMrpLoginApiClientProvider = ClientModule_ProvideMrpLoginApiClientFactory.create(builder.clientModule6, provideMrpLoginClientProvider, provideRemoteConfigInternalClientProvider, provideSessionHandlingCLientProvider);
    this.provideTonLoginClientProvider = ClientModule_ProvideTonLoginClientFactory.create(builder.clientModule6, provideApiClientFactoryProvider);
    this.provideTonLoginApiClientProvider = ClientModule_ProvideTonLoginApiClientFactory.create(builder.clientModule6, provideTonLoginClientProvider, provideRemoteConfigInternalClientProvider, provideSessionHandlingCLientProvider);
    // The login providers are in NAP, MRP, TON order, unlike the MRP, NAP, TON order used for
    // country at 286. Each order has to match its own ApiClientProvider_Factory.create signature.
    this.apiClientProvider6 = com.dranelix.api.client.login.ApiClientProvider_Factory.create(MembersInjectors.noOp(), provideNapLoginApiClientProvider, provideMrpLoginApiClientProvider, provideTonLoginApiClientProvider);
    // Takes the same brand, API client factory and session-handling providers as the country
    // client at 287, so both brand-selected clients are set up alike.
    this.provideLoginApiClientProvider = DoubleCheck.provider(ApiClientModule_ProvideLoginApiClientFactory.create(builder.apiClientModule, provideBrandProvider, apiClientProvider6, provideApiClientFactoryProvider, provideSessionHandlingCLientProvider));
    // Naptcha gets its own URL manager, built from the environment setting. The client factory at
    // 300 then uses the same six-argument shape as the common client (328) and the vault client
    // (363); only the URL manager differs.
    this.provideNaptchaUrlManagerProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideNaptchaUrlManagerFactory.create(builder.apiObservableNewModule, provideEnvironmentAppSettingProvider));
    this.provideNaptchaApiClientFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideNaptchaApiClientFactoryFactory.create(builder.apiObservableNewModule, provideNaptchaUrlManagerProvider, provideCacheDirManagerProvider, provideHeadersManagerProvider, provideQueryParamsManagerProvider, provideApiErrorParserProvider, provideHttpLoggingLevelProvider));
    this.provideInternalCaptchaClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalCaptchaClientFactory.create(builder.apiObservableNewModule, provideNaptchaApiClientFactoryProvider));
    this.newCaptchaFactoryProvider = NewCaptchaFactory_Factory.create(provideInternalCaptchaClientProvider);
    // New-captcha and verify-captcha factories are unscoped, but both wrap the one cached internal
    // captcha client from 301.
    this.verifyCaptchaFactoryProvider = VerifyCaptchaFactory_Factory.create(provideInternalCaptchaClientProvider);
    this.provideDebugConfigurationAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideDebugConfigurationAppSettingFactory.create(builder.persistenceModule, provideSharedPreferenceStoreProvider));
    // LoginOldObservables reads thirteen providers, including the captcha factories (302-303) and
    // the debug configuration setting (304). All of them must be assigned above this line. It is
    // unscoped, so each flow built from it at 306, 311 and 312 holds a separate instance.
    this.loginOldObservablesProvider = LoginOldObservables_Factory.create(provideLoginApiClientProvider, provideAccountAppSettingProvider, bagOldObservablesProvider, wishListOldObservablesProvider, newCaptchaFactoryProvider, verifyCaptchaFactoryProvider, provideGetSchemaFactoryProvider, provideSessionManagerProvider, accountLastSignedAppSettingProvider, provideOldCountryAppSettingProvider, provideDebugConfigurationAppSettingProvider, provideBrandProvider, provideStoreInfoProvider);
    this.provideConfigurationFlowProvider = DoubleCheck.provider(FlowModule_ProvideConfigurationFlowFactory.create(builder.flowModule, loginOldObservablesProvider));
    this.provideNotificationPreferenceAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideNotificationPreferenceAppSettingFactory.create(builder.persistenceModule, provideSharedPreferenceStoreProvider));
    // The base activity injector takes twenty-three providers by position. The same list, in the
    // same order, is repeated for Blocking, FullScreenGallery, FullScreenNewGallery, MediaPlayer,
    // Search and UserConsent (345-351). Where two arguments share a type, swapping them still
    // compiles and injects the wrong value, so change the order here and in those lines together.
    this.baseActionBarActivityMembersInjector = BaseActionBarActivity_MembersInjector.create(appContextManagerProvider, provideRefreshEventSettingProvider, provideSkipClearEventsCacheSettingProvider, provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider, provideLanguageManagementSettingProvider, provideLanguageProvider, provideBrandProvider, provideFabTooltipSortDisplayedNumberSettingProvider, provideFabTooltipResetDisplayedNumberSettingProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideRecommendedAppVersionAppSettingProvider, provideServiceMessagesAppSettingProvider, provideClearanceEventGatedAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideCountryFlowProvider, provideConfigurationFlowProvider, provideAccountAppSettingProvider, provideNotificationPreferenceAppSettingProvider, provideIsTabletProvider, provideUncaughtExceptionHandlerProvider);
    // noOp members injector: the flow gets nothing beyond its constructor arguments.
    this.getAccountDetailsFlowProvider = GetAccountDetailsFlow_Factory.create(MembersInjectors.noOp(), provideLoginNewObservablesProvider);
    // The bag-count flow is cached and combines the shared-preference change stream with the
    // bag-count setting.
    this.provideBagCountStateFlowProvider = DoubleCheck.provider(FlowModule_ProvideBagCountStateFlowFactory.create(builder.flowModule, provideSharedPreferenceChangeObservableProvider, provideBagCountAppSettingProvider));
    this.provideReLoginFlowProvider = DoubleCheck.provider(FlowModule_ProvideReLoginFlowFactory.create(builder.flowModule, loginOldObservablesProvider));
    this.provideLoginSubjectFlowProvider = DoubleCheck.provider(FlowModule_ProvideLoginSubjectFlowFactory.create(builder.flowModule, loginOldObservablesProvider));
    this.provideLoginNewFlowProvider = DoubleCheck.provider(FlowModule_ProvideLoginNewFlowFactory.create(builder.flowModule, provideLoginNewObservablesProvider));
    this.provideEnableSmartLockAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideEnableSmartLockAppSettingFactory.create(builder.persistenceModule, provideSharedPreferenceStoreProvider));
    // LadObservables is unscoped. UrlFilterUtils (316) and LinkObservables (317) each receive
    // their own instance, even though they share the same provider.
    this.ladObservablesProvider = LadObservables_Factory.create(provideLadApiClientProvider, provideOldCountryAppSettingProvider, provideLanguageOldAppSettingProvider, provideProductSummariesBuilderInjectionFactoryProvider);
    this.urlFilterUtilsProvider = UrlFilterUtils_Factory.create(MembersInjectors.noOp(), ladObservablesProvider);
    // LinkObservables depends on both ladObservablesProvider and urlFilterUtilsProvider, so it has
    // to come after 315 and 316. It must also be assigned before 318, which reads it.
    this.linkObservablesProvider = LinkObservables_Factory.create(ladObservablesProvider, urlFilterUtilsProvider, provideBrandProvider, provideClearanceEventGatedAppSettingProvider);
    // Starts with the same twenty-three providers as 308 and appends eleven landing-specific ones.
    // The last is linkObservablesProvider, which is why 315-317 come first.
    this.baseLandingActivityMembersInjector = BaseLandingActivity_MembersInjector.create(appContextManagerProvider, provideRefreshEventSettingProvider, provideSkipClearEventsCacheSettingProvider, provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider, provideLanguageManagementSettingProvider, provideLanguageProvider, provideBrandProvider, provideFabTooltipSortDisplayedNumberSettingProvider, provideFabTooltipResetDisplayedNumberSettingProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideRecommendedAppVersionAppSettingProvider, provideServiceMessagesAppSettingProvider, provideClearanceEventGatedAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideCountryFlowProvider, provideConfigurationFlowProvider, provideAccountAppSettingProvider, provideNotificationPreferenceAppSettingProvider, provideIsTabletProvider, provideUncaughtExceptionHandlerProvider, getAccountDetailsFlowProvider, userAppSettingProvider, provideBagCountAppSettingProvider, accountLastSignedAppSettingProvider, provideSessionManagerProvider, provideBagCountStateFlowProvider, provideReLoginFlowProvider, provideLoginSubjectFlowProvider, provideLoginNewFlowProvider, provideEnableSmartLockAppSettingProvider, linkObservablesProvider);
    // Same thirty-four arguments as 318 minus the final linkObservablesProvider. The shopping
    // injector does not take link observables.
    this.baseShoppingActivityMembersInjector = BaseShoppingActivity_MembersInjector.create(appContextManagerProvider, provideRefreshEventSettingProvider, provideSkipClearEventsCacheSettingProvider, provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider, provideLanguageManagementSettingProvider, provideLanguageProvider, provideBrandProvider, provideFabTooltipSortDisplayedNumberSettingProvider, provideFabTooltipResetDisplayedNumberSettingProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideRecommendedAppVersionAppSettingProvider, provideServiceMessagesAppSettingProvider, provideClearanceEventGatedAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideCountryFlowProvider, provideConfigurationFlowProvider, provideAccountAppSettingProvider, provideNotificationPreferenceAppSettingProvider, provideIsTabletProvider, provideUncaughtExceptionHandlerProvider, getAccountDetailsFlowProvider, userAppSettingProvider, provideBagCountAppSettingProvider, accountLastSignedAppSettingProvider, provideSessionManagerProvider, provideBagCountStateFlowProvider, provideReLoginFlowProvider, provideLoginSubjectFlowProvider, provideLoginNewFlowProvider, provideEnableSmartLockAppSettingProvider);
    // The application instance comes from the module held by the builder and is cached, so the
    // Room database below always sees the same application.
    this.provideApplicationProvider = DoubleCheck.provider(NapApplicationModule_ProvideApplicationFactory.create(builder.napApplicationModule));
    // The database is cached. Without DoubleCheck, each DAO provider below would build its own
    // AppDatabase on first use, instead of all DAOs reading from one.
    this.provideAppDatabase$app_napReleaseProvider = DoubleCheck.provider(RoomModule_ProvideAppDatabase$app_napReleaseFactory.create(builder.roomModule, provideApplicationProvider));
    // The country, language, currency-rate and designer DAOs are each cached and all come from the
    // single database at 321.
    this.provideCountryDao$app_napReleaseProvider = DoubleCheck.provider(RoomModule_ProvideCountryDao$app_napReleaseFactory.create(builder.roomModule, provideAppDatabase$app_napReleaseProvider));
    this.provideLanguageDao$app_napReleaseProvider = DoubleCheck.provider(RoomModule_ProvideLanguageDao$app_napReleaseFactory.create(builder.roomModule, provideAppDatabase$app_napReleaseProvider));
    // The country client uses provideApiClientFactoryProvider2. Countries and states requests
    // (325-326) share this one cached client.
    this.provideInternalCountryClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalCountryClientFactory.create(builder.apiObservableNewModule, provideApiClientFactoryProvider2));
    this.provideGetCountriesRequestFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideGetCountriesRequestFactoryFactory.create(builder.apiObservableNewModule, provideInternalCountryClientProvider));
    this.provideGetStatesRequestFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideGetStatesRequestFactoryFactory.create(builder.apiObservableNewModule, provideInternalCountryClientProvider));
    // Contact details do not go through provideApiClientFactoryProvider2. They use a separate
    // common API client factory with its own URL manager (327-329).
    this.provideCommonApiUrlManagerProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideCommonApiUrlManagerFactory.create(builder.apiObservableNewModule, provideEnvironmentAppSettingProvider));
    this.provideCommonApiClientFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideCommonApiClientFactoryFactory.create(builder.apiObservableNewModule, provideCommonApiUrlManagerProvider, provideCacheDirManagerProvider, provideHeadersManagerProvider, provideQueryParamsManagerProvider, provideApiErrorParserProvider, provideHttpLoggingLevelProvider));
    this.provideInternalContactDetailsClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalContactDetailsClientFactory.create(builder.apiObservableNewModule, provideCommonApiClientFactoryProvider));
    this.provideGetContactDetailsRequestFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideGetContactDetailsRequestFactoryFactory.create(builder.apiObservableNewModule, provideInternalContactDetailsClientProvider));
    // The countries runnable is unscoped and needs the country and language DAOs plus three
    // request factories. The repository at 332 receives the provider, not a single runnable.
    this.getCountriesRunnableProvider = GetCountriesRunnable_Factory.create(provideCountryDao$app_napReleaseProvider, provideLanguageDao$app_napReleaseProvider, provideGetCountriesRequestFactoryProvider, provideGetStatesRequestFactoryProvider, provideGetContactDetailsRequestFactoryProvider, provideStoreInfoProvider);
    // The countries repository is cached and shares the country DAO from 322 with the runnable it
    // wraps.
    this.provideCountriesRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCountriesRepositoryFactory.create(builder.repositoryModule, provideCountryDao$app_napReleaseProvider, getCountriesRunnableProvider));
    this.provideCurrencyRateDao$app_napReleaseProvider = DoubleCheck.provider(RoomModule_ProvideCurrencyRateDao$app_napReleaseFactory.create(builder.roomModule, provideAppDatabase$app_napReleaseProvider));
    // The approximate-price setting must be assigned before 335, which reads it. The same cached
    // setting is later passed to the approx-price dialog presenter at 375.
    this.provideApproxPriceAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideApproxPriceAppSettingFactory.create(builder.persistenceModule, provideSharedPreferenceStoreProvider));
    // Currency rates combine the currency-rate DAO, the unscoped CountryOldObservables from 288
    // and the approximate-price setting.
    this.getCurrencyRatesRunnableProvider = GetCurrencyRatesRunnable_Factory.create(provideCurrencyRateDao$app_napReleaseProvider, countryOldObservablesProvider, provideApproxPriceAppSettingProvider);
    this.provideCurrencyRateRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCurrencyRateRepositoryFactory.create(builder.repositoryModule, provideCurrencyRateDao$app_napReleaseProvider, getCurrencyRatesRunnableProvider));
    this.provideDesignerDao$app_napReleaseProvider = DoubleCheck.provider(RoomModule_ProvideDesignerDao$app_napReleaseFactory.create(builder.roomModule, provideAppDatabase$app_napReleaseProvider));
    this.provideInternalDesignerClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalDesignerClientFactory.create(builder.apiObservableNewModule, provideApiClientFactoryProvider2));
    this.provideInternalCategoryClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalCategoryClientFactory.create(builder.apiObservableNewModule, provideApiClientFactoryProvider2));
    // The designers request factory needs both the designer client and the category client
    // (338-339), plus store info.
    this.provideGetDesignersFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideGetDesignersFactoryFactory.create(builder.apiObservableNewModule, provideInternalDesignerClientProvider, provideInternalCategoryClientProvider, provideStoreInfoProvider));
    this.getDesignersRunnableProvider = GetDesignersRunnable_Factory.create(provideDesignerDao$app_napReleaseProvider, provideGetDesignersFactoryProvider);
    this.provideDesignerRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDesignerRepositoryFactory.create(builder.repositoryModule, provideDesignerDao$app_napReleaseProvider, getDesignersRunnableProvider));
    this.provideOnBoardingAppSettingProvider = DoubleCheck.provider(PersistenceModule_ProvideOnBoardingAppSettingFactory.create(builder.persistenceModule, provideSharedPreferenceStoreProvider));
    // BootstrapActivity does not take the shared twenty-three-provider list. It receives the three
    // repositories (332, 336, 342) and the on-boarding setting (343), so all four must be assigned
    // above it.
    this.bootstrapActivityMembersInjector = BootstrapActivity_MembersInjector.create(provideDatabaseHelperProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideLanguageOldAppSettingProvider, appContextManagerProvider, accountLastSignedAppSettingProvider, provideCountriesRepositoryProvider, provideCurrencyRateRepositoryProvider, provideDesignerRepositoryProvider, provideRecommendedAppVersionAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideOnBoardingAppSettingProvider, provideEnableSmartLockAppSettingProvider);
    this.blockingActivityMembersInjector = BlockingActivity_MembersInjector.create(appContextManagerProvider, provideRefreshEventSettingProvider, provideSkipClearEventsCacheSettingProvider, provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider, provideLanguageManagementSettingProvider, provideLanguageProvider, provideBrandProvider, provideFabTooltipSortDisplayedNumberSettingProvider, provideFabTooltipResetDisplayedNumberSettingProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideRecommendedAppVersionAppSettingProvider, provideServiceMessagesAppSettingProvider, provideClearanceEventGatedAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideCountryFlowProvider, provideConfigurationFlowProvider, provideAccountAppSettingProvider, provideNotificationPreferenceAppSettingProvider, provideIsTabletProvider, provideUncaughtExceptionHandlerProvider);
    this.fullScreenGalleryActivityMembersInjector = FullScreenGalleryActivity_MembersInjector.create(appContextManagerProvider, provideRefreshEventSettingProvider, provideSkipClearEventsCacheSettingProvider, provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider, provideLanguageManagementSettingProvider, provideLanguageProvider, provideBrandProvider, provideFabTooltipSortDisplayedNumberSettingProvider, provideFabTooltipResetDisplayedNumberSettingProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideRecommendedAppVersionAppSettingProvider, provideServiceMessagesAppSettingProvider, provideClearanceEventGatedAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideCountryFlowProvider, provideConfigurationFlowProvider, provideAccountAppSettingProvider, provideNotificationPreferenceAppSettingProvider, provideIsTabletProvider, provideUncaughtExceptionHandlerProvider);
    this.fullScreenNewGalleryActivityMembersInjector = FullScreenNewGalleryActivity_MembersInjector.create(appContextManagerProvider, provideRefreshEventSettingProvider, provideSkipClearEventsCacheSettingProvider, provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider, provideLanguageManagementSettingProvider, provideLanguageProvider, provideBrandProvider, provideFabTooltipSortDisplayedNumberSettingProvider, provideFabTooltipResetDisplayedNumberSettingProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideRecommendedAppVersionAppSettingProvider, provideServiceMessagesAppSettingProvider, provideClearanceEventGatedAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideCountryFlowProvider, provideConfigurationFlowProvider, provideAccountAppSettingProvider, provideNotificationPreferenceAppSettingProvider, provideIsTabletProvider, provideUncaughtExceptionHandlerProvider);
    this.mediaPlayerActivityMembersInjector = MediaPlayerActivity_MembersInjector.create(appContextManagerProvider, provideRefreshEventSettingProvider, provideSkipClearEventsCacheSettingProvider, provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider, provideLanguageManagementSettingProvider, provideLanguageProvider, provideBrandProvider, provideFabTooltipSortDisplayedNumberSettingProvider, provideFabTooltipResetDisplayedNumberSettingProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideRecommendedAppVersionAppSettingProvider, provideServiceMessagesAppSettingProvider, provideClearanceEventGatedAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideCountryFlowProvider, provideConfigurationFlowProvider, provideAccountAppSettingProvider, provideNotificationPreferenceAppSettingProvider, provideIsTabletProvider, provideUncaughtExceptionHandlerProvider);
    this.searchActivityMembersInjector = SearchActivity_MembersInjector.create(appContextManagerProvider, provideRefreshEventSettingProvider, provideSkipClearEventsCacheSettingProvider, provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider, provideLanguageManagementSettingProvider, provideLanguageProvider, provideBrandProvider, provideFabTooltipSortDisplayedNumberSettingProvider, provideFabTooltipResetDisplayedNumberSettingProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideRecommendedAppVersionAppSettingProvider, provideServiceMessagesAppSettingProvider, provideClearanceEventGatedAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideCountryFlowProvider, provideConfigurationFlowProvider, provideAccountAppSettingProvider, provideNotificationPreferenceAppSettingProvider, provideIsTabletProvider, provideUncaughtExceptionHandlerProvider);
    // Same list as 308 with the app session store appended as the twenty-fourth argument.
    this.webViewNewActivityMembersInjector = WebViewNewActivity_MembersInjector.create(appContextManagerProvider, provideRefreshEventSettingProvider, provideSkipClearEventsCacheSettingProvider, provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider, provideLanguageManagementSettingProvider, provideLanguageProvider, provideBrandProvider, provideFabTooltipSortDisplayedNumberSettingProvider, provideFabTooltipResetDisplayedNumberSettingProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideRecommendedAppVersionAppSettingProvider, provideServiceMessagesAppSettingProvider, provideClearanceEventGatedAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideCountryFlowProvider, provideConfigurationFlowProvider, provideAccountAppSettingProvider, provideNotificationPreferenceAppSettingProvider, provideIsTabletProvider, provideUncaughtExceptionHandlerProvider, provideAppSessionStoreProvider);
    this.userConsentActivityMembersInjector = UserConsentActivity_MembersInjector.create(appContextManagerProvider, provideRefreshEventSettingProvider, provideSkipClearEventsCacheSettingProvider, provideLanguageOldAppSettingProvider, provideLanguageNewAppSettingProvider, provideLanguageManagementSettingProvider, provideLanguageProvider, provideBrandProvider, provideFabTooltipSortDisplayedNumberSettingProvider, provideFabTooltipResetDisplayedNumberSettingProvider, provideOldCountryAppSettingProvider, provideCountryNewAppSettingProvider, provideRecommendedAppVersionAppSettingProvider, provideServiceMessagesAppSettingProvider, provideClearanceEventGatedAppSettingProvider, provideMigrationAppSettingProvider, downtimeAppSettingProvider, provideCountryFlowProvider, provideConfigurationFlowProvider, provideAccountAppSettingProvider, provideNotificationPreferenceAppSettingProvider, provideIsTabletProvider, provideUncaughtExceptionHandlerProvider);
    // All four address factories (353-356) share one cached internal account client and the
    // session-handling call factory.
    this.provideInternalAccountClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalAccountClientFactory.create(builder.apiObservableNewModule, provideApiClientFactoryProvider2));
    // The argument order differs between factories: get-addresses takes the session store before
    // store info, while add, remove and update take store info first. Each order has to follow its
    // own factory's create signature.
    this.getAddressesFactoryProvider = GetAddressesFactory_Factory.create(provideInternalAccountClientProvider, sessionHandlingCallFactoryProvider, provideSessionStoreProvider, provideStoreInfoProvider);
    this.addAddressFactoryProvider = AddAddressFactory_Factory.create(provideInternalAccountClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider, provideSessionStoreProvider);
    this.removeAddressFactoryProvider = RemoveAddressFactory_Factory.create(provideInternalAccountClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider, provideSessionStoreProvider);
    this.updateAddressFactoryProvider = UpdateAddressFactory_Factory.create(provideInternalAccountClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider, provideSessionStoreProvider);
    this.recoverPasswordFactoryProvider = RecoverPasswordFactory_Factory.create(provideInternalUserClientProvider, provideStoreInfoProvider);
    // The update-payment-method factory is cached, while add-payment-method at 359 is not and
    // builds a new factory on every get().
    this.provideUpdatePaymentMethodFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideUpdatePaymentMethodFactoryFactory.create(builder.apiObservableNewModule, provideInternalBagClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider));
    this.addPaymentMethodFactoryProvider = AddPaymentMethodFactory_Factory.create(provideInternalBagClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider);
    this.provideInternalWalletClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalWalletClientFactory.create(builder.apiObservableNewModule, provideApiClientFactoryProvider2));
    this.provideGetWalletFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideGetWalletFactoryFactory.create(builder.apiObservableNewModule, provideInternalWalletClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider));
    // Vault uses its own URL manager and client factory. Wallet operations use the internal wallet
    // client from 360, which is built on provideApiClientFactoryProvider2.
    this.provideVaultUrlManagerProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideVaultUrlManagerFactory.create(builder.apiObservableNewModule, provideEnvironmentAppSettingProvider));
    this.provideVaultApiClientFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideVaultApiClientFactoryFactory.create(builder.apiObservableNewModule, provideVaultUrlManagerProvider, provideCacheDirManagerProvider, provideHeadersManagerProvider, provideQueryParamsManagerProvider, provideApiErrorParserProvider, provideHttpLoggingLevelProvider));
    this.provideInternalVaultClientProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideInternalVaultClientFactory.create(builder.apiObservableNewModule, provideVaultApiClientFactoryProvider));
    // Adding a card to the wallet needs both the vault client and the wallet client. Adding a card
    // to checkout (366) needs only the vault client.
    this.provideAddCardToWalletFactoryProvider = DoubleCheck.provider(ApiObservableNewModule_ProvideAddCardToWalletFactoryFactory.create(builder.apiObservableNewModule, provideInternalVaultClientProvider, provideInternalWalletClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider, provideSessionStoreProvider));
    this.addCardToCheckoutFactoryProvider = AddCardToCheckoutFactory_Factory.create(provideInternalVaultClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider, provideSessionStoreProvider);
    this.updateCardFactoryProvider = UpdateCardFactory_Factory.create(provideInternalWalletClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider, provideSessionStoreProvider);
    // Remove-card takes no session store, unlike update-card at 367.
    this.removeCardFactoryProvider = RemoveCardFactory_Factory.create(provideInternalWalletClientProvider, sessionHandlingCallFactoryProvider, provideStoreInfoProvider);
    this.getCheckoutFactoryProvider = GetCheckoutFactory_Factory.create(provideInternalBagClientProvider, sessionHandlingCallFactoryProvider, provideSessionStoreProvider, provideStoreInfoProvider);
    // AccountObservables takes thirteen factories, all assigned in 353-369. It is unscoped, so
    // each PasswordRecoveryFlow factory get() works with a fresh instance.
    this.accountObservablesProvider = AccountObservables_Factory.create(getAddressesFactoryProvider, addAddressFactoryProvider, removeAddressFactoryProvider, updateAddressFactoryProvider, recoverPasswordFactoryProvider, provideUpdatePaymentMethodFactoryProvider, addPaymentMethodFactoryProvider, provideGetWalletFactoryProvider, provideAddCardToWalletFactoryProvider, addCardToCheckoutFactoryProvider, updateCardFactoryProvider, removeCardFactoryProvider, getCheckoutFactoryProvider);
    // Provider of an assisted-style Factory, not of the flow itself. The presenter at 372 holds
    // this provider and builds flows through it.
    this.factoryProvider6 = PasswordRecoveryFlow_Factory_Factory.create(accountObservablesProvider);
    // The presenter factory gets a noOp members injector, the exception handler, the connectivity
    // flow and the password-recovery flow factory from 371, in that order.
    this.factoryProvider7 = PasswordRecoveryDialogPresenter_Factory_Factory.create(MembersInjectors.noOp(), provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider, factoryProvider6);
    // The dialog fragment injector takes only the language setting and the presenter factory from
    // 372, not the activity provider list.
    this.passwordRecoveryDialogFragmentMembersInjector = PasswordRecoveryDialogFragment_MembersInjector.create(provideLanguageOldAppSettingProvider, factoryProvider7);
    // The exchange-currencies flow is cached and built from the same unscoped
    // CountryOldObservables provider as 288.
    this.provideExchangeCurrenciesFlowProvider = DoubleCheck.provider(FlowModule_ProvideExchangeCurrenciesFlowFactory.create(builder.flowModule, countryOldObservablesProvider));
    // Needs the exchange-currencies flow (374), the approximate-price setting (334) and the
    // currency-rate repository (336), all assigned above it.
    this.factoryProvider8 = ChangeApproxPriceDefaultDialogPresenter_Factory_Factory.create(MembersInjectors.noOp(), provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider, provideExchangeCurrenciesFlowProvider, provideApproxPriceAppSettingProvider, provideCurrencyRateRepositoryProvider);
    this.changeApproxPriceDefaultDialogFragmentMembersInjector = ChangeApproxPriceDefaultDialogFragment_MembersInjector.create(provideLanguageOldAppSettingProvider, factoryProvider8);
    this.factoryProvider9 = ChangeCountrySubjectUiFlow_Factory_Factory.create(countryOldObservablesProvider);
    // CountryManager is built from provideCountryDaoProvider, a different field from the Room DAO
    // provider assigned at 322.
    this.countryManagerProvider = CountryManager_Factory.create(provideCountryDaoProvider);
    // The filter converter is cached and built from the LAD API client provider.
    this.provideFilterConverterProvider = DoubleCheck.provider(ApiClientModule_ProvideFilterConverterFactory.create(builder.apiClientModule, provideLadApiClientProvider));
    // The change-country presenter factory reads factoryProvider9 (377), countryManagerProvider
    // (378) and provideFilterConverterProvider (379), so those three lines must stay above it.
    this.factoryProvider10 = ChangeCountryOldDialogPresenter_Factory_Factory.create(MembersInjectors.noOp(), provideUncaughtExceptionHandlerProvider, provideConnectivityFlowProvider, factoryProvider9, countryManagerProvider, appContextManagerProvider, provideOldCountryAppSettingProvider, provideFilterConverterProvider, itemSyncManagerProvider);
  }
}
