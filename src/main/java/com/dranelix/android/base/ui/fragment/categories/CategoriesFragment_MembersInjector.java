/*
 * Fills the three injected fields of a CategoriesFragment: an environment setting, a user setting
 * and a tracker. The injector holds one Provider per field, each supplied once through the
 * constructor or create. injectMembers pulls a value from each provider and hands it to the
 * matching static setter. The static setters can also be called on their own to set a single field
 * without going through a provider.
 */
package com.dranelix.android.base.ui.fragment.categories;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.persistence.settings.EnvironmentAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
  /**
   * One provider per injected field; they are final, so the same providers serve every fragment
   * this injector fills.
   */
  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public CategoriesFragment_MembersInjector(
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider, Provider<TrackerFacade> appTrackerProvider) {
    this.environmentAppSettingProvider = environmentAppSettingProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  public static MembersInjector<CategoriesFragment> create(
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider, Provider<TrackerFacade> appTrackerProvider) {
    return new CategoriesFragment_MembersInjector(environmentAppSettingProvider, userAppSettingProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    injectEnvironmentAppSetting(instance, environmentAppSettingProvider.get());
    injectUserAppSetting(instance, userAppSettingProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.categories.CategoriesFragment.environmentAppSetting")
  public static void injectEnvironmentAppSetting(CategoriesFragment instance,
      EnvironmentAppSetting environmentAppSetting) {
    // Direct field assignment from another class, so the target field must not be private in
    // CategoriesFragment.
    instance.environmentAppSetting = environmentAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.categories.CategoriesFragment.userAppSetting")
  public static void injectUserAppSetting(CategoriesFragment instance,
      UserAppSetting userAppSetting) {
    instance.userAppSetting = userAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.categories.CategoriesFragment.appTracker")
  public static void injectAppTracker(CategoriesFragment instance, TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }
}
