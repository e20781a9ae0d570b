/*
 * Injects a ChangeCountryToOrderReturnDialogFragment through Dagger. The constructor keeps a
 * provider for the tracker, the language setting and the presenter factory. injectMembers pulls
 * one value from each provider per call and assigns it to the fragment. The first two are
 * delegated to the base dialog fragment's injector, so the logic for those inherited fields lives
 * in one place. The presenter factory is written by the static injectPresenterFactory, which can
 * also be called without an injector instance.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.base.ui.presenter.dialog.ChangeCountryToOrderReturnDialogPresenter;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChangeCountryToOrderReturnDialogFragment_MembersInjector
    implements MembersInjector<ChangeCountryToOrderReturnDialogFragment> {
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<ChangeCountryToOrderReturnDialogPresenter.Factory> presenterFactoryProvider;

  public ChangeCountryToOrderReturnDialogFragment_MembersInjector(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ChangeCountryToOrderReturnDialogPresenter.Factory> presenterFactoryProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<ChangeCountryToOrderReturnDialogFragment> create(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ChangeCountryToOrderReturnDialogPresenter.Factory> presenterFactoryProvider) {
    return new ChangeCountryToOrderReturnDialogFragment_MembersInjector(appTrackerProvider, languageOldAppSettingProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(ChangeCountryToOrderReturnDialogFragment instance) {
    // Order is base class first, then this fragment's own field; each call to injectMembers
    // requests new values from the providers.
    BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  /**
   * The annotation names the exact field written below, presenterFactory on the fragment class.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.dialog.ChangeCountryToOrderReturnDialogFragment.presenterFactory")
  public static void injectPresenterFactory(
      ChangeCountryToOrderReturnDialogFragment instance,
      ChangeCountryToOrderReturnDialogPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
