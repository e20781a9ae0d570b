/*
 * Fills the three injectable fields of ProductListOldFragment (tracker, tablet flag and presenter
 * factory) from providers kept since construction. Each injectMembers call asks every provider for
 * one value, always in the order tracker, tablet flag, presenter factory. It passes each value to
 * a static setter that writes the field directly. The setters can also be called on their own to
 * set one field with a ready value.
 */
package com.dranelix.android.base.ui.fragment.product_list.legacy;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.presenter.product_list.legacy.ProductListOldPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings("Injectable")
public final class ProductListOldFragment_MembersInjector implements MembersInjector<ProductListOldFragment> {
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<Boolean> isTabletProvider;

  private final Provider<ProductListOldPresenter.Factory> presenterFactoryProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs, so whether two
   * injections share an instance depends on each provider.
   */
  public ProductListOldFragment_MembersInjector(Provider<TrackerFacade> appTrackerProvider,
      Provider<Boolean> isTabletProvider, Provider<ProductListOldPresenter.Factory> presenterFactoryProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.isTabletProvider = isTabletProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  /**
   * Same result as calling the constructor with the same three providers.
   */
  public static MembersInjector<ProductListOldFragment> create(
      Provider<TrackerFacade> appTrackerProvider, Provider<Boolean> isTabletProvider,
      Provider<ProductListOldPresenter.Factory> presenterFactoryProvider) {
    return new ProductListOldFragment_MembersInjector(appTrackerProvider, isTabletProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(ProductListOldFragment instance) {
    injectAppTracker(instance, appTrackerProvider.get());
    // The provider yields a boxed Boolean but the setter takes a primitive, so a null from the
    // provider would throw NullPointerException on unboxing.
    injectIsTablet(instance, isTabletProvider.get());
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListOldFragment.appTracker")
  public static void injectAppTracker(ProductListOldFragment instance, TrackerFacade appTracker) {
    // Writes the field directly, so the field must stay visible to this package and cannot be
    // private.
    instance.appTracker = appTracker;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListOldFragment.isTablet")
  public static void injectIsTablet(ProductListOldFragment instance, boolean isTablet) {
    instance.isTablet = isTablet;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListOldFragment.presenterFactory")
  public static void injectPresenterFactory(ProductListOldFragment instance,
      ProductListOldPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
