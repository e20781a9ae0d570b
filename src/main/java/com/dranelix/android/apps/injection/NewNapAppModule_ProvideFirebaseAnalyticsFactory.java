/*
 * Supplies a FirebaseAnalytics instance to the Dagger graph by sending each get() call to the
 * module's provideFirebaseAnalytics method and rejecting a null result.
 */
package com.dranelix.android.apps.injection;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewNapAppModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final NewNapAppModule module;

  public NewNapAppModule_ProvideFirebaseAnalyticsFactory(NewNapAppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module);
  }

  public static NewNapAppModule_ProvideFirebaseAnalyticsFactory create(NewNapAppModule module) {
    return new NewNapAppModule_ProvideFirebaseAnalyticsFactory(module);
  }

  /**
   * Static, so a caller that already holds the module can get the value without building a
   * factory; Preconditions.checkNotNull throws NullPointerException with the given message if the
   * module returns null.
   */
  public static FirebaseAnalytics provideFirebaseAnalytics(NewNapAppModule module) {
    return Preconditions.checkNotNull(module.provideFirebaseAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
