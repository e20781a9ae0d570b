/*
 * Null-tolerant helpers for nullable Boolean values: two return a fixed default when the value is
 * null, and two yield something only when the value equals TRUE.
 */
package com.dranelix.common.extensions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class BooleanExtensionsKt {
    public static final boolean orFalse(Boolean receiver) {
        if (receiver != null) {
            return receiver.booleanValue();
        }
        return false;
    }

    public static final boolean orTrue(Boolean receiver) {
        if (receiver != null) {
            return receiver.booleanValue();
        }
        return true;
    }

    /**
     * The block runs only when the value is TRUE; for false or null it is never invoked and null
     * is returned.
     */
    public static final <T> T takeIfTrue(Boolean receiver, Function0 block) {
        if (Intrinsics.areEqual(receiver, Boolean.TRUE)) {
            return (T) block.invoke();
        }
        return null;
    }

    /**
     * Keeps only TRUE: false and null both map to null.
     */
    public static final Boolean takeIfTrue(Boolean receiver) {
        if (Intrinsics.areEqual(receiver, Boolean.TRUE)) {
            return receiver;
        }
        return null;
    }
}
