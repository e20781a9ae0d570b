/*
 * Holds private constants for the sound state tags, a -1 missing-tint marker, and off and on
 * volumes of 0 and 1.
 */
package com.dranelix.android.apps.ui.view;

public final class EventMediaViewKt {
    private static final String SOUND_OFF = "SOUND_OFF";
    private static final String SOUND_ON = "SOUND_ON";
    private static final int TINT_DONT_EXIST = -1;
    private static final float VOLUME_OFF = 0.0f;
    private static final float VOLUME_ON = 1.0f;
}
