/*
 * Wraps UtilsModule.provideNotificationUtils as a Factory. The module method constructs an object
 * each time, so each get call yields a new NotificationUtils after a null check.
 */
package com.dranelix.android.base.utils.injection;

import com.dranelix.android.base.utils.NotificationUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideNotificationUtilsFactory implements Factory<NotificationUtils> {
    private final UtilsModule module;

    public UtilsModule_ProvideNotificationUtilsFactory(UtilsModule module) {
        this.module = module;
    }

    @Override
    public NotificationUtils get() {
        return provideNotificationUtils(module);
    }

    public static UtilsModule_ProvideNotificationUtilsFactory create(UtilsModule module) {
        return new UtilsModule_ProvideNotificationUtilsFactory(module);
    }

    public static NotificationUtils provideNotificationUtils(UtilsModule module) {
        // Callable without a factory instance. A null result from the module throws with the given
        // message.
        return Preconditions.checkNotNull(module.provideNotificationUtils(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
