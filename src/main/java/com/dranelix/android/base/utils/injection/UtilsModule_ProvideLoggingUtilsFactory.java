/*
 * Adapts UtilsModule.provideLoggingUtils to Dagger's Factory: get delegates to the static
 * provideLoggingUtils, which calls the module and rejects a null result.
 */
package com.dranelix.android.base.utils.injection;

import com.dranelix.android.base.utils.LoggingUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideLoggingUtilsFactory implements Factory<LoggingUtils> {
    private final UtilsModule module;

    public UtilsModule_ProvideLoggingUtilsFactory(UtilsModule module) {
        this.module = module;
    }

    @Override
    public LoggingUtils get() {
        return provideLoggingUtils(module);
    }

    public static UtilsModule_ProvideLoggingUtilsFactory create(UtilsModule module) {
        return new UtilsModule_ProvideLoggingUtilsFactory(module);
    }

    public static LoggingUtils provideLoggingUtils(UtilsModule module) {
        // A null from the module throws here, with this message, and never reaches the injected
        // code.
        return Preconditions.checkNotNull(module.provideLoggingUtils(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
