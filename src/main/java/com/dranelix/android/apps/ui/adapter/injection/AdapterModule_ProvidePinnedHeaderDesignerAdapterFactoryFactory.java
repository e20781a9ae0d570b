/*
 * Supplies PinnedHeaderDesignerAdapter.Factory objects by passing a DesignerAdapter.Factory, taken
 * from its provider on each get(), to AdapterModule.providePinnedHeaderDesignerAdapterFactory. A
 * null result becomes a NullPointerException through checkNotNull, and nothing is cached between
 * calls.
 */
package com.dranelix.android.apps.ui.adapter.injection;

import com.dranelix.android.apps.ui.adapter.designer.legacy.DesignerAdapter;
import com.dranelix.android.apps.ui.adapter.designer.legacy.PinnedHeaderDesignerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterModule_ProvidePinnedHeaderDesignerAdapterFactoryFactory implements Factory<PinnedHeaderDesignerAdapter.Factory> {
  private final AdapterModule module;
  private final Provider<DesignerAdapter.Factory> designerAdapterFactoryProvider;

  /**
   * The asserts only reject null arguments when Java assertions are enabled.
   */
  public AdapterModule_ProvidePinnedHeaderDesignerAdapterFactoryFactory(AdapterModule module, Provider<DesignerAdapter.Factory> designerAdapterFactoryProvider) {  
    assert module != null;
    this.module = module;
    assert designerAdapterFactoryProvider != null;
    this.designerAdapterFactoryProvider = designerAdapterFactoryProvider;
  }

  @Override
  public PinnedHeaderDesignerAdapter.Factory get() {  
    // The designer adapter factory is fetched again on each call, so the new factory wraps
    // whatever that provider returns at call time.
    return Preconditions.checkNotNull(
        module.providePinnedHeaderDesignerAdapterFactory(designerAdapterFactoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PinnedHeaderDesignerAdapter.Factory> create(AdapterModule module, Provider<DesignerAdapter.Factory> designerAdapterFactoryProvider) {  
    return new AdapterModule_ProvidePinnedHeaderDesignerAdapterFactoryFactory(module, designerAdapterFactoryProvider);
  }
}
