package com.tagcommander.lib.privacy;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the TagCommander privacy library (not served by any registry): it keeps the last
 * consent saved, as category key to "1" (given) or "0" (refused), in the running app's own
 * preferences, as the library does on a device; a new install has none.
 */
public final class TCPrivacy {

    private static final TCPrivacy INSTANCE = new TCPrivacy();
    private static final String PREFERENCES = "tc_privacy";
    private static final String CONSENT_SAVED = "tc_consent_saved";

    private TCPrivacy() {
    }

    public static TCPrivacy getInstance() {
        return INSTANCE;
    }

    /** The running application's preferences (the library is handed no context). */
    private static SharedPreferences preferences() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }

    public synchronized void saveConsent(Map<String, String> consent) {
        SharedPreferences.Editor editor = preferences().edit().clear();
        consent.forEach(editor::putString);
        editor.putBoolean(CONSENT_SAVED, true).commit();
    }

    public synchronized Map<String, String> getConsent() {
        Map<String, String> consent = new HashMap<>();
        preferences().getAll().forEach((key, value) -> {
            if (value instanceof String) {
                consent.put(key, (String) value);
            }
        });
        return Collections.unmodifiableMap(consent);
    }

    public synchronized boolean hasSavedConsent() {
        return preferences().getBoolean(CONSENT_SAVED, false);
    }
}
