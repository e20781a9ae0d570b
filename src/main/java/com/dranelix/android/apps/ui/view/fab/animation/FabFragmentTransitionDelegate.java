/*
 * Grows a fragment out of a floating action button into an overlay panel and shrinks it back,
 * combining a circular reveal, a content alpha fade, background colour transitions and analytics
 * events. The first expansion adds the fragment over the whole window, waits for the fragment to
 * report its height, measures the start and end rectangles, then animates. Later expansions reuse
 * the prepared views until clearViews resets viewsPrepared. Collapsing runs the reverse animation
 * and removes the fragment when it ends. The flags isExpanded, isAnimating, viewsPrepared and
 * currentAnimatorSet are shared by every path and stop a new transition from starting while one is
 * pending.
 */
package com.dranelix.android.apps.ui.view.fab.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.circularreveal.widget.RevealLinearLayout;
import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.apps.ui.fragment.base.BaseFabFragment;
import com.dranelix.android.apps.ui.view.fab.FloatingActionButton;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.CircularRevealAnimatorSet;
import com.dranelix.android.apps.utils.DrawableUtils;
import com.dranelix.android.apps.utils.ceddl.objects.Attributes;
import com.dranelix.android.apps.utils.ceddl.objects.CeddlPageInfo;

import java.lang.ref.WeakReference;

public class FabFragmentTransitionDelegate {

    /**
     * Position attribute for the close-filter analytics event: "done" when collapseContent gets
     * false, and "back" when it gets true, as on a tap on the overlay.
     */
    private static final String FAB_FILTERS_APPLIED = "done";
    private static final String FAB_FILTERS_DISMISSED = "back";

    private final FragmentManager fragmentManager;
    private final FloatingActionButton fabButton;
    private final BaseFabFragment fragment;
    /**
     * Read with get() at each use. Fragment transactions are skipped when it is cleared or the
     * activity is finishing.
     */
    private final WeakReference<Activity> activityReference;
    /**
     * Original decor view id, kept so swapContainerId can put it back after the temporary swap.
     */
    private final int decorViewId;
    private final ViewGroup windowDecorView;
    private final ViewGroup fragmentContainer;

    private final Resources resources = NapApplication.getInstance().getResources();
    private final int expandedFabRightOffset = (int) resources.getDimension(R.dimen.fab_expanded_margin_right);
    private final int expandedFabBottomOffset = (int) resources.getDimension(R.dimen.fab_expanded_margin_bottom);
    private final int animationSpeed = resources.getInteger(R.integer.animationSpeed);
    /**
     * Duration for the FAB background swap, about two thirds of animationSpeed and rounded up. For
     * example, 250 / 1.5 = 166.67 gives 167.
     */
    private final int fasterAnimationSpeed = (int)Math.ceil(animationSpeed / 1.5);
    private final TransitionDrawable rootBackground;
    private final TransitionDrawable fabButtonBackground;
    private final FragmentTransitionListener listener;
    private final int fragmentContainerId;
    /**
     * When false, expandContent, collapseContent and forceCollapseFab do nothing. reset still
     * runs.
     */
    boolean isEnabled = true;

    /**
     * Both views come from the fragment's view inside the size callback and stay null until the
     * first preparation.
     */
    private RevealLinearLayout expandedFragmentRoot;
    private LinearLayout expandedViewContainer;

    private boolean viewsPrepared;
    private boolean isAnimating;

    /**
     * collapsedRect is the clicked view's global visible rect and expandedRect is the panel's end
     * bounds. calculateRects sets both.
     */
    private Rect collapsedRect;
    private Rect expandedRect;
    /**
     * Non-null from the start of a transition until its end or cancel callback.
     */
    private CircularRevealAnimatorSet currentAnimatorSet;
    private boolean isExpanded;

    /**
     * Host callbacks. The constructor registers the delegate through
     * setFabFragmentTransitionDelegate, and clearListeners unregisters it.
     */
    public interface FragmentTransitionListener {
        void onFragmentExpanded();

        void onFragmentCollapsed(boolean wasFabClicked);

        void onTransitionStarting(boolean expanding);

        void setFabFragmentTransitionDelegate(FabFragmentTransitionDelegate delegate);

        void removeFabFragmentTransitionDelegate(FabFragmentTransitionDelegate delegate);
    }

    public FabFragmentTransitionDelegate(FragmentActivity activity, ViewGroup fragmentContainer, BaseFabFragment fabFragment, FragmentTransitionListener transitionListener, BaseFabFragment.FabButtonListener fabButtonListener, FloatingActionButton fabButton, FragmentManager fragmentManager) {
        this.fragmentContainer = fragmentContainer;
        this.fragmentManager = fragmentManager;
        this.fabButton = fabButton;
        fragmentContainerId = fragmentContainer.getId();
        windowDecorView = (ViewGroup) activity.getWindow().getDecorView();
        listener = transitionListener;
        decorViewId = windowDecorView.getId();
        activityReference = new WeakReference<>(activity);
        fragment = fabFragment;
        fragment.setFabButtonListener(fabButtonListener);
        listener.setFabFragmentTransitionDelegate(this);
        // Must follow the activityReference assignment, because getFabButtonBackground reads it.
        // It must also precede reset, which uses fabButtonBackground.
        rootBackground = getRootTransitionDrawable();
        fabButtonBackground = getFabButtonBackground();
        reset();
    }

    /**
     * Layer 0 is transparent and layer 1 is the overlay colour, so startTransition fades the
     * overlay in and reverseTransition fades it out.
     */
    private TransitionDrawable getRootTransitionDrawable() {
        int fullColour = ContextCompat.getColor(NapApplication.getInstance(), R.color.fab_overlay_background);
        int transparentColour = ContextCompat.getColor(NapApplication.getInstance(), android.R.color.transparent);
        Drawable[] colours = {new ColorDrawable(transparentColour), new ColorDrawable(fullColour)};
        return new TransitionDrawable(colours);
    }

    /**
     * Layer 0 is the normal FAB background and layer 1 the white one.
     */
    private TransitionDrawable getFabButtonBackground() {
        Drawable originalBackground = ContextCompat.getDrawable(activityReference.get(), R.drawable.fab_background);
        Drawable whiteBackground = ContextCompat.getDrawable(activityReference.get(), R.drawable.fab_background_white);
        Drawable[] drawables = {originalBackground, whiteBackground};
        return new TransitionDrawable(drawables);
    }

    /**
     * Runs once the fragment's views exist, so the later transitions act on the drawables actually
     * shown.
     */
    private void setBackgrounds() {
        DrawableUtils.setBackground(expandedFragmentRoot, rootBackground);
        DrawableUtils.setBackground(fabButton, fabButtonBackground);
    }

    public void expandContent(View clickedView) {
        if (isEnabled && !isExpanded && currentAnimatorSet == null && !isAnimating) {
            prepareViews(clickedView);
            AbstractBaseFragment frag = ((BaseShoppingActivity)activityReference.get()).getCurrentFragment();
            // Logged as soon as expansion is requested, even when the animation itself waits for
            // the fragment's size callback.
            AnalyticsUtils.getInstance().trackCeddlEvent(frag, "list page - open filter box", "list page", getSubCategory1(), "flyout");
        }
    }

    public void collapseContent() {
        collapseContent(false);
    }

    public void clearListeners() {
        listener.removeFabFragmentTransitionDelegate(this);
    }

    public void collapseContent(final boolean isFabDismissed) {
        if(isEnabled && isExpanded && currentAnimatorSet == null && !isAnimating) {
            startAnimation(false, isFabDismissed);
            AbstractBaseFragment frag = ((BaseShoppingActivity)activityReference.get()).getCurrentFragment();
            Attributes attributes = new Attributes();
            attributes.position = isFabDismissed ? FAB_FILTERS_DISMISSED : FAB_FILTERS_APPLIED;
            AnalyticsUtils.getInstance().trackCeddlEvent(frag, "list page - close filter box", "list page", getSubCategory1(), "flyout", attributes);
        }
    }

    /**
     * Collapses at once without animation. The FAB background snaps back, and the fragment removal
     * is committed but not executed immediately.
     */
    public void forceCollapseFab() {
        if(isEnabled) {
            swapFabButtonBackground(false, false);
            isExpanded = false;
            clearViews(false);
        }
    }

    private void startAnimation(boolean isExpanding, boolean isFabDismissed) {
        if(expandedFragmentRoot != null) {
            // Hides the overlay root when the clicked view's recorded rect covers the window
            // origin point.
            if(collapsedRect != null && collapsedRect.contains(0,0)) {
                expandedFragmentRoot.setVisibility(View.GONE);
            }
        }

        // The container's first child is taken as the content. Its alpha goes 0→1 on expansion and
        // 1→0 on collapse.
        View contentView = expandedViewContainer.getChildAt(0);
        int startAlphaValue = isExpanding ? 0 : 1;
        Animator alphaAnimator = ObjectAnimator.ofFloat(contentView, "alpha", startAlphaValue, isExpanding ? 1 : 0);
        Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
                listener.onTransitionStarting(isExpanding);
                fragment.onTransitionStarting(isExpanding);
                // The overlay fades in both directions. The FAB turns white instantly at the start
                // of an expansion and only fades back at the end of a collapse.
                fadeBackgrounds(isExpanding);
                if(isExpanding) {
                    swapFabButtonBackground(true, false);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared first so the guards in expandContent and collapseContent accept a new
                // request made from the callbacks below.
                currentAnimatorSet = null;
                isAnimating = false;
                if(!isExpanding) {
                    swapFabButtonBackground(false, true);
                }

                if(isExpanding) {
                    isExpanded = true;
                    listener.onFragmentExpanded();
                    fragment.onFragmentExpanded();
                } else {
                    isExpanded = false;
                    listener.onFragmentCollapsed(isFabDismissed);
                    fragment.onFragmentCollapsed(isFabDismissed);
                    // Executes the removal now and sets viewsPrepared to false, so the next
                    // expansion adds the fragment again and recomputes the rects.
                    clearViews(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel restores the FAB background but leaves isExpanded as it was.
                currentAnimatorSet = null;
                isAnimating = false;
                swapFabButtonBackground(false, false);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {}
        };

        currentAnimatorSet = new CircularRevealAnimatorSet(collapsedRect, expandedRect, expandedViewContainer, isExpanding, animatorListener);
        // The content fade is added to run together with the reveal, so both share the listener's
        // start and end callbacks.
        currentAnimatorSet.playTogether(alphaAnimator);
        currentAnimatorSet.start();
    }

    /**
     * swapForWhite with animate false calls startTransition(0), which jumps straight to white. A
     * reverse with animate fades back over fasterAnimationSpeed, and without animate
     * resetTransition returns to layer 0 at once.
     */
    private void swapFabButtonBackground(boolean swapForWhite, boolean animate) {
        if(swapForWhite) {
            fabButtonBackground.startTransition(animate ? fasterAnimationSpeed : 0);
        } else {
            if(animate) {
                fabButtonBackground.reverseTransition(fasterAnimationSpeed);
            } else {
                fabButtonBackground.resetTransition();
            }
        }
    }

    protected void fadeBackgrounds(boolean fadeIn) {
        if(rootBackground != null) {
            if(fadeIn) {
                rootBackground.startTransition(animationSpeed);
            } else {
                rootBackground.reverseTransition(animationSpeed);
            }
        }
    }

    protected void prepareViews(final View clickedView) {
        if(viewsPrepared) {
            startAnimation(true, false);
        } else {
            // The rest of the first-time setup runs only when the fragment reports its height,
            // after the transaction below has created its view.
            fragment.setFabLayoutSizeListener(height -> {
                View view = fragment.getView();

                expandedViewContainer = (LinearLayout) view.findViewById(R.id.expanded_container);
                expandedFragmentRoot = (RevealLinearLayout) view.findViewById(R.id.root_container);

                // An empty listener consumes taps on the panel so they don't reach the root, whose
                // listener treats a tap as a dismissal.
                expandedViewContainer.setOnClickListener(v -> {});

                expandedFragmentRoot.setOnClickListener(v -> {
                    if(isExpanded) {
                        collapseContent(true);
                    }
                });

                setBackgrounds();
                calculateRects(clickedView, height);
                viewsPrepared = true;
                startAnimation(true, false);
            });

            // The decor view temporarily takes the container's id so the fragment is placed over the whole window
            swapContainerId(false);
            Activity activity = activityReference.get();
            if(activity != null && !activity.isFinishing()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
                transaction.replace(windowDecorView.getId(), fragment);
                transaction.commitAllowingStateLoss();
                // Running the transaction now means the container id is resolved while the swap is
                // in place, before the original id is restored below.
                fragmentManager.executePendingTransactions();
            }
            swapContainerId(true);
        }
    }

    /**
     * With forceClear the removal runs synchronously; otherwise it is only committed. An
     * IllegalStateException is swallowed, and in that case viewsPrepared keeps its old value.
     */
    protected void clearViews(boolean forceClear) {
        try {
            final Activity activity = activityReference.get();
            if(activity != null && !activity.isFinishing()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
                transaction.remove(fragment);
                transaction.commitAllowingStateLoss();
                if (forceClear) {
                    fragmentManager.executePendingTransactions();
                }
            }
            viewsPrepared = false;
        } catch (IllegalStateException exception){
            //Eating the exception
        }
    }

    private void swapContainerId(boolean restoreOriginalId) {
        windowDecorView.setId(restoreOriginalId  ? decorViewId : fragmentContainerId);
    }

    /**
     * Example: collapsedRect (900,1700,1000,1800), width 600, right offset 20, bottom offset 30,
     * container top 200, list height 1000. The maximum height is 1800−200−60=1540 and the height
     * is min(1000,1540)=1000. expandedRect becomes (420,830,1020,1830) and the container sits at
     * (380,770), sized 640×1060.
     */
    private void calculateRects(View clickedView, int fabListHeight) {
        collapsedRect = new Rect();
        expandedRect = new Rect();
        clickedView.getGlobalVisibleRect(collapsedRect);

        int expandedWidth = (int) activityReference.get().getResources().getDimension(R.dimen.fab_expanded_width);

        Rect containerRect = new Rect();
        fragmentContainer.getGlobalVisibleRect(containerRect);
        int maxExpandedHeight = collapsedRect.bottom - containerRect.top - (expandedFabBottomOffset * 2);
        int expandedHeight = Math.min(fabListHeight, maxExpandedHeight);

        expandedRect = new Rect(collapsedRect.right - expandedWidth + expandedFabRightOffset, collapsedRect.bottom - expandedHeight + expandedFabBottomOffset, collapsedRect.right + expandedFabRightOffset, collapsedRect.bottom + expandedFabBottomOffset);
        int horizontalPadding = expandedFabRightOffset * 2;
        int verticalPadding = expandedFabBottomOffset * 2;
        expandedViewContainer.setX(expandedRect.left - horizontalPadding);
        expandedViewContainer.setY(expandedRect.top - verticalPadding);
        expandedViewContainer.setLayoutParams(new LinearLayout.LayoutParams(expandedRect.width() + horizontalPadding, expandedRect.height() + verticalPadding));
        expandedViewContainer.requestLayout();
    }

    /**
     * Also true while either animation runs, so callers treat a collapse in progress as still
     * expanded.
     */
    public boolean isExpanded() {
        return isExpanded || isAnimating;
    }

    public void onBeforeActivityPause() {
        reset();
    }

    /**
     * Same steps as forceCollapseFab but ignores isEnabled. The constructor and
     * onBeforeActivityPause call it.
     */
    public void reset() {
        swapFabButtonBackground(false, false);
        isExpanded = false;
        clearViews(false);
    }

    /**
     * Returns null when the current fragment is not a CeddlPageInfo.
     */
    private String getSubCategory1() {
        String subCategory1 = null;
        AbstractBaseFragment frag = ((BaseShoppingActivity)activityReference.get()).getCurrentFragment();
        if(frag != null && frag instanceof CeddlPageInfo) {
            CeddlPageInfo pageInfo = ((CeddlPageInfo) frag);
            subCategory1 = pageInfo.getSubCategory1();
        }
        return subCategory1;
    }
}
