/*
 * Supplies an AnalyticsDatabase by passing a Context from the injected provider to a RoomModule
 * method. Each get call fetches a Context and calls the module again; this class keeps no instance
 * between calls. The static method can also be used without a factory, and it turns a null result
 * into a NullPointerException.
 */
package com.dranelix.android.base.injection;

import android.content.Context;

import com.dranelix.room.AnalyticsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvideAnalyticsDatabase$feature_base_napReleaseFactory implements Factory<AnalyticsDatabase> {
  private final RoomModule module;

  private final Provider<Context> contextProvider;

  public RoomModule_ProvideAnalyticsDatabase$feature_base_napReleaseFactory(RoomModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsDatabase get() {
    // The Context provider is asked for its value only here, at get time, not when the factory is
    // built.
    return provideAnalyticsDatabase$feature_base_napRelease(module, contextProvider.get());
  }

  public static RoomModule_ProvideAnalyticsDatabase$feature_base_napReleaseFactory create(
      RoomModule module, Provider<Context> contextProvider) {
    return new RoomModule_ProvideAnalyticsDatabase$feature_base_napReleaseFactory(module, contextProvider);
  }

  public static AnalyticsDatabase provideAnalyticsDatabase$feature_base_napRelease(
      RoomModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAnalyticsDatabase$feature_base_napRelease(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
