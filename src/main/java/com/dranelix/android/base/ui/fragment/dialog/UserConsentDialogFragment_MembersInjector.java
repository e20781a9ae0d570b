/*
 * Sets the three injected members of a UserConsentDialogFragment from the providers given at
 * construction. injectMembers first fills the two fields declared on the base dialog fragment,
 * using the base class's static helpers. It then fills the fragment's own presenter factory field
 * through injectUserConsentPresenterFactory. Each provider is asked for a value once per
 * injectMembers call, so a provider that returns fresh objects gives each fragment its own.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.base.ui.presenter.dialog.UserConsentDialogPresenter;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UserConsentDialogFragment_MembersInjector implements MembersInjector<UserConsentDialogFragment> {
  /**
   * Providers are only stored here and are not called until injectMembers runs.
   */
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<UserConsentDialogPresenter.Factory> userConsentPresenterFactoryProvider;

  public UserConsentDialogFragment_MembersInjector(Provider<TrackerFacade> appTrackerProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<UserConsentDialogPresenter.Factory> userConsentPresenterFactoryProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.userConsentPresenterFactoryProvider = userConsentPresenterFactoryProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns it typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<UserConsentDialogFragment> create(Provider<TrackerFacade> appTrackerProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<UserConsentDialogPresenter.Factory> userConsentPresenterFactoryProvider) {
    return new UserConsentDialogFragment_MembersInjector(appTrackerProvider, languageOldAppSettingProvider, userConsentPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(UserConsentDialogFragment instance) {
    // Every get() call happens at injection time, so the values are resolved separately for each
    // fragment instance passed in.
    BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    injectUserConsentPresenterFactory(instance, userConsentPresenterFactoryProvider.get());
  }

  /**
   * The method is static and takes the instance, so it can set this one package-visible field
   * without building an injector; the annotation names the field it writes.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.dialog.UserConsentDialogFragment.userConsentPresenterFactory")
  public static void injectUserConsentPresenterFactory(UserConsentDialogFragment instance,
      UserConsentDialogPresenter.Factory userConsentPresenterFactory) {
    instance.userConsentPresenterFactory = userConsentPresenterFactory;
  }
}
