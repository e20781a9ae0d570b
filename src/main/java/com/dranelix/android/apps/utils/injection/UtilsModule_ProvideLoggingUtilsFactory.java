/*
 * Dagger factory for LoggingUtils: each get() calls UtilsModule.provideLoggingUtils and rejects a
 * null result, while create() wraps a module in a new factory.
 */
package com.dranelix.android.apps.utils.injection;

import com.dranelix.android.apps.utils.LoggingUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideLoggingUtilsFactory implements Factory<LoggingUtils> {
  private final UtilsModule module;

  public UtilsModule_ProvideLoggingUtilsFactory(UtilsModule module) {  
    // Checked only when JVM assertions are enabled; otherwise a null module fails later, in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LoggingUtils get() {  
    return Preconditions.checkNotNull(
        module.provideLoggingUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoggingUtils> create(UtilsModule module) {  
    return new UtilsModule_ProvideLoggingUtilsFactory(module);
  }
}
