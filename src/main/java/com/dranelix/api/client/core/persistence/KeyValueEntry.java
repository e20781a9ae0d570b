package com.dranelix.api.client.core.persistence;

import java.lang.reflect.Type;

/**
 * A single Key Value pair of a {@link KeyValueStore}, stored under the name of its enum key.
 *
 * @param <KEY> The Enum type for the key this entry will be saved under
 * @param <C>   The value class that should be saved for this key.
 */
public abstract class KeyValueEntry<KEY extends Enum<?>, C> {
  private final KeyValueStore store;
  private final KEY key;
  private final Class<? extends C> valueClass;
  private final C defaultValue;

  public KeyValueEntry(KeyValueStore store, KEY key, Class<? extends C> valueClass, C defaultValue) {
    this.store = store;
    this.key = key;
    this.valueClass = valueClass;
    this.defaultValue = defaultValue;
  }

  public final KEY getKey() {
    return key;
  }

  public final String getKeyString() {
    return key.name();
  }

  public final KeyValueStore getStore() {
    return store;
  }

  public final C getDefaultValue() {
    return defaultValue;
  }

  /** True if a value is stored for the key. */
  public synchronized boolean exists() {
    return store.hasValue(key.name());
  }

  /** The stored value, or the default value of this entry if nothing is stored. */
  public synchronized C get() {
    return store.getValue(key.name(), valueClass, defaultValue);
  }

  /** The stored value, or the given default if nothing is stored. */
  public synchronized C get(C defaultValue) {
    return store.getValue(key.name(), valueClass, defaultValue);
  }

  /** The stored value read as the given (generic) type, or the given default. */
  public synchronized C get(Type type, C defaultValue) {
    return store.getValue(key.name(), type, defaultValue);
  }

  public synchronized void save(C value) {
    store.saveValue(key.name(), value);
  }

  /** Removes the entry from the store. */
  public synchronized void drop() {
    store.deleteValue(key.name());
  }
}
