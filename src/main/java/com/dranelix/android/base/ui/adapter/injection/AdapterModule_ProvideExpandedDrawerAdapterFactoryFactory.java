/*
 * Supplies ExpandedDrawerAdapter.Factory instances to Dagger. It holds an AdapterModule and a
 * provider of CategoriesOldFlow. On each get() it resolves the flow, hands it to the module's
 * provide method and rejects a null result.
 */
package com.dranelix.android.base.ui.adapter.injection;

import com.dranelix.android.base.ui.adapter.drawer.ExpandedDrawerAdapter;
import com.dranelix.android.base.ui.flow.category.legacy.CategoriesOldFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterModule_ProvideExpandedDrawerAdapterFactoryFactory
    implements Factory<ExpandedDrawerAdapter.Factory> {
  private final AdapterModule module;

  /**
   * Resolved anew on each get(); this class keeps no resolved value.
   */
  private final Provider<CategoriesOldFlow> categoriesFlowProvider;

  public AdapterModule_ProvideExpandedDrawerAdapterFactoryFactory(
      AdapterModule module, Provider<CategoriesOldFlow> categoriesFlowProvider
  ) {
    this.module = module;
    this.categoriesFlowProvider = categoriesFlowProvider;
  }

  public static AdapterModule_ProvideExpandedDrawerAdapterFactoryFactory create(
      AdapterModule module, Provider<CategoriesOldFlow> categoriesFlowProvider
  ) {
    return new AdapterModule_ProvideExpandedDrawerAdapterFactoryFactory(
        module, categoriesFlowProvider);
  }

  public static ExpandedDrawerAdapter.Factory provideExpandedDrawerAdapterFactory(
      AdapterModule module, CategoriesOldFlow categoriesFlow
  ) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so get() never hands out null.
    return Preconditions.checkNotNull(module.provideExpandedDrawerAdapterFactory(categoriesFlow),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ExpandedDrawerAdapter.Factory get() {
    return provideExpandedDrawerAdapterFactory(module, categoriesFlowProvider.get());
  }
}
