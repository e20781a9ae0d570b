/*
 * Sets a WishListFragment's presenter factory and country setting from two Providers held since
 * construction. injectMembers fills both fields in that order, while the static helpers each fill
 * a single field. Each injection calls get() again, so the fields receive whatever the providers
 * return at that moment.
 */
package com.dranelix.android.apps.ui.fragment.wish_list;

import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.ui.presenter.wish_list.WishListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishListFragment_MembersInjector implements MembersInjector<WishListFragment> {
  private final Provider<WishListPresenter.Factory> factoryProvider;

  private final Provider<CountryAppSetting> countryAppSettingProvider;

  public WishListFragment_MembersInjector(
      Provider<WishListPresenter.Factory> factoryProvider, Provider<CountryAppSetting> countryAppSettingProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails later at get().
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
    assert countryAppSettingProvider != null;
    this.countryAppSettingProvider = countryAppSettingProvider;
  }

  public static MembersInjector<WishListFragment> create(
      Provider<WishListPresenter.Factory> factoryProvider, Provider<CountryAppSetting> countryAppSettingProvider) {
    return new WishListFragment_MembersInjector(factoryProvider, countryAppSettingProvider);
  }

  @Override
  public void injectMembers(WishListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.factory = factoryProvider.get();
    instance.countryAppSetting = countryAppSettingProvider.get();
  }

  public static void injectFactory(WishListFragment instance,
      Provider<WishListPresenter.Factory> factoryProvider) {
    instance.factory = factoryProvider.get();
  }

  /**
   * Like injectFactory, this does no null check on instance, unlike injectMembers.
   */
  public static void injectCountryAppSetting(WishListFragment instance,
      Provider<CountryAppSetting> countryAppSettingProvider) {
    instance.countryAppSetting = countryAppSettingProvider.get();
  }
}
