/*
 * Builds ItemSyncManager instances for Dagger. It holds one Provider per constructor argument and
 * resolves all of them on each get call. The six providers are fixed at construction, so the
 * factory keeps no other state. The static create method wraps the same constructor. get resolves
 * the providers in argument order, so if one provider fails, the later ones are never asked.
 */
package com.dranelix.android.apps.core.database.manager;

import com.dranelix.android.apps.core.database.ormlite.dao.LocalBagTransactionDao;
import com.dranelix.android.apps.core.database.ormlite.dao.LocalWishListTransactionDao;
import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagLastSyncedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemSyncManager_Factory implements Factory<ItemSyncManager> {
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
    // Each assert checks its argument only when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and fails later with a NullPointerException inside get.
    assert bagTransactionDaoProvider != null;
    this.bagTransactionDaoProvider = bagTransactionDaoProvider;
    assert wishListTransactionDaoProvider != null;
    this.wishListTransactionDaoProvider = wishListTransactionDaoProvider;
    assert bagCountAppSettingProvider != null;
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
    assert bagTotalPriceAppSettingProvider != null;
    this.bagTotalPriceAppSettingProvider = bagTotalPriceAppSettingProvider;
    assert bagLastSyncedAppSettingProvider != null;
    this.bagLastSyncedAppSettingProvider = bagLastSyncedAppSettingProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  @Override
  public ItemSyncManager get() {
    // Every call builds a fresh ItemSyncManager and asks each provider anew, so whether one
    // instance is shared depends on how the caller and providers are scoped, not on this method.
    // Java evaluates the arguments left to right, so the bag DAO is resolved first and the country
    // setting last.
    return new ItemSyncManager(
        bagTransactionDaoProvider.get(),
        wishListTransactionDaoProvider.get(),
        bagCountAppSettingProvider.get(),
        bagTotalPriceAppSettingProvider.get(),
        bagLastSyncedAppSettingProvider.get(),
        countryOldAppSettingProvider.get());
  }

  /**
   * Returns the factory typed as the Factory interface and adds nothing beyond calling the
   * constructor with the same six providers in the same order.
   */
  public static Factory<ItemSyncManager> create(
      Provider<LocalBagTransactionDao> bagTransactionDaoProvider,
      Provider<LocalWishListTransactionDao> wishListTransactionDaoProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider,
      Provider<BagLastSyncedAppSetting> bagLastSyncedAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    return new ItemSyncManager_Factory(
        bagTransactionDaoProvider,
        wishListTransactionDaoProvider,
        bagCountAppSettingProvider,
        bagTotalPriceAppSettingProvider,
        bagLastSyncedAppSettingProvider,
        countryOldAppSettingProvider);
  }
}
