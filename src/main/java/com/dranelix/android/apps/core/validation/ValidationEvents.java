/*
 * Empty abstract base for validation event types; it holds no state and only chains its
 * constructors.
 */
package com.dranelix.android.apps.core.validation;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ValidationEvents {
    public static final int $stable = 0;

    private ValidationEvents() {
    }

    public ValidationEvents(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
