/*
 * Fragment helpers that read analytics page type, screen name and title from the app's base
 * fragment classes, plus view-lifecycle and argument helpers. The three getters share one rule:
 * they return a value only while isActive holds. They ask AbstractBaseFragment first and fall back
 * to BaseBottomSheetDialogFragment, giving null otherwise.
 */
package com.dranelix.android.apps.utils.extensions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.r;

import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.apps.ui.fragment.base.BaseBottomSheetDialogFragment;
import com.dranelix.analytics.constants.PageTypes;
import com.dranelix.analytics.constants.ScreenNames;

import java.util.Arrays;

import unnamed.BundleBuilder;
import unnamed.LifecycleProvider;
import unnamed.LifecycleScope;
import unnamed.SelectedSku;

public final class FragmentExtensions {
    /**
     * A null page type from an AbstractBaseFragment falls through to the bottom-sheet check, which
     * applies only if the same fragment is also that type; otherwise null is returned.
     */
    public static final PageTypes getPageType(Fragment fragment) {
        if (isActive(fragment)) {
            AbstractBaseFragment baseFragment;
            if (fragment instanceof AbstractBaseFragment) {
                baseFragment = (AbstractBaseFragment) fragment;
            } else {
                baseFragment = null;
            }
            if (baseFragment != null) {
                PageTypes pageType = baseFragment.getPageType();
                if (pageType != null) {
                    return pageType;
                }
            }
            BaseBottomSheetDialogFragment bottomSheetFragment;
            if (fragment instanceof BaseBottomSheetDialogFragment) {
                bottomSheetFragment = (BaseBottomSheetDialogFragment) fragment;
            } else {
                bottomSheetFragment = null;
            }
            if (bottomSheetFragment != null) {
                return bottomSheetFragment.getPageType();
            }
        }
        return null;
    }

    /**
     * Uses the same active-check and fallback order as getPageType, applied to the screen name.
     */
    public static final ScreenNames getScreenName(Fragment fragment) {
        if (isActive(fragment)) {
            AbstractBaseFragment baseFragment;
            if (fragment instanceof AbstractBaseFragment) {
                baseFragment = (AbstractBaseFragment) fragment;
            } else {
                baseFragment = null;
            }
            if (baseFragment != null) {
                ScreenNames screenName = baseFragment.getScreenName();
                if (screenName != null) {
                    return screenName;
                }
            }
            BaseBottomSheetDialogFragment bottomSheetFragment;
            if (fragment instanceof BaseBottomSheetDialogFragment) {
                bottomSheetFragment = (BaseBottomSheetDialogFragment) fragment;
            } else {
                bottomSheetFragment = null;
            }
            if (bottomSheetFragment != null) {
                return bottomSheetFragment.getScreenName();
            }
        }
        return null;
    }

    /**
     * Uses the same active-check and fallback order as getPageType, applied to the title.
     */
    public static final String getTitle(Fragment fragment) {
        if (isActive(fragment)) {
            AbstractBaseFragment baseFragment;
            if (fragment instanceof AbstractBaseFragment) {
                baseFragment = (AbstractBaseFragment) fragment;
            } else {
                baseFragment = null;
            }
            if (baseFragment != null) {
                String title = baseFragment.getTitle();
                if (title != null) {
                    return title;
                }
            }
            BaseBottomSheetDialogFragment bottomSheetFragment;
            if (fragment instanceof BaseBottomSheetDialogFragment) {
                bottomSheetFragment = (BaseBottomSheetDialogFragment) fragment;
            } else {
                bottomSheetFragment = null;
            }
            if (bottomSheetFragment != null) {
                return bottomSheetFragment.getTitle();
            }
        }
        return null;
    }

    /**
     * AndroidX getViewLifecycleOwner throws IllegalStateException when the fragment has no view,
     * so call this only between view creation and destruction.
     */
    public static final LifecycleScope getViewLifecycleScope(Fragment fragment) {
        fragment.getClass();
        LifecycleProvider viewLifecycleOwner = fragment.getViewLifecycleOwner();
        viewLifecycleOwner.getClass();
        return r.a(viewLifecycleOwner.getLifecycle());
    }

    /**
     * Null-tolerant: a fragment counts as active only if it is not being removed, is not detached
     * and currently has a view.
     */
    public static final boolean isActive(Fragment fragment) {
        return fragment != null && !fragment.isRemoving() && !fragment.isDetached() && fragment.getView() != null;
    }

    /**
     * Replaces any existing arguments with a bundle built from the given values and returns the
     * same fragment, so creation and argument setup can be chained.
     */
    public static final <T extends Fragment> T withArguments(T fragment, SelectedSku... values) {
        fragment.getClass();
        values.getClass();
        fragment.setArguments(BundleBuilder.bundleOf(Arrays.copyOf(values, values.length)));
        return fragment;
    }
}
