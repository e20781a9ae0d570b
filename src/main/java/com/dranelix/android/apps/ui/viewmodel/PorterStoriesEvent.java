package com.dranelix.android.apps.ui.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Event type for porter stories use cases
 */
public abstract class PorterStoriesEvent {
    /**
     * Same for every instance of the class.
     */
    public static final int $stable = 0;

    /**
     * Lets subclasses reach the private constructor. The marker is ignored, so subclasses pass
     * null.
     */
    public PorterStoriesEvent(DefaultConstructorMarker marker) {
        this();
    }

    private PorterStoriesEvent() {}
}
