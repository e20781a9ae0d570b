/*
 * Supplies an EnvironmentDialogFragment's dependencies through Dagger. The constructor keeps a
 * provider for each of the tracker, the language setting and the presenter factory. On each
 * injectMembers call, the base dialog fragment's injector sets the first two, and
 * injectInternalPresenterFactory sets the third on the fragment's internalPresenterFactory field.
 * The static create method builds an injector from the three providers, and the static setter lets
 * that one field be assigned directly.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.base.ui.presenter.dialog.EnvironmentDialogPresenter;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EnvironmentDialogFragment_MembersInjector
    implements MembersInjector<EnvironmentDialogFragment> {
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<EnvironmentDialogPresenter.Factory> internalPresenterFactoryProvider;

  public EnvironmentDialogFragment_MembersInjector(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<EnvironmentDialogPresenter.Factory> internalPresenterFactoryProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<EnvironmentDialogFragment> create(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<EnvironmentDialogPresenter.Factory> internalPresenterFactoryProvider) {
    return new EnvironmentDialogFragment_MembersInjector(appTrackerProvider, languageOldAppSettingProvider, internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(EnvironmentDialogFragment instance) {
    // Values come from get() on each call, so injecting twice replaces the fields with whatever
    // the providers return then.
    BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    injectInternalPresenterFactory(instance, internalPresenterFactoryProvider.get());
  }

  /**
   * The annotation names internalPresenterFactory on EnvironmentDialogFragment as the field being
   * assigned.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.dialog.EnvironmentDialogFragment.internalPresenterFactory")
  public static void injectInternalPresenterFactory(
      EnvironmentDialogFragment instance,
      EnvironmentDialogPresenter.Factory internalPresenterFactory) {
    instance.internalPresenterFactory = internalPresenterFactory;
  }
}
