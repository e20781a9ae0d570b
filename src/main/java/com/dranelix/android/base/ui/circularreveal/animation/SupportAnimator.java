/*
 * Wraps a platform Animator and adapts its callbacks to an argument-free AnimatorListener.
 * Duration, interpolator, start, cancel and isRunning pass straight through to the wrapped
 * animator. ViewAnimationUtils builds one around the platform circular reveal.
 */
package com.dranelix.android.base.ui.circularreveal.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.Interpolator;

/**
 * A circular reveal animation, told to its listener without the Animator argument.
 */
public class SupportAnimator {

    private final Animator animator;

    public SupportAnimator(Animator animator) {
        this.animator = animator;
    }

    /**
     * Each call adds another adapter, and this class has no way to remove one. Adding the same
     * listener twice makes every callback fire twice.
     */
    public void addListener(final AnimatorListener listener) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationStart(Animator animation) {
                listener.onAnimationStart();
            }

            @Override public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }

            @Override public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel();
            }

            @Override public void onAnimationRepeat(Animator animation) {
                listener.onAnimationRepeat();
            }
        });
    }

    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void start() {
        animator.start();
    }

    public void cancel() {
        animator.cancel();
    }

    public boolean isRunning() {
        return animator.isRunning();
    }

    /**
     * Mirrors the platform listener's four callbacks without the Animator argument.
     */
    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }
}
