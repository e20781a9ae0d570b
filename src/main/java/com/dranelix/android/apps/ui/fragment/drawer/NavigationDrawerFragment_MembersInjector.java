/*
 * Supplies a NavigationDrawerFragment with its presenter factory and environment setting, each
 * taken from its own Provider. injectMembers sets both fields in one call and requires a non-null
 * fragment. injectPresenterFactory and injectEnvironmentAppSetting each set one field from a
 * provider given per call, and they do no null check on the fragment.
 */
package com.dranelix.android.apps.ui.fragment.drawer;

import com.dranelix.android.apps.core.persistence.EnvironmentAppSetting;
import com.dranelix.android.apps.ui.presenter.drawer.NavigationDrawerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
  private final Provider<NavigationDrawerPresenter.Factory> presenterFactoryProvider;
  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;
  
  public NavigationDrawerFragment_MembersInjector(Provider<NavigationDrawerPresenter.Factory> presenterFactoryProvider, Provider<EnvironmentAppSetting> environmentAppSettingProvider) {  
    // With assertions off these checks do nothing, so a null provider only shows up when get() is
    // called during injection.
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;  
    assert environmentAppSettingProvider != null;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
  }

  public static MembersInjector<NavigationDrawerFragment> create(Provider<NavigationDrawerPresenter.Factory> presenterFactoryProvider, Provider<EnvironmentAppSetting> environmentAppSettingProvider) {  
    return new NavigationDrawerFragment_MembersInjector(presenterFactoryProvider, environmentAppSettingProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerFragment instance) {  
    // The null check only guards injectMembers; the static single-field methods write straight to
    // the fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are queried on every injection, so two fragments may receive the same or
    // different objects, depending on how each provider is bound.
    instance.presenterFactory = presenterFactoryProvider.get();
    instance.environmentAppSetting = environmentAppSettingProvider.get();
  }
  
  public static void injectPresenterFactory(NavigationDrawerFragment instance, Provider<NavigationDrawerPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }
  
  public static void injectEnvironmentAppSetting(NavigationDrawerFragment instance, Provider<EnvironmentAppSetting> environmentAppSettingProvider) {
    instance.environmentAppSetting = environmentAppSettingProvider.get();
  }

}
