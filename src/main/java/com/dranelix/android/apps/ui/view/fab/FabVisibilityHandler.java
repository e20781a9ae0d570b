/*
 * Animates a floating action button in and out with a combined fade, rotation and scale, and
 * reports to registered listeners. Nothing runs until the first global layout, when the button's
 * visible rect is captured and the button is set GONE, then shown if fabVisible was passed. Each
 * accepted call flips the hidden flag, cancels any running set and starts a new one. State changes
 * are reported at the start of a hide and at the end of a show.
 */
package com.dranelix.android.apps.ui.view.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.View;

import com.dranelix.android.apps.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FabVisibilityHandler {

    private final FloatingActionButton fab;
    private boolean fabVisible;
    /**
     * Null until the first layout pass; startAnimation uses it only as a ready flag.
     */
    private Rect fabRect;
    /**
     * Starts true to match the GONE state, so the first hideFab is a no-op and the first showFab
     * runs.
     */
    private boolean hidden = true;
    private AnimatorSet currentAnimatorSet;
    private List<OnFabStateChangedListener> onFabStateChangedListeners = new ArrayList<>();

    public FabVisibilityHandler(@NonNull FloatingActionButton fab, boolean fabVisible) {
        this.fab = fab;
        this.fabVisible = fabVisible;
        initialiseFabRect();
    }

    private void initialiseFabRect() {
        ViewUtils.autoOnGlobalLayoutListener(fab, () -> {
            fabRect = new Rect();
            fab.getGlobalVisibleRect(fabRect);
            fab.setVisibility(View.GONE);
            if (fabVisible) {
                showFab();
            }
        });
    }

    public void hideFab() {
        startAnimation(true /* hide */);
    }

    public void showFab() {
        startAnimation(false /* hide */);
    }

    private synchronized void startAnimation(boolean hide) {
        // Calls made before the first layout are dropped, not queued, and a call matching the
        // current state is ignored.
        if (fabRect == null || hide == hidden) {
            return;
        }

        hidden = hide;

        if (currentAnimatorSet != null) {
            // cancel fires onAnimationCancel, which nulls the field, then the old set's
            // onAnimationEnd with its own hide value, all before the new set is assigned.
            currentAnimatorSet.cancel();
        }

        int alphaStart = hide ? 1 : 0;
        int alphaEnd = hide ? 0 : 1;
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(fab, "alpha", alphaStart, alphaEnd);
        // Hide turns the button from 0 to -45 degrees while it shrinks, and show reverses that.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(fab, "rotation", hide ? 0f : -45f, hide ? -45f : 0f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(fab, "scaleX", hide ? 1f : 0f, hide ? 0f : 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(fab, "scaleY", hide ? 1f : 0f, hide ? 0f : 1f);
        Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible in both directions, so after a hide the button stays VISIBLE at
                // zero alpha and scale.
                fab.setVisibility(View.VISIBLE);
                if (hide) {
                    for (OnFabStateChangedListener onFabStateListener : onFabStateChangedListeners) {
                        onFabStateListener.onFabStateChanged(false);
                    }
                }

                for (OnFabStateChangedListener onFabStateListener : onFabStateChangedListeners) {
                    onFabStateListener.onFabAnimationStarted();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                currentAnimatorSet = null;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Disabled only when a hide finishes, so a shrunken button takes no clicks.
                fab.setEnabled(!hide);
                if (!hide) {
                    for (OnFabStateChangedListener onFabStateListener : onFabStateChangedListeners) {
                        onFabStateListener.onFabStateChanged(true);
                    }
                }

                for (OnFabStateChangedListener onFabStateListener : onFabStateChangedListeners) {
                    onFabStateListener.onFabAnimationFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };

        currentAnimatorSet = new AnimatorSet();
        currentAnimatorSet.addListener(animatorListener);
        currentAnimatorSet.playTogether(alphaAnimator, rotationAnimator, scaleXAnimator, scaleYAnimator);
        currentAnimatorSet.start();
    }

    public void addOnFabStateChangedListener(@NonNull OnFabStateChangedListener onFabStateChangedListener) {
        this.onFabStateChangedListeners.add(onFabStateChangedListener);
    }

    public interface OnFabStateChangedListener {
        void onFabStateChanged(boolean isShown);

        void onFabAnimationStarted();

        void onFabAnimationFinished();
    }
}
