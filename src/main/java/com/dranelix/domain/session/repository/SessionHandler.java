package com.dranelix.domain.session.repository;

/**
 * The user's session as the domain layer sees it.
 */
public interface SessionHandler {
    /** Whether a signed-in (not a guest) user holds the session. */
    boolean isUserAuthenticated();
}
