/*
 * Expands a fragment out of a floating action button and collapses it back again. The fragment is
 * attached to the window's decor view, and its container is animated with a clipped reveal between
 * the button's bounds and a larger rectangle. On first expansion, expandContent adds the fragment;
 * the fragment's layout-size callback then finds its containers, sets the dimming and button
 * backgrounds, computes both rectangles and starts the animation. The isEnabled, isExpanded and
 * isAnimating flags and currentAnimatorSet keep a second transition from starting while one runs.
 * The animation listener reports start, expand and collapse to the optional
 * FragmentTransitionListener and to the fragment.
 */
package com.dranelix.android.base.ui.view.fab.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.core.content.ContextCompat;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.circularreveal.widget.RevealLinearLayout;
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.base.ui.fragment.base.BaseFabFragment;
import com.dranelix.android.base.ui.view.fab.FloatingActionButton;
import com.dranelix.android.base.utils.CircularRevealAnimatorSet;
import com.dranelix.android.base.utils.DrawableUtils;

import java.lang.ref.WeakReference;

/***
 * Expands a fragment out of the fab button with a circular reveal and collapses it back into the button.
 */

public class FabFragmentTransitionDelegate {

    /**
     * Field initialisers run top to bottom, so this must stay above the dimension and speed fields
     * that read it.
     */
    private final Resources resources = NapApplication.getInstance().getResources();

    /**
     * Held weakly; clearViews and prepareViews skip their fragment transactions when the activity
     * is gone or finishing.
     */
    private final WeakReference<Activity> activityReference;
    private final BaseFabFragment fragment;
    private final TransitionDrawable rootBackground;
    private final TransitionDrawable fabButtonBackground;
    private final ViewGroup fragmentContainer;
    private final ViewGroup windowDecorView;
    private final FragmentManager fragmentManager;
    /**
     * Saved so swapContainerId can give the decor view its own id back after the fragment is
     * attached.
     */
    private final int decorViewId;
    private final int fragmentContainerId;
    private final FloatingActionButton fabButton;
    private final FragmentTransitionListener listener;

    private final int expandedFabRightOffset = (int) resources.getDimension(R.dimen.fab_expanded_margin_right);
    private final int expandedFabBottomOffset = (int) resources.getDimension(R.dimen.fab_expanded_margin_bottom);
    private final int animationSpeed = resources.getInteger(R.integer.animationSpeed);
    /**
     * Example: animationSpeed 300 gives 300 / 1.5 = 200; 400 gives 266.67, rounded up to 267.
     */
    private final int fasterAnimationSpeed = (int) Math.ceil(animationSpeed / 1.5);

    private Rect collapsedRect;
    private Rect expandedRect;
    private CircularRevealAnimatorSet currentAnimatorSet;
    private LinearLayout expandedViewContainer;
    private RevealLinearLayout expandedFragmentRoot;
    private boolean viewsPrepared;
    /**
     * isExpanded becomes true only when the expand animation ends; isAnimating covers the time
     * from animation start to end or cancel.
     */
    private boolean isExpanded;
    private boolean isAnimating;
    private boolean isEnabled = true;

    public FabFragmentTransitionDelegate(FragmentActivity activity, ViewGroup fragmentContainer, BaseFabFragment fragment,
                                         FragmentTransitionListener listener, BaseFabFragment.FabButtonListener fabButtonListener,
                                         FloatingActionButton fabButton, FragmentManager fragmentManager) {
        this.fragmentContainer = fragmentContainer;
        this.fragmentManager = fragmentManager;
        this.fabButton = fabButton;
        fragmentContainerId = fragmentContainer.getId();
        windowDecorView = (ViewGroup) activity.getWindow().getDecorView();
        this.listener = listener;
        decorViewId = windowDecorView.getId();
        activityReference = new WeakReference<>(activity);
        this.fragment = fragment;
        this.fragment.setFabButtonListener(fabButtonListener);
        if (this.listener != null) this.listener.setFabFragmentTransitionDelegate(this);
        // Built after activityReference is assigned, because getFabButtonBackground reads it.
        rootBackground = getRootTransitionDrawable();
        fabButtonBackground = getFabButtonBackground();

        // Leaves a collapsed state: the button background is reset, isExpanded is cleared and any
        // attached fragment is removed.
        reset();
    }

    /**
     * A flag indicating whether the expanded view is animating, or expanded.
     */
    public boolean isExpanded() {
        // Also true while either direction is animating, so callers treat a transition in progress
        // as expanded.
        return isExpanded || isAnimating;
    }

    public void onBeforeActivityPause() {
        reset();
    }

    /**
     * The view used as anchor view to expand from and collapse to.
     *
     * @param anchorView the anchor view, which needs to be the fab button
     */
    public void expandContent(View anchorView) {
        // Ignored when disabled, already expanded, or when an animation is pending or running.
        if (!isEnabled || isExpanded || null != currentAnimatorSet || isAnimating) return;
        prepareViews(anchorView);
    }

    public void collapseContent() {
        collapseContent(false);
    }

    public void collapseContent(boolean isFabDismissed) {
        // A collapse needs a finished expansion and no animation pending or running.
        if (!isEnabled || !isExpanded || null != currentAnimatorSet || isAnimating) return;
        startAnimation(false, isFabDismissed);
    }

    public void clearListeners() {
        if (listener != null) listener.removeFabFragmentTransitionDelegate(this);
    }

    /**
     * Removes the expanded fragment.
     * This method assumes the fragment is already collapsed.
     */
    public void forceCollapseFab() {
        // Same steps as reset, but skipped when disabled: no animation runs and no listener is
        // called.
        if (!isEnabled) return;
        swapFabButtonBackground(false, false);
        isExpanded = false;
        clearViews(false);
    }

    /**
     * Calculates the starting (collapsed) and end (expanded) rectangle
     * Also sets the position of the expanded view container so it can be animated coming from the button position
     *
     * @param viewToExpandFrom the view to animate from, i.e. fab
     * @param maxHeight        the height of the space available for the fragment
     */
    private void calculateRects(View viewToExpandFrom, int maxHeight) {

        collapsedRect = new Rect();
        expandedRect = new Rect();

        viewToExpandFrom.getGlobalVisibleRect(collapsedRect);
        int expandedDimension = (int) activityReference.get().getResources().getDimension(R.dimen.fab_expanded_width);
        Rect containerRect = new Rect();
        fragmentContainer.getGlobalVisibleRect(containerRect);
        // Clamps the height so the expanded top is at least three bottom offsets below the
        // container top. Example: button (900,1700,1040,1840), container top 200, offsets 16,
        // width 600 and maxHeight 2000 give min(2000, 1608) = 1608 and an expanded rect of
        // (456,248,1056,1856).
        maxHeight = Math.min(maxHeight, collapsedRect.bottom - containerRect.top - (expandedFabBottomOffset * 2));
        expandedRect =
                new Rect(
                        collapsedRect.right - expandedDimension + expandedFabRightOffset,
                        collapsedRect.bottom - maxHeight + expandedFabBottomOffset,
                        collapsedRect.right + expandedFabRightOffset,
                        collapsedRect.bottom + expandedFabBottomOffset);
        // The container extends two offsets beyond the rect on the left and top only, so its right
        // and bottom edges line up with expandedRect. In the example it is placed at (424,216)
        // with size 632 x 1640.
        final int xOffset = expandedFabRightOffset * 2;
        final int yOffset = expandedFabBottomOffset * 2;
        int x = expandedRect.left - xOffset;
        int y = expandedRect.top - yOffset;
        int width = expandedRect.width() + xOffset;
        int height = expandedRect.height() + yOffset;
        expandedViewContainer.setX(x);
        expandedViewContainer.setY(y);
        expandedViewContainer.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        expandedViewContainer.requestLayout();
    }

    /**
     * Clears the expanded view by removing the fragment.
     */
    private void clearViews(boolean canBeReused) {
        // An IllegalStateException from the transaction is ignored, and viewsPrepared keeps its
        // value in that case.
        try {
            Activity activity = activityReference.get();
            if (null != activity && !activity.isFinishing()) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_NONE);
                ft.remove(fragment);
                ft.commitAllowingStateLoss();
                // Runs the removal at once only when the fragment may be added again soon, so a
                // later replace does not meet a removal that is still pending.
                if (canBeReused) fragmentManager.executePendingTransactions();
            }
            // Cleared even when the activity is gone, so the next expansion attaches the fragment
            // again and recomputes the rects.
            viewsPrepared = false;
        } catch (IllegalStateException exception) {
        }
    }

    /**
     * Fades the background of the expanded fragment container in or out.
     */
    private void fadeBackgrounds(boolean dim) {
        if (null == rootBackground) return;
        // startTransition fades from transparent to the overlay colour; reverseTransition fades
        // back.
        if (dim) rootBackground.startTransition(animationSpeed);
        else rootBackground.reverseTransition(animationSpeed);
    }

    /**
     * Layer 0 is the normal button background and layer 1 the white one; swapFabButtonBackground
     * moves between them.
     */
    private TransitionDrawable getFabButtonBackground() {
        Drawable[] layers = new Drawable[2];
        Drawable primaryLayer = ContextCompat.getDrawable(activityReference.get(), R.drawable.fab_background);
        layers[0] = primaryLayer;
        Drawable secondaryLayer = ContextCompat.getDrawable(activityReference.get(), R.drawable.fab_background_white);
        layers[1] = secondaryLayer;

        return new TransitionDrawable(layers);
    }

    /**
     * Returns a {@link TransitionDrawable} going from a transparent {@link ColorDrawable} to the overlay colour,
     * used to dim the content behind the expanded fragment.
     *
     * @return the background content drawable.
     */
    private TransitionDrawable getRootTransitionDrawable() {
        int darkColor = ContextCompat.getColor(NapApplication.getInstance(), R.color.fab_overlay_background);
        int transparentColor = ContextCompat.getColor(NapApplication.getInstance(), android.R.color.transparent);
        ColorDrawable[] layers = new ColorDrawable[2];
        ColorDrawable primaryLayer = new ColorDrawable(transparentColor);
        layers[0] = primaryLayer;

        ColorDrawable secondaryLayer = new ColorDrawable(darkColor);
        layers[1] = secondaryLayer;
        return new TransitionDrawable(layers);
    }

    private void prepareViews(final View viewToExpandFrom) {
        if (viewsPrepared) {
            startAnimation(true, false);
        } else {
            // The fragment calls this with the height it has available; nothing is measured or
            // animated until then.
            fragment.setFabLayoutSizeListener(maxHeight -> {
                View view = fragment.getView();
                // The fragment's view must contain both ids, since the results are used without
                // null checks.
                expandedViewContainer = (LinearLayout) view.findViewById(R.id.expanded_container);
                expandedFragmentRoot = (RevealLinearLayout) view.findViewById(R.id.root_container);

                // An empty listener makes the container clickable, so taps on the content don't
                // reach the root, where a tap collapses with isFabDismissed true.
                expandedViewContainer.setOnClickListener(v -> {
                });

                expandedFragmentRoot.setOnClickListener(v -> {
                    if (isExpanded) collapseContent(true);
                });
                setBackgrounds();
                calculateRects(viewToExpandFrom, maxHeight);
                viewsPrepared = true;
                startAnimation(true, false);
            });

            // The decor view briefly takes the container's id, so the replace below, which uses
            // windowDecorView.getId(), targets the decor view.
            swapContainerId(false);
            Activity activity = activityReference.get();
            if (null != activity && !activity.isFinishing()) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_NONE);
                ft.replace(windowDecorView.getId(), fragment);
                ft.commitAllowingStateLoss();
                // Runs the transaction now, while the swapped id is still in place, before
                // swapContainerId(true) restores it.
                fragmentManager.executePendingTransactions();
            }
            swapContainerId(true);
        }
    }

    private void setBackgrounds() {
        DrawableUtils.setBackground(expandedFragmentRoot, rootBackground);
        DrawableUtils.setBackground(fabButton, fabButtonBackground);
    }

    /**
     * Animates expanding or collapsing the expanded view between the collapsed and expanded rectangles.
     * To create a reveal effect it uses a {@link CircularRevealAnimatorSet} to clip the view as it's resizing.
     */
    private void startAnimation(final boolean expanding, final boolean originatesFromCloseBtn) {

        // Hides the root when the recorded button rect is non-empty and includes the screen origin
        // (0,0).
        if (null != expandedFragmentRoot && null != collapsedRect && collapsedRect.contains(0, 0)) {
            expandedFragmentRoot.setVisibility(View.GONE);
        }
        // Fades the container's first child in while expanding and out while collapsing, alongside
        // the reveal.
        final ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(
                expandedViewContainer.getChildAt(0),
                "alpha",
                expanding ? 0 : 1,
                expanding ? 1 : 0);
        Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {

            @Override
            public void onAnimationCancel(Animator animator) {
                currentAnimatorSet = null;
                isAnimating = false;
                // A cancel snaps the button background back to layer 0 and leaves isExpanded
                // unchanged.
                swapFabButtonBackground(false, false);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                currentAnimatorSet = null;
                isAnimating = false;
                // After a collapse the button fades back from white over fasterAnimationSpeed.
                if (!expanding) swapFabButtonBackground(false, true);
                if (expanding) {
                    isExpanded = true;
                    if (null != listener) listener.onFragmentExpanded();
                    fragment.onFragmentExpanded();
                } else {
                    isExpanded = false;
                    // The activity must be a BaseActionBarActivity and still reachable here. The
                    // current fragment is read before clearViews(true) runs.
                    AbstractBaseFragment justDismissedFragment = ((BaseActionBarActivity) activityReference.get()).getCurrentFragment();
                    if (null != listener) listener.onFragmentCollapsed(originatesFromCloseBtn, justDismissedFragment);
                    fragment.onFragmentCollapsed(originatesFromCloseBtn, justDismissedFragment);
                    // Removes the fragment at once and clears viewsPrepared, so the next expansion
                    // rebuilds the views and rects.
                    clearViews(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationStart(Animator animator) {
                // Set only when the animation actually starts; between start() and this call, the
                // non-null currentAnimatorSet blocks new requests.
                isAnimating = true;
                if (null != listener) listener.onTransitionStarting(expanding);
                fragment.onTransitionStarting(expanding);
                fadeBackgrounds(expanding);
                // With startWithTransition false the button switches to white with a 0 ms
                // transition, so it changes at once.
                if (expanding) swapFabButtonBackground(true, false);
            }

        };

        // The reveal set takes both rects, the container, the direction and the listener; the
        // alpha animation is played together with it.
        currentAnimatorSet = new CircularRevealAnimatorSet(collapsedRect, expandedRect, expandedViewContainer, expanding, animatorListener);
        currentAnimatorSet.playTogether(alphaAnim);
        currentAnimatorSet.start();
    }

    /**
     * Temporarily gives the decor view the fragment container id, so the fragment transaction adds the fragment to the decor view.
     */
    private void swapContainerId(boolean useDecorId) {
        windowDecorView.setId(useDecorId ? decorViewId : fragmentContainerId);
    }

    /**
     * (true, false) switches to white at once; (true, true) fades to white over
     * fasterAnimationSpeed; (false, true) fades back over fasterAnimationSpeed; (false, false)
     * resets to layer 0 at once.
     */
    private void swapFabButtonBackground(boolean showTransition, boolean startWithTransition) {

        if (showTransition) {
            fabButtonBackground.startTransition(startWithTransition ? fasterAnimationSpeed : 0);
        } else if (startWithTransition) {
            fabButtonBackground.reverseTransition(fasterAnimationSpeed);
        } else {
            fabButtonBackground.resetTransition();
        }
    }

    /**
     * Used by the constructor and onBeforeActivityPause; removes the fragment without running
     * pending transactions and without animation or callbacks.
     */
    public void reset() {
        swapFabButtonBackground(false, false);
        isExpanded = false;
        clearViews(false);
    }

    /**
     * Implementers receive the delegate through set and remove. onFragmentCollapsed gets the
     * close-button flag and the activity's current fragment, read before the expanded fragment is
     * removed.
     */
    public interface FragmentTransitionListener {

        void setFabFragmentTransitionDelegate(FabFragmentTransitionDelegate listenerDelegate);

        void removeFabFragmentTransitionDelegate(FabFragmentTransitionDelegate listenerDelegate);

        void onTransitionStarting(boolean isExpanding);

        void onFragmentExpanded();

        void onFragmentCollapsed(boolean openUpdatedFilter, AbstractBaseFragment fragment);

    }
}
