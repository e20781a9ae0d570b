/*
 * Wraps EventsLegacyModule's Context provider as a Factory: get hands the stored module to the
 * static helper, which calls it afresh each time.
 */
package com.dranelix.android.base.ui.viewmodel.events.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsLegacyModule_ProvideContext$feature_base_napReleaseFactory implements Factory<Context> {
  private final EventsLegacyModule module;

  public EventsLegacyModule_ProvideContext$feature_base_napReleaseFactory(
      EventsLegacyModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext$feature_base_napRelease(module);
  }

  public static EventsLegacyModule_ProvideContext$feature_base_napReleaseFactory create(
      EventsLegacyModule module) {
    return new EventsLegacyModule_ProvideContext$feature_base_napReleaseFactory(module);
  }

  public static Context provideContext$feature_base_napRelease(EventsLegacyModule instance) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message, so a caller of get never receives a null Context.
    return Preconditions.checkNotNull(instance.provideContext$feature_base_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
