package com.dranelix.android.apps.ui.viewmodel;

import unnamed.ConstructorMarker;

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
    public PorterSectionsEvent(ConstructorMarker marker) {
        this();
    }

    private PorterSectionsEvent() {}
}
