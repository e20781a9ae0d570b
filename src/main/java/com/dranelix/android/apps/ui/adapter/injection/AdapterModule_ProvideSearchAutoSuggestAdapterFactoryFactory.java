/*
 * Supplies SearchAutoSuggestOldAdapter.Factory objects by handing the current ImageUrlFactory and
 * SearchHistoryAppSetting to AdapterModule.provideSearchAutoSuggestAdapterFactory. Both values are
 * read from their providers on every get(). A null result from the module is reported as a
 * NullPointerException rather than returned.
 */
package com.dranelix.android.apps.ui.adapter.injection;

import com.dranelix.android.apps.core.persistence.settings.legacy.SearchHistoryAppSetting;
import com.dranelix.android.apps.ui.adapter.search.legacy.SearchAutoSuggestOldAdapter;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterModule_ProvideSearchAutoSuggestAdapterFactoryFactory implements Factory<SearchAutoSuggestOldAdapter.Factory> {
  private final AdapterModule module;
  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;
  private final Provider<SearchHistoryAppSetting> searchHistoryAppSettingProvider;

  /**
   * Null arguments are caught here only when assertions are enabled. Otherwise they surface as a
   * NullPointerException on the first get().
   */
  public AdapterModule_ProvideSearchAutoSuggestAdapterFactoryFactory(AdapterModule module, Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<SearchHistoryAppSetting> searchHistoryAppSettingProvider) {  
    assert module != null;
    this.module = module;
    assert imageUrlFactoryProvider != null;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    assert searchHistoryAppSettingProvider != null;
    this.searchHistoryAppSettingProvider = searchHistoryAppSettingProvider;
  }

  @Override
  public SearchAutoSuggestOldAdapter.Factory get() {  
    // Because Java evaluates arguments left to right, the image URL factory provider is asked
    // first, then the search history provider. If the module returns null, checkNotNull throws
    // with this message.
    return Preconditions.checkNotNull(
        module.provideSearchAutoSuggestAdapterFactory(imageUrlFactoryProvider.get(), searchHistoryAppSettingProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchAutoSuggestOldAdapter.Factory> create(AdapterModule module, Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<SearchHistoryAppSetting> searchHistoryAppSettingProvider) {  
    return new AdapterModule_ProvideSearchAutoSuggestAdapterFactoryFactory(module, imageUrlFactoryProvider, searchHistoryAppSettingProvider);
  }
}
