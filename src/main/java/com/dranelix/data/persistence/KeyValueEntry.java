package com.dranelix.data.persistence;

import java.lang.reflect.Type;

/**
 * A single Key Value pair with functions generated for its value type
 * <p>
 * This class provides standard get/save/delete APIs to interact with a single Key Value Pair
 *
 * @param <KEY> The Enum type for the key this entry will be saved under
 * @param <C>   The value class that should be saved for this key.
 */
public abstract class KeyValueEntry<KEY extends Enum<?>, C> {
  private final KeyValueStore store;
  /**
   * Values are stored under key.name(). Renaming the enum constant loses access to values already
   * saved under the old name.
   */
  private final KEY key;
  private final Class<C> valueClass;
  private final C defaultValue;

  public KeyValueEntry(
      KeyValueStore store,
      KEY key,
      Class<C> valueClass,
      C defaultValue
  ) {
    super();
    this.store = store;
    this.key = key;
    this.valueClass = valueClass;
    this.defaultValue = defaultValue;
  }

  public final KEY getKey() {
    return this.key;
  }

  /**
   * Check if value for [key] exists
   *
   * @return True if the key exists in the store
   */
  public final synchronized boolean exists() {
    // Locks on this entry only. Two entries built for the same key are not serialised against each
    // other.
    return this.store.hasValue(this.key.name());
  }

  /**
   * Fetches the value of [key] from the internal store, read as the given [type].
   *
   * @return The value that was stored in [key], or the default value of this entry
   * if nothing was associated with [key]
   */
  public final synchronized C get(Type type) {
    // Use this form for generic values such as List<String>, which a Class cannot describe.
    return (C) this.store.getValue(this.key.name(), type, this.defaultValue);
  }

  /**
   * Fetches the value of [key] from the internal store, read as the value class of this entry,
   * or the default value if nothing was associated with [key]
   */
  public synchronized C get() {
    // Not final. An override must declare synchronized itself, because the modifier is not
    // inherited.
    return (C) this.store.getValue(key.name(), valueClass, this.defaultValue);
  }

  /**
   * Save the given [value] to an entry with key [key].
   *
   * @param value The value to save
   */
  public synchronized void save(C value) {
    this.store.saveValue(this.key.name(), value);
  }

  /**
   * Removes entry associated with [key] from store.
   */
  public final synchronized void drop() {
    this.store.deleteValue(this.key.name());
  }
}
