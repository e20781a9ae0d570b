package com.dranelix.android.base.ui.adapter.tabs;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranelix.android.base.utils.ViewType;

/**
 * One tab of a tabbed screen: the fragment it shows, its title, view type and optional icon.
 */
public interface TabFragmentProvider {

    Fragment getFragment();

    @Nullable
    String getTitle();

    ViewType getViewType();

    /** The tab's icon, or null for a tab without one. */
    @Nullable
    default Integer getIcon() {
        return null;
    }
}
