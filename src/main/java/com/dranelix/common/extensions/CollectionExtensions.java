/*
 * Null-tolerant checks and callbacks on collections and a HashMap, where null and empty are
 * treated the same way.
 */
package com.dranelix.common.extensions;

import java.util.Collection;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class CollectionExtensions {
    public static final <V> V getExtraParameterValue(HashMap<String, ?> receiver, String key) {
        if (receiver != null) {
            receiver.get(key);
        }
        // only usable through inlined call sites with a reified type
        Intrinsics.reifiedOperationMarker(1, "V");
        throw null;
    }

    /**
     * The block receives the collection itself and is skipped for both null and empty input.
     */
    public static final <V, T extends Collection<? extends V>> void isNotNullOrEmpty(T receiver, Function1 block) {
        if (receiver != null && !receiver.isEmpty()) {
            block.invoke(receiver);
        }
    }

    /**
     * Example: null, size 0 and size 1 give false; size 2 or more gives true.
     */
    public static final <T> boolean hasMoreThanOne(Collection<? extends T> receiver) {
        return receiver != null && !receiver.isEmpty() && receiver.size() > 1;
    }

    /**
     * True only for exactly one element; null, empty or two or more elements give false.
     */
    public static final <T> boolean hasOne(Collection<? extends T> receiver) {
        return receiver != null && !receiver.isEmpty() && receiver.size() == 1;
    }

    public static final <V, T extends Collection<? extends V>> boolean isNullOrEmpty(T receiver) {
        return receiver == null || receiver.isEmpty();
    }

    public static final <V, T extends Collection<? extends V>> boolean isNotNullOrEmpty(T receiver) {
        return !isNullOrEmpty(receiver);
    }
}
