/*
 * Fills a ConfirmRemoveDialogFragment's injected fields through Dagger. The constructor stores
 * three providers: tracker, language setting and presenter factory. Each injectMembers call reads
 * one value from every provider. It hands the first two to the base dialog fragment's injector and
 * writes the presenter factory itself. The static create and injectPresenterFactory methods give
 * callers a factory for the injector and direct access to the one subclass field.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.base.ui.presenter.dialog.ConfirmRemoveItemDialogPresenter;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ConfirmRemoveDialogFragment_MembersInjector
    implements MembersInjector<ConfirmRemoveDialogFragment> {
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<ConfirmRemoveItemDialogPresenter.Factory> presenterFactoryProvider;

  public ConfirmRemoveDialogFragment_MembersInjector(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ConfirmRemoveItemDialogPresenter.Factory> presenterFactoryProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<ConfirmRemoveDialogFragment> create(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ConfirmRemoveItemDialogPresenter.Factory> presenterFactoryProvider) {
    return new ConfirmRemoveDialogFragment_MembersInjector(appTrackerProvider, languageOldAppSettingProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(ConfirmRemoveDialogFragment instance) {
    // Inherited fields are set first, then presenterFactory. Calling injectMembers again requests
    // fresh values and overwrites all three fields.
    BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  /**
   * The annotation identifies presenterFactory on ConfirmRemoveDialogFragment as the target of
   * this assignment.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.dialog.ConfirmRemoveDialogFragment.presenterFactory")
  public static void injectPresenterFactory(
      ConfirmRemoveDialogFragment instance,
      ConfirmRemoveItemDialogPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
