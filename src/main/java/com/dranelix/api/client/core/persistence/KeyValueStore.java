package com.dranelix.api.client.core.persistence;

import java.lang.reflect.Type;

/**
 * A store with a simple Key Value Interface.
 */
public interface KeyValueStore {
  boolean hasValue(String key);

  <V> V getValue(String key, Class<? extends V> type, V defaultValue);

  <V> V getValue(String key, Type type, V defaultValue);

  <V> void saveValue(String key, V value);

  void deleteValue(String key);
}
