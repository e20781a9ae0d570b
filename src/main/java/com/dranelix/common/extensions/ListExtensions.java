/*
 * List helpers for null or empty input that either run a block or supply an empty default.
 */
package com.dranelix.common.extensions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ListExtensions {
    /**
     * An empty list is returned unchanged; for any non-empty list the first element is read and
     * the method throws, so a direct call returns only for an empty list.
     */
    public static final <T> List<T> checkItemsType(List<?> receiver) {
        if (!receiver.isEmpty()) {
            Iterator<?> iterator = receiver.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                // only usable through inlined call sites with a reified type
                Intrinsics.reifiedOperationMarker(1, "T");
                throw null;
            }
        }
        return (List<T>) receiver;
    }

    /**
     * Returns the block's result for a non-empty list, and null for a null or empty one.
     */
    public static final <T, R> R doIfNotEmpty(List<? extends T> receiver, Function1 block) {
        if (receiver != null && (!receiver.isEmpty())) {
            return (R) block.invoke(receiver);
        }
        return null;
    }

    /**
     * The receiver must not be null; an empty list yields Kotlin's shared EmptyList without
     * calling the block.
     */
    public static final <T> List<T> ifNotEmpty(List<? extends T> receiver, Function1 block) {
        return !receiver.isEmpty() ? (List) block.invoke(receiver) : EmptyList.INSTANCE;
    }

    /**
     * Null becomes a new ArrayList that the caller may add to; a non-null list is returned as it
     * is, so whether it is mutable depends on the caller's list.
     */
    public static final <T> List<T> orMutableEmpty(List<? extends T> receiver) {
        return receiver == null ? new ArrayList() : (List<T>) receiver;
    }
}
