/*
 * Supplies a GalleryPresenter.Factory by asking PresenterModule to build it from seven
 * dependencies, among them both an old and a new gallery adapter factory. The module and the seven
 * providers are stored at construction, directly or through create, without being called. Each
 * get() resolves every provider, passes the values to the module's
 * provideProductGalleryPresenterFactory in a fixed order, and rejects a null result. Both adapter
 * factories are passed on every call, whatever the module then does with them. The static
 * provideProductGalleryPresenterFactory repeats the module call and null check for callers holding
 * ready instances.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.ui.adapter.gallery.GalleryObservableAdapterNewFactory;
import com.dranelix.android.base.ui.adapter.gallery.GalleryObservableAdapterOldFactory;
import com.dranelix.android.base.ui.flow.eip.EipPreviewFlow;
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.presenter.gallery.GalleryPresenter;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideProductGalleryPresenterFactoryFactory implements Factory<GalleryPresenter.Factory> {
  /**
   * Owner of the building method. It is not checked here, so a null module fails only when get()
   * calls it.
   */
  private final PresenterModule module;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  /**
   * This provider and the next are both resolved on each get(), so each call fetches the old and
   * the new adapter factory alike.
   */
  private final Provider<GalleryObservableAdapterOldFactory> galleryObservableAdapterOldFactoryProvider;

  private final Provider<GalleryObservableAdapterNewFactory> galleryObservableAdapterNewFactoryProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  /**
   * Supplies the seventh and last argument of the module call.
   */
  private final Provider<EipPreviewFlow.Factory> getEipPreviewFlowFactoryProvider;

  /**
   * Stores the module and all seven providers without calling any of them, so construction creates
   * no dependency.
   */
  public PresenterModule_ProvideProductGalleryPresenterFactoryFactory(
      PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<GalleryObservableAdapterOldFactory> galleryObservableAdapterOldFactoryProvider,
      Provider<GalleryObservableAdapterNewFactory> galleryObservableAdapterNewFactoryProvider,
      Provider<Brand> brandProvider,
      Provider<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<EipPreviewFlow.Factory> getEipPreviewFlowFactoryProvider) {
    this.module = module;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.galleryObservableAdapterOldFactoryProvider = galleryObservableAdapterOldFactoryProvider;
    this.galleryObservableAdapterNewFactoryProvider = galleryObservableAdapterNewFactoryProvider;
    this.brandProvider = brandProvider;
    this.productDetailsFlowFactoryProvider = productDetailsFlowFactoryProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.getEipPreviewFlowFactoryProvider = getEipPreviewFlowFactoryProvider;
  }

  @Override
  public GalleryPresenter.Factory get() {
    // Providers are called left to right, from the connectivity flow to
    // getEipPreviewFlowFactoryProvider. If one throws, the rest and the module method are skipped.
    // A null module result makes checkNotNull throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideProductGalleryPresenterFactory(
            connectivityStateFlowProvider.get(),
            galleryObservableAdapterOldFactoryProvider.get(),
            galleryObservableAdapterNewFactoryProvider.get(),
            brandProvider.get(),
            productDetailsFlowFactoryProvider.get(),
            accountAppSettingProvider.get(),
            getEipPreviewFlowFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards to the constructor in the same parameter order and performs no checks.
   */
  public static PresenterModule_ProvideProductGalleryPresenterFactoryFactory create(
      PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<GalleryObservableAdapterOldFactory> galleryObservableAdapterOldFactoryProvider,
      Provider<GalleryObservableAdapterNewFactory> galleryObservableAdapterNewFactoryProvider,
      Provider<Brand> brandProvider,
      Provider<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<EipPreviewFlow.Factory> getEipPreviewFlowFactoryProvider) {
    return new PresenterModule_ProvideProductGalleryPresenterFactoryFactory(
        module,
        connectivityStateFlowProvider,
        galleryObservableAdapterOldFactoryProvider,
        galleryObservableAdapterNewFactoryProvider,
        brandProvider,
        productDetailsFlowFactoryProvider,
        accountAppSettingProvider,
        getEipPreviewFlowFactoryProvider);
  }

  public static GalleryPresenter.Factory provideProductGalleryPresenterFactory(
      PresenterModule instance,
      ConnectivityStateFlow connectivityStateFlow,
      GalleryObservableAdapterOldFactory galleryObservableAdapterOldFactory,
      GalleryObservableAdapterNewFactory galleryObservableAdapterNewFactory,
      Brand brand,
      ProductDetailsOldFlow.Factory productDetailsFlowFactory,
      AccountAppSetting accountAppSetting,
      EipPreviewFlow.Factory getEipPreviewFlowFactory) {
    // Takes the seven values directly, so no provider is called. A null returned by the module
    // still ends in NullPointerException, as in get().
    return Preconditions.checkNotNull(
        instance.provideProductGalleryPresenterFactory(
            connectivityStateFlow,
            galleryObservableAdapterOldFactory,
            galleryObservableAdapterNewFactory,
            brand,
            productDetailsFlowFactory,
            accountAppSetting,
            getEipPreviewFlowFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
