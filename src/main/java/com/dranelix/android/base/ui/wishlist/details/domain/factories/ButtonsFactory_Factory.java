/*
 * Lets Dagger obtain ButtonsFactory. create() returns one shared, stateless factory from a lazily
 * loaded holder class. get() and newInstance() each call the no-argument ButtonsFactory
 * constructor, so every request gets a new ButtonsFactory.
 */
package com.dranelix.android.base.ui.wishlist.details.domain.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Generated from: com.dranelix.android.base.ui.wishlist.details.domain.factories.ButtonsFactory
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ButtonsFactory_Factory implements Factory<ButtonsFactory> {
  @Override
  public ButtonsFactory get() {
    return newInstance();
  }

  public static ButtonsFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ButtonsFactory newInstance() {
    return new ButtonsFactory();
  }

  private static final class InstanceHolder {
    private static final ButtonsFactory_Factory INSTANCE = new ButtonsFactory_Factory();
  }
}
