/*
 * Fills the dependency fields of an AbandonedBagNotificationService from Dagger providers. The
 * constructor, or the static create helper, stores one provider per dependency, and injectMembers
 * later pulls a value from each and assigns it straight into the matching field of the service.
 * Because the fields are assigned directly, they must stay visible to this class within the same
 * package. Adding, removing or renaming a field in the service means changing the provider fields,
 * the constructor, create and injectMembers together.
 */
package com.dranelix.android.apps.core.notifications.local;

import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.persistence.settings.AbbaNotificationTimeAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.BagLastModifiedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.UserAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.obrario.wcs.bag.getbag.GetBagFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbandonedBagNotificationService_MembersInjector implements MembersInjector<AbandonedBagNotificationService> {
  private final Provider<ItemSyncManager> itemSyncManagerProvider;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  private final Provider<BagLastModifiedAppSetting> bagLastModifiedAppSettingProvider;

  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

  /**
   * Supplies an AbbaNotificationTimeAppSetting, which goes into the service's lastNotificationTime
   * field and not into a field named after the type.
   */
  private final Provider<AbbaNotificationTimeAppSetting> lastNotificationTimeProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<GetBagFactory> getBagFactoryProvider;

  /**
   * Both the legacy and the new language setting are injected, so the service receives the two
   * side by side.
   */
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  /**
   * Each argument is stored as a provider and not resolved here, so no dependency is created until
   * injectMembers runs.
   */
  public AbandonedBagNotificationService_MembersInjector(
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<BagLastModifiedAppSetting> bagLastModifiedAppSettingProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<AbbaNotificationTimeAppSetting> lastNotificationTimeProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<GetBagFactory> getBagFactoryProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider) {
    // These asserts run only when the JVM has assertions enabled; with them off, a null provider
    // is kept and fails with a NullPointerException only when injectMembers calls it.
    assert itemSyncManagerProvider != null;
    this.itemSyncManagerProvider = itemSyncManagerProvider;
    assert imageUrlFactoryProvider != null;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    assert bagLastModifiedAppSettingProvider != null;
    this.bagLastModifiedAppSettingProvider = bagLastModifiedAppSettingProvider;
    assert bagCountAppSettingProvider != null;
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
    assert lastNotificationTimeProvider != null;
    this.lastNotificationTimeProvider = lastNotificationTimeProvider;
    assert userAppSettingProvider != null;
    this.userAppSettingProvider = userAppSettingProvider;
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
    assert getBagFactoryProvider != null;
    this.getBagFactoryProvider = getBagFactoryProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert languageNewAppSettingProvider != null;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
  }

  /**
   * Static entry point that forwards the providers to the constructor in the same order.
   */
  public static MembersInjector<AbandonedBagNotificationService> create(
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<BagLastModifiedAppSetting> bagLastModifiedAppSettingProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<AbbaNotificationTimeAppSetting> lastNotificationTimeProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<GetBagFactory> getBagFactoryProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider) {
    return new AbandonedBagNotificationService_MembersInjector(itemSyncManagerProvider, imageUrlFactoryProvider, bagLastModifiedAppSettingProvider, bagCountAppSettingProvider, lastNotificationTimeProvider, userAppSettingProvider, accountAppSettingProvider, getBagFactoryProvider, languageOldAppSettingProvider, languageNewAppSettingProvider);
  }

  @Override
  public void injectMembers(AbandonedBagNotificationService instance) {
    // Because a null service is rejected first, no provider is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, in this order, and its binding decides whether it
    // returns a fresh or a shared object. If one throws, the fields set before it stay set and the
    // rest keep their earlier values.
    instance.itemSyncManager = itemSyncManagerProvider.get();
    instance.imageUrlFactory = imageUrlFactoryProvider.get();
    instance.bagLastModifiedAppSetting = bagLastModifiedAppSettingProvider.get();
    instance.bagCountAppSetting = bagCountAppSettingProvider.get();
    instance.lastNotificationTime = lastNotificationTimeProvider.get();
    instance.userAppSetting = userAppSettingProvider.get();
    instance.accountAppSetting = accountAppSettingProvider.get();
    instance.getBagFactory = getBagFactoryProvider.get();
    instance.languageOldAppSetting = languageOldAppSettingProvider.get();
    instance.languageNewAppSetting = languageNewAppSettingProvider.get();
  }
}
