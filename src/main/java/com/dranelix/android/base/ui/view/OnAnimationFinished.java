package com.dranelix.android.base.ui.view;

/**
 * Single-method callback, so callers can pass a lambda.
 */
public interface OnAnimationFinished {
    public void onAnimationFinished();
}
