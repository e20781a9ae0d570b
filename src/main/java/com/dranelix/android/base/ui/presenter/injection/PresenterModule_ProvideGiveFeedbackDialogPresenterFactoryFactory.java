/*
 * Supplies a FeedbackPresenter.Factory by resolving a connectivity state flow and four country and
 * language settings, an old and a new variant of each, and passing them to
 * PresenterModule.provideGiveFeedbackDialogPresenterFactory. Providers are stored at construction
 * and resolved only in get(), once per call and in argument order. The result must pass a non-null
 * check before it is returned.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.presenter.dialog.FeedbackPresenter;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * No result is cached, so every get() call resolves all five providers and calls the module again.
 */
public final class PresenterModule_ProvideGiveFeedbackDialogPresenterFactoryFactory implements Factory<FeedbackPresenter.Factory> {
  /**
   * Module that builds the presenter factory. It is dereferenced only inside the static provide
   * method.
   */
  private final PresenterModule module;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  /**
   * Only stores references and resolves no provider here. The five Provider type arguments are all
   * distinct, so a misordered call does not compile.
   */
  public PresenterModule_ProvideGiveFeedbackDialogPresenterFactoryFactory(PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider) {
    this.module = module;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
  }

  @Override
  public FeedbackPresenter.Factory get() {
    // Arguments are evaluated left to right, so connectivityStateFlowProvider is resolved first
    // and languageNewAppSettingProvider last. An exception from any provider stops the chain
    // before the module is reached.
    return provideGiveFeedbackDialogPresenterFactory(module, connectivityStateFlowProvider.get(), countryOldAppSettingProvider.get(), countryNewAppSettingProvider.get(), languageOldAppSettingProvider.get(), languageNewAppSettingProvider.get());
  }

  public static PresenterModule_ProvideGiveFeedbackDialogPresenterFactoryFactory create(
      PresenterModule module, Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider) {
    return new PresenterModule_ProvideGiveFeedbackDialogPresenterFactoryFactory(module, connectivityStateFlowProvider, countryOldAppSettingProvider, countryNewAppSettingProvider, languageOldAppSettingProvider, languageNewAppSettingProvider);
  }

  /**
   * Can be called directly with resolved instances. It returns exactly the module's value when
   * that value is non-null.
   */
  public static FeedbackPresenter.Factory provideGiveFeedbackDialogPresenterFactory(
      PresenterModule instance, ConnectivityStateFlow connectivityStateFlow,
      CountryOldAppSetting countryOldAppSetting, CountryNewAppSetting countryNewAppSetting,
      LanguageOldAppSetting languageOldAppSetting, LanguageNewAppSetting languageNewAppSetting) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // handed on to the caller.
    return Preconditions.checkNotNull(instance.provideGiveFeedbackDialogPresenterFactory(connectivityStateFlow, countryOldAppSetting, countryNewAppSetting, languageOldAppSetting, languageNewAppSetting), "Cannot return null from a non-@Nullable @Provides method");
  }
}
