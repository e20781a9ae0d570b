package com.dranelix.android.apps.core.validation.adapter;

/**
 * Holds the single placeholder row count used in FormSpinnerAdapter's position arithmetic.
 */
public final class FormSpinnerAdapterKt {
    // Take into account the offset caused by the spinner placeholder
    public static final int FORM_SPINNER_ITEM_OFFSET = 1;
}
