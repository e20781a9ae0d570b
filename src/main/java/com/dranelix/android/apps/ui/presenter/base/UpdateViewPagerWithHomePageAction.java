/*
 * Callback contract for repositioning a pager from a home-page action value.
 */
package com.dranelix.android.apps.ui.presenter.base;

import com.dranelix.android.apps.core.rx.observable.link.LinkObservables;

public interface UpdateViewPagerWithHomePageAction {
    void updateViewPagerPosition(LinkObservables.NoFragmentAvailableException.HomePageAction action);
}
