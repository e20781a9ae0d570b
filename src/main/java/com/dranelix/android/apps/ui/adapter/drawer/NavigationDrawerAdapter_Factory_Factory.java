/*
 * Gives dependency injection a way to build NavigationDrawerAdapter.Factory. It keeps one provider
 * for each of the Factory's four constructor arguments. On every get call it reads each provider
 * once and creates a new Factory from the results. The static create method just wraps the
 * constructor.
 */
package com.dranelix.android.apps.ui.adapter.drawer;

import com.dranelix.android.apps.core.persistence.settings.SaleAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.api.client.core.env.Brand;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationDrawerAdapter_Factory_Factory
    implements Factory<NavigationDrawerAdapter.Factory> {
  private final Provider<Brand> brandProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<SaleAppSetting> saleAppSettingProvider;

  private final Provider<Boolean> isTabletProvider;

  public NavigationDrawerAdapter_Factory_Factory(
      Provider<Brand> brandProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<SaleAppSetting> saleAppSettingProvider,
      Provider<Boolean> isTabletProvider) {
    // These asserts only take effect when Java assertions are enabled. With them off, a null
    // provider fails with a NullPointerException at the first get call.
    assert brandProvider != null;
    this.brandProvider = brandProvider;
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
    assert saleAppSettingProvider != null;
    this.saleAppSettingProvider = saleAppSettingProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public NavigationDrawerAdapter.Factory get() {
    // isTabletProvider yields a Boolean that is unboxed into the Factory's boolean parameter, so a
    // null value would throw at this call.
    return new NavigationDrawerAdapter.Factory(
        brandProvider.get(),
        accountAppSettingProvider.get(),
        saleAppSettingProvider.get(),
        isTabletProvider.get());
  }

  public static Factory<NavigationDrawerAdapter.Factory> create(
      Provider<Brand> brandProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<SaleAppSetting> saleAppSettingProvider,
      Provider<Boolean> isTabletProvider) {
    return new NavigationDrawerAdapter_Factory_Factory(
        brandProvider, accountAppSettingProvider, saleAppSettingProvider, isTabletProvider);
  }
}
