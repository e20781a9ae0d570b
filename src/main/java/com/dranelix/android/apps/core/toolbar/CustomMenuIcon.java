/*
 * Abstract base for toolbar menu icons that holds only the click callback. setUpMenu tells the bag
 * and default kinds apart by their subclass.
 */
package com.dranelix.android.apps.core.toolbar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ThunkFunction;

/**
 * [listener] will be invoked when icon was clicked.
 */
public abstract class CustomMenuIcon {
    public static final int $stable = 0;
    private final ThunkFunction listener;

    private CustomMenuIcon(ThunkFunction listener) {
        this.listener = listener;
    }

    /**
     * Public route for subclasses to construct; the marker argument is ignored and only the
     * listener is stored.
     */
    public CustomMenuIcon(ThunkFunction thunkFunction, DefaultConstructorMarker defaultConstructorMarker) {
        this(thunkFunction);
    }

    public ThunkFunction getListener() {
        return this.listener;
    }
}
