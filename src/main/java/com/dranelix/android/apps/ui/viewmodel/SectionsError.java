/*
 * Shared singleton PorterSectionsEvent for a sections error; the private constructor leaves
 * INSTANCE as the only value.
 */
package com.dranelix.android.apps.ui.viewmodel;

public final class SectionsError extends PorterSectionsEvent {
    public static final int $stable = 0;
    public static final SectionsError INSTANCE = new SectionsError();
    
    private SectionsError() {
        super(null);
    }
}
