/*
 * Two callbacks: one reports a promotion flag, the other toggles add-promotion progress.
 */
package com.dranelix.android.apps.ui.view;

public interface OnSetPromotionListener {
    void setHasPromotion(boolean hasPromo);

    void showAddPromoProgress(boolean shouldShow);
}
