/*
 * Produces BagUtils objects for Dagger from four app settings: bag count, bag price, bag
 * last-modified and payment system. The providers are fixed when this factory is built through the
 * constructor or create(). Each get() reads all four again and passes the values, in that order,
 * to newInstance, which calls the BagUtils constructor. newInstance gives the same construction
 * from plain values.
 */
package com.dranelix.android.base.utils;

import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.BagLastModifiedAppSetting;
import com.dranelix.persistence.settings.BagPriceAppSetting;
import com.dranelix.persistence.settings.PaymentSystemAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BagUtils_Factory implements Factory<BagUtils> {
  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

  private final Provider<BagPriceAppSetting> bagPriceAppSettingProvider;

  private final Provider<BagLastModifiedAppSetting> bagLastModifiedAppSettingProvider;

  private final Provider<PaymentSystemAppSetting> paymentSystemAppSettingProvider;

  public BagUtils_Factory(Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<BagPriceAppSetting> bagPriceAppSettingProvider,
      Provider<BagLastModifiedAppSetting> bagLastModifiedAppSettingProvider,
      Provider<PaymentSystemAppSetting> paymentSystemAppSettingProvider) {
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
    this.bagPriceAppSettingProvider = bagPriceAppSettingProvider;
    this.bagLastModifiedAppSettingProvider = bagLastModifiedAppSettingProvider;
    this.paymentSystemAppSettingProvider = paymentSystemAppSettingProvider;
  }

  @Override
  public BagUtils get() {
    // A new BagUtils is created on every call, and each provider is queried once per call. If any
    // provider throws, no BagUtils is returned.
    return newInstance(bagCountAppSettingProvider.get(), bagPriceAppSettingProvider.get(), bagLastModifiedAppSettingProvider.get(), paymentSystemAppSettingProvider.get());
  }

  /**
   * Same as the constructor, but returns the factory from a static call so callers can hold a
   * Factory reference built from four providers.
   */
  public static BagUtils_Factory create(Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<BagPriceAppSetting> bagPriceAppSettingProvider,
      Provider<BagLastModifiedAppSetting> bagLastModifiedAppSettingProvider,
      Provider<PaymentSystemAppSetting> paymentSystemAppSettingProvider) {
    return new BagUtils_Factory(bagCountAppSettingProvider, bagPriceAppSettingProvider, bagLastModifiedAppSettingProvider, paymentSystemAppSettingProvider);
  }

  /**
   * Positional hand-off: the four parameters must stay in the order the BagUtils constructor
   * declares them, or get() would pass settings into the wrong slots.
   */
  public static BagUtils newInstance(BagCountAppSetting bagCountAppSetting,
      BagPriceAppSetting bagPriceAppSetting, BagLastModifiedAppSetting bagLastModifiedAppSetting,
      PaymentSystemAppSetting paymentSystemAppSetting) {
    return new BagUtils(bagCountAppSetting, bagPriceAppSetting, bagLastModifiedAppSetting, paymentSystemAppSetting);
  }
}
