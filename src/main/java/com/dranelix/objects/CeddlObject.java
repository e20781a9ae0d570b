package com.dranelix.objects;

import java.util.HashMap;

/**
 * Each analytics block flattens itself into dotted keys mapped to values. analyticsKey is its own
 * key segment.
 */
public interface CeddlObject {

    /**
     * The argument is the key path to root under.
     */
    HashMap<String, Object> formatValues(String key);
    String analyticsKey();

}
