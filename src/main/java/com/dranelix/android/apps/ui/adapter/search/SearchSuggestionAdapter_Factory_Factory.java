/*
 * Provides SearchSuggestionAdapter.Factory instances to Dagger: each get call fetches the history
 * setting from the given provider and builds a new Factory around it, and create wraps a provider
 * in this class.
 */
package com.dranelix.android.apps.ui.adapter.search;

import com.dranelix.android.apps.core.persistence.settings.SearchSuggestionHistoryAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSuggestionAdapter_Factory_Factory implements Factory<SearchSuggestionAdapter.Factory> {
  private final Provider<SearchSuggestionHistoryAppSetting> searchSuggestionHistoryAppSettingProvider;

  public SearchSuggestionAdapter_Factory_Factory(
      Provider<SearchSuggestionHistoryAppSetting> searchSuggestionHistoryAppSettingProvider) {  
    // The assert runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and throws later when get calls it.
    assert searchSuggestionHistoryAppSettingProvider != null;
    this.searchSuggestionHistoryAppSettingProvider = searchSuggestionHistoryAppSettingProvider;
  }

  @Override
  public SearchSuggestionAdapter.Factory get() {  
    return new SearchSuggestionAdapter.Factory(searchSuggestionHistoryAppSettingProvider.get());
  }

  public static Factory<SearchSuggestionAdapter.Factory> create(
      Provider<SearchSuggestionHistoryAppSetting> searchSuggestionHistoryAppSettingProvider) {  
    return new SearchSuggestionAdapter_Factory_Factory(searchSuggestionHistoryAppSettingProvider);
  }
}
