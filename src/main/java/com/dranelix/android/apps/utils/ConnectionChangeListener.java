/*
 * Single callback for connectivity changes; the flag is a boxed Boolean, so implementations must
 * allow for null.
 */
package com.dranelix.android.apps.utils;

public interface ConnectionChangeListener {
    void onConnectionStateChanged(Boolean connected);
}
