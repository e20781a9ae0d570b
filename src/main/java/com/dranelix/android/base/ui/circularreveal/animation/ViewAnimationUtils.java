package com.dranelix.android.base.ui.circularreveal.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Circular reveals of a view, clipped to a circle that grows or shrinks around (centerX, centerY).
 */
public final class ViewAnimationUtils {

    private ViewAnimationUtils() {
    }

    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY,
                                                       float startRadius, float endRadius) {
        return new SupportAnimator(android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius));
    }

    /**
     * An animator listener whose callbacks do nothing; callers override the ones they need.
     */
    public static class SimpleAnimationListener implements Animator.AnimatorListener {
        @Override public void onAnimationStart(Animator animation) {
        }

        @Override public void onAnimationEnd(Animator animation) {
        }

        @Override public void onAnimationCancel(Animator animation) {
        }

        @Override public void onAnimationRepeat(Animator animation) {
        }
    }
}
