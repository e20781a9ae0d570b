/*
 * Notifies bag code that a promotion's focus changed, passing hasFocus true on gain and false on
 * loss.
 */
package com.dranelix.android.base.zlayer.features.bag.callbacks;

public interface PromotionFocusChangeCallback {
    void onPromotionFocusChange(boolean hasFocus);
}
