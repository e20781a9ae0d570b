/*
 * Declares a single callback, resetViewPager, for resetting a view pager.
 */
package com.dranelix.android.apps.ui.presenter.base;

public interface ResetViewPager {
    void resetViewPager();
}
