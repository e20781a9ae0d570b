/*
 * Shows and hides a floating action button with a fade, rotation and scale animation, and reports
 * each transition to registered listeners. The constructor registers a layout callback through
 * ViewUtils that measures the button, sets it GONE and then shows it if it should start visible.
 * Until that measurement exists, show and hide requests are ignored. The hidden flag holds the
 * target state, so a repeated request for the same state is dropped, and a new request cancels the
 * running animation before starting its own.
 */
package com.dranelix.android.base.ui.view.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;

import com.dranelix.android.base.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FabVisibilityHandler {
    private final FloatingActionButton fab;
    private Rect fabRect;
    /**
     * Starts true so that the first show is accepted and a first hide is ignored, matching the
     * GONE state set after measurement.
     */
    private boolean hidden = true;
    private boolean fabVisible;
    private AnimatorSet currentAnimatorSet;
    private List<OnFabStateChangedListener> onFabStateChangedListeners = new ArrayList<>();

    public FabVisibilityHandler(FloatingActionButton fab, boolean initiallyVisible) {
        this.fab = fab;
        this.fabVisible = initiallyVisible;
        initialiseFabRect();
    }

    private void initialiseFabRect() {

        ViewUtils.autoOnGlobalLayoutListener(fab, () -> {
            fabRect = new Rect();
            fab.getGlobalVisibleRect(fabRect);
            fab.setVisibility(View.GONE);
            if (fabVisible) showFab();
        });

    }

    private synchronized void startAnimation(final boolean shouldHide) {
        // A null fabRect means the layout callback has not run yet; equal flags mean the button is
        // already in, or animating towards, the requested state.
        if (fabRect == null || shouldHide == hidden) return;
        hidden = shouldHide;

        if (null != currentAnimatorSet) {
            // On Android, cancelling a started set calls the old listener's onAnimationCancel and
            // then its onAnimationEnd, so listeners still get the finish callbacks of the
            // interrupted direction.
            currentAnimatorSet.cancel();
        }

        int alphaStart = shouldHide ? 1 : 0;
        int alphaEnd = shouldHide ? 0 : 1;
        //set up animators for alpha, rotation and scale
        ObjectAnimator alpha = ObjectAnimator.ofFloat(fab, "alpha", alphaStart, alphaEnd);

        // Hiding runs rotation 0 to -45, scale 1 to 0 and alpha 1 to 0; showing runs each of these
        // in reverse.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(fab, "rotation", shouldHide ? 0 : -45, shouldHide ? -45 : 0);
        ObjectAnimator scalex = ObjectAnimator.ofFloat(fab, "scaleX", shouldHide ? 1 : 0, shouldHide ? 0 : 1);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(fab, "scaleY", shouldHide ? 1 : 0, shouldHide ? 0 : 1);
        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator anim) {
                currentAnimatorSet = null;
            }

            @Override
            public void onAnimationEnd(Animator anim) {
                // The button is enabled only when a show ends and disabled when a hide ends, so it
                // stays disabled while it is appearing.
                fab.setEnabled(!shouldHide);
                // Visibility is reported at the end of a show but at the start of a hide, so
                // listeners see the button as gone for the whole hide animation.
                if(!shouldHide) {
                    for(FabVisibilityHandler.OnFabStateChangedListener listener : onFabStateChangedListeners) {
                        listener.onFabStateChanged(true);
                    }
                }
                for (OnFabStateChangedListener listener : onFabStateChangedListeners) {
                    listener.onFabAnimationFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animator anim) {
                // not used
            }

            @Override
            public void onAnimationStart(Animator anim) {
                // Set VISIBLE in both directions because the view was made GONE after measurement;
                // after a hide it stays VISIBLE with alpha and scale at 0.
                fab.setVisibility(View.VISIBLE);
                if(shouldHide) {
                    for(FabVisibilityHandler.OnFabStateChangedListener listener : onFabStateChangedListeners) {
                        listener.onFabStateChanged(false);
                    }
                }
                for (OnFabStateChangedListener listener : onFabStateChangedListeners) {
                    listener.onFabAnimationStarted();
                }
            }
        };

        currentAnimatorSet = new AnimatorSet();
        currentAnimatorSet.addListener(listener);
        currentAnimatorSet.playTogether(alpha, rotation, scalex, scaley);
        currentAnimatorSet.start();
    }

    public void addOnFabStateChangedListener(OnFabStateChangedListener listener) {
        this.onFabStateChangedListeners.add(listener);
    }

    public interface OnFabStateChangedListener {
        void onFabStateChanged(boolean isVisible);

        void onFabAnimationStarted();

        void onFabAnimationFinished();
    }

    public void hideFab() {
        startAnimation(true);
    }

    public void showFab() {
        startAnimation(false);
    }
}
