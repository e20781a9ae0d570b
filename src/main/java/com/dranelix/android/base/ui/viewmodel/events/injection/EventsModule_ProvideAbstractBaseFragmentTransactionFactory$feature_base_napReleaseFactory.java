/*
 * Exposes EventsModule's AbstractBaseFragmentTransactionFactory provider as a Dagger Factory. It
 * has the same shape as the EventsLegacyModule counterpart but is bound to a different module
 * type.
 */
package com.dranelix.android.base.ui.viewmodel.events.injection;

import com.dranelix.android.base.ui.view.AbstractBaseFragmentTransactionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsModule_ProvideAbstractBaseFragmentTransactionFactory$feature_base_napReleaseFactory implements Factory<AbstractBaseFragmentTransactionFactory> {
  private final EventsModule module;

  public EventsModule_ProvideAbstractBaseFragmentTransactionFactory$feature_base_napReleaseFactory(
      EventsModule module) {
    this.module = module;
  }

  @Override
  public AbstractBaseFragmentTransactionFactory get() {
    return provideAbstractBaseFragmentTransactionFactory$feature_base_napRelease(module);
  }

  public static EventsModule_ProvideAbstractBaseFragmentTransactionFactory$feature_base_napReleaseFactory create(
      EventsModule module) {
    return new EventsModule_ProvideAbstractBaseFragmentTransactionFactory$feature_base_napReleaseFactory(module);
  }

  /**
   * Static entry point that needs no Factory instance. It calls the module's provider method and
   * passes the result through checkNotNull, so a null return becomes a NullPointerException rather
   * than a null dependency.
   */
  public static AbstractBaseFragmentTransactionFactory provideAbstractBaseFragmentTransactionFactory$feature_base_napRelease(
      EventsModule instance) {
    return Preconditions.checkNotNull(instance.provideAbstractBaseFragmentTransactionFactory$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
