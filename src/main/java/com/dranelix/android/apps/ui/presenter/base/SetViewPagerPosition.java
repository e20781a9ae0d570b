/*
 * Callback contract for moving a pager to a page, optionally animated.
 */
package com.dranelix.android.apps.ui.presenter.base;

public interface SetViewPagerPosition {
    void setViewPagerPosition(int position, boolean smoothScroll);
}
