package com.dranelix.android.base.ui.activity.base;

import androidx.annotation.Nullable;

import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;

/**
 * An activity that shows one screen (fragment) at a time in its container.
 */
public interface BaseFragmentContainingActivity {

    /** The screen shown when the activity starts. */
    AbstractBaseFragment getMainFragment();

    /** The screen in the container now, or null before the first one is added. */
    @Nullable
    AbstractBaseFragment getCurrentFragment();

    /** The current screen's page name, for analytics. */
    String getCurrentPageName();
}
