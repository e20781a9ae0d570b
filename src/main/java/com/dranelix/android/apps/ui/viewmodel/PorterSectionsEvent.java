package com.dranelix.android.apps.ui.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Event type for porter sections use cases
 */
public abstract class PorterSectionsEvent {
    /**
     * Same for every instance of the class.
     */
    public static final int $stable = 0;

    /**
     * Lets subclasses reach the private constructor. The marker is ignored, so subclasses pass
     * null.
     */
    public PorterSectionsEvent(DefaultConstructorMarker marker) {
        this();
    }

    private PorterSectionsEvent() {}
}
