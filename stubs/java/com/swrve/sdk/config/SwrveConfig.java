/*
 * Keeps language, stack (US by default), notification and in-app message settings exactly as set,
 * for reading back.
 */
package com.swrve.sdk.config;

import com.swrve.sdk.SwrveNotificationConfig;

import java.util.Locale;

/** Stand-in for the Swrve SDK's start-up settings: it keeps what the app sets. */
public class SwrveConfig {
    private Locale language;
    private SwrveStack selectedStack = SwrveStack.US;
    private SwrveNotificationConfig notificationConfig;
    private SwrveInAppMessageConfig inAppMessageConfig;

    public void setLanguage(Locale language) {
        this.language = language;
    }

    public Locale getLanguage() {
        return language;
    }

    public void setSelectedStack(SwrveStack selectedStack) {
        this.selectedStack = selectedStack;
    }

    public SwrveStack getSelectedStack() {
        return selectedStack;
    }

    public void setNotificationConfig(SwrveNotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
    }

    public SwrveNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public void setInAppMessageConfig(SwrveInAppMessageConfig inAppMessageConfig) {
        this.inAppMessageConfig = inAppMessageConfig;
    }

    public SwrveInAppMessageConfig getInAppMessageConfig() {
        return inAppMessageConfig;
    }
}
