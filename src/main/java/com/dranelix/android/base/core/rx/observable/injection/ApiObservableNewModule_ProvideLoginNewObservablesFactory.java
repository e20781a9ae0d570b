/*
 * Supplies LoginNewObservables through ApiObservableNewModule.provideLoginNewObservables,
 * combining the login, logout, user-details, user-summary and register request factories with a
 * GetSchemaFactory, the UserAppSetting, StoreInfo and BagNewObservables. The constructor or create
 * stores the nine providers, and they are resolved only inside get(). get() passes them in a fixed
 * order to the static helper, which rejects a null result. Because BagNewObservables is itself
 * resolved from a provider, building this object also builds whatever that provider needs. No
 * result is held here, so each get() rebuilds through the module.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import com.dranelix.android.base.core.rx.observable.api.BagNewObservables;
import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables;
import com.dranelix.persistence.settings.UserAppSetting;
import com.obrario.gdpr.getschema.GetSchemaFactory;
import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.wcs.user.getuserdetails.GetUserDetailsFactory;
import com.obrario.wcs.user.getusersummary.GetUserSummaryFactory;
import com.obrario.wcs.user.login.LoginFactory;
import com.obrario.wcs.user.logout.LogoutFactory;
import com.obrario.wcs.user.register.RegisterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableNewModule_ProvideLoginNewObservablesFactory implements Factory<LoginNewObservables> {
  private final ApiObservableNewModule module;

  private final Provider<LoginFactory> loginFactoryProvider;

  private final Provider<LogoutFactory> logoutFactoryProvider;

  private final Provider<GetUserDetailsFactory> getUserDetailsFactoryProvider;

  private final Provider<GetUserSummaryFactory> getUserSummaryFactoryProvider;

  private final Provider<RegisterFactory> registerFactoryProvider;

  /**
   * GetSchemaFactory is the type that ApiObservableNewModule_ProvideGetSchemaFactoryFactory yields
   * from an InternalConsentsClient.
   */
  private final Provider<GetSchemaFactory> getSchemaFactoryProvider;

  /**
   * A persistence setting rather than a request factory, passed seventh to the module.
   */
  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<StoreInfo> storeInfoProvider;

  /**
   * Resolved last in get(), so any work the bag provider does happens after the other eight
   * providers have been resolved.
   */
  private final Provider<BagNewObservables> bagNewObservablesProvider;

  public ApiObservableNewModule_ProvideLoginNewObservablesFactory(ApiObservableNewModule module,
      Provider<LoginFactory> loginFactoryProvider,
      Provider<LogoutFactory> logoutFactoryProvider,
      Provider<GetUserDetailsFactory> getUserDetailsFactoryProvider,
      Provider<GetUserSummaryFactory> getUserSummaryFactoryProvider,
      Provider<RegisterFactory> registerFactoryProvider,
      Provider<GetSchemaFactory> getSchemaFactoryProvider,
      Provider<UserAppSetting> userAppSettingProvider, Provider<StoreInfo> storeInfoProvider,
      Provider<BagNewObservables> bagNewObservablesProvider) {
    // Arguments are stored without null checks. Every provider has a distinct type parameter, so
    // swapping two arguments fails to compile rather than wiring the wrong dependency.
    this.module = module;
    this.loginFactoryProvider = loginFactoryProvider;
    this.logoutFactoryProvider = logoutFactoryProvider;
    this.getUserDetailsFactoryProvider = getUserDetailsFactoryProvider;
    this.getUserSummaryFactoryProvider = getUserSummaryFactoryProvider;
    this.registerFactoryProvider = registerFactoryProvider;
    this.getSchemaFactoryProvider = getSchemaFactoryProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.storeInfoProvider = storeInfoProvider;
    this.bagNewObservablesProvider = bagNewObservablesProvider;
  }

  @Override
  public LoginNewObservables get() {
    // Arguments are evaluated left to right, so providers resolve in this order: login, logout,
    // user details, user summary, register, schema, app setting, store info, bag.
    return provideLoginNewObservables(module, loginFactoryProvider.get(), logoutFactoryProvider.get(), getUserDetailsFactoryProvider.get(), getUserSummaryFactoryProvider.get(), registerFactoryProvider.get(), getSchemaFactoryProvider.get(), userAppSettingProvider.get(), storeInfoProvider.get(), bagNewObservablesProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same ten arguments in the same order.
   */
  public static ApiObservableNewModule_ProvideLoginNewObservablesFactory create(
      ApiObservableNewModule module, Provider<LoginFactory> loginFactoryProvider,
      Provider<LogoutFactory> logoutFactoryProvider,
      Provider<GetUserDetailsFactory> getUserDetailsFactoryProvider,
      Provider<GetUserSummaryFactory> getUserSummaryFactoryProvider,
      Provider<RegisterFactory> registerFactoryProvider,
      Provider<GetSchemaFactory> getSchemaFactoryProvider,
      Provider<UserAppSetting> userAppSettingProvider, Provider<StoreInfo> storeInfoProvider,
      Provider<BagNewObservables> bagNewObservablesProvider) {
    return new ApiObservableNewModule_ProvideLoginNewObservablesFactory(module, loginFactoryProvider, logoutFactoryProvider, getUserDetailsFactoryProvider, getUserSummaryFactoryProvider, registerFactoryProvider, getSchemaFactoryProvider, userAppSettingProvider, storeInfoProvider, bagNewObservablesProvider);
  }

  public static LoginNewObservables provideLoginNewObservables(ApiObservableNewModule instance,
      LoginFactory loginFactory, LogoutFactory logoutFactory,
      GetUserDetailsFactory getUserDetailsFactory,
      GetUserSummaryFactory getUserSummaryFactory, RegisterFactory registerFactory,
      GetSchemaFactory getSchemaFactory, UserAppSetting userAppSetting, StoreInfo storeInfo,
      BagNewObservables bagNewObservables) {
    // A null from the module becomes a NullPointerException with this message. The helper also
    // serves callers that already hold all nine dependencies.
    return Preconditions.checkNotNull(instance.provideLoginNewObservables(loginFactory, logoutFactory, getUserDetailsFactory, getUserSummaryFactory, registerFactory, getSchemaFactory, userAppSetting, storeInfo, bagNewObservables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
