/*
 * Supplies SearchSuggestionHistoryAppSetting objects to the injector. Each get call takes a
 * KeyValueStore from storeProvider and passes it to the constructor. It then runs the members
 * injector on the new object and returns that same object. Nothing is cached, so every call builds
 * a separate setting.
 */
package com.dranelix.android.apps.core.persistence.settings;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchSuggestionHistoryAppSetting_Factory implements Factory<SearchSuggestionHistoryAppSetting> {
  private final MembersInjector<SearchSuggestionHistoryAppSetting> searchSuggestionHistoryAppSettingMembersInjector;

  private final Provider<KeyValueStore> storeProvider;

  public SearchSuggestionHistoryAppSetting_Factory(
      MembersInjector<SearchSuggestionHistoryAppSetting> searchSuggestionHistoryAppSettingMembersInjector, Provider<KeyValueStore> storeProvider) {
    assert searchSuggestionHistoryAppSettingMembersInjector != null;
    this.searchSuggestionHistoryAppSettingMembersInjector = searchSuggestionHistoryAppSettingMembersInjector;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public SearchSuggestionHistoryAppSetting get() {
    // The constructor runs before member injection, so any injected fields are still unset while
    // the constructor executes.
    return MembersInjectors.injectMembers(
        searchSuggestionHistoryAppSettingMembersInjector, new SearchSuggestionHistoryAppSetting(storeProvider.get()));
  }

  public static Factory<SearchSuggestionHistoryAppSetting> create(
      MembersInjector<SearchSuggestionHistoryAppSetting> searchSuggestionHistoryAppSettingMembersInjector, Provider<KeyValueStore> storeProvider) {
    return new SearchSuggestionHistoryAppSetting_Factory(searchSuggestionHistoryAppSettingMembersInjector, storeProvider);
  }
}
