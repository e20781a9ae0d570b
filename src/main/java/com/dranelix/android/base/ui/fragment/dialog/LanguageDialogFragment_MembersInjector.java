/*
 * Fills four fields of a LanguageDialogFragment. Its tracker and language setting go in first
 * through the base dialog's injector, then its own presenter factory and
 * DaggerDependencyRefresher. Each provider's get() is called right before its value is assigned,
 * once per injectMembers call.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.base.ui.presenter.dialog.LanguageDialogPresenter;
import com.dranelix.core.DaggerDependencyRefresher;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguageDialogFragment_MembersInjector implements MembersInjector<LanguageDialogFragment> {
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LanguageDialogPresenter.Factory> languagePresenterFactoryProvider;

  // Supplies the refresher that is written into the fragment's daggerDependencyRefresher field.
  private final Provider<DaggerDependencyRefresher> daggerDependencyRefresherProvider;

  public LanguageDialogFragment_MembersInjector(Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageDialogPresenter.Factory> languagePresenterFactoryProvider,
      Provider<DaggerDependencyRefresher> daggerDependencyRefresherProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.languagePresenterFactoryProvider = languagePresenterFactoryProvider;
    this.daggerDependencyRefresherProvider = daggerDependencyRefresherProvider;
  }

  // Arguments must follow the constructor's order; each has a distinct provider type, so a swap
  // fails to compile.
  public static MembersInjector<LanguageDialogFragment> create(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageDialogPresenter.Factory> languagePresenterFactoryProvider,
      Provider<DaggerDependencyRefresher> daggerDependencyRefresherProvider) {
    return new LanguageDialogFragment_MembersInjector(appTrackerProvider, languageOldAppSettingProvider, languagePresenterFactoryProvider, daggerDependencyRefresherProvider);
  }

  @Override
  public void injectMembers(LanguageDialogFragment instance) {
    // Base-class fields first, then the fragment's own two fields.
    BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    injectLanguagePresenterFactory(instance, languagePresenterFactoryProvider.get());
    injectDaggerDependencyRefresher(instance, daggerDependencyRefresherProvider.get());
  }

  // Direct write to the fragment's non-private field, which requires the same package.
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.dialog.LanguageDialogFragment.languagePresenterFactory")
  public static void injectLanguagePresenterFactory(LanguageDialogFragment instance,
      LanguageDialogPresenter.Factory languagePresenterFactory) {
    instance.languagePresenterFactory = languagePresenterFactory;
  }

  // Same direct-assignment pattern for the refresher; any earlier value is replaced.
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.dialog.LanguageDialogFragment.daggerDependencyRefresher")
  public static void injectDaggerDependencyRefresher(LanguageDialogFragment instance,
      DaggerDependencyRefresher daggerDependencyRefresher) {
    instance.daggerDependencyRefresher = daggerDependencyRefresher;
  }
}
