/*
 * Adapts AdapterModule.provideDesignerAdapterFactory to dagger's Factory interface, holding the
 * module and a DesignersFlow provider.
 */
package com.dranelix.android.apps.ui.adapter.injection;

import com.dranelix.android.apps.ui.adapter.designer.legacy.DesignerAdapter;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignersFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterModule_ProvideDesignerAdapterFactoryFactory implements Factory<DesignerAdapter.Factory> {
  private final AdapterModule module;
  private final Provider<DesignersFlow> designersFlowProvider;

  public AdapterModule_ProvideDesignerAdapterFactoryFactory(AdapterModule module,
      Provider<DesignersFlow> designersFlowProvider) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert designersFlowProvider != null;
    this.designersFlowProvider = designersFlowProvider;
  }

  @Override
  public DesignerAdapter.Factory get() {
    // Passes the provider object itself instead of calling get(), because the module method takes
    // Provider<DesignersFlow>; no DesignersFlow is created during this call.
    return Preconditions.checkNotNull(
        module.provideDesignerAdapterFactory(designersFlowProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper that only calls the constructor.
   */
  public static Factory<DesignerAdapter.Factory> create(AdapterModule module,
      Provider<DesignersFlow> designersFlowProvider) {
    return new AdapterModule_ProvideDesignerAdapterFactoryFactory(module, designersFlowProvider);
  }
}
