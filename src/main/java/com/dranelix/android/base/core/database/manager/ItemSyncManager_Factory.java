/*
 * Builds ItemSyncManager objects for Dagger by calling the class's constructor directly, with no
 * module method in between. The constructor stores six providers. Each get() pulls one value from
 * every provider and hands the six values to newInstance, which runs the constructor. Nothing is
 * cached here, so every get() yields a fresh ItemSyncManager; whether its dependencies are shared
 * depends on how those providers are scoped.
 */
package com.dranelix.android.base.core.database.manager;

import com.dranelix.persistence.database.ormlite.dao.LocalBagTransactionDao;
import com.dranelix.persistence.database.ormlite.dao.LocalWishListTransactionDao;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.BagLastSyncedAppSetting;
import com.dranelix.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemSyncManager_Factory implements Factory<ItemSyncManager> {
  /**
   * Each provider field is read only inside get(). The order the fields are stored in has no
   * effect, but the order their values are passed to newInstance must match the ItemSyncManager
   * constructor's parameter list.
   */
  private final Provider<LocalBagTransactionDao> bagTransactionDaoProvider;

  private final Provider<LocalWishListTransactionDao> wishListTransactionDaoProvider;

  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

  private final Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider;

  private final Provider<BagLastSyncedAppSetting> bagLastSyncedAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  public ItemSyncManager_Factory(Provider<LocalBagTransactionDao> bagTransactionDaoProvider,
      Provider<LocalWishListTransactionDao> wishListTransactionDaoProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider,
      Provider<BagLastSyncedAppSetting> bagLastSyncedAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    this.bagTransactionDaoProvider = bagTransactionDaoProvider;
    this.wishListTransactionDaoProvider = wishListTransactionDaoProvider;
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
    this.bagTotalPriceAppSettingProvider = bagTotalPriceAppSettingProvider;
    this.bagLastSyncedAppSettingProvider = bagLastSyncedAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  /**
   * A component can use this static entry point instead of the constructor. It forwards the six
   * providers unchanged, so no provider is invoked until get() runs.
   */
  public static ItemSyncManager_Factory create(
      Provider<LocalBagTransactionDao> bagTransactionDaoProvider,
      Provider<LocalWishListTransactionDao> wishListTransactionDaoProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider,
      Provider<BagLastSyncedAppSetting> bagLastSyncedAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    return new ItemSyncManager_Factory(bagTransactionDaoProvider,
        wishListTransactionDaoProvider,
        bagCountAppSettingProvider,
        bagTotalPriceAppSettingProvider,
        bagLastSyncedAppSettingProvider,
        countryOldAppSettingProvider);
  }

  /**
   * Lets a caller that already holds the six objects build an ItemSyncManager without going
   * through providers. The arguments pass straight through in the same order, with no null check.
   */
  public static ItemSyncManager newInstance(LocalBagTransactionDao bagTransactionDao,
      LocalWishListTransactionDao wishListTransactionDao,
      BagCountAppSetting bagCountAppSetting,
      BagTotalPriceAppSetting bagTotalPriceAppSetting,
      BagLastSyncedAppSetting bagLastSyncedAppSetting,
      CountryOldAppSetting countryOldAppSetting) {
    return new ItemSyncManager(bagTransactionDao, wishListTransactionDao, bagCountAppSetting, bagTotalPriceAppSetting, bagLastSyncedAppSetting, countryOldAppSetting);
  }

  @Override
  public ItemSyncManager get() {
    // Java evaluates arguments left to right, so the bag transaction DAO is obtained first and the
    // country setting last. An exception from any provider aborts the build before the constructor
    // runs.
    return newInstance(bagTransactionDaoProvider.get(), wishListTransactionDaoProvider.get(), bagCountAppSettingProvider.get(), bagTotalPriceAppSettingProvider.get(), bagLastSyncedAppSettingProvider.get(), countryOldAppSettingProvider.get());
  }
}
