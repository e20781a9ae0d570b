/*
 * Sets the injected members of a LanguageOldDialogFragment. The constructor only stores three
 * providers. injectMembers pulls one value from each and writes the tracker and language setting
 * through the base dialog fragment's static helpers, then the fragment's own presenter factory
 * through injectPresenterFactory. Any exception thrown by a provider's get() propagates out of
 * injectMembers, and fields not yet written stay unset.
 */
package com.dranelix.android.base.ui.fragment.dialog.legacy;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.base.ui.presenter.dialog.legacy.LanguageOldDialogPresenter;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LanguageOldDialogFragment_MembersInjector implements MembersInjector<LanguageOldDialogFragment> {
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  /**
   * Source of the presenter factory the fragment hands out from getPresenterFactory.
   */
  private final Provider<LanguageOldDialogPresenter.Factory> presenterFactoryProvider;

  public LanguageOldDialogFragment_MembersInjector(Provider<TrackerFacade> appTrackerProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<LanguageOldDialogPresenter.Factory> presenterFactoryProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor directly.
   */
  public static MembersInjector<LanguageOldDialogFragment> create(Provider<TrackerFacade> appTrackerProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<LanguageOldDialogPresenter.Factory> presenterFactoryProvider) {
    return new LanguageOldDialogFragment_MembersInjector(appTrackerProvider, languageOldAppSettingProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(LanguageOldDialogFragment instance) {
    // The two base-class fields are written first, then the subclass field.
    BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  /**
   * The annotation records which field this static setter writes, and the setter assigns it
   * directly.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.dialog.legacy.LanguageOldDialogFragment.presenterFactory")
  public static void injectPresenterFactory(LanguageOldDialogFragment instance,
      LanguageOldDialogPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
