/*
 * Lets Dagger supply SearchAutoSuggestOldAdapter.Factory objects. It holds Providers for
 * ImageUrlFactory and SearchHistoryAppSetting, and each get() pulls one value from each and passes
 * both to newInstance, which builds a new Factory. create() wraps the two providers, and
 * newInstance() builds a Factory from ready values.
 */
package com.dranelix.android.base.ui.adapter.search.legacy;

import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.persistence.settings.legacy.SearchHistoryAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAutoSuggestOldAdapter_Factory_Factory implements Factory<SearchAutoSuggestOldAdapter.Factory> {
  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  private final Provider<SearchHistoryAppSetting> searchHistoryAppSettingProvider;

  public SearchAutoSuggestOldAdapter_Factory_Factory(
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<SearchHistoryAppSetting> searchHistoryAppSettingProvider) {
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    this.searchHistoryAppSettingProvider = searchHistoryAppSettingProvider;
  }

  @Override
  public SearchAutoSuggestOldAdapter.Factory get() {
    // Both providers are asked on every get(), so each call yields a separate Factory; whether the
    // two dependencies are shared between calls depends on how their providers are bound.
    return newInstance(imageUrlFactoryProvider.get(), searchHistoryAppSettingProvider.get());
  }

  public static SearchAutoSuggestOldAdapter_Factory_Factory create(
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<SearchHistoryAppSetting> searchHistoryAppSettingProvider) {
    return new SearchAutoSuggestOldAdapter_Factory_Factory(imageUrlFactoryProvider, searchHistoryAppSettingProvider);
  }

  public static SearchAutoSuggestOldAdapter.Factory newInstance(ImageUrlFactory imageUrlFactory,
      SearchHistoryAppSetting searchHistoryAppSetting) {
    return new SearchAutoSuggestOldAdapter.Factory(imageUrlFactory, searchHistoryAppSetting);
  }
}
