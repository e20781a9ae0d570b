/*
 * Builds RegisterDialogOldPresenter.Factory objects for Dagger. The constructor keeps a
 * MembersInjector and one Provider per constructor argument of that factory. Each get() call asks
 * every provider for a value in a fixed order, constructs a new factory, runs member injection on
 * it and returns it. The static create method only forwards its arguments to the constructor. No
 * field changes after construction, so get() may be called any number of times; whether the
 * dependencies it hands out are shared depends on how the supplied providers are scoped.
 */
package com.dranelix.android.apps.ui.presenter.dialog.legacy;

import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.flow.account.GdprSchemaOldFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.user.NaptchaGetFlow;
import com.dranelix.android.apps.ui.flow.user.NaptchaVerifyFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.RegisterSubjectUiFlow;
import com.dranelix.api.client.core.env.Brand;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterDialogOldPresenter_Factory_Factory
    implements Factory<RegisterDialogOldPresenter.Factory> {
  /**
   * Applied to every factory that get() builds, after its constructor has run, so any injected
   * fields or methods of RegisterDialogOldPresenter.Factory are filled in on a fully constructed
   * object.
   */
  private final MembersInjector<RegisterDialogOldPresenter.Factory> factoryMembersInjector;

  /**
   * The providers are stored rather than resolved here, so each get() call draws fresh values from
   * them instead of reusing values captured at construction.
   */
  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<RegisterSubjectUiFlow.Factory> registerSubjectFlowFactoryProvider;

  private final Provider<GdprSchemaOldFlow.Factory> gdprSchemaFlowFactoryProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<NaptchaGetFlow.Factory> naptchaGetFlowFactoryProvider;

  private final Provider<NaptchaVerifyFlow.Factory> naptchaVerifyFlowFactoryProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  public RegisterDialogOldPresenter_Factory_Factory(
      MembersInjector<RegisterDialogOldPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<RegisterSubjectUiFlow.Factory> registerSubjectFlowFactoryProvider,
      Provider<GdprSchemaOldFlow.Factory> gdprSchemaFlowFactoryProvider,
      Provider<Brand> brandProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<NaptchaGetFlow.Factory> naptchaGetFlowFactoryProvider,
      Provider<NaptchaVerifyFlow.Factory> naptchaVerifyFlowFactoryProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    // These asserts only run when the JVM has assertions enabled (-ea); otherwise a null argument
    // is stored as is and fails with a NullPointerException only when get() dereferences it.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert registerSubjectFlowFactoryProvider != null;
    this.registerSubjectFlowFactoryProvider = registerSubjectFlowFactoryProvider;
    assert gdprSchemaFlowFactoryProvider != null;
    this.gdprSchemaFlowFactoryProvider = gdprSchemaFlowFactoryProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert naptchaGetFlowFactoryProvider != null;
    this.naptchaGetFlowFactoryProvider = naptchaGetFlowFactoryProvider;
    assert naptchaVerifyFlowFactoryProvider != null;
    this.naptchaVerifyFlowFactoryProvider = naptchaVerifyFlowFactoryProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
  }

  @Override
  public RegisterDialogOldPresenter.Factory get() {
    // Passes one value from each provider in the constructor's parameter order, then injectMembers
    // runs the members injector on the new object and returns that same instance.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new RegisterDialogOldPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            registerSubjectFlowFactoryProvider.get(),
            gdprSchemaFlowFactoryProvider.get(),
            brandProvider.get(),
            countryOldAppSettingProvider.get(),
            naptchaGetFlowFactoryProvider.get(),
            naptchaVerifyFlowFactoryProvider.get(),
            languageOldAppSettingProvider.get()));
  }

  /**
   * Returns the instance as dagger.internal.Factory, which is a javax.inject.Provider, so callers
   * can hold it without naming this class.
   */
  public static Factory<RegisterDialogOldPresenter.Factory> create(
      MembersInjector<RegisterDialogOldPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<RegisterSubjectUiFlow.Factory> registerSubjectFlowFactoryProvider,
      Provider<GdprSchemaOldFlow.Factory> gdprSchemaFlowFactoryProvider,
      Provider<Brand> brandProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<NaptchaGetFlow.Factory> naptchaGetFlowFactoryProvider,
      Provider<NaptchaVerifyFlow.Factory> naptchaVerifyFlowFactoryProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    return new RegisterDialogOldPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        registerSubjectFlowFactoryProvider,
        gdprSchemaFlowFactoryProvider,
        brandProvider,
        countryOldAppSettingProvider,
        naptchaGetFlowFactoryProvider,
        naptchaVerifyFlowFactoryProvider,
        languageOldAppSettingProvider);
  }
}
