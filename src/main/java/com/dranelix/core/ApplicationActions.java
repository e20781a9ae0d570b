package com.dranelix.core;

import android.content.res.Resources;

/**
 * What the libraries need from the running application, which implements it.
 */
public interface ApplicationActions {
    Resources getApplicationResources();

    /**
     * Lets the application react to an expired session (e.g. by asking the user to sign in again).
     *
     * @return true when the error was an expired session and was handled
     */
    boolean handleSessionExpired(Throwable exception);

    boolean isApplicationConnected();

    ApplicationActions getApplicationInstance();
}
