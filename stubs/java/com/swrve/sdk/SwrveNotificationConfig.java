/*
 * The Builder fixes both icon ids and the default channel when it is made, while the activity to
 * open stays null unless activityClass is called; build copies all four into the immutable config.
 */
package com.swrve.sdk;

import android.app.NotificationChannel;

/** Stand-in for the Swrve SDK's push notification settings: icons, channel and activity to open. */
public class SwrveNotificationConfig {
    private final int iconDrawableId;
    private final int iconMaterialDrawableId;
    private final NotificationChannel defaultNotificationChannel;
    private final Class<?> activityClass;

    private SwrveNotificationConfig(Builder builder) {
        this.iconDrawableId = builder.iconDrawableId;
        this.iconMaterialDrawableId = builder.iconMaterialDrawableId;
        this.defaultNotificationChannel = builder.defaultNotificationChannel;
        this.activityClass = builder.activityClass;
    }

    public int getIconDrawableId() {
        return iconDrawableId;
    }

    public int getIconMaterialDrawableId() {
        return iconMaterialDrawableId;
    }

    public NotificationChannel getDefaultNotificationChannel() {
        return defaultNotificationChannel;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    public static class Builder {
        private final int iconDrawableId;
        private final int iconMaterialDrawableId;
        private final NotificationChannel defaultNotificationChannel;
        private Class<?> activityClass;

        public Builder(int iconDrawableId, int iconMaterialDrawableId, NotificationChannel defaultNotificationChannel) {
            this.iconDrawableId = iconDrawableId;
            this.iconMaterialDrawableId = iconMaterialDrawableId;
            this.defaultNotificationChannel = defaultNotificationChannel;
        }

        public Builder activityClass(Class<?> activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        public SwrveNotificationConfig build() {
            return new SwrveNotificationConfig(this);
        }
    }
}
