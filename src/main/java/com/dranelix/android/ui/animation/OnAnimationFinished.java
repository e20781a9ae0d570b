/*
 * Callback notified once an animation has finished.
 */
package com.dranelix.android.ui.animation;

public interface OnAnimationFinished {
    public void onAnimationFinished();
}
