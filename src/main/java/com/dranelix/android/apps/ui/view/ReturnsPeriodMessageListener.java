package com.dranelix.android.apps.ui.view;

/**
 * Gives the bag's rows the returns-period message of the current country.
 */
public interface ReturnsPeriodMessageListener {
    String getReturnsPeriodMessage();
}
