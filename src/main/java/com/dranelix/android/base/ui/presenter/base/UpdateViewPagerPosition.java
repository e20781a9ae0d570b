package com.dranelix.android.base.ui.presenter.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dranelix.android.base.utils.ViewType;

/**
 * A tabbed screen that can be told which tab to show. An implementer overrides one of the two
 * updateViewPagerPosition forms; the other one reaches it.
 */
public interface UpdateViewPagerPosition {

    /** Shows the default tab; true when the pager moved. */
    boolean setViewPagerDefaultPosition();

    default void updateViewPagerPosition(ViewType viewType) {
        updateViewPagerPosition(viewType, null);
    }

    /** Shows the tab of this view type, handing it these arguments. */
    default void updateViewPagerPosition(ViewType viewType, @Nullable Bundle data) {
        updateViewPagerPosition(viewType);
    }
}
