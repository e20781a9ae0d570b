/*
 * Implements Dagger's Factory to produce PinnedHeaderDesignerAdapter.Factory. Unlike
 * DesignerAdapter_Factory_Factory, it resolves the DesignerAdapter.Factory provider inside get(),
 * so each factory it returns holds a single DesignerAdapter.Factory.
 */
package com.dranelix.android.apps.ui.adapter.designer.legacy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinnedHeaderDesignerAdapter_Factory_Factory implements Factory<PinnedHeaderDesignerAdapter.Factory> {
  private final Provider<DesignerAdapter.Factory> designerAdapterFactoryProvider;

  public PinnedHeaderDesignerAdapter_Factory_Factory(Provider<DesignerAdapter.Factory> designerAdapterFactoryProvider) {
    // Checked only when Java assertions are enabled.
    assert designerAdapterFactoryProvider != null;
    this.designerAdapterFactoryProvider = designerAdapterFactoryProvider;
  }

  @Override
  public PinnedHeaderDesignerAdapter.Factory get() {
    // The provider is queried on every get(), so whether factories share one
    // DesignerAdapter.Factory depends on how the provider is bound.
    return new PinnedHeaderDesignerAdapter.Factory(designerAdapterFactoryProvider.get());
  }

  public static Factory<PinnedHeaderDesignerAdapter.Factory> create(Provider<DesignerAdapter.Factory> designerAdapterFactoryProvider) {
    return new PinnedHeaderDesignerAdapter_Factory_Factory(designerAdapterFactoryProvider);
  }
}
