/*
 * Shared singleton PorterSectionsEvent for sections loading; the private constructor leaves
 * INSTANCE as the only value.
 */
package com.dranelix.android.apps.ui.viewmodel;

public final class SectionsLoading extends PorterSectionsEvent {
    public static final int $stable = 0;
    public static final SectionsLoading INSTANCE = new SectionsLoading();
    
    private SectionsLoading() {
        super(null);
    }
}
