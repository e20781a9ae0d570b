/*
 * Implements Dagger's Factory to produce DesignerAdapter.Factory, passing the DesignersFlow
 * provider itself instead of a flow, so each adapter created later asks the provider for its own
 * flow. The static create method wraps a provider in a new instance.
 */
package com.dranelix.android.apps.ui.adapter.designer.legacy;

import com.dranelix.android.apps.ui.flow.designer.legacy.DesignersFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DesignerAdapter_Factory_Factory implements Factory<DesignerAdapter.Factory> {
  private final Provider<DesignersFlow> designersFlowProvider;

  public DesignerAdapter_Factory_Factory(Provider<DesignersFlow> designersFlowProvider) {
    // Checked only when Java assertions are enabled.
    assert designersFlowProvider != null;
    this.designersFlowProvider = designersFlowProvider;
  }

  @Override
  public DesignerAdapter.Factory get() {
    // Each get() builds a new DesignerAdapter.Factory.
    return new DesignerAdapter.Factory(designersFlowProvider);
  }

  public static Factory<DesignerAdapter.Factory> create(Provider<DesignersFlow> designersFlowProvider) {
    return new DesignerAdapter_Factory_Factory(designersFlowProvider);
  }
}
