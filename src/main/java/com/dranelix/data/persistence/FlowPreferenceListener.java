/*
 * Bridges SharedPreferences change callbacks to a value flow. It keeps the key, store, flow scope,
 * value class, default and transform given at construction, and on each change it forwards all of
 * them, together with the changed preferences and key, to
 * SharedPreferenceStore$getValueFlow$1.handlePreferenceChange.
 */
package com.dranelix.data.persistence;

import android.content.SharedPreferences;

import unnamed.PreferenceFlowScope;
import unnamed.ShareListener;

public final class FlowPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
  public final String key;
  public final SharedPreferenceStore store;
  public final PreferenceFlowScope flow;
  public final Class valueClass;
  public final Object defaultValue;
  public final ShareListener transform;

  public FlowPreferenceListener(
      String key,
      SharedPreferenceStore store,
      PreferenceFlowScope flow,
      Class valueClass,
      Object defaultValue,
      ShareListener transform
  ) {
    super();
    this.key = key;
    this.store = store;
    this.flow = flow;
    this.valueClass = valueClass;
    this.defaultValue = defaultValue;
    this.transform = transform;
  }


  @Override
  public final void onSharedPreferenceChanged(SharedPreferences changedPrefs, String preferenceKey) {
    // No key check happens here: every change, whatever its key, is passed on together with this
    // listener's own key.
    SharedPreferenceStore$getValueFlow$1.handlePreferenceChange(key, store, flow, valueClass, defaultValue, transform, changedPrefs, preferenceKey);
  }
}
