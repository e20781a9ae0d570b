/*
 * Fills the four dependency fields of an already-built ShippingInfoLiveData through Dagger's
 * MembersInjector contract. Stored providers are asked once each per injectMembers call, and each
 * result goes to a static setter that assigns the matching field directly.
 */
package com.dranelix.android.base.ui.livedata.checkout;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.utils.BagUtils;
import com.dranelix.persistence.session.AppSessionStore;
import com.obrario.wcs.shippingmethods.updateshippinginfo.UpdateShippingInfoFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ShippingInfoLiveData_MembersInjector implements MembersInjector<ShippingInfoLiveData> {
  /**
   * Holding providers instead of values means every injectMembers call fetches again through
   * get().
   */
  private final Provider<UpdateShippingInfoFactory> updateShippingInfoFactoryProvider;

  private final Provider<BagUtils> bagUtilsProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  /**
   * No null checks: a null provider fails with NullPointerException only when injectMembers calls
   * get() on it.
   */
  public ShippingInfoLiveData_MembersInjector(
      Provider<UpdateShippingInfoFactory> updateShippingInfoFactoryProvider,
      Provider<BagUtils> bagUtilsProvider, Provider<AppSessionStore> appSessionStoreProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.updateShippingInfoFactoryProvider = updateShippingInfoFactoryProvider;
    this.bagUtilsProvider = bagUtilsProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  public static MembersInjector<ShippingInfoLiveData> create(
      Provider<UpdateShippingInfoFactory> updateShippingInfoFactoryProvider,
      Provider<BagUtils> bagUtilsProvider, Provider<AppSessionStore> appSessionStoreProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    // Builds a fresh injector each call, the same as calling the constructor.
    return new ShippingInfoLiveData_MembersInjector(updateShippingInfoFactoryProvider, bagUtilsProvider, appSessionStoreProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(ShippingInfoLiveData instance) {
    // Setters run in this order with each get() evaluated first, so a throwing provider leaves
    // earlier fields set and later fields unset. A null instance throws NullPointerException here,
    // after the first provider has been asked.
    injectUpdateShippingInfoFactory(instance, updateShippingInfoFactoryProvider.get());
    injectBagUtils(instance, bagUtilsProvider.get());
    injectAppSessionStore(instance, appSessionStoreProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.ShippingInfoLiveData.updateShippingInfoFactory")
  public static void injectUpdateShippingInfoFactory(ShippingInfoLiveData instance,
      UpdateShippingInfoFactory updateShippingInfoFactory) {
    // Needs a non-private field in this package, and the @InjectedFieldSignature string above must
    // match its name, so a field rename has to change both.
    instance.updateShippingInfoFactory = updateShippingInfoFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.ShippingInfoLiveData.bagUtils")
  public static void injectBagUtils(ShippingInfoLiveData instance, BagUtils bagUtils) {
    instance.bagUtils = bagUtils;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.ShippingInfoLiveData.appSessionStore")
  public static void injectAppSessionStore(ShippingInfoLiveData instance,
      AppSessionStore appSessionStore) {
    instance.appSessionStore = appSessionStore;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.checkout.ShippingInfoLiveData.appTracker")
  public static void injectAppTracker(ShippingInfoLiveData instance, TrackerFacade appTracker) {
    // Any earlier value is overwritten, null included if the provider returned null.
    instance.appTracker = appTracker;
  }
}
