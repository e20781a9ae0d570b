/*
 * Fills the dependencies of an AbandonedBagNotificationService after the object exists, because
 * the service receives them through fields rather than through its constructor. The injector holds
 * ten Providers, one per field. injectMembers reads each provider and hands the value to a
 * matching static inject method, which writes one field on the instance. The static methods can
 * also be called on their own to set a single field. The writes go straight to the service's
 * fields, so those fields must stay non-private and reachable from this package.
 */
package com.dranelix.android.base.core.notifications.local;

import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.persistence.settings.AbbaNotificationTimeAppSetting;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.BagLastModifiedAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.obrario.wcs.bag.getbag.GetBagFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AbandonedBagNotificationService_MembersInjector implements MembersInjector<AbandonedBagNotificationService> {
  /**
   * There is one Provider per injected field, held for the injector's lifetime and read again on
   * every injectMembers call, so repeated injections can receive new instances if a provider does
   * not cache.
   */
  private final Provider<ItemSyncManager> itemSyncManagerProvider;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  private final Provider<BagLastModifiedAppSetting> bagLastModifiedAppSettingProvider;

  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

  /**
   * Supplies the AbbaNotificationTimeAppSetting that ends up in the service's lastNotificationTime
   * field; this provider is named after the field, not after the setting type.
   */
  private final Provider<AbbaNotificationTimeAppSetting> lastNotificationTimeProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<GetBagFactory> getBagFactoryProvider;

  /**
   * The old and new language settings are separate bindings, and both are injected, each into its
   * own field.
   */
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs, so building the
   * injector never touches the settings or the bag factory.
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
    // Each provider is kept as given with no null check, so a null provider fails only when
    // injectMembers calls get() on it.
    this.itemSyncManagerProvider = itemSyncManagerProvider;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    this.bagLastModifiedAppSettingProvider = bagLastModifiedAppSettingProvider;
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
    this.lastNotificationTimeProvider = lastNotificationTimeProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.getBagFactoryProvider = getBagFactoryProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
  }

  /**
   * Equivalent to calling the constructor, but the return type hides the concrete class from
   * callers.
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

  /**
   * Each inject method below writes exactly one field and does nothing else; the annotation names,
   * by its fully qualified path, the field it targets.
   */
  @InjectedFieldSignature("com.dranelix.android.base.core.notifications.local.AbandonedBagNotificationService.accountAppSetting")
  public static void injectAccountAppSetting(AbandonedBagNotificationService instance,
      AccountAppSetting accountAppSetting) {
    // Overwrites any value already in the field; a null argument is stored as is, since no check
    // is made here.
    instance.accountAppSetting = accountAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.core.notifications.local.AbandonedBagNotificationService.bagCountAppSetting")
  public static void injectBagCountAppSetting(AbandonedBagNotificationService instance,
      BagCountAppSetting bagCountAppSetting) {
    instance.bagCountAppSetting = bagCountAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.core.notifications.local.AbandonedBagNotificationService.bagLastModifiedAppSetting")
  public static void injectBagLastModifiedAppSetting(AbandonedBagNotificationService instance,
      BagLastModifiedAppSetting bagLastModifiedAppSetting) {
    instance.bagLastModifiedAppSetting = bagLastModifiedAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.core.notifications.local.AbandonedBagNotificationService.getBagFactory")
  public static void injectGetBagFactory(AbandonedBagNotificationService instance,
      GetBagFactory getBagFactory) {
    instance.getBagFactory = getBagFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.core.notifications.local.AbandonedBagNotificationService.imageUrlFactory")
  public static void injectImageUrlFactory(AbandonedBagNotificationService instance,
      ImageUrlFactory imageUrlFactory) {
    instance.imageUrlFactory = imageUrlFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.core.notifications.local.AbandonedBagNotificationService.itemSyncManager")
  public static void injectItemSyncManager(AbandonedBagNotificationService instance,
      ItemSyncManager itemSyncManager) {
    instance.itemSyncManager = itemSyncManager;
  }

  @InjectedFieldSignature("com.dranelix.android.base.core.notifications.local.AbandonedBagNotificationService.languageNewAppSetting")
  public static void injectLanguageNewAppSetting(AbandonedBagNotificationService instance,
      LanguageNewAppSetting languageNewAppSetting) {
    instance.languageNewAppSetting = languageNewAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.core.notifications.local.AbandonedBagNotificationService.languageOldAppSetting")
  public static void injectLanguageOldAppSetting(AbandonedBagNotificationService instance,
      LanguageOldAppSetting languageOldAppSetting) {
    instance.languageOldAppSetting = languageOldAppSetting;
  }

  /**
   * Sets lastNotificationTime, the field that holds the AbbaNotificationTimeAppSetting; the
   * annotation string must be kept in step if that field is renamed.
   */
  @InjectedFieldSignature("com.dranelix.android.base.core.notifications.local.AbandonedBagNotificationService.lastNotificationTime")
  public static void injectLastNotificationTime(AbandonedBagNotificationService instance,
      AbbaNotificationTimeAppSetting lastNotificationTime) {
    instance.lastNotificationTime = lastNotificationTime;
  }

  @InjectedFieldSignature("com.dranelix.android.base.core.notifications.local.AbandonedBagNotificationService.userAppSetting")
  public static void injectUserAppSetting(AbandonedBagNotificationService instance,
      UserAppSetting userAppSetting) {
    instance.userAppSetting = userAppSetting;
  }

  /**
   * Each provider is read exactly once per call, and its value is written before the next provider
   * is read, in the fixed order from itemSyncManager to languageNewAppSetting.
   */
  @Override
  public void injectMembers(AbandonedBagNotificationService instance) {
    // If a provider throws partway through, the fields set before it keep their new values and the
    // rest keep whatever they held, so a failed injection leaves the service partly filled.
    injectItemSyncManager(instance, itemSyncManagerProvider.get());
    injectImageUrlFactory(instance, imageUrlFactoryProvider.get());
    injectBagLastModifiedAppSetting(instance, bagLastModifiedAppSettingProvider.get());
    injectBagCountAppSetting(instance, bagCountAppSettingProvider.get());
    injectLastNotificationTime(instance, lastNotificationTimeProvider.get());
    injectUserAppSetting(instance, userAppSettingProvider.get());
    injectAccountAppSetting(instance, accountAppSettingProvider.get());
    injectGetBagFactory(instance, getBagFactoryProvider.get());
    injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    injectLanguageNewAppSetting(instance, languageNewAppSettingProvider.get());
  }
}
