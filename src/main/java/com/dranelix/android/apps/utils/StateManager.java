/*
 * Keeps Serializable values grouped under numeric ids, each id owning a map from string key to
 * value. Callers get an id from generateId, then save and get values under it, and clear drops the
 * whole group. The id counter is static, so ids stay unique across every StateManager in the
 * process.
 */
package com.dranelix.android.apps.utils;

import android.util.LongSparseArray;

import java.io.Serializable;
import java.util.HashMap;

/**
 * State manager to keep reference to any part of the presenter that might need to persist after
 * user actions.
 */
public class StateManager {

    private LongSparseArray<HashMap<String, Serializable>> serializableHashMap;
    /**
     * Pre-incremented from 1, so the first id handed out is 2 and a generated id is never 0.
     */
    private static long id = 1;

    public StateManager() {
        serializableHashMap = new LongSparseArray<>();
    }

    public long generateId() {
        return ++id;
    }

    public void save(long id, String key, Serializable value) {

        HashMap<String, Serializable> hashMap = serializableHashMap.get(id);

        // The first save for an id creates its map; the put below stores it, and storing it again
        // on later saves is harmless.
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }

        hashMap.put(key, value);
        serializableHashMap.put(id, hashMap);

    }

    public Serializable get(long id, String key) {

        HashMap<String, Serializable> hashMap = serializableHashMap.get(id);

        // An unknown id and a missing key both return null.
        if (hashMap != null) {
            return hashMap.get(key);
        } else {
            return null;
        }
    }

    public void clear(long id) {

        // clear previous state
        if (id != 0 && serializableHashMap.get(id) != null) {
            serializableHashMap.remove(id);
        }
    }
}
