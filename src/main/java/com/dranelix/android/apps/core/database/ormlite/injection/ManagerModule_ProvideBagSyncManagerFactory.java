/*
 * Adapts ManagerModule.provideBagSyncManager to Dagger's Factory interface for the ItemSyncManager
 * binding. The module and six providers are stored once. Each get resolves all six in argument
 * order, hands them to the module method and rejects a null result. The instance is built by the
 * module rather than by calling the constructor here. Any change to provideBagSyncManager's
 * parameter list therefore has to be matched in the fields, constructor, get, create and the proxy
 * method together.
 */
package com.dranelix.android.apps.core.database.ormlite.injection;

import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.database.ormlite.dao.LocalBagTransactionDao;
import com.dranelix.android.apps.core.database.ormlite.dao.LocalWishListTransactionDao;
import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagLastSyncedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagTotalPriceAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideBagSyncManagerFactory implements Factory<ItemSyncManager> {
  /**
   * The module whose provideBagSyncManager does the construction; it is held because that method
   * is an instance method.
   */
  private final ManagerModule module;
  private final Provider<LocalBagTransactionDao> bagTransactionDaoProvider;
  private final Provider<LocalWishListTransactionDao> wishListTransactionDaoProvider;
  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;
  private final Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider;
  private final Provider<BagLastSyncedAppSetting> bagLastSyncedAppSettingProvider;
  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  public ManagerModule_ProvideBagSyncManagerFactory(
      ManagerModule module,
      Provider<LocalBagTransactionDao> bagTransactionDaoProvider,
      Provider<LocalWishListTransactionDao> wishListTransactionDaoProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider,
      Provider<BagLastSyncedAppSetting> bagLastSyncedAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    // Asserts here apply only when assertions are enabled; a null module would otherwise make get
    // throw a NullPointerException when it calls provideBagSyncManager.
    assert module != null;
    this.module = module;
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
    // Each provider's get runs before the module method, left to right: the bag DAO is obtained
    // first and the country setting last. If any provider throws, the module is never called.
    // checkNotNull turns a null result into a NullPointerException with the stated message.
    return Preconditions.checkNotNull(
        module.provideBagSyncManager(
            bagTransactionDaoProvider.get(),
            wishListTransactionDaoProvider.get(),
            bagCountAppSettingProvider.get(),
            bagTotalPriceAppSettingProvider.get(),
            bagLastSyncedAppSettingProvider.get(),
            countryOldAppSettingProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that returns the same factory typed as
   * Factory<ItemSyncManager>.
   */
  public static Factory<ItemSyncManager> create(
      ManagerModule module,
      Provider<LocalBagTransactionDao> bagTransactionDaoProvider,
      Provider<LocalWishListTransactionDao> wishListTransactionDaoProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<BagTotalPriceAppSetting> bagTotalPriceAppSettingProvider,
      Provider<BagLastSyncedAppSetting> bagLastSyncedAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    return new ManagerModule_ProvideBagSyncManagerFactory(module, bagTransactionDaoProvider, wishListTransactionDaoProvider, bagCountAppSettingProvider, bagTotalPriceAppSettingProvider, bagLastSyncedAppSettingProvider, countryOldAppSettingProvider);
  }

  public static ItemSyncManager proxyProvideBagSyncManager(
      ManagerModule instance,
      LocalBagTransactionDao bagTransactionDao,
      LocalWishListTransactionDao wishListTransactionDao,
      BagCountAppSetting bagCountAppSetting,
      BagTotalPriceAppSetting bagTotalPriceAppSetting,
      BagLastSyncedAppSetting bagLastSyncedAppSetting,
      CountryOldAppSetting countryOldAppSetting) {
    // Calls the module with ready values, bypassing the providers and the null check in get, so
    // the result is exactly what provideBagSyncManager returns.
    return instance.provideBagSyncManager(bagTransactionDao, wishListTransactionDao, bagCountAppSetting, bagTotalPriceAppSetting, bagLastSyncedAppSetting, countryOldAppSetting);
  }
}
