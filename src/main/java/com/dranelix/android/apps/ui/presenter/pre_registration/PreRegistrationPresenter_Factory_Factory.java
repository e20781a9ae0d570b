/*
 * Supplies PreRegistrationPresenter.Factory instances to Dagger. Each get() reads one value from
 * each of six providers and passes them to the Factory constructor in its declared order. It then
 * runs the MembersInjector on the new Factory before returning it. The Factory hands these
 * dependencies to every PreRegistrationPresenter it creates. The account setting is read only
 * there, when a presenter is constructed, not here. create is the static entry point, and the
 * constructor just stores the providers.
 */
package com.dranelix.android.apps.ui.presenter.pre_registration;

import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignerByUrlKeyFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.user.SetDesignerPreferencesFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PreRegistrationPresenter_Factory_Factory implements Factory<PreRegistrationPresenter.Factory> {
   private final MembersInjector<PreRegistrationPresenter.Factory> factoryMembersInjector;

   private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

   private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

   private final Provider<SetDesignerPreferencesFlow.Factory> setDesignerPreferencesFlowFactoryProvider;

   private final Provider<DesignerByUrlKeyFlow.Factory> designerByKeyFlowFactoryProvider;

   /**
    * Only the AccountAppSetting object is passed on; its stored account is read later, once per
    * presenter.
    */
   private final Provider<AccountAppSetting> accountAppSettingProvider;

   private final Provider<SessionManager> sessionManagerProvider;

   public PreRegistrationPresenter_Factory_Factory(MembersInjector<PreRegistrationPresenter.Factory> factoryMembersInjector, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider, Provider<SetDesignerPreferencesFlow.Factory> setDesignerPreferencesFlowFactoryProvider, Provider<DesignerByUrlKeyFlow.Factory> designerByKeyFlowFactoryProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<SessionManager> sessionManagerProvider) {  
       // These null checks run only with assertions enabled; otherwise a null provider is kept and
       // fails at get().
       assert factoryMembersInjector != null;
     this.factoryMembersInjector = factoryMembersInjector;
       assert uncaughtExceptionHandlerProvider != null;
     this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
       assert connectivityStateFlowProvider != null;
     this.connectivityStateFlowProvider = connectivityStateFlowProvider;
       assert setDesignerPreferencesFlowFactoryProvider != null;
     this.setDesignerPreferencesFlowFactoryProvider = setDesignerPreferencesFlowFactoryProvider;
       assert designerByKeyFlowFactoryProvider != null;
     this.designerByKeyFlowFactoryProvider = designerByKeyFlowFactoryProvider;
       assert accountAppSettingProvider != null;
     this.accountAppSettingProvider = accountAppSettingProvider;
       assert sessionManagerProvider != null;
     this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Argument order is handler, connectivity flow, designer-preference flow factory,
   * designer-by-key flow factory, account setting, session manager, matching the Factory's
   * injected constructor. Each call yields a distinct Factory, while whether its dependencies are
   * distinct depends on each provider's scope.
   */
  @Override public PreRegistrationPresenter.Factory get() {  
    return MembersInjectors.injectMembers(factoryMembersInjector, new PreRegistrationPresenter.Factory(uncaughtExceptionHandlerProvider.get(), connectivityStateFlowProvider.get(), setDesignerPreferencesFlowFactoryProvider.get(), designerByKeyFlowFactoryProvider.get(), accountAppSettingProvider.get(), sessionManagerProvider.get()));
  }

  /**
   * Equivalent to the constructor, but returns the instance typed as the Factory interface.
   */
  public static Factory<PreRegistrationPresenter.Factory> create(MembersInjector<PreRegistrationPresenter.Factory> factoryMembersInjector, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider, Provider<SetDesignerPreferencesFlow.Factory> setDesignerPreferencesFlowFactoryProvider, Provider<DesignerByUrlKeyFlow.Factory> designerByKeyFlowFactoryProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<SessionManager> sessionManagerProvider) {  
    return new PreRegistrationPresenter_Factory_Factory(factoryMembersInjector, uncaughtExceptionHandlerProvider, connectivityStateFlowProvider, setDesignerPreferencesFlowFactoryProvider, designerByKeyFlowFactoryProvider, accountAppSettingProvider, sessionManagerProvider);
  }
}
