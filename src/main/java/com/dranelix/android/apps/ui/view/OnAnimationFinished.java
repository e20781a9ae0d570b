/*
 * A single-method callback that takes no arguments and returns nothing.
 */
package com.dranelix.android.apps.ui.view;

public interface OnAnimationFinished {
    void onAnimationFinished();
}
