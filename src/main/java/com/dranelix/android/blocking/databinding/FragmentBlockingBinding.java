/*
 * Wraps the fragment_blocking layout in typed references, so callers reach its views without
 * looking each one up. Either inflate overload builds the view tree and hands it to bind. bind
 * finds every required child by id, binds the three nested layouts through their own bind methods,
 * and only then calls the private constructor. A binding is therefore never built half-filled: the
 * first absent view stops bind with an exception naming that view's resource. The object holds
 * only final references to the tree it was bound to.
 */
package com.dranelix.android.blocking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dranelix.android.base.databinding.ViewDowntimeBinding;
import com.dranelix.android.base.databinding.ViewMigrationBinding;
import com.dranelix.android.base.ui.view.gallery.GalleryViewPagerIndicator;
import com.dranelix.android.blocking.R;
import com.dranelix.android.ui.view.ActionButton;

public final class FragmentBlockingBinding implements ViewBinding {

    /**
     * Root of the bound tree. It is kept private and exposed through getRoot with its concrete
     * CoordinatorLayout type.
     */
    private final CoordinatorLayout rootView;

    /**
     * Nested binding for the included on-boarding layout. ViewBlockingOnBoardingBinding.bind
     * builds it from the view with id blocking_app_setup_wrapper; the field holds that binding,
     * not the view itself.
     */
    public final ViewBlockingOnBoardingBinding blockingAppSetupWrapper;

    /**
     * Like blockingAppSetupWrapper, this holds a binding of an included layout rather than a view;
     * its class comes from the base databinding package.
     */
    public final ViewDowntimeBinding blockingDowntimeWrapper;

    public final ImageView blockingMessagingBackground;

    public final ActionButton blockingMessagingForceUpdateButton;

    public final TextView blockingMessagingTextPrimary;

    public final TextView blockingMessagingTextSecondary;

    public final RelativeLayout blockingMessagingWrapper;

    /**
     * A third nested binding, built by ViewMigrationBinding.bind from the view found under
     * blocking_migration_wrapper.
     */
    public final ViewMigrationBinding blockingMigrationWrapper;

    public final GalleryViewPagerIndicator blockingOnboardingPagerIndicator;

    public final ViewPager blockingOnboardingViewPager;

    public final RelativeLayout blockingOnboardingWrapper;

    public final TextView blockingVersion;

    public final ProgressBar loadingProgressBar;

    public final ActionButton skipOnBoardingButton;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private FragmentBlockingBinding(CoordinatorLayout rootView,
                                    ViewBlockingOnBoardingBinding blockingAppSetupWrapper,
                                    ViewDowntimeBinding blockingDowntimeWrapper,
                                    ImageView blockingMessagingBackground,
                                    ActionButton blockingMessagingForceUpdateButton,
                                    TextView blockingMessagingTextPrimary,
                                    TextView blockingMessagingTextSecondary,
                                    RelativeLayout blockingMessagingWrapper,
                                    ViewMigrationBinding blockingMigrationWrapper,
                                    GalleryViewPagerIndicator blockingOnboardingPagerIndicator,
                                    ViewPager blockingOnboardingViewPager,
                                    RelativeLayout blockingOnboardingWrapper,
                                    TextView blockingVersion,
                                    ProgressBar loadingProgressBar,
                                    ActionButton skipOnBoardingButton) {
        this.rootView = rootView;
        this.blockingAppSetupWrapper = blockingAppSetupWrapper;
        this.blockingDowntimeWrapper = blockingDowntimeWrapper;
        this.blockingMessagingBackground = blockingMessagingBackground;
        this.blockingMessagingForceUpdateButton = blockingMessagingForceUpdateButton;
        this.blockingMessagingTextPrimary = blockingMessagingTextPrimary;
        this.blockingMessagingTextSecondary = blockingMessagingTextSecondary;
        this.blockingMessagingWrapper = blockingMessagingWrapper;
        this.blockingMigrationWrapper = blockingMigrationWrapper;
        this.blockingOnboardingPagerIndicator = blockingOnboardingPagerIndicator;
        this.blockingOnboardingViewPager = blockingOnboardingViewPager;
        this.blockingOnboardingWrapper = blockingOnboardingWrapper;
        this.blockingVersion = blockingVersion;
        this.loadingProgressBar = loadingProgressBar;
        this.skipOnBoardingButton = skipOnBoardingButton;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add getRoot to a hierarchy
     * itself.
     */
    public static FragmentBlockingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBlockingBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is passed with attachToRoot false. The root then gets layout params suited to
        // that parent without being added yet; adding is left to the next step.
        View root = inflater.inflate(R.layout.fragment_blocking, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it.
        // With the single-argument overload this branch never runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so the returned object refers to views that are
        // already in the parent when that was requested.
        return bind(root);
    }

    public static FragmentBlockingBinding bind(View rootView) {
        // Any missing view breaks out with its id for the error below.
        int id;
        // Each step assigns id before searching, so when a lookup returns null and breaks out, id
        // still names the view that failed. For example, if blocking_downtime_wrapper is absent,
        // bind stops there and skips every later lookup. It reports that id even if later views
        // are also missing.
        missingId: {
            id = R.id.blocking_app_setup_wrapper;
            View blockingAppSetupWrapper = rootView.findViewById(id);
            if (blockingAppSetupWrapper == null) {
                break missingId;
            }
            // Nested layouts are bound straight after their container is found. A missing view
            // inside the included on-boarding layout therefore fails in
            // ViewBlockingOnBoardingBinding.bind before the remaining lookups here run.
            ViewBlockingOnBoardingBinding blockingAppSetupWrapperBinding = ViewBlockingOnBoardingBinding.bind(blockingAppSetupWrapper);

            id = R.id.blocking_downtime_wrapper;
            View blockingDowntimeWrapper = rootView.findViewById(id);
            if (blockingDowntimeWrapper == null) {
                break missingId;
            }
            ViewDowntimeBinding blockingDowntimeWrapperBinding = ViewDowntimeBinding.bind(blockingDowntimeWrapper);

            id = R.id.blocking_messaging_background;
            ImageView blockingMessagingBackground = rootView.findViewById(id);
            if (blockingMessagingBackground == null) {
                break missingId;
            }

            id = R.id.blocking_messaging_force_update_button;
            ActionButton blockingMessagingForceUpdateButton = rootView.findViewById(id);
            if (blockingMessagingForceUpdateButton == null) {
                break missingId;
            }

            id = R.id.blocking_messaging_text_primary;
            TextView blockingMessagingTextPrimary = rootView.findViewById(id);
            if (blockingMessagingTextPrimary == null) {
                break missingId;
            }

            id = R.id.blocking_messaging_text_secondary;
            TextView blockingMessagingTextSecondary = rootView.findViewById(id);
            if (blockingMessagingTextSecondary == null) {
                break missingId;
            }

            id = R.id.blocking_messaging_wrapper;
            RelativeLayout blockingMessagingWrapper = rootView.findViewById(id);
            if (blockingMessagingWrapper == null) {
                break missingId;
            }

            id = R.id.blocking_migration_wrapper;
            View blockingMigrationWrapper = rootView.findViewById(id);
            if (blockingMigrationWrapper == null) {
                break missingId;
            }
            ViewMigrationBinding blockingMigrationWrapperBinding = ViewMigrationBinding.bind(blockingMigrationWrapper);

            id = R.id.blocking_onboarding_pager_indicator;
            GalleryViewPagerIndicator blockingOnboardingPagerIndicator = rootView.findViewById(id);
            if (blockingOnboardingPagerIndicator == null) {
                break missingId;
            }

            id = R.id.blocking_onboarding_view_pager;
            ViewPager blockingOnboardingViewPager = rootView.findViewById(id);
            if (blockingOnboardingViewPager == null) {
                break missingId;
            }

            id = R.id.blocking_onboarding_wrapper;
            RelativeLayout blockingOnboardingWrapper = rootView.findViewById(id);
            if (blockingOnboardingWrapper == null) {
                break missingId;
            }

            id = R.id.blocking_version;
            TextView blockingVersion = rootView.findViewById(id);
            if (blockingVersion == null) {
                break missingId;
            }

            id = R.id.loading_progress_bar;
            ProgressBar loadingProgressBar = rootView.findViewById(id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.skip_on_boarding_button;
            ActionButton skipOnBoardingButton = rootView.findViewById(id);
            if (skipOnBoardingButton == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. The cast assumes the root of the
            // bound tree is a CoordinatorLayout; any other root type fails here with a
            // ClassCastException rather than the missing-view error.
            return new FragmentBlockingBinding((CoordinatorLayout) rootView, blockingAppSetupWrapperBinding,
                    blockingDowntimeWrapperBinding, blockingMessagingBackground,
                    blockingMessagingForceUpdateButton, blockingMessagingTextPrimary,
                    blockingMessagingTextSecondary, blockingMessagingWrapper,
                    blockingMigrationWrapperBinding, blockingOnboardingPagerIndicator,
                    blockingOnboardingViewPager, blockingOnboardingWrapper,
                    blockingVersion, loadingProgressBar,
                    skipOnBoardingButton);
        }
        // Resources.getResourceName turns the numeric id into its full name (package, type and
        // entry), so the message identifies which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as a NullPointerException, so callers that want to handle a
        // missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
