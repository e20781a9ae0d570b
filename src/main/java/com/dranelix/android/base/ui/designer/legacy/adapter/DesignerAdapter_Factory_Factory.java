/*
 * Dagger factory for DesignerAdapter.Factory: each get() builds a new Factory around the held
 * DesignersFlow provider. The provider itself is passed on unresolved, so every DesignerAdapter
 * that Factory creates asks it for its own DesignersFlow.
 */
package com.dranelix.android.base.ui.designer.legacy.adapter;

import com.dranelix.android.base.ui.flow.designer.legacy.DesignersFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DesignerAdapter_Factory_Factory implements Factory<DesignerAdapter.Factory> {
  private final Provider<DesignersFlow> designersFlowProvider;

  public DesignerAdapter_Factory_Factory(Provider<DesignersFlow> designersFlowProvider) {
    this.designersFlowProvider = designersFlowProvider;
  }

  public static DesignerAdapter_Factory_Factory create(
      Provider<DesignersFlow> designersFlowProvider) {
    return new DesignerAdapter_Factory_Factory(designersFlowProvider);
  }

  public static DesignerAdapter.Factory newInstance(
      Provider<DesignersFlow> designersFlowProvider) {
    return new DesignerAdapter.Factory(designersFlowProvider);
  }

  @Override
  public DesignerAdapter.Factory get() {
    return newInstance(designersFlowProvider);
  }
}
