/*
 * Supplies a PreRegistrationPresenter.Factory by asking PresenterModule to build it from five
 * dependencies. The constructor, or the static create method, captures the module and one provider
 * per dependency. Each call to get() pulls a fresh value from every provider, passes them to the
 * module's providePreRegistrationPresenterFactory in a fixed order, and rejects a null result.
 * Nothing is cached here, so every get() calls the module and all five providers again.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignerByUrlKeyFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.user.SetDesignerPreferencesFlow;
import com.dranelix.android.base.ui.presenter.pre_registration.PreRegistrationPresenter;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvidePreRegistrationPresenterFactoryFactory implements Factory<PreRegistrationPresenter.Factory> {
  /**
   * The result is built by an instance method on this module. A null module is accepted at
   * construction and only fails, with a NullPointerException, once get() runs.
   */
  private final PresenterModule module;

  /**
   * Dependencies are held as providers rather than instances, so building this object creates none
   * of them; each is obtained only inside get().
   */
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<SetDesignerPreferencesFlow.Factory> setDesignerPreferencesFlowFactoryProvider;

  private final Provider<DesignerByUrlKeyFlow.Factory> designerByKeyFlowFactoryProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public PresenterModule_ProvidePreRegistrationPresenterFactoryFactory(
      PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<SetDesignerPreferencesFlow.Factory> setDesignerPreferencesFlowFactoryProvider,
      Provider<DesignerByUrlKeyFlow.Factory> designerByKeyFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.setDesignerPreferencesFlowFactoryProvider = setDesignerPreferencesFlowFactoryProvider;
    this.designerByKeyFlowFactoryProvider = designerByKeyFlowFactoryProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public PreRegistrationPresenter.Factory get() {
    // Arguments are evaluated left to right, so the connectivity flow is fetched first and the
    // session manager last; if a provider throws, the later ones are never called. If the module
    // returns null, checkNotNull throws a NullPointerException carrying the message below instead
    // of handing the null on.
    return Preconditions.checkNotNull(
        module.providePreRegistrationPresenterFactory(
            connectivityStateFlowProvider.get(),
            setDesignerPreferencesFlowFactoryProvider.get(),
            designerByKeyFlowFactoryProvider.get(),
            accountAppSettingProvider.get(),
            sessionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only forwards to the constructor with the same argument order and adds no checks of its own.
   */
  public static PresenterModule_ProvidePreRegistrationPresenterFactoryFactory create(
      PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<SetDesignerPreferencesFlow.Factory> setDesignerPreferencesFlowFactoryProvider,
      Provider<DesignerByUrlKeyFlow.Factory> designerByKeyFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new PresenterModule_ProvidePreRegistrationPresenterFactoryFactory(
        module,
        connectivityStateFlowProvider,
        setDesignerPreferencesFlowFactoryProvider,
        designerByKeyFlowFactoryProvider,
        accountAppSettingProvider,
        sessionManagerProvider);
  }

  public static PreRegistrationPresenter.Factory providePreRegistrationPresenterFactory(
      PresenterModule instance,
      ConnectivityStateFlow connectivityStateFlow,
      SetDesignerPreferencesFlow.Factory setDesignerPreferencesFlowFactory,
      DesignerByUrlKeyFlow.Factory designerByKeyFlowFactory,
      AccountAppSetting accountAppSetting,
      SessionManager sessionManager) {
    // Skips the providers: the caller passes ready instances, and the same module call and null
    // rule apply, so a null result again throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.providePreRegistrationPresenterFactory(
            connectivityStateFlow,
            setDesignerPreferencesFlowFactory,
            designerByKeyFlowFactory,
            accountAppSetting,
            sessionManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
