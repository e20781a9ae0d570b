/*
 * Dagger factory that builds a DesignerTooltipSetting from a KeyValueStore. get() resolves the
 * store from its provider on each call and passes it to newInstance, the one place the constructor
 * is called. create only wraps the provider; the singleton scope in the metadata is enforced by
 * the component, not by this factory.
 */
package com.dranelix.persistence.settings;

import javax.inject.Provider;

import com.dranelix.api.client.core.persistence.KeyValueStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DesignerTooltipSetting_Factory implements Factory<DesignerTooltipSetting> {
  private final Provider<KeyValueStore> storeProvider;

  public DesignerTooltipSetting_Factory(Provider<KeyValueStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public DesignerTooltipSetting get() {
    // The store is fetched from the provider at this point, not when the factory is built.
    return newInstance(storeProvider.get());
  }

  public static DesignerTooltipSetting_Factory create(Provider<KeyValueStore> storeProvider) {
    return new DesignerTooltipSetting_Factory(storeProvider);
  }

  public static DesignerTooltipSetting newInstance(KeyValueStore store) {
    return new DesignerTooltipSetting(store);
  }
}
