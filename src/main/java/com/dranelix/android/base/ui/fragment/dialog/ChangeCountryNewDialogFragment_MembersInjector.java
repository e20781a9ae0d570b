/*
 * Populates ChangeCountryNewDialogFragment's injected fields from five providers. The constructor
 * and create only store the providers. Each injectMembers call takes one value from each provider
 * and writes it into the fragment, first through BaseDialogFragment_MembersInjector and then
 * through the static methods below. Those static methods can also be called alone to set a single
 * field without building the injector.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.injection.DaggerDependencyRefresher;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.base.ui.presenter.dialog.ChangeCountryNewDialogPresenter;
import com.dranelix.android.base.utils.tracking.TrackerWrapper;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the base-class fields first, then this class's own fields. A tracker is supplied twice
 * from two separate providers: a TrackerFacade through the base injector and a TrackerWrapper for
 * this class's appTracker.
 */
public final class ChangeCountryNewDialogFragment_MembersInjector implements MembersInjector<ChangeCountryNewDialogFragment> {
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  /**
   * Carries the 2 suffix because appTrackerProvider already names the TrackerFacade provider, and
   * constructor parameters cannot share a name; the two are unrelated bindings.
   */
  private final Provider<TrackerWrapper> appTrackerProvider2;

  private final Provider<ChangeCountryNewDialogPresenter.Factory> internalPresenterFactoryProvider;

  private final Provider<DaggerDependencyRefresher> daggerDependencyRefresherProvider;

  public ChangeCountryNewDialogFragment_MembersInjector(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<TrackerWrapper> appTrackerProvider2,
      Provider<ChangeCountryNewDialogPresenter.Factory> internalPresenterFactoryProvider,
      Provider<DaggerDependencyRefresher> daggerDependencyRefresherProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.appTrackerProvider2 = appTrackerProvider2;
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
    this.daggerDependencyRefresherProvider = daggerDependencyRefresherProvider;
  }

  public static MembersInjector<ChangeCountryNewDialogFragment> create(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<TrackerWrapper> appTrackerProvider2,
      Provider<ChangeCountryNewDialogPresenter.Factory> internalPresenterFactoryProvider,
      Provider<DaggerDependencyRefresher> daggerDependencyRefresherProvider) {
    // Arguments pass through in constructor order; the two tracker providers have different type
    // arguments, so mixing them up does not compile.
    return new ChangeCountryNewDialogFragment_MembersInjector(appTrackerProvider, languageOldAppSettingProvider, appTrackerProvider2, internalPresenterFactoryProvider, daggerDependencyRefresherProvider);
  }

  @Override
  public void injectMembers(ChangeCountryNewDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    // Runs after the base-class tracker is set. The annotation on injectAppTracker names the field
    // declared on ChangeCountryNewDialogFragment, so the TrackerWrapper goes there. The
    // TrackerFacade written by BaseDialogFragment_MembersInjector.injectAppTracker stays where
    // that method put it.
    injectAppTracker(instance, appTrackerProvider2.get());
    injectInternalPresenterFactory(instance, internalPresenterFactoryProvider.get());
    injectDaggerDependencyRefresher(instance, daggerDependencyRefresherProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.dialog.ChangeCountryNewDialogFragment.appTracker")
  public static void injectAppTracker(ChangeCountryNewDialogFragment instance,
      TrackerWrapper appTracker) {
    instance.appTracker = appTracker;
  }

  /**
   * Assigns the package-private field directly, so this class must share the fragment's package.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.dialog.ChangeCountryNewDialogFragment.internalPresenterFactory")
  public static void injectInternalPresenterFactory(ChangeCountryNewDialogFragment instance,
      ChangeCountryNewDialogPresenter.Factory internalPresenterFactory) {
    instance.internalPresenterFactory = internalPresenterFactory;
  }

  /**
   * Like the other setters, this assigns without a null check, so a provider that yields null
   * leaves the field null.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.dialog.ChangeCountryNewDialogFragment.daggerDependencyRefresher")
  public static void injectDaggerDependencyRefresher(ChangeCountryNewDialogFragment instance,
      DaggerDependencyRefresher daggerDependencyRefresher) {
    instance.daggerDependencyRefresher = daggerDependencyRefresher;
  }
}
