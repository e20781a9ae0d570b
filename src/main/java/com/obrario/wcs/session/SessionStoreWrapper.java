package com.obrario.wcs.session;

import com.obrario.sdk.core.application.UserSession;
import com.obrario.sdk.core.store.SessionStore;

/**
 * Typed access to the session values the commerce API needs, kept in the app's {@link SessionStore}.
 * A null value removes the entry. It is also the user's session the login, logout and register
 * requests are given.
 */
public class SessionStoreWrapper implements UserSession {

    public static final String UBER_TOKEN = "x-uberToken";
    public static final String AWSELB_KEY = "AWSELB";
    public static final String JSESSIONID_KEY = "JSESSIONID";
    public static final String LOCALE = "LOCALE";
    /** The signed-in user's id; the app's session store keeps it on the stored user. */
    public static final String USER_ID = "userId";

    private final SessionStore sessionStore;

    public SessionStoreWrapper(SessionStore sessionStore) {
        this.sessionStore = sessionStore;
    }

    public String getUberToken() {
        return sessionStore.getString(UBER_TOKEN);
    }

    public void setUberToken(String value) {
        put(UBER_TOKEN, value);
    }

    public String getAwselb() {
        return sessionStore.getString(AWSELB_KEY);
    }

    public void setAwselb(String value) {
        put(AWSELB_KEY, value);
    }

    public String getJsessionId() {
        return sessionStore.getString(JSESSIONID_KEY);
    }

    public void setJsessionId(String value) {
        put(JSESSIONID_KEY, value);
    }

    public String getLocale() {
        return sessionStore.getString(LOCALE);
    }

    public void setLocale(String value) {
        put(LOCALE, value);
    }

    public String getUserId() {
        return sessionStore.getString(USER_ID);
    }

    public void setUserId(String value) {
        put(USER_ID, value);
    }

    private void put(String key, String value) {
        if (value == null) sessionStore.remove(key);
        else sessionStore.putString(key, value);
    }
}
