/*
 * Controls how flings inside a scrolling list drive an app bar in a coordinator layout, and resets
 * the list to the top after some flings. onNestedPreScroll records the direction of the last
 * scroll delta. onNestedPreFling and onNestedFling record that a fling happened, the app bar's
 * state at that moment and the scrolling view. onStopNestedScroll reads these, then clears the
 * fling flag. When the bar was expanded and no fling action applies, it scrolls the RecyclerView
 * to position 0. The app bar is cast to CustomAppBarLayout, so it must be that type.
 */
package com.dranelix.android.apps.ui.presenter.coordinator_layout;

import android.content.Context;
import android.os.Parcelable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.dranelix.android.base.utils.RecyclerViewPositionHelper;

public class CustomAppBarBehavior extends AppBarLayout.Behavior {

    /**
     * Adapter position the first visible child must exceed for an upward fling to count as
     * consumed, so position 5 or higher.
     */
    private static final int FLING_CHILD_THRESHOLD = 4;

    /**
     * Captured at fling time and read later by onStopNestedScroll and the position checks.
     */
    private CustomAppBarLayout.State appBarState;

    /**
     * Set in layoutDependsOn; the position checks read its height and bottom and cast it to
     * CustomAppBarLayout, so it must be set before a fling ends.
     */
    private View appBarLayout;

    private View target;

    /**
     * True only when the last pre-scroll dy was greater than zero; a dy of 0 counts as not
     * positive.
     */
    private boolean isPositive;

    /**
     * Set by either fling callback and cleared at the end of every nested scroll.
     */
    private boolean wasFlung;

    public CustomAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target) {
        super.onStopNestedScroll(coordinatorLayout, abl, target);
        // The flag is copied and cleared before the check, so the next gesture starts clean even
        // when no reset happens.
        boolean wasFling = wasFlung;
        wasFlung = false;
        // With the bar EXPANDED, canPerformFlingDown is always false, so a fling action applies
        // only when isPositive is true and the bar's bottom equals its height. For example, an
        // expanded bar with the last dy of -12 gives isPositive false, so the list jumps to
        // position 0.
        if (wasFling && appBarState == CustomAppBarLayout.State.EXPANDED && !canPerformFlingAction()) {
            ((RecyclerView) target).scrollToPosition(0);
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, AppBarLayout child, View dependency) {
        // The app bar is recorded here as a side effect, because the other callbacks do not keep a
        // reference to it.
        this.appBarLayout = child;
        // Only ViewPager siblings are treated as dependencies.
        return dependency instanceof ViewPager;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, AppBarLayout child, View dependency) {
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // The stored direction is used later to normalise fling velocity and to choose which fling
        // checks apply.
        isPositive = dy > 0;
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        wasFlung = true;
        this.appBarState = ((CustomAppBarLayout) child).getState();
        this.target = target;

        // We normalise the velocityY result
        // to always move in one direction at a time
        if ((velocityY > 0 && !isPositive) || (velocityY < 0 && isPositive)) {
            // Example: a velocityY of 300 after a last dy of -5 becomes -300, so the fling follows
            // the last scroll direction.
            velocityY *= -1;
        }

        // When flinging towards the top of a list, the fling only counts as consumed
        // once the first visible child is past the threshold position
        if (target instanceof RecyclerView && velocityY < 0) {
            RecyclerView recyclerView = (RecyclerView) target;
            View firstChild = recyclerView.getChildAt(0);
            // This overrides the incoming consumed flag. If the first child sits at adapter
            // position 6 it becomes true; at position 3 it becomes false.
            consumed = recyclerView.getChildAdapterPosition(firstChild) > FLING_CHILD_THRESHOLD;
        }

        // The condition is grouped as (RecyclerView && (top-and-expanded ||
        // top-collapsed-in-transition)). Only then is the fling passed to the superclass.
        // Otherwise true is returned, which reports the fling as handled, so the app bar does not
        // react to it.
        return target instanceof RecyclerView && (onTopAndExpanded() || onTopCollapsedOrTransition()) ?
                super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed) : true;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
        // Records the same state as onNestedFling, so the checks at stop still see a fling even if
        // only the pre-fling callback ran.
        wasFlung = true;
        this.appBarState = ((CustomAppBarLayout) child).getState();
        this.target = target;
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onRestoreInstanceState(CoordinatorLayout parent, AppBarLayout child, Parcelable state) {
        super.onRestoreInstanceState(parent, child, state);
        // Asks for a fresh layout pass once the superclass has applied the restored state.
        parent.requestLayout();
    }

    /**
     * A fling action needs both a matching bar state for the direction and a matching list or bar
     * position.
     */
    private boolean canPerformFlingAction() {
        return canPerformFlingOnDirection() && canPerformFlingOnPosition();
    }

    private boolean canPerformFlingOnDirection() {
        return canPerformFlingUp() || canPerformFlingDown();
    }

    private boolean canPerformFlingUp() {
        return isPositive && appBarState == CustomAppBarLayout.State.EXPANDED;
    }

    private boolean canPerformFlingDown() {
        return !isPositive && appBarState == CustomAppBarLayout.State.COLLAPSED;
    }

    private boolean canPerformFlingOnPosition() {
        return canPerformFlingOnPositionUp() || canPerformFlingOnPositionDown();
    }

    private boolean canPerformFlingOnPositionUp() {
        // Top Parent  --> Scrolling down
        // Bottom Child--> Scrolling up
        return target != null
                && target instanceof RecyclerView
                && isPositive
                && appBarLayout.getHeight() == appBarLayout.getBottom();
    }

    private boolean canPerformFlingOnPositionDown() {
        // Bottom Parent--> Scrolling up
        // Top Child    --> Scrolling down
        return target != null
                && target instanceof RecyclerView
                && RecyclerViewPositionHelper.createHelper((RecyclerView) target).findFirstVisibleItemPosition() == 0
                && !isPositive;
    }

    private boolean onTopAndExpanded() {
        // Only reached through onNestedFling after the RecyclerView check, which makes the cast
        // hold.
        return RecyclerViewPositionHelper.createHelper((RecyclerView) target).findFirstVisibleItemPosition() == 0
                && appBarState == CustomAppBarLayout.State.EXPANDED;
    }

    private boolean onTopCollapsedOrTransition() {
        // Requires all three conditions together: the list at its first item, the state COLLAPSED
        // and the bar reporting a transition.
        return RecyclerViewPositionHelper.createHelper((RecyclerView) target).findFirstVisibleItemPosition() == 0
                && appBarState == CustomAppBarLayout.State.COLLAPSED
                && ((CustomAppBarLayout) appBarLayout).isInTransition();
    }
}
