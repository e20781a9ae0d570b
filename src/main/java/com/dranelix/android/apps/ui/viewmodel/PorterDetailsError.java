/*
 * Error event of PorterDetailsEvent, shared as the single INSTANCE; the private constructor passes
 * null to the parent.
 */
package com.dranelix.android.apps.ui.viewmodel;

public final class PorterDetailsError extends PorterDetailsEvent {
    public static final int $stable = 0;

    public static final PorterDetailsError INSTANCE = new PorterDetailsError();

    private PorterDetailsError() {
        super(null);
    }
}
