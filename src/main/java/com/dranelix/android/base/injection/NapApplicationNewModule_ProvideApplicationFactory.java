/*
 * Supplies the NapApplication held by a NapApplicationNewModule through the Dagger Factory
 * interface. get and the static provideApplication both call the module's provideApplication on
 * each request. A null result is rejected by Preconditions.checkNotNull, which throws a
 * NullPointerException carrying the fixed message.
 */
package com.dranelix.android.base.injection;

import com.dranelix.android.base.NapApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NapApplicationNewModule_ProvideApplicationFactory implements Factory<NapApplication> {
  private final NapApplicationNewModule module;

  public NapApplicationNewModule_ProvideApplicationFactory(NapApplicationNewModule module) {
    this.module = module;
  }

  @Override
  public NapApplication get() {
    return provideApplication(module);
  }

  public static NapApplicationNewModule_ProvideApplicationFactory create(
      NapApplicationNewModule module) {
    return new NapApplicationNewModule_ProvideApplicationFactory(module);
  }

  public static NapApplication provideApplication(NapApplicationNewModule instance) {
    return Preconditions.checkNotNull(instance.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
