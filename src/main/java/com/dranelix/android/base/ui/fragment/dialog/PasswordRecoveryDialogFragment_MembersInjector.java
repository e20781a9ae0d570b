/*
 * Injects a PasswordRecoveryDialogFragment's three fields. The tracker and language setting are
 * set first through the base dialog's injector, then the password recovery presenter factory is
 * written directly to the fragment. Each injectMembers call asks every stored provider for one
 * value, in that order.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.base.ui.presenter.dialog.PasswordRecoveryDialogPresenter;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasswordRecoveryDialogFragment_MembersInjector implements MembersInjector<PasswordRecoveryDialogFragment> {
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  // Provider for the fragment's passwordRecoveryDialogPresenterFactory field, queried on every
  // injectMembers call.
  private final Provider<PasswordRecoveryDialogPresenter.Factory> passwordRecoveryDialogPresenterFactoryProvider;

  public PasswordRecoveryDialogFragment_MembersInjector(Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<PasswordRecoveryDialogPresenter.Factory> passwordRecoveryDialogPresenterFactoryProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.passwordRecoveryDialogPresenterFactoryProvider = passwordRecoveryDialogPresenterFactoryProvider;
  }

  // Static factory equal to the constructor; the argument order must match its parameters.
  public static MembersInjector<PasswordRecoveryDialogFragment> create(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<PasswordRecoveryDialogPresenter.Factory> passwordRecoveryDialogPresenterFactoryProvider) {
    return new PasswordRecoveryDialogFragment_MembersInjector(appTrackerProvider, languageOldAppSettingProvider, passwordRecoveryDialogPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(PasswordRecoveryDialogFragment instance) {
    // Base-class fields first, then the fragment's own presenter factory.
    BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    injectPasswordRecoveryDialogPresenterFactory(instance, passwordRecoveryDialogPresenterFactoryProvider.get());
  }

  // Direct field write, which requires the field to be reachable from this package; any earlier
  // value is overwritten.
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.dialog.PasswordRecoveryDialogFragment.passwordRecoveryDialogPresenterFactory")
  public static void injectPasswordRecoveryDialogPresenterFactory(
      PasswordRecoveryDialogFragment instance,
      PasswordRecoveryDialogPresenter.Factory passwordRecoveryDialogPresenterFactory) {
    instance.passwordRecoveryDialogPresenterFactory = passwordRecoveryDialogPresenterFactory;
  }
}
