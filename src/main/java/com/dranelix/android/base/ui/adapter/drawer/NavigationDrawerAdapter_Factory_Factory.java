/*
 * Dagger factory for NavigationDrawerAdapter.Factory. It stores six providers for the brand, the
 * account, user and sale settings, the session store and a tablet flag. Each get() resolves all
 * six and passes them, in constructor order, to newInstance, so every call returns a new Factory.
 * The static create method only wraps providers, while newInstance takes values that are already
 * resolved.
 */
package com.dranelix.android.base.ui.adapter.drawer;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.SaleAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationDrawerAdapter_Factory_Factory implements Factory<NavigationDrawerAdapter.Factory> {
  private final Provider<Brand> brandProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<SaleAppSetting> saleAppSettingProvider;

  // Yields a boxed Boolean that is unboxed when passed to newInstance, so it must not supply null.
  private final Provider<Boolean> isTabletProvider;

  public NavigationDrawerAdapter_Factory_Factory(Provider<Brand> brandProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<SaleAppSetting> saleAppSettingProvider, Provider<Boolean> isTabletProvider) {
    this.brandProvider = brandProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.saleAppSettingProvider = saleAppSettingProvider;
    this.isTabletProvider = isTabletProvider;
  }

  // Resolves all six providers in parameter order and builds a new Factory from them.
  @Override
  public NavigationDrawerAdapter.Factory get() {
    return newInstance(brandProvider.get(), accountAppSettingProvider.get(), appSessionStoreProvider.get(), userAppSettingProvider.get(), saleAppSettingProvider.get(), isTabletProvider.get());
  }

  // Stores the providers without resolving any of them.
  public static NavigationDrawerAdapter_Factory_Factory create(Provider<Brand> brandProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<SaleAppSetting> saleAppSettingProvider, Provider<Boolean> isTabletProvider) {
    return new NavigationDrawerAdapter_Factory_Factory(brandProvider, accountAppSettingProvider, appSessionStoreProvider, userAppSettingProvider, saleAppSettingProvider, isTabletProvider);
  }

  // Takes the tablet flag as a primitive, which is where the provider's Boolean is unboxed.
  public static NavigationDrawerAdapter.Factory newInstance(Brand brand,
      AccountAppSetting accountAppSetting, AppSessionStore appSessionStore,
      UserAppSetting userAppSetting, SaleAppSetting saleAppSetting, boolean isTablet) {
    return new NavigationDrawerAdapter.Factory(brand, accountAppSetting, appSessionStore, userAppSetting, saleAppSetting, isTablet);
  }
}
