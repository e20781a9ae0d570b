/*
 * Adapts one provider method of EventsLegacyModule to Dagger's Factory interface, so a component
 * can get an AbstractBaseFragmentTransactionFactory on demand. Each get call goes through the
 * static helper, which calls the module and rejects a null result.
 */
package com.dranelix.android.base.ui.viewmodel.events.injection;

import com.dranelix.android.base.ui.view.AbstractBaseFragmentTransactionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsLegacyModule_ProvideAbstractBaseFragmentTransactionFactory$feature_base_napReleaseFactory implements Factory<AbstractBaseFragmentTransactionFactory> {
  /**
   * The module whose provider method is called on every get. Nothing is cached here, so each call
   * reaches the module again.
   */
  private final EventsLegacyModule module;

  public EventsLegacyModule_ProvideAbstractBaseFragmentTransactionFactory$feature_base_napReleaseFactory(
      EventsLegacyModule module) {
    this.module = module;
  }

  @Override
  public AbstractBaseFragmentTransactionFactory get() {
    return provideAbstractBaseFragmentTransactionFactory$feature_base_napRelease(module);
  }

  public static EventsLegacyModule_ProvideAbstractBaseFragmentTransactionFactory$feature_base_napReleaseFactory create(
      EventsLegacyModule module) {
    return new EventsLegacyModule_ProvideAbstractBaseFragmentTransactionFactory$feature_base_napReleaseFactory(module);
  }

  public static AbstractBaseFragmentTransactionFactory provideAbstractBaseFragmentTransactionFactory$feature_base_napRelease(
      EventsLegacyModule instance) {
    return Preconditions.checkNotNull(instance.provideAbstractBaseFragmentTransactionFactory$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
