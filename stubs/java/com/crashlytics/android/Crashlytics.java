package com.crashlytics.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Fabric Crashlytics SDK (no registry serves it): keeps the exceptions logged in
 * this process and sends nothing.
 */
public class Crashlytics {

    private static final List<Throwable> LOGGED = new ArrayList<>();

    public static synchronized void logException(Throwable throwable) {
        LOGGED.add(throwable);
    }

    public static synchronized List<Throwable> getLoggedExceptions() {
        return new ArrayList<>(LOGGED);
    }
}
