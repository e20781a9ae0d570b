/*
 * Lets a component get a Context from EventsModule through the Factory interface; get delegates to
 * the static helper below.
 */
package com.dranelix.android.base.ui.viewmodel.events.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsModule_ProvideContext$feature_base_napReleaseFactory implements Factory<Context> {
  private final EventsModule module;

  public EventsModule_ProvideContext$feature_base_napReleaseFactory(EventsModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$feature_base_napRelease(module);
  }

  public static EventsModule_ProvideContext$feature_base_napReleaseFactory create(
      EventsModule module) {
    return new EventsModule_ProvideContext$feature_base_napReleaseFactory(module);
  }

  public static Context provideContext$feature_base_napRelease(EventsModule instance) {
    // Each call asks the module again, since nothing is cached here. It fails with a
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideContext$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
