/*
 * Unboxes a nullable Float, using 0.0F when it is null.
 */
package com.dranelix.android.apps.utils.extensions;

public final class FloatExtensionsKt {
    public static final float orZero(Float value) {
        if (value != null) {
            return value;
        }
        return 0.0F;
    }
}
