/*
 * Dagger Factory for DesignerAdapter.Factory that forwards to
 * AdapterModule.provideDesignerAdapterFactory and null-checks its result.
 */
package com.dranelix.android.base.ui.adapter.injection;

import com.dranelix.android.base.ui.designer.legacy.adapter.DesignerAdapter;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignersFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterModule_ProvideDesignerAdapterFactoryFactory implements Factory<DesignerAdapter.Factory> {
  private final AdapterModule module;

  private final Provider<DesignersFlow> designersFlowProvider;

  public AdapterModule_ProvideDesignerAdapterFactoryFactory(AdapterModule module,
      Provider<DesignersFlow> designersFlowProvider) {
    this.module = module;
    this.designersFlowProvider = designersFlowProvider;
  }

  @Override
  public DesignerAdapter.Factory get() {
    // Passes the provider object itself, not designersFlowProvider.get(), because the module
    // method takes Provider<DesignersFlow>; so no DesignersFlow is built during this get().
    return provideDesignerAdapterFactory(module, designersFlowProvider);
  }

  public static AdapterModule_ProvideDesignerAdapterFactoryFactory create(AdapterModule module,
      Provider<DesignersFlow> designersFlowProvider) {
    return new AdapterModule_ProvideDesignerAdapterFactoryFactory(module, designersFlowProvider);
  }

  public static DesignerAdapter.Factory provideDesignerAdapterFactory(AdapterModule instance,
      Provider<DesignersFlow> designersFlowProvider) {
    // checkNotNull throws NullPointerException with the quoted message if the module method
    // returns null; otherwise the module's object is returned as is.
    return Preconditions.checkNotNull(instance.provideDesignerAdapterFactory(designersFlowProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
