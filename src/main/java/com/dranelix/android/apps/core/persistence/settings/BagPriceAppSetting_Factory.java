/*
 * Dagger factory for BagPriceAppSetting: each get pulls a KeyValueStore from the provider, builds
 * a new setting around it and passes that instance through the members injector before returning
 * it. create only wraps the constructor, taking the same two dependencies.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BagPriceAppSetting_Factory implements Factory<BagPriceAppSetting> {
  private final MembersInjector<BagPriceAppSetting> bagPriceAppSettingMembersInjector;
  private final Provider<KeyValueStore> storeProvider;

  public BagPriceAppSetting_Factory(
      MembersInjector<BagPriceAppSetting> bagPriceAppSettingMembersInjector,
      Provider<KeyValueStore> storeProvider) {
    // Checked only with assertions enabled; a null here otherwise fails later inside get.
    assert bagPriceAppSettingMembersInjector != null;
    this.bagPriceAppSettingMembersInjector = bagPriceAppSettingMembersInjector;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public BagPriceAppSetting get() {
    // injectMembers fills any injected members of the new instance and returns that same instance.
    return MembersInjectors.injectMembers(
        bagPriceAppSettingMembersInjector, new BagPriceAppSetting(storeProvider.get()));
  }

  public static Factory<BagPriceAppSetting> create(
      MembersInjector<BagPriceAppSetting> bagPriceAppSettingMembersInjector,
      Provider<KeyValueStore> storeProvider) {
    return new BagPriceAppSetting_Factory(bagPriceAppSettingMembersInjector, storeProvider);
  }
}
