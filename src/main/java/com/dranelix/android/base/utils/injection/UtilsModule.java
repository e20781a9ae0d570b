package com.dranelix.android.base.utils.injection;

import com.dranelix.android.base.utils.LoggingUtils;
import com.dranelix.android.base.utils.NotificationUtils;

import dagger.Provides;

/**
 * Neither method carries a scope annotation, so every request builds a fresh LoggingUtils or
 * NotificationUtils.
 */
@dagger.Module
public class UtilsModule {

    @Provides
    public LoggingUtils provideLoggingUtils() {
        return new LoggingUtils();
    }

    @Provides
    public NotificationUtils provideNotificationUtils() {
        return new NotificationUtils();
    }

}
