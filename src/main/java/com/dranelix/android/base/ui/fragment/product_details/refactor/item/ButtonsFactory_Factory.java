/*
 * Builds ButtonsFactory objects for Dagger's graph from one ButtonsModelMapper provider. get
 * resolves the mapper and passes it to newInstance, which holds the only constructor call.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item;

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ButtonsModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ButtonsFactory_Factory implements Factory<ButtonsFactory> {
  /**
   * Read on every get. The constructor does not check it for null, so a null provider shows up as
   * a NullPointerException only when get is first called.
   */
  private final Provider<ButtonsModelMapper> mapperProvider;

  public ButtonsFactory_Factory(Provider<ButtonsModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  /**
   * Each call resolves the mapper again and returns a new ButtonsFactory. Whether the mapper
   * itself is shared between calls depends on the scoping of the provider passed in.
   */
  @Override
  public ButtonsFactory get() {
    return newInstance(mapperProvider.get());
  }

  /**
   * Only stores the provider, so no mapper is requested until get runs. A provider that fails
   * therefore fails at get, not here.
   */
  public static ButtonsFactory_Factory create(Provider<ButtonsModelMapper> mapperProvider) {
    return new ButtonsFactory_Factory(mapperProvider);
  }

  /**
   * Lets callers that already hold a mapper build the object without any provider.
   */
  public static ButtonsFactory newInstance(ButtonsModelMapper mapper) {
    return new ButtonsFactory(mapper);
  }
}
