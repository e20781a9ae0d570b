/*
 * Sets the presenter factory and the country setting on a WishListOldFragment from two Dagger
 * Providers. injectMembers rejects a null fragment and then fills both fields in one call. The two
 * static inject methods each fill just one field from the provider they are given.
 */
package com.dranelix.android.base.ui.fragment.wish_list.legacy;

import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.base.ui.presenter.wish_list.legacy.WishListOldPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishListOldFragment_MembersInjector implements MembersInjector<WishListOldFragment> {
  private final Provider<WishListOldPresenter.Factory> factoryProvider;
  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  /**
   * Null providers are caught here only when assertions are enabled.
   */
  public WishListOldFragment_MembersInjector(Provider<WishListOldPresenter.Factory> factoryProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  public static MembersInjector<WishListOldFragment> create(Provider<WishListOldPresenter.Factory> factoryProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
      return new WishListOldFragment_MembersInjector(factoryProvider, countryOldAppSettingProvider);
  }

  @Override
  public void injectMembers(WishListOldFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // factory is set before countryOldAppSetting, and both are read from their providers on each
    // call.
    instance.factory = factoryProvider.get();
    instance.countryOldAppSetting = countryOldAppSettingProvider.get();
  }

  /**
   * Unlike injectMembers, this method has no null check on instance, so a null fragment surfaces
   * as a NullPointerException from the field write.
   */
  public static void injectFactory(WishListOldFragment instance, Provider<WishListOldPresenter.Factory> factoryProvider) {
    instance.factory = factoryProvider.get();
  }

  public static void injectCountryOldAppSetting(WishListOldFragment instance, Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    instance.countryOldAppSetting = countryOldAppSettingProvider.get();
  }
}
