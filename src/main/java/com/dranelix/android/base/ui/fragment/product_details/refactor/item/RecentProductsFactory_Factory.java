/*
 * Supplies RecentProductsFactory instances, which take no dependencies, so a single shared wrapper
 * serves every create call.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentProductsFactory_Factory implements Factory<RecentProductsFactory> {
  @Override
  public RecentProductsFactory get() {
    // Each call builds a new RecentProductsFactory; only the wrapper is shared.
    return newInstance();
  }

  public static RecentProductsFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecentProductsFactory newInstance() {
    return new RecentProductsFactory();
  }

  /**
   * The JVM initialises this holder on first access, so INSTANCE is built lazily and once, even
   * across threads.
   */
  private static final class InstanceHolder {
    private static final RecentProductsFactory_Factory INSTANCE = new RecentProductsFactory_Factory();
  }
}
