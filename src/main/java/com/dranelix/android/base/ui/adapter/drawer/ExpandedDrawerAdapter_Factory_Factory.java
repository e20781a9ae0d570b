/*
 * Dagger factory for ExpandedDrawerAdapter.Factory. Each get() resolves the CategoriesOldFlow
 * provider and wraps the result in a new Factory through newInstance.
 */
package com.dranelix.android.base.ui.adapter.drawer;

import com.dranelix.android.base.ui.flow.category.legacy.CategoriesOldFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExpandedDrawerAdapter_Factory_Factory implements Factory<ExpandedDrawerAdapter.Factory> {
  // Resolved on every get().
  private final Provider<CategoriesOldFlow> flowProvider;

  public ExpandedDrawerAdapter_Factory_Factory(Provider<CategoriesOldFlow> flowProvider) {
    this.flowProvider = flowProvider;
  }

  // Each call builds a new Factory around a freshly resolved flow.
  @Override
  public ExpandedDrawerAdapter.Factory get() {
    return newInstance(flowProvider.get());
  }

  public static ExpandedDrawerAdapter_Factory_Factory create(
      Provider<CategoriesOldFlow> flowProvider) {
    return new ExpandedDrawerAdapter_Factory_Factory(flowProvider);
  }

  // Builds the Factory directly from a resolved flow.
  public static ExpandedDrawerAdapter.Factory newInstance(CategoriesOldFlow flow) {
    return new ExpandedDrawerAdapter.Factory(flow);
  }
}
