package com.dranelix.core;

/**
 * Gives the libraries' static helpers access to the application. The application calls
 * {@link #init(ApplicationActions)} when it is created.
 */
public final class CoreUtils {
    private static Helper helper;

    private CoreUtils() {
    }

    public static synchronized void init(ApplicationActions applicationActions) {
        helper = new Helper(applicationActions);
    }

    /**
     * @throws IllegalStateException before {@link #init(ApplicationActions)} was called
     */
    public static synchronized Helper getHelper() {
        if (helper == null) {
            throw new IllegalStateException("CoreUtils.init was not called");
        }
        return helper;
    }

    public static synchronized boolean isInitialised() {
        return helper != null;
    }

    public static final class Helper {
        private final ApplicationActions applicationActions;

        Helper(ApplicationActions applicationActions) {
            this.applicationActions = applicationActions;
        }

        public ApplicationActions getApplicationActions() {
            return applicationActions;
        }
    }
}
