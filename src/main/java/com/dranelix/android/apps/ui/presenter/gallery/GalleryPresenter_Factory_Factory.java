/*
 * Supplies GalleryPresenter.Factory instances to Dagger. It holds one Provider per constructor
 * dependency. Each get() pulls a value from every provider, builds a new factory with those
 * values, then runs the members injector on that factory before returning it. The static create
 * method wires the providers in, and the instance keeps no other state, so every get() call yields
 * a separate factory object.
 */
package com.dranelix.android.apps.ui.presenter.gallery;

import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.ui.adapter.gallery.GalleryObservableAdapterNewFactory;
import com.dranelix.android.apps.ui.adapter.gallery.GalleryObservableAdapterOldFactory;
import com.dranelix.android.apps.ui.flow.eip.EipPreviewFlow;
import com.dranelix.android.apps.ui.flow.product.legacy.ProductDetailsOldFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.api.client.core.env.Brand;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract for the nested presenter factory; the eight Provider fields
 * match the eight parameters of the GalleryPresenter.Factory constructor one for one.
 */
public final class GalleryPresenter_Factory_Factory
    implements Factory<GalleryPresenter.Factory> {
  /**
   * Runs any field or method injection on the factory after the constructor has built it, so
   * injected members are set on the finished object.
   */
  private final MembersInjector<GalleryPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler>
      uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  /**
   * Its type, not its name, decides that the older adapter factory is supplied here.
   */
  private final Provider<GalleryObservableAdapterOldFactory>
      galleryObservableAdapterFactoryProvider;

  private final Provider<GalleryObservableAdapterNewFactory>
      galleryObservableAdapterNewFactoryProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<ProductDetailsOldFlow.Factory>
      productDetailsFlowFactoryProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<EipPreviewFlow.Factory> getEipPreviewFlowFactoryProvider;

  public GalleryPresenter_Factory_Factory(
      MembersInjector<GalleryPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<GalleryObservableAdapterOldFactory> galleryObservableAdapterFactoryProvider,
      Provider<GalleryObservableAdapterNewFactory>
          galleryObservableAdapterNewFactoryProvider,
      Provider<Brand> brandProvider,
      Provider<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<EipPreviewFlow.Factory> getEipPreviewFlowFactoryProvider) {
    // Each assert rejects a null argument only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails later as a NullPointerException inside get().
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert galleryObservableAdapterFactoryProvider != null;
    this.galleryObservableAdapterFactoryProvider =
        galleryObservableAdapterFactoryProvider;
    assert galleryObservableAdapterNewFactoryProvider != null;
    this.galleryObservableAdapterNewFactoryProvider =
        galleryObservableAdapterNewFactoryProvider;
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
   * Dagger's MembersInjectors.injectMembers returns the same instance it injected, so callers get
   * the constructed factory with its members filled in.
   */
  @Override
  public GalleryPresenter.Factory get() {
    // Calls every provider once per get(), in the order of the factory constructor's parameters.
    // That order puts the exception handler before the connectivity flow, although the fields are
    // declared the other way round.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new GalleryPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            galleryObservableAdapterFactoryProvider.get(),
            galleryObservableAdapterNewFactoryProvider.get(),
            brandProvider.get(),
            productDetailsFlowFactoryProvider.get(),
            accountAppSettingProvider.get(),
            getEipPreviewFlowFactoryProvider.get()));
  }

  /**
   * Static entry point for wiring the providers; it only forwards its arguments to the
   * constructor, so the same non-null expectations apply.
   */
  public static Factory<GalleryPresenter.Factory> create(
      MembersInjector<GalleryPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<GalleryObservableAdapterOldFactory> galleryObservableAdapterFactoryProvider,
      Provider<GalleryObservableAdapterNewFactory>
          galleryObservableAdapterNewFactoryProvider,
      Provider<Brand> brandProvider,
      Provider<ProductDetailsOldFlow.Factory> productDetailsFlowFactoryProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<EipPreviewFlow.Factory> getEipPreviewFlowFactoryProvider) {
    return new GalleryPresenter_Factory_Factory(factoryMembersInjector, uncaughtExceptionHandlerProvider, connectivityStateFlowProvider, galleryObservableAdapterFactoryProvider, galleryObservableAdapterNewFactoryProvider, brandProvider, productDetailsFlowFactoryProvider, accountAppSettingProvider, getEipPreviewFlowFactoryProvider);
  }
}
