/*
 * Fills five injected fields of ProductListPagingFragment: the tracker facade, the app session
 * store, the user setting, the recent WCS products setting and a tablet flag. The providers are
 * stored at construction. injectMembers resolves each provider and hands the value to a matching
 * static helper that assigns the field directly. Each helper can also be called alone to set a
 * single field.
 */
package com.dranelix.android.base.ui.fragment.product_list;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.RecentWCSProductsAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProductListPagingFragment_MembersInjector implements MembersInjector<ProductListPagingFragment> {
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<AppSessionStore> sessionStoreProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<RecentWCSProductsAppSetting> recentWCSProductsAppSettingProvider;

  /**
   * Supplies a boxed Boolean, while the target field takes a primitive boolean.
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs.
   */
  public ProductListPagingFragment_MembersInjector(Provider<TrackerFacade> appTrackerProvider,
      Provider<AppSessionStore> sessionStoreProvider, Provider<UserAppSetting> userAppSettingProvider,
      Provider<RecentWCSProductsAppSetting> recentWCSProductsAppSettingProvider,
      Provider<Boolean> isTabletProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.recentWCSProductsAppSettingProvider = recentWCSProductsAppSettingProvider;
    this.isTabletProvider = isTabletProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<ProductListPagingFragment> create(
      Provider<TrackerFacade> appTrackerProvider, Provider<AppSessionStore> sessionStoreProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<RecentWCSProductsAppSetting> recentWCSProductsAppSettingProvider,
      Provider<Boolean> isTabletProvider) {
    return new ProductListPagingFragment_MembersInjector(appTrackerProvider, sessionStoreProvider, userAppSettingProvider, recentWCSProductsAppSettingProvider, isTabletProvider);
  }

  @Override
  public void injectMembers(ProductListPagingFragment instance) {
    // Each provider is called once and the fields are set in this order. If a provider throws, the
    // fields after it stay unset.
    injectAppTracker(instance, appTrackerProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
    injectUserAppSetting(instance, userAppSettingProvider.get());
    injectRecentWCSProductsAppSetting(instance, recentWCSProductsAppSettingProvider.get());
    // The Boolean from the provider is unboxed when passed to injectIsTablet, so a null value
    // would throw a NullPointerException here.
    injectIsTablet(instance, isTabletProvider.get());
  }

  /**
   * Every helper assigns a package-visible field directly, so the fields it names must stay
   * non-private and in this package.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_list.ProductListPagingFragment.appTracker")
  public static void injectAppTracker(ProductListPagingFragment instance, TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_list.ProductListPagingFragment.sessionStore")
  public static void injectSessionStore(ProductListPagingFragment instance,
      AppSessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_list.ProductListPagingFragment.userAppSetting")
  public static void injectUserAppSetting(ProductListPagingFragment instance,
      UserAppSetting userAppSetting) {
    instance.userAppSetting = userAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_list.ProductListPagingFragment.recentWCSProductsAppSetting")
  public static void injectRecentWCSProductsAppSetting(ProductListPagingFragment instance,
      RecentWCSProductsAppSetting recentWCSProductsAppSetting) {
    instance.recentWCSProductsAppSetting = recentWCSProductsAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_list.ProductListPagingFragment.isTablet")
  public static void injectIsTablet(ProductListPagingFragment instance, boolean isTablet) {
    instance.isTablet = isTablet;
  }
}
