/*
 * Supplies a CMFutureDateDialogFragment with its dependencies under Dagger. The three providers
 * are held from construction. Each injectMembers call takes one value from each provider and
 * writes it into the fragment: the tracker and the language setting go through the base dialog
 * fragment's injector, and the presenter factory goes into a field declared on this fragment.
 * create builds the injector, and injectInternalPresenterFactory lets a caller set the single
 * field directly.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.base.ui.presenter.dialog.CMFutureDateDialogPresenter;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CMFutureDateDialogFragment_MembersInjector
    implements MembersInjector<CMFutureDateDialogFragment> {
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<CMFutureDateDialogPresenter.Factory> internalPresenterFactoryProvider;

  public CMFutureDateDialogFragment_MembersInjector(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CMFutureDateDialogPresenter.Factory> internalPresenterFactoryProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<CMFutureDateDialogFragment> create(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CMFutureDateDialogPresenter.Factory> internalPresenterFactoryProvider) {
    return new CMFutureDateDialogFragment_MembersInjector(appTrackerProvider, languageOldAppSettingProvider, internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(CMFutureDateDialogFragment instance) {
    // Base-class fields are filled before the subclass field. get() is called afresh on every
    // injection, so whether instances are shared depends on how each provider is bound.
    BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    injectInternalPresenterFactory(instance, internalPresenterFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this method assigns.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.dialog.CMFutureDateDialogFragment.internalPresenterFactory")
  public static void injectInternalPresenterFactory(
      CMFutureDateDialogFragment instance,
      CMFutureDateDialogPresenter.Factory internalPresenterFactory) {
    instance.internalPresenterFactory = internalPresenterFactory;
  }
}
