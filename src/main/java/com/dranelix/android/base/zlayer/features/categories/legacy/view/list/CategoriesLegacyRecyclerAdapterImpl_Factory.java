/*
 * Builds CategoriesLegacyRecyclerAdapterImpl from four dependencies: the adapter Callback, an
 * ImageUrlFactory, the EnvironmentAppSetting and a ResourceProvider. get() asks each provider
 * once, in constructor order, and hands the results to newInstance. newInstance calls the
 * constructor with no checks of its own. create() and the public constructor are equivalent ways
 * to build this factory from the four providers.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.view.list;

import com.dranelix.android.base.ui.view.core.ResourceProvider;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.persistence.settings.EnvironmentAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesLegacyRecyclerAdapterImpl_Factory implements Factory<CategoriesLegacyRecyclerAdapterImpl> {
  /**
   * Its type matches what CategoriesLegacyModule's callback provide method returns, so that module
   * can serve this dependency. The adapter receives whatever instance this provider returns.
   */
  private final Provider<CategoriesLegacyRecyclerAdapter.Callback> callbackProvider;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public CategoriesLegacyRecyclerAdapterImpl_Factory(
      Provider<CategoriesLegacyRecyclerAdapter.Callback> callbackProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.callbackProvider = callbackProvider;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public CategoriesLegacyRecyclerAdapterImpl get() {
    // No instance is kept, so every get() builds a new adapter and looks up all four arguments
    // again.
    return newInstance(callbackProvider.get(), imageUrlFactoryProvider.get(), environmentAppSettingProvider.get(), resourceProvider.get());
  }

  public static CategoriesLegacyRecyclerAdapterImpl_Factory create(
      Provider<CategoriesLegacyRecyclerAdapter.Callback> callbackProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new CategoriesLegacyRecyclerAdapterImpl_Factory(callbackProvider, imageUrlFactoryProvider, environmentAppSettingProvider, resourceProvider);
  }

  public static CategoriesLegacyRecyclerAdapterImpl newInstance(
      CategoriesLegacyRecyclerAdapter.Callback callback, ImageUrlFactory imageUrlFactory,
      EnvironmentAppSetting environmentAppSetting, ResourceProvider resourceProvider) {
    return new CategoriesLegacyRecyclerAdapterImpl(callback, imageUrlFactory, environmentAppSetting, resourceProvider);
  }
}
