/*
 * Supplies AccountMessageCentreFactory instances from an AccountDefaultModelMapper and two
 * app-setting objects, a MessageCentreAppSetting and a second setting type. At construction the
 * providers are only stored, and get reads each one once, mapper first, and forwards the values to
 * newInstance, which calls the item factory's constructor.
 */
package com.dranelix.android.base.ui.account.landing.item;

import com.dranelix.persistence.settings.MessageCentreAppSetting;
import com.dranelix.persistence.settings.SwrveInitializedAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountMessageCentreFactory_Factory implements Factory<AccountMessageCentreFactory> {
  private final Provider<AccountDefaultModelMapper> mapperProvider;

  private final Provider<MessageCentreAppSetting> messageCentreAppSettingProvider;

  private final Provider<SwrveInitializedAppSetting> swrveInitializedAppSettingProvider;

  public AccountMessageCentreFactory_Factory(Provider<AccountDefaultModelMapper> mapperProvider,
      Provider<MessageCentreAppSetting> messageCentreAppSettingProvider,
      Provider<SwrveInitializedAppSetting> swrveInitializedAppSettingProvider) {
    this.mapperProvider = mapperProvider;
    this.messageCentreAppSettingProvider = messageCentreAppSettingProvider;
    this.swrveInitializedAppSettingProvider = swrveInitializedAppSettingProvider;
  }

  @Override
  public AccountMessageCentreFactory get() {
    // Each call resolves the mapper and then the two settings, and returns a new
    // AccountMessageCentreFactory; if a provider throws, the later lookups are skipped and nothing
    // is built.
    return newInstance(mapperProvider.get(), messageCentreAppSettingProvider.get(), swrveInitializedAppSettingProvider.get());
  }

  // Static alternative to the constructor that wraps the same three providers unchanged and
  // resolves none of them.
  public static AccountMessageCentreFactory_Factory create(
      Provider<AccountDefaultModelMapper> mapperProvider,
      Provider<MessageCentreAppSetting> messageCentreAppSettingProvider,
      Provider<SwrveInitializedAppSetting> swrveInitializedAppSettingProvider) {
    return new AccountMessageCentreFactory_Factory(mapperProvider, messageCentreAppSettingProvider, swrveInitializedAppSettingProvider);
  }

  public static AccountMessageCentreFactory newInstance(AccountDefaultModelMapper mapper,
      MessageCentreAppSetting messageCentreAppSetting,
      SwrveInitializedAppSetting swrveInitializedAppSetting) {
    // Passes the three values by position in constructor order; get uses this method, so this is
    // the one place where the item factory is instantiated.
    return new AccountMessageCentreFactory(mapper, messageCentreAppSetting, swrveInitializedAppSetting);
  }
}
