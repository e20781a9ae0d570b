/*
 * Provides SearchAutoSuggestOldAdapter.Factory instances to Dagger. Each get call builds a new
 * Factory with an ImageUrlFactory and a SearchHistoryAppSetting fetched from their providers at
 * that moment, and the static create method wraps both providers in this class.
 */
package com.dranelix.android.apps.ui.adapter.search.legacy;

import com.dranelix.android.apps.core.persistence.settings.legacy.SearchHistoryAppSetting;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAutoSuggestOldAdapter_Factory_Factory implements Factory<SearchAutoSuggestOldAdapter.Factory> {
  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  private final Provider<SearchHistoryAppSetting> searchHistoryAppSettingProvider;

  public SearchAutoSuggestOldAdapter_Factory_Factory(
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<SearchHistoryAppSetting> searchHistoryAppSettingProvider) {  
    // These asserts check only when assertions are enabled; otherwise a null provider shows up as
    // an exception when get is called.
    assert imageUrlFactoryProvider != null;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    assert searchHistoryAppSettingProvider != null;
    this.searchHistoryAppSettingProvider = searchHistoryAppSettingProvider;
  }

  @Override
  public SearchAutoSuggestOldAdapter.Factory get() {  
    // Both providers are queried on every call, so whether Factory instances share dependencies
    // depends on how those providers are scoped.
    return new SearchAutoSuggestOldAdapter.Factory(imageUrlFactoryProvider.get(), searchHistoryAppSettingProvider.get());
  }

  public static Factory<SearchAutoSuggestOldAdapter.Factory> create(
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<SearchHistoryAppSetting> searchHistoryAppSettingProvider) {  
    return new SearchAutoSuggestOldAdapter_Factory_Factory(imageUrlFactoryProvider, searchHistoryAppSettingProvider);
  }
}
