/*
 * Adapts the module's Crashlytics method to Dagger's Factory interface so the graph can ask for a
 * FirebaseCrashlytics value on demand. The module is held from construction onward, and both get()
 * and any direct caller of the static method end up at the same null-checked call.
 */
package com.dranelix.analytics.injection;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FirebaseCrashlytics from TrackingAppModule. No instance is kept here, so every get() calls the module
 * method again.
 */
public final class TrackingAppModule_ProvideFirebaseCrashlytics$lib_analytics_napReleaseFactory implements Factory<FirebaseCrashlytics> {
  /**
   * Module whose method is invoked on each get(); create() and the constructor store it without
   * touching it.
   */
  private final TrackingAppModule module;

  public TrackingAppModule_ProvideFirebaseCrashlytics$lib_analytics_napReleaseFactory(
      TrackingAppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideFirebaseCrashlytics$lib_analytics_napRelease(module);
  }

  public static TrackingAppModule_ProvideFirebaseCrashlytics$lib_analytics_napReleaseFactory create(
      TrackingAppModule module) {
    return new TrackingAppModule_ProvideFirebaseCrashlytics$lib_analytics_napReleaseFactory(module);
  }

  public static FirebaseCrashlytics provideFirebaseCrashlytics$lib_analytics_napRelease(
      TrackingAppModule instance) {
    // If the module method returns null, a NullPointerException with this message is thrown here
    // instead of the null reaching an injection site.
    return Preconditions.checkNotNull(instance.provideFirebaseCrashlytics$lib_analytics_napRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
