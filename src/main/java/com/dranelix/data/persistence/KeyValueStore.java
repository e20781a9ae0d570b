/*
 * Key-value storage contract with string keys: check presence, read with a default by Class or
 * reflective Type, observe as a flow with a transform, save, and delete.
 */
package com.dranelix.data.persistence;

import java.lang.reflect.Type;

import unnamed.ShareListener;
import unnamed.ValueFlow;

/**
 * A store with a simple Key Value Interface.
 */
public interface KeyValueStore {
  boolean hasValue(String key);

  <V> V getValue(String key, Class<V> type, V defaultValue);

  <V> V getValue(String key, Type type, V defaultValue);

  <V> ValueFlow getValueFlow(String key, Class<V> type, V defaultValue, ShareListener flowTransform);

  <V> void saveValue(String key, V value);

  void deleteValue(String key);
}
