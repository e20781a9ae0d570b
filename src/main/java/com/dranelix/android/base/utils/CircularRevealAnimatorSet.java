/*
 * Runs a circular reveal on one view and starts a set of other Animators at the moment the reveal
 * begins, all with the same duration read from resources. The constructor builds the reveal,
 * taking its centre and radii from an expanded and an optional collapsed rectangle, and attaches a
 * listener that forwards each event to the caller's listener. playTogether must be called before
 * start, because the start callback loops over the stored Animators.
 */
package com.dranelix.android.base.utils;

import android.animation.Animator;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.circularreveal.animation.SupportAnimator;
import com.dranelix.android.base.ui.circularreveal.animation.ViewAnimationUtils;
import com.dranelix.android.base.ui.view.fab.animation.CubicBezierInterpolator;

public class CircularRevealAnimatorSet {

    /**
     * These fields are read during construction through NapApplication.getInstance(), so the
     * application instance must exist first; the casts truncate each dimension to a whole pixel.
     */
    private final Resources resources = NapApplication.getInstance().getResources();
    private final int expandedFabRightOffset = (int) resources.getDimension(R.dimen.fab_expanded_margin_right);
    private final int expandedFabBottomOffset = (int) resources.getDimension(R.dimen.fab_expanded_margin_bottom);
    private final int duration = NapApplication.getInstance().getResources().getInteger(R.integer.animationSpeed);

    /**
     * Stays null until playTogether is called.
     */
    private Animator[] items;

    private final SupportAnimator circularRevealAnimator;

    public CircularRevealAnimatorSet(Rect expandedRect, View viewToAnimate, boolean isExpanding,
                                     final Animator.AnimatorListener listener) {
        this(null, expandedRect, viewToAnimate, isExpanding, listener);
    }

    public CircularRevealAnimatorSet(Rect collapsedRect, Rect expandedRect, View viewToAnimate,
                                     boolean isExpanding, final Animator.AnimatorListener listener) {
        circularRevealAnimator = getCircularRevealAnimator(collapsedRect, expandedRect, viewToAnimate, isExpanding);

        circularRevealAnimator.addListener(new SupportAnimator.AnimatorListener() {
            @Override public void onAnimationStart() {
                // The companion animators get their duration and start only here, so they begin
                // with the reveal rather than when playTogether is called.
                for (Animator item: items) {
                    item.setDuration(duration);
                    item.start();
                }
                if (listener != null) {
                    // The caller's listener always receives null where an Animator would be
                    // passed.
                    listener.onAnimationStart(null);
                }
            }

            @Override public void onAnimationEnd() {
                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
            }

            @Override public void onAnimationCancel() {
                if (listener != null) {
                    listener.onAnimationCancel(null);
                }
            }

            @Override public void onAnimationRepeat() {
                if (listener != null) {
                    listener.onAnimationRepeat(null);
                }
            }
        });

        circularRevealAnimator.setDuration(duration);
        circularRevealAnimator.setInterpolator(isExpanding ? getExpandInterpolator() : getCollapseInterpolator());
    }

    public void playTogether(Animator ...items) {
        this.items = items;
    }

    public void start() {
        circularRevealAnimator.start();
    }

    private SupportAnimator getCircularRevealAnimator(Rect collapsedRect, Rect expandedRect, View viewToAnimate,
                                                      boolean isExpanding) {
        int endRadius, startRadius, cy, cx;

        if (collapsedRect == null) {
            // Without a collapsed rect, the reveal grows from the centre of expandedRect. A width
            // of 200 gives cx = cy = endRadius = 100, and an odd width of 201 also gives 100
            // because of integer division.
            endRadius = cx = cy = expandedRect.width() / 2;
            startRadius = 0;
        } else {
            startRadius = Math.round(collapsedRect.width() / 2f);
            // Example: a collapsed width of 56 gives startRadius 28. With expanded 300 x 400 and
            // both offsets 16, cx = 288 and cy = 388, the diagonal is 500, and endRadius is 528.
            cx = expandedRect.width() - startRadius + expandedFabRightOffset;
            cy = expandedRect.height() - startRadius + expandedFabBottomOffset;
            double finalRadius = Math.sqrt((expandedRect.width() * expandedRect.width()) + (expandedRect.height() * expandedRect.height()));
            endRadius = (int) Math.ceil(finalRadius) + startRadius;
        }

        // Collapsing runs from the expanded radius back to the collapsed one
        if (!isExpanding) {
            int collapsedRadius = startRadius;
            startRadius = endRadius;
            endRadius = collapsedRadius;
        }

        return ViewAnimationUtils.createCircularReveal(viewToAnimate, cx, cy, startRadius, endRadius);
    }

    public static Interpolator getExpandInterpolator() {
        return new AccelerateInterpolator();
    }

    /**
     * Each call returns a new interpolator instance, built from the four fixed numbers below.
     */
    public static Interpolator getCollapseInterpolator() {
        //ACCELERATE_DECELERATE INTERPOLATOR
        return new CubicBezierInterpolator(0.4, 0.0, 0.2, 1);
    }
}
