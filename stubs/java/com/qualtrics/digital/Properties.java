// Stand-in for the Qualtrics Digital SDK (no registry serves it): keeps the values set.
package com.qualtrics.digital;

import java.util.HashMap;
import java.util.Map;

public class Properties {

    private final Map<String, String> strings = new HashMap<>();

    public synchronized void setString(String key, String value) {
        strings.put(key, value);
    }

    public synchronized String getString(String key) {
        return strings.get(key);
    }
}
