/*
 * Dagger module supplying NotificationUtils and LoggingUtils; with @Singleton each is built once
 * per component and the same instance reaches every injection point.
 */
package com.dranelix.android.apps.utils.injection;

import com.dranelix.android.apps.utils.LoggingUtils;
import com.dranelix.android.apps.utils.NotificationUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class UtilsModule {

    @Provides
    @Singleton
    public NotificationUtils provideNotificationUtils() {
        return new NotificationUtils();
    }

    @Provides
    @Singleton
    public LoggingUtils provideLoggingUtils() {
        return new LoggingUtils();
    }

}
