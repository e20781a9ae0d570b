/*
 * Injects a CvvDialogFragment using Dagger. Three providers, set once in the constructor, supply
 * the tracker, the language setting and the CVV presenter factory. Each injectMembers call obtains
 * a value from each provider. The two base-class values go through the base dialog fragment's
 * injector, and cvvPresenterFactory is assigned by the static helper. create and
 * injectCvvPresenterFactory are the entry points for building the injector or setting that field
 * alone.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.base.ui.presenter.dialog.CvvDialogPresenter;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CvvDialogFragment_MembersInjector implements MembersInjector<CvvDialogFragment> {
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<CvvDialogPresenter.Factory> cvvPresenterFactoryProvider;

  public CvvDialogFragment_MembersInjector(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CvvDialogPresenter.Factory> cvvPresenterFactoryProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.cvvPresenterFactoryProvider = cvvPresenterFactoryProvider;
  }

  public static MembersInjector<CvvDialogFragment> create(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CvvDialogPresenter.Factory> cvvPresenterFactoryProvider) {
    return new CvvDialogFragment_MembersInjector(appTrackerProvider, languageOldAppSettingProvider, cvvPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(CvvDialogFragment instance) {
    // Provider.get() runs on every injection; scoping of the binding decides whether the same
    // object comes back each time.
    BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    injectCvvPresenterFactory(instance, cvvPresenterFactoryProvider.get());
  }

  /**
   * The annotation ties this setter to the cvvPresenterFactory field by its full name.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.dialog.CvvDialogFragment.cvvPresenterFactory")
  public static void injectCvvPresenterFactory(
      CvvDialogFragment instance, CvvDialogPresenter.Factory cvvPresenterFactory) {
    instance.cvvPresenterFactory = cvvPresenterFactory;
  }
}
