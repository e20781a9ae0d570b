/*
 * Supplies DesignerAdapter.Factory instances through Dagger's Factory interface, each built around
 * the same DesignersFlow provider. get makes a fresh factory per call and passes the provider
 * itself rather than a flow, so flows are resolved only when an adapter is created.
 */
package com.dranelix.android.base.ui.adapter.designer.legacy;

import com.dranelix.android.base.ui.flow.designer.legacy.DesignersFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DesignerAdapter_Factory_Factory implements Factory<DesignerAdapter.Factory> {
  private final Provider<DesignersFlow> designersFlowProvider;

  public DesignerAdapter_Factory_Factory(Provider<DesignersFlow> designersFlowProvider) {
    this.designersFlowProvider = designersFlowProvider;
  }

  @Override
  public DesignerAdapter.Factory get() {
    return newInstance(designersFlowProvider);
  }

  public static DesignerAdapter_Factory_Factory create(Provider<DesignersFlow> designersFlowProvider) {
    return new DesignerAdapter_Factory_Factory(designersFlowProvider);
  }

  public static DesignerAdapter.Factory newInstance(Provider<DesignersFlow> designersFlowProvider) {
    return new DesignerAdapter.Factory(designersFlowProvider);
  }
}
