package com.dranelix.android.ui.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

/**
 * The app's short view animations: fades, cross-fades and swaps. Each ends with the view's
 * visibility set, so a view that is faded out no longer takes touches.
 */
public final class NapAnimationUtils {

    private static final long FADE_DURATION = 300L;

    private NapAnimationUtils() {
    }

    public static Interpolator getFastOutSlowInInterpolator(Context context) {
        return AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_slow_in);
    }

    /**
     * Shows the view and fades it in from transparent.
     */
    public static void fadeInView(View view) {
        fadeInToVisible(view, null);
    }

    public static void fadeInToVisible(View view, @Nullable OnAnimationFinished onFinished) {
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate()
                .alpha(1f)
                .setDuration(FADE_DURATION)
                .setListener(null)
                .withEndAction(() -> notifyFinished(onFinished));
    }

    /**
     * Fades the view out and leaves it INVISIBLE, so it keeps its space.
     */
    public static void fadeOutView(View view) {
        fadeOutView(view, null);
    }

    public static void fadeOutView(View view, @Nullable OnAnimationFinished onFinished) {
        fadeOut(view, View.INVISIBLE, onFinished);
    }

    /**
     * Fades the view out and leaves it GONE.
     */
    public static void fadeOutToGone(View view, @Nullable OnAnimationFinished onFinished) {
        fadeOut(view, View.GONE, onFinished);
    }

    /**
     * Fades viewIn in while viewOut fades out to GONE.
     */
    public static void crossFadeViews(View viewIn, View viewOut) {
        crossFadeViews(viewIn, viewOut, true);
    }

    /**
     * As {@link #crossFadeViews(View, View)}; with goneOut false viewOut ends INVISIBLE and keeps
     * its space.
     */
    public static void crossFadeViews(View viewIn, View viewOut, boolean goneOut) {
        fadeOut(viewOut, goneOut ? View.GONE : View.INVISIBLE, null);
        fadeInView(viewIn);
    }

    /**
     * Swaps viewOut for viewIn: the first fades out to GONE, then the second fades in.
     */
    public static void replaceViews(View viewOut, View viewIn) {
        fadeOutToGone(viewOut, () -> fadeInView(viewIn));
    }

    /**
     * Fades the view in when expand is true, or out to GONE otherwise.
     */
    public static void collapseAndExpandView(View view, boolean expand) {
        if (expand) {
            fadeInView(view);
        } else {
            fadeOutToGone(view, null);
        }
    }

    private static void fadeOut(View view, int endVisibility, @Nullable OnAnimationFinished onFinished) {
        view.animate().cancel();
        view.animate()
                .alpha(0f)
                .setDuration(FADE_DURATION)
                .setListener(null)
                .withEndAction(() -> {
                    view.setVisibility(endVisibility);
                    view.setAlpha(1f);
                    notifyFinished(onFinished);
                });
    }

    private static void notifyFinished(@Nullable OnAnimationFinished onFinished) {
        if (onFinished != null) {
            onFinished.onAnimationFinished();
        }
    }
}
