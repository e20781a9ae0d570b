/*
 * Wraps an AdapterModule and a provider of DesignerAdapter.Factory so Dagger can obtain a
 * PinnedHeaderDesignerAdapter.Factory. get() resolves the designer adapter factory and passes it
 * to the module's provide method, whose result must be non-null.
 */
package com.dranelix.android.base.ui.adapter.injection;

import com.dranelix.android.base.ui.designer.legacy.adapter.DesignerAdapter;
import com.dranelix.android.base.ui.designer.legacy.adapter.PinnedHeaderDesignerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterModule_ProvidePinnedHeaderDesignerAdapterFactoryFactory
    implements Factory<PinnedHeaderDesignerAdapter.Factory> {
  private final AdapterModule module;

  /**
   * Queried on every get(); no value from it is stored in this class.
   */
  private final Provider<DesignerAdapter.Factory> designerAdapterFactoryProvider;

  public AdapterModule_ProvidePinnedHeaderDesignerAdapterFactoryFactory(AdapterModule module,
      Provider<DesignerAdapter.Factory> designerAdapterFactoryProvider) {
    this.module = module;
    this.designerAdapterFactoryProvider = designerAdapterFactoryProvider;
  }

  public static AdapterModule_ProvidePinnedHeaderDesignerAdapterFactoryFactory create(
      AdapterModule module, Provider<DesignerAdapter.Factory> designerAdapterFactoryProvider) {
    return new AdapterModule_ProvidePinnedHeaderDesignerAdapterFactoryFactory(module, designerAdapterFactoryProvider);
  }

  public static PinnedHeaderDesignerAdapter.Factory providePinnedHeaderDesignerAdapterFactory(
      AdapterModule module, DesignerAdapter.Factory designerAdapterFactory) {
    // Throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(module.providePinnedHeaderDesignerAdapterFactory(designerAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PinnedHeaderDesignerAdapter.Factory get() {
    // Resolution happens here, not at construction, so the provider is only called when a factory
    // is actually requested.
    return providePinnedHeaderDesignerAdapterFactory(module, designerAdapterFactoryProvider.get());
  }
}
