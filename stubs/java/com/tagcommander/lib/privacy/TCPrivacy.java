package com.tagcommander.lib.privacy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the TagCommander privacy library (not served by any registry): it keeps the last
 * consent saved, as category key to "1" (given) or "0" (refused), for this process only.
 */
public final class TCPrivacy {

    private static final TCPrivacy INSTANCE = new TCPrivacy();

    private final Map<String, String> consent = new HashMap<>();
    private boolean consentSaved;

    private TCPrivacy() {
    }

    public static TCPrivacy getInstance() {
        return INSTANCE;
    }

    public synchronized void saveConsent(Map<String, String> consent) {
        this.consent.clear();
        this.consent.putAll(consent);
        consentSaved = true;
    }

    public synchronized Map<String, String> getConsent() {
        return Collections.unmodifiableMap(new HashMap<>(consent));
    }

    public synchronized boolean hasSavedConsent() {
        return consentSaved;
    }
}
