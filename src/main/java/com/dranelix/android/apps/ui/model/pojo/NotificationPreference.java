/*
 * Holds a user's notification settings as a set of enabled notification names plus a separate
 * promotion flag, serializable so the whole object can be stored or passed on.
 */
package com.dranelix.android.apps.ui.model.pojo;

import java.io.Serializable;
import java.util.HashSet;

public class NotificationPreference implements Serializable {

    private static final long serialVersionUID = -2481235948908003193L;

    /**
     * Adding a name twice has no effect. setEnabledNotifications swaps in the given set, and the
     * getter returns the live set, so changes made through it alter this object.
     */
    private HashSet<String> enabledNotifications = new HashSet<>();
    /**
     * Starts true and no shown method changes it; only getDeprecatedIsEnabled reads it.
     */
    private boolean notificationsPromotion = true;

    public boolean isEnabled(String notification) {
        return enabledNotifications.contains(notification);
    }

    public void setEnabled(String notification) {
        enabledNotifications.add(notification);
    }

    public void setEnabledNotifications(HashSet<String> notifications) {
        enabledNotifications = notifications;
    }

    public HashSet<String> getEnabledNotifications() {
        return enabledNotifications;
    }

    public boolean getDeprecatedIsEnabled() {
        return notificationsPromotion;
    }
}
