/*
 * Holds one private int constant of zero, the value the onboarding activity maps to false.
 */
package com.dranelix.android.apps.ui.activity;

public final class VisualSearchOnBoardingActivityKt {
    private static final int NOT_FIRST_TIME_USER = 0;
}
