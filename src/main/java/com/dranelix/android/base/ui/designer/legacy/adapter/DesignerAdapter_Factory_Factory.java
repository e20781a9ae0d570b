package com.dranelix.android.base.ui.designer.legacy.adapter;

import com.dranelix.android.base.ui.flow.designer.legacy.DesignersFlow;

import dagger.internal.Factory;

import f.a.a;

/**
 * Builds DesignerAdapter.Factory. The provider is passed on unread, so a DesignersFlow is
 * requested only when an adapter is created.
 */
public final class DesignerAdapter_Factory_Factory implements Factory<DesignerAdapter.Factory> {
  private final a<DesignersFlow> designersFlowProvider;

  public DesignerAdapter_Factory_Factory(a<DesignersFlow> designersFlowProvider) {
    this.designersFlowProvider = designersFlowProvider;
  }

  public static DesignerAdapter_Factory_Factory create(
      a<DesignersFlow> designersFlowProvider) {
    return new DesignerAdapter_Factory_Factory(designersFlowProvider);
  }

  public static DesignerAdapter.Factory newInstance(
      a<DesignersFlow> designersFlowProvider) {
    return new DesignerAdapter.Factory(designersFlowProvider);
  }

  @Override
  public DesignerAdapter.Factory get() {
    return newInstance(designersFlowProvider);
  }
}
