package com.obrario.wcs.user.logout;

/**
 * Takes no arguments, so the caller does not name the session to end.
 */
public interface LogoutRequestFactory {

    LogoutRequest createRequest();
}
