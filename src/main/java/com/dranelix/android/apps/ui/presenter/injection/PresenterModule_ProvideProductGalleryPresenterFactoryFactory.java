/*
 * Supplies GalleryPresenter.Factory objects by holding the module and eight javax.inject.Provider
 * instances, then on each get() asking every provider for a value and passing the values to
 * PresenterModule.provideProductGalleryPresenterFactory. Construction, through the constructor or
 * create, must come first; get() can then run any number of times, and no value is cached between
 * calls.
 */
package com.dranelix.android.apps.ui.presenter.injection;

import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.ui.adapter.gallery.GalleryObservableAdapterNewFactory;
import com.dranelix.android.apps.ui.adapter.gallery.GalleryObservableAdapterOldFactory;
import com.dranelix.android.apps.ui.flow.eip.EipPreviewFlow;
import com.dranelix.android.apps.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.presenter.gallery.GalleryPresenter;
import com.dranelix.api.client.core.env.Brand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideProductGalleryPresenterFactoryFactory implements Factory<GalleryPresenter.Factory> {
  /**
   * The module's provide method builds the result; this one instance serves every get().
   */
  private final PresenterModule module;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  /**
   * Both the old and the new gallery adapter factory are resolved on every get() and passed to the
   * module; any choice between them is made inside the module method, not here.
   */
  private final Provider<GalleryObservableAdapterOldFactory> galleryObservableAdapterOldFactoryProvider;

  private final Provider<GalleryObservableAdapterNewFactory> galleryObservableAdapterNewFactoryProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<EipPreviewFlow.Factory> getEipPreviewFlowFactoryProvider;

  public PresenterModule_ProvideProductGalleryPresenterFactoryFactory(PresenterModule module, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider, Provider<GalleryObservableAdapterOldFactory> galleryObservableAdapterOldFactoryProvider, Provider<GalleryObservableAdapterNewFactory> galleryObservableAdapterNewFactoryProvider, Provider<Brand> brandProvider, Provider<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<EipPreviewFlow.Factory> getEipPreviewFlowFactoryProvider) {  
    // Only checked when assertions are enabled at runtime; without them a null provider surfaces
    // as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert galleryObservableAdapterOldFactoryProvider != null;
    this.galleryObservableAdapterOldFactoryProvider = galleryObservableAdapterOldFactoryProvider;
    assert galleryObservableAdapterNewFactoryProvider != null;
    this.galleryObservableAdapterNewFactoryProvider = galleryObservableAdapterNewFactoryProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
    assert productDetailsFlowFactoryProvider != null;
    this.productDetailsFlowFactoryProvider = productDetailsFlowFactoryProvider;
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
    assert getEipPreviewFlowFactoryProvider != null;
    this.getEipPreviewFlowFactoryProvider = getEipPreviewFlowFactoryProvider;
  }

  /**
   * Each get() queries all eight providers afresh, left to right in the module method's parameter
   * order, and calls the module again, so whether the resulting dependencies are shared or new
   * depends on how the providers themselves are bound.
   */
  @Override 
  public GalleryPresenter.Factory get() {  
    // checkNotNull turns a null return from the module into a NullPointerException with this
    // message; exceptions from providers pass through unchanged.
    return Preconditions.checkNotNull(module.provideProductGalleryPresenterFactory(uncaughtExceptionHandlerProvider.get(), connectivityStateFlowProvider.get(), galleryObservableAdapterOldFactoryProvider.get(), galleryObservableAdapterNewFactoryProvider.get(), brandProvider.get(), productDetailsFlowFactoryProvider.get(), accountAppSettingProvider.get(), getEipPreviewFlowFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  
  }

  /**
   * Same as calling the constructor, but returned as the Factory interface; arguments keep their
   * order.
   */
  public static Factory<GalleryPresenter.Factory> create(PresenterModule module, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider, Provider<GalleryObservableAdapterOldFactory> galleryObservableAdapterOldFactoryProvider, Provider<GalleryObservableAdapterNewFactory> galleryObservableAdapterNewFactoryProvider, Provider<Brand> brandProvider, Provider<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<EipPreviewFlow.Factory> getEipPreviewFlowFactoryProvider) {  
    return new PresenterModule_ProvideProductGalleryPresenterFactoryFactory(module, uncaughtExceptionHandlerProvider, connectivityStateFlowProvider, galleryObservableAdapterOldFactoryProvider, galleryObservableAdapterNewFactoryProvider, brandProvider, productDetailsFlowFactoryProvider, accountAppSettingProvider, getEipPreviewFlowFactoryProvider);
  }
}
