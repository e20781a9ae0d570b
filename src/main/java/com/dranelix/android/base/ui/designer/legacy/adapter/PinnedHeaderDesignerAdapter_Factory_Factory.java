/*
 * Dagger factory for PinnedHeaderDesignerAdapter.Factory. Each get() resolves the provider
 * immediately and wraps the resulting DesignerAdapter.Factory in a new
 * PinnedHeaderDesignerAdapter.Factory.
 */
package com.dranelix.android.base.ui.designer.legacy.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinnedHeaderDesignerAdapter_Factory_Factory implements Factory<PinnedHeaderDesignerAdapter.Factory> {
  private final Provider<DesignerAdapter.Factory> designerAdapterFactoryProvider;

  public PinnedHeaderDesignerAdapter_Factory_Factory(
      Provider<DesignerAdapter.Factory> designerAdapterFactoryProvider) {
    this.designerAdapterFactoryProvider = designerAdapterFactoryProvider;
  }

  public static PinnedHeaderDesignerAdapter_Factory_Factory create(
      Provider<DesignerAdapter.Factory> designerAdapterFactoryProvider) {
    return new PinnedHeaderDesignerAdapter_Factory_Factory(designerAdapterFactoryProvider);
  }

  /**
   * Takes the already-resolved dependency, so a Factory can be built without any provider.
   */
  public static PinnedHeaderDesignerAdapter.Factory newInstance(
      DesignerAdapter.Factory designerAdapterFactory) {
    return new PinnedHeaderDesignerAdapter.Factory(designerAdapterFactory);
  }

  @Override
  public PinnedHeaderDesignerAdapter.Factory get() {
    return newInstance(designerAdapterFactoryProvider.get());
  }
}
