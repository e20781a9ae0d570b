package com.evdenor.manager;

/**
 * Stand-in for the push vendor's manager: only the result keys a push receiver sets to tell the
 * SDK how it handled a push.
 */
public final class EvdeNorManager {

    /** Result extra naming how the push was handled. */
    public static final String PUSH_STATUS = "PUSH_STATUS";

    /** The receiver showed the notification itself. */
    public static final int PUSH_HANDLED_NOTIFICATION = 1;

    private EvdeNorManager() {
    }
}
