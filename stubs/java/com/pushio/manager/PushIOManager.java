package com.pushio.manager;

/**
 * Stand-in for Push IO's manager (Oracle Responsys Mobile SDK, which no package registry serves):
 * only the result keys a push receiver sets to tell the SDK how it handled a push.
 */
public final class PushIOManager {

    /** Result extra naming how the push was handled. */
    public static final String PUSH_STATUS = "PUSH_STATUS";

    /** The receiver showed the notification itself. */
    public static final int PUSH_HANDLED_NOTIFICATION = 1;

    private PushIOManager() {
    }
}
