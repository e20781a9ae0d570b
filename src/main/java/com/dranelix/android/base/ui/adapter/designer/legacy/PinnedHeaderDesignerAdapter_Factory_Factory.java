/*
 * Supplies PinnedHeaderDesignerAdapter.Factory instances through Dagger's Factory interface.
 * Unlike the designer adapter's factory, get resolves the DesignerAdapter.Factory provider on each
 * call and passes the resolved object on, so each returned factory holds whatever that provider
 * yielded at that moment.
 */
package com.dranelix.android.base.ui.adapter.designer.legacy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinnedHeaderDesignerAdapter_Factory_Factory implements Factory<PinnedHeaderDesignerAdapter.Factory> {
  private final Provider<DesignerAdapter.Factory> designerAdapterFactoryProvider;

  public PinnedHeaderDesignerAdapter_Factory_Factory(
      Provider<DesignerAdapter.Factory> designerAdapterFactoryProvider) {
    this.designerAdapterFactoryProvider = designerAdapterFactoryProvider;
  }

  @Override
  public PinnedHeaderDesignerAdapter.Factory get() {
    return newInstance(designerAdapterFactoryProvider.get());
  }

  public static PinnedHeaderDesignerAdapter_Factory_Factory create(
      Provider<DesignerAdapter.Factory> designerAdapterFactoryProvider) {
    return new PinnedHeaderDesignerAdapter_Factory_Factory(designerAdapterFactoryProvider);
  }

  public static PinnedHeaderDesignerAdapter.Factory newInstance(
      DesignerAdapter.Factory designerAdapterFactory) {
    // Builds a factory straight from an already resolved DesignerAdapter.Factory, skipping the
    // provider.
    return new PinnedHeaderDesignerAdapter.Factory(designerAdapterFactory);
  }
}
