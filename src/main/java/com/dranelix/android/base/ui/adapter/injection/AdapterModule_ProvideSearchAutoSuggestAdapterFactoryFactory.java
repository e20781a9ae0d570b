/*
 * Supplies SearchAutoSuggestOldAdapter.Factory by resolving an ImageUrlFactory and a
 * SearchHistoryAppSetting from their providers on each get(). Both values are passed, with the
 * held AdapterModule, to the module's provide method. A null from the module is turned into a
 * NullPointerException instead of being returned.
 */
package com.dranelix.android.base.ui.adapter.injection;

import com.dranelix.android.base.ui.adapter.search.legacy.SearchAutoSuggestOldAdapter;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.persistence.settings.legacy.SearchHistoryAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterModule_ProvideSearchAutoSuggestAdapterFactoryFactory
    implements Factory<SearchAutoSuggestOldAdapter.Factory> {
  private final AdapterModule module;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  /**
   * Resolved only inside get(), never during construction.
   */
  private final Provider<SearchHistoryAppSetting> searchHistoryAppSettingProvider;

  public AdapterModule_ProvideSearchAutoSuggestAdapterFactoryFactory(AdapterModule module,
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<SearchHistoryAppSetting> searchHistoryAppSettingProvider) {
    this.module = module;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    this.searchHistoryAppSettingProvider = searchHistoryAppSettingProvider;
  }

  /**
   * Static equivalent of the constructor; no provider is called here.
   */
  public static AdapterModule_ProvideSearchAutoSuggestAdapterFactoryFactory create(
      AdapterModule module, Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<SearchHistoryAppSetting> searchHistoryAppSettingProvider) {
    return new AdapterModule_ProvideSearchAutoSuggestAdapterFactoryFactory(module, imageUrlFactoryProvider, searchHistoryAppSettingProvider);
  }

  public static SearchAutoSuggestOldAdapter.Factory provideSearchAutoSuggestAdapterFactory(
      AdapterModule module, ImageUrlFactory imageUrlFactory,
      SearchHistoryAppSetting searchHistoryAppSetting) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(module.provideSearchAutoSuggestAdapterFactory(imageUrlFactory, searchHistoryAppSetting), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchAutoSuggestOldAdapter.Factory get() {
    // The image URL factory is fetched before the search history setting, matching the module
    // method's parameter order.
    return provideSearchAutoSuggestAdapterFactory(module, imageUrlFactoryProvider.get(), searchHistoryAppSettingProvider.get());
  }
}
