/*
 * Lets the activity keep a list of FAB transition delegates and hand lifecycle and back-key events
 * to them. Each delegate is told before the activity pauses. The back key first collapses an
 * expanded delegate; otherwise it goes back to scan or edit, or falls through to the normal back
 * handling, depending on flags of the current fragment.
 */
package com.dranelix.android.apps.ui.activity.base;

import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.base.ui.view.fab.animation.FabFragmentTransitionDelegate;
import com.dranelix.android.base.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.List;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;

public abstract class BaseFabContainingActivity extends BaseShoppingActivity implements FabFragmentTransitionDelegate.FragmentTransitionListener {

    /**
     * Registered delegates, kept in order with no duplicates because registration checks contains
     * first. Membership uses equals, through contains and remove.
     */
    private List<FabFragmentTransitionDelegate> transitionDelegateListeners = new ArrayList<>();
    @Override
    public void setFabFragmentTransitionDelegate(FabFragmentTransitionDelegate delegate) {
        // Registering the same delegate twice leaves a single entry, so it is called once per
        // pause.
        if (!transitionDelegateListeners.contains(delegate)) {
            transitionDelegateListeners.add(delegate);
        }
    }

    @Override
    public void removeFabFragmentTransitionDelegate(FabFragmentTransitionDelegate delegate) {
        // Removing a delegate that was never added is a no-op.
        if (transitionDelegateListeners.contains(delegate)) {
            transitionDelegateListeners.remove(delegate);
        }
    }

    @Override
    public void onTransitionStarting(boolean isExpanding) {

    }

    @Override
    public void onFragmentExpanded() {

    }

    @Override
    public void onFragmentCollapsed(boolean isFabDismissed) {
        // Only a collapse that dismissed the FAB is tracked; other collapses send no analytics
        // event.
        if (isFabDismissed) {
            AnalyticsUtils.getInstance().trackEvent(getCurrentFragment(), "Fab product list - closed");
        }
    }

    @Override
    public void onPause() {

        // Every delegate is told before super.onPause runs, in registration order, so each acts
        // while the activity is still resumed.
        if (transitionDelegateListeners != null && !transitionDelegateListeners.isEmpty()) {
            for (FabFragmentTransitionDelegate delegate : transitionDelegateListeners) {
                delegate.onBeforeActivityPause();
            }
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The first expanded delegate is collapsed and the back press stops there, so one press
        // closes at most one panel.
        for (FabFragmentTransitionDelegate delegate : transitionDelegateListeners) {
            if (transitionDelegateListeners != null && delegate.isExpanded()) {
                delegate.collapseContent(true);
                AnalyticsUtils.getInstance().trackEvent(getCurrentFragment(), "Fab product list - closed with back");
                return;
            }
        }
        // Scan takes precedence over edit: a fragment with both flags returns to scan. Either path
        // pops the top fragment first and skips super.onBackPressed.
        if (getCurrentFragment() instanceof AbstractBaseFragment && getCurrentFragment().getFromScan()) {
            popLastFromStack();
            returnToScanAppDelayed();
        } else if (getCurrentFragment() instanceof AbstractBaseFragment && getCurrentFragment().getFromEdit()) {
            popLastFromStack();
            returnToEditAppDelayed();
        }
        else {
            super.onBackPressed();
        }
    }
}
