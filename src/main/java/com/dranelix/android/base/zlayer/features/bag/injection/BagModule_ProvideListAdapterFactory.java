/*
 * Makes BagModule.provideListAdapter available as a Factory. Both get and the static
 * provideListAdapter call the module method and fail on null.
 */
package com.dranelix.android.base.zlayer.features.bag.injection;

import com.dranelix.android.base.zlayer.features.bag.view.list.BagListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BagModule_ProvideListAdapterFactory implements Factory<BagListAdapter> {
  private final BagModule module;

  public BagModule_ProvideListAdapterFactory(BagModule module) {
    this.module = module;
  }

  @Override
  public BagListAdapter get() {
    return provideListAdapter(module);
  }

  public static BagModule_ProvideListAdapterFactory create(BagModule module) {
    return new BagModule_ProvideListAdapterFactory(module);
  }

  public static BagListAdapter provideListAdapter(BagModule module) {
    // Nothing here caches the adapter, so whether repeated calls share one BagListAdapter depends
    // only on what the module method returns.
    return Preconditions.checkNotNull(module.provideListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
