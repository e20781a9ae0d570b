/*
 * Supplies ItemSyncManager through ManagerModule.provideBagSyncManager rather than through the
 * constructor factory in the manager package, yet both paths end in the same six-argument
 * constructor. get() pulls the bag and wish list DAOs and the four settings from their providers.
 * The static helper then invokes the module method and checks the result for null. The only state
 * kept is the module and the providers, and neither changes after construction.
 */
package com.dranelix.android.base.core.database.ormlite.injection;

import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.persistence.database.ormlite.dao.LocalBagTransactionDao;
import com.dranelix.persistence.database.ormlite.dao.LocalWishListTransactionDao;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.BagLastSyncedAppSetting;
import com.dranelix.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideBagSyncManagerFactory implements Factory<ItemSyncManager> {
  /**
   * The module whose provideBagSyncManager is invoked. That method builds a new ItemSyncManager on
   * each call, so this factory never hands out the same instance twice.
   */
  private final ManagerModule module;

  /**
   * Supplies the bag DAO, which becomes the first constructor argument of ItemSyncManager.
   */
  private final Provider<LocalBagTransactionDao> transactionDaoProvider;

  private final Provider<LocalWishListTransactionDao> wishListTransactionDaoProvider;

  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

  private final Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider;

  private final Provider<BagLastSyncedAppSetting> bagLastSyncedAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  public ManagerModule_ProvideBagSyncManagerFactory(ManagerModule module,
      Provider<LocalBagTransactionDao> transactionDaoProvider,
      Provider<LocalWishListTransactionDao> wishListTransactionDaoProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider,
      Provider<BagLastSyncedAppSetting> bagLastSyncedAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    this.module = module;
    this.transactionDaoProvider = transactionDaoProvider;
    this.wishListTransactionDaoProvider = wishListTransactionDaoProvider;
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
    this.bagTotalPriceAppSettingProvider = bagTotalPriceAppSettingProvider;
    this.bagLastSyncedAppSettingProvider = bagLastSyncedAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  /**
   * Forwards the module and the six providers unchanged; nothing is resolved yet.
   */
  public static ManagerModule_ProvideBagSyncManagerFactory create(ManagerModule module,
      Provider<LocalBagTransactionDao> transactionDaoProvider,
      Provider<LocalWishListTransactionDao> wishListTransactionDaoProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider,
      Provider<BagLastSyncedAppSetting> bagLastSyncedAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    return new ManagerModule_ProvideBagSyncManagerFactory(module, transactionDaoProvider, wishListTransactionDaoProvider, bagCountAppSettingProvider, bagTotalPriceAppSettingProvider, bagLastSyncedAppSettingProvider, countryOldAppSettingProvider);
  }

  public static ItemSyncManager provideBagSyncManager(ManagerModule instance,
      LocalBagTransactionDao transactionDao, LocalWishListTransactionDao wishListTransactionDao,
      BagCountAppSetting bagCountAppSetting, BagTotalPriceAppSetting bagTotalPriceAppSetting,
      BagLastSyncedAppSetting bagLastSyncedAppSetting, CountryOldAppSetting countryOldAppSetting) {
    // ManagerModule's method returns a constructor result, so this check only fires if that method
    // is changed to return null. The NullPointerException then states the rule that a @Provides
    // method without @Nullable must not return null.
    return Preconditions.checkNotNull(instance.provideBagSyncManager(transactionDao, wishListTransactionDao, bagCountAppSetting, bagTotalPriceAppSetting, bagLastSyncedAppSetting, countryOldAppSetting), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ItemSyncManager get() {
    // The bag count, total price and last-synced settings are fetched after the two DAOs and
    // before the country setting, matching the parameter order of provideBagSyncManager. A
    // provider that throws stops the build before the module is called.
    return provideBagSyncManager(module, transactionDaoProvider.get(), wishListTransactionDaoProvider.get(), bagCountAppSettingProvider.get(), bagTotalPriceAppSettingProvider.get(), bagLastSyncedAppSettingProvider.get(), countryOldAppSettingProvider.get());
  }
}
