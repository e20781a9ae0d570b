/*
 * Hands SearchHistoryAppSetting instances to the injector. Each get call takes a KeyValueStore
 * from storeProvider, builds a new setting with the @Inject constructor, runs the members injector
 * on it and returns it. create builds the factory from its two dependencies.
 */
package com.dranelix.android.apps.core.persistence.settings.legacy;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchHistoryAppSetting_Factory implements Factory<SearchHistoryAppSetting> {
  private final MembersInjector<SearchHistoryAppSetting> searchHistoryAppSettingMembersInjector;

  private final Provider<KeyValueStore> storeProvider;

  public SearchHistoryAppSetting_Factory(
      MembersInjector<SearchHistoryAppSetting> searchHistoryAppSettingMembersInjector, Provider<KeyValueStore> storeProvider) {
    assert searchHistoryAppSettingMembersInjector != null;
    this.searchHistoryAppSettingMembersInjector = searchHistoryAppSettingMembersInjector;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public SearchHistoryAppSetting get() {
    // Member injection happens after construction, so the constructor cannot rely on injected
    // fields. Each call returns a distinct object.
    return MembersInjectors.injectMembers(
        searchHistoryAppSettingMembersInjector, new SearchHistoryAppSetting(storeProvider.get()));
  }

  public static Factory<SearchHistoryAppSetting> create(
      MembersInjector<SearchHistoryAppSetting> searchHistoryAppSettingMembersInjector, Provider<KeyValueStore> storeProvider) {
    return new SearchHistoryAppSetting_Factory(searchHistoryAppSettingMembersInjector, storeProvider);
  }
}
