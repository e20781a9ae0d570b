package com.dranelix.api.client.core.http.session;

/**
 * A hook the app hands the session layer to take part in its requests (the user-agent one); the
 * library calls nothing on it yet.
 */
public interface OnIntercept {
}
